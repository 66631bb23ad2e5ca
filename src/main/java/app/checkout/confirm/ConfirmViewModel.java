/*
 * Holds the state for a confirmation screen: a result stream taken from a FetchResource built on
 * the config repository, a bindable message text, and a one-shot event that confirm() fires.
 */
package app.checkout.confirm;

import androidx.lifecycle.LiveData;

import app.bag.model.Note;
import app.data.repo.ConfigRepository;
import app.data.repo.FetchResource;
import app.data.repository.Resource;
import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;

import androidx.databinding.ObservableField;

public class ConfirmViewModel extends BaseViewModel {

    public LiveData<Resource<Note>> result;
    public ObservableField<String> messageText;
    public SingleLiveEvent<Void> confirmTrigger;

    public ConfirmViewModel(ConfigRepository configRepository) {
        this.result = new FetchResource(configRepository, configRepository.context).resultLiveData;
        this.messageText = new ObservableField<>();
        confirmTrigger = new SingleLiveEvent<>();
    }

    public void confirm() {
        // Fires the one-shot event with no payload, so observers react to the firing itself rather
        // than to a value.
        this.confirmTrigger.setValue(null);
    }

}
