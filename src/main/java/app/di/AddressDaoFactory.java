/*
 * Supplies a ProductImageDaoBase by passing the AppDatabase from database.get() to
 * AppModule.provideProductImageDaoBase. The module and the database source are fixed in the
 * constructor.
 */
package app.di;

import com.daldavik.stylieapp.data.local.db.AppDatabase;

import app.data.dao.ProductImageDaoBase;

import g.c.c_2;

import k.a.a;

public final class AddressDaoFactory implements c_2 {
    
    public final AppModule module;

    public final a<AppDatabase> database;

    @Override
    public Object get() {
        // Each get() asks database for the AppDatabase again and calls the module again, so
        // nothing is cached here.
        ProductImageDaoBase result = module.provideProductImageDaoBase(database.get());
        f.e.a.b.y.v.a(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    public AddressDaoFactory(AppModule module, a<AppDatabase> database) {
        this.module = module;
        this.database = database;
    }
}
