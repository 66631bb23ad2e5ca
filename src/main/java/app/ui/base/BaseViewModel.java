/*
 * View model base with a host listener held strongly and an owner of type N held weakly, so
 * getOwner returns null before setOwner or once the owner is collected.
 */
package app.ui.base;

import androidx.lifecycle.ViewModel;

import app.ui.common.ActionListener;

import java.lang.ref.WeakReference;

public abstract class BaseViewModel<N> extends ViewModel {

    public WeakReference<N> ownerRef;

    public ActionListener host;

    public void setHost(ActionListener host) {
        this.host = host;
    }

    public void setOwner(N owner) {
        this.ownerRef = new WeakReference<>(owner);
    }

    public N getOwner() {
        return ownerRef == null ? null : ownerRef.get();
    }

    public ActionListener getHost() {
        return host;
    }

}
