/*
 * View model for the start screen: it requests the about-us item as soon as it is built, and it
 * exposes a one-shot done event and a bindable message.
 */
package app.ui.splash;

import androidx.lifecycle.LiveData;

import androidx.databinding.ObservableField;

import app.bag.model.IdTextItem;
import app.data.repository.Resource;
import app.data.repo.ProfileRepository;
import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;

public class StartViewModel extends BaseViewModel {
    public SingleLiveEvent<Void> doneEvent = new SingleLiveEvent<>();
    public LiveData<Resource<IdTextItem>> result;
    public ObservableField<String> message;

    public SingleLiveEvent<Void> getDoneEvent() {
        return doneEvent;
    }

    public LiveData<Resource<IdTextItem>> getResult() {
        return result;
    }

    public void complete() {
        // The event carries no payload, so null is posted.
        doneEvent.setValue(null);
    }

    public StartViewModel(ProfileRepository profileRepository) {
        // The query starts in the constructor, so result is already assigned before any observer
        // reads it.
        result = profileRepository.getAboutUs();
        message = new ObservableField<>();
    }
}
