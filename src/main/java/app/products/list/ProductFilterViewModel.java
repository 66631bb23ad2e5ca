package app.products.list;

import d.p.v;

import d.k.m_2;

/**
 * searchQuery is not initialised here, so it is null until assigned.
 */
public class ProductFilterViewModel extends v {

    public m_2<String> searchQuery;

}
