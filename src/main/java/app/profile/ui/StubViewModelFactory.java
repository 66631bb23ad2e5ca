package app.profile.ui;

import g.c.c_2;

public final class StubViewModelFactory implements c_2 {
    @Override
    public Object get() {
        // Returns a fresh instance on every call, even though the factory itself is a single
        // shared instance.
        return new DefaultVerificationViewModel();
    }

    public static final class InstanceHolder {
        public static final StubViewModelFactory INSTANCE = new StubViewModelFactory();
    }
}
