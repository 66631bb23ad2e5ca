/*
 * LiveData created with an initial value and no public setter.
 */
package app.livedata;

import androidx.lifecycle.LiveData;

public class ValueLiveData<T> extends LiveData<T> {
    public ValueLiveData(T value) {
        super(value);
    }
}
