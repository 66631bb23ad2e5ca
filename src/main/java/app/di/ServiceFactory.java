/*
 * Supplies the n.z value from AppModule.provideHttpClient, which takes no arguments. The module is
 * called anew on every get(), and unlike the DAO factories this one needs no database.
 */
package app.di;

import g.c.c_2;

public final class ServiceFactory implements c_2 {
    
    public final AppModule module;

    @Override
    public Object get() {
        n.z result = module.provideHttpClient();
        f.e.a.b.y.v.a(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public ServiceFactory(AppModule module) {
        this.module = module;
    }
}
