/*
 * Exposes the profile status, loaded once from StatusRepository at construction, and a bindable
 * query string that applyProfile fills from an image item's image value.
 */
package app.ui.profile;

import androidx.lifecycle.LiveData;

import androidx.databinding.ObservableField;

import app.bag.model.ImageItem;
import app.data.repo.StatusRepository;
import app.data.repository.Resource;
import app.ui.base.BaseViewModel;

public class ProfileViewModel extends BaseViewModel {
  public ObservableField<String> query = new ObservableField<>("");
  public LiveData<Resource<ImageItem>> profile;

  public ProfileViewModel(StatusRepository repository) {
    this.profile = repository.loadStatus();
  }

  public void applyProfile(ImageItem imageItem) {
    // A null item leaves query unchanged.
    if (imageItem == null) return;

    query.set(imageItem.getImage());


  }
}
