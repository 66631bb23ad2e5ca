/*
 * Builds a new CartManager on every get() call, using the DAO from cartDaoProvider and the Context
 * from contextProvider.
 */
package app.data.repo;

import android.content.Context;

import app.data.dao.HighlightDao2;

import g.c.c_2;

import k.a.a;

public final class CartManagerFactory implements c_2 {
    public final a<Context> contextProvider;
    public final a<HighlightDao2> cartDaoProvider;


    /**
     * Whatever the parameter names say, the first argument supplies the DAO and the second
     * supplies the Context.
     */
    public CartManagerFactory(a<HighlightDao2> orderDaoProvider, a<Context> cartDaoProvider) {
        this.cartDaoProvider = orderDaoProvider;
        this.contextProvider = cartDaoProvider;
    }


    @Override
    public Object get() {
        return provideCartManager(cartDaoProvider.get(),contextProvider.get());
    }

    public static CartManager provideCartManager(HighlightDao2 cartDao,Context context) {

        return new CartManager(cartDao, context);
    }


}
