/*
 * Creates a BagAdapter backed by a new, empty ArrayList that can grow, as appendItems needs.
 */
package app.bag.ui;

import java.util.ArrayList;

public class BagAdapterFactory {

    public BagAdapterFactory(){
    }

    public BagAdapter createAdapter() {
        return new BagAdapter(new ArrayList<>());
    }

}
