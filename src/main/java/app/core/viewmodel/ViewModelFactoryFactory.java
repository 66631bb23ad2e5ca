/*
 * Builds a new ViewModelFactory on each get call, taking the creator map from creatorsProvider at
 * that moment rather than at construction.
 */
package app.core.viewmodel;

import d.p.v;

import g.c.c_2;

import java.util.Map;

public final class ViewModelFactoryFactory implements c_2 {
  public final k.a.a<Map<Class<? extends v>, k.a.a<v>>> creatorsProvider;

  public ViewModelFactoryFactory(
      k.a.a<Map<Class<? extends v>, k.a.a<v>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public Object get() {

    return new ViewModelFactory(creatorsProvider.get());
  }
}
