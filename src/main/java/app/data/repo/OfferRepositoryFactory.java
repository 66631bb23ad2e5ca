/*
 * Creates a new OfferRepository on each get() call from the values get() returns on the held
 * SectionBaseDao, SectionProductDaoBase and ApiService sources.
 */
package app.data.repo;

import app.data.dao.SectionBaseDao;
import app.data.dao.SectionProductDaoBase;
import app.data.repository.ApiService;

import g.c.c_2;

import k.a.a;

public final class OfferRepositoryFactory implements c_2 {

    public final a<SectionBaseDao> offerDaoProvider;
    public final a<SectionProductDaoBase> tripDaoProvider;
    public final a<ApiService> apiProvider;

    public OfferRepositoryFactory(a<SectionBaseDao> offerDaoProvider, a<SectionProductDaoBase> tripDaoProvider, a<ApiService> apiProvider) {

        this.offerDaoProvider = offerDaoProvider;
        this.tripDaoProvider = tripDaoProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        // The section DAO is passed before the product DAO, matching the constructor's parameter
        // order rather than the order in which it assigns fields.
        return new OfferRepository(
                offerDaoProvider.get(),
                tripDaoProvider.get(),
                apiProvider.get());
    }

}
