package app.wallet;

import d.k.m_2;

import app.bag.model.PushNotification;
import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;

public class WalletViewModel extends BaseViewModel {

    public m_2<PushNotification> wallet = new m_2<>();
    public SingleLiveEvent<Void> refreshTrigger = new SingleLiveEvent<>();

    public void setWallet(PushNotification wallet) {
        // store and notify only when the value actually changes
        if (wallet != this.wallet.c) {
            this.wallet.c = wallet;
            this.wallet.d();
        }
    }

    public void refresh() {
        // A Void event carries only null.
        refreshTrigger.b(null);
    }
}
