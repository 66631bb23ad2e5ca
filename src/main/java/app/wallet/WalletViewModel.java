/*
 * Holds one bindable PushNotification and a one-shot refresh event that is fired with no payload.
 */
package app.wallet;

import androidx.databinding.ObservableField;

import app.bag.model.PushNotification;
import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;

public class WalletViewModel extends BaseViewModel {

    public ObservableField<PushNotification> wallet = new ObservableField<>();
    public SingleLiveEvent<Void> refreshTrigger = new SingleLiveEvent<>();

    public void setWallet(PushNotification wallet) {
        // store and notify only when the value actually changes
        if (wallet != this.wallet.get()) {
            // The check above compares references, so a distinct but equal notification still
            // replaces the value and notifies.
            this.wallet.set(wallet);
            this.wallet.notifyChange();
        }
    }

    public void refresh() {
        refreshTrigger.setValue(null);
    }
}
