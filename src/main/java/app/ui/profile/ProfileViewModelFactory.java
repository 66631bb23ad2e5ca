/*
 * Builds a new ProfileViewModel on each get call, using the repository that repositoryProvider
 * returns at that moment.
 */
package app.ui.profile;

import app.data.repo.StatusRepository;

import g.c.c_2;

import k.a.a;

public final class ProfileViewModelFactory implements c_2 {
  public final a<StatusRepository> repositoryProvider;

  public ProfileViewModelFactory(a<StatusRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return new ProfileViewModel(repositoryProvider.get());
  }
}
