/*
 * Hands out a new DefaultVerificationViewModel on every get() call. InstanceHolder keeps one
 * shared factory, which the JVM creates the first time the holder class is used.
 */
package app.profile.ui;

import dagger.internal.Factory;

public final class StubViewModelFactory implements Factory {
    @Override
    public Object get() {
        return new DefaultVerificationViewModel();
    }

    public static final class InstanceHolder {
        public static final StubViewModelFactory INSTANCE = new StubViewModelFactory();
    }
}
