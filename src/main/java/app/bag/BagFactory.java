/*
 * Dagger factory that builds a new BagPresenter on each get call, with InstanceHolder keeping one
 * shared factory instance.
 */
package app.bag;

import dagger.internal.Factory;

public final class BagFactory implements Factory<BagPresenter> {
    @Override
    public BagPresenter get() {
        return new BagPresenter();
    }

    public static final class InstanceHolder {
        public static final BagFactory instance = new BagFactory();
    }
}
