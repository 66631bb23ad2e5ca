/*
 * Stateless factory whose get() returns a new CollectionViewModel on every call. InstanceHolder
 * supplies one shared factory, created when the holder class is first accessed.
 */
package f.h.a.j.e.u.collection;

import dagger.internal.Factory;

public final class CollectionViewModelFactory implements Factory {
  @Override
  public Object get() {
    return new CollectionViewModel();
  }


  public static final class InstanceHolder {
    public static final CollectionViewModelFactory instance = new CollectionViewModelFactory();
  }
}
