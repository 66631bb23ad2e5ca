/*
 * Holds a code and the ids of its products, parsed by Gson. It can be observed through Android
 * data binding.
 */
package app.bag.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class CodeFilter extends androidx.databinding.BaseObservable {

    @SerializedName("code")
    public String code;
    @SerializedName("products")
    public ArrayList<Long> productIds;

    public void setCode(String code) {
        this.code = code;
        // Data-binding observers are told that the property with id 1 changed. Bound views
        // therefore refresh when the code is replaced. setProductIds sends no such notice.
        notifyPropertyChanged(1);
    }

    public void setProductIds(ArrayList<Long> productIds) {
        this.productIds = productIds;
    }

    public String getCode() {
        return code;
    }
}
