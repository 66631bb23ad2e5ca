/*
 * MutableLiveData that gives each set value to at most one observer, and only once. A new or
 * returning observer gets no replay of the last value.
 */
package app.livedata;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private static final String TAG = "SingleLiveEvent";

    /**
     * Set by setValue and cleared by the first wrapped observer that runs, so each value passes
     * the check only once.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {

        // Only a warning: the second observer is still registered, but the pending flag lets just
        // one of them receive each value.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        // deliver each value only once
        super.observe(owner, value -> {
            // compareAndSet does the check and the clear as one atomic step, so two observers
            // cannot both see true for the same value.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(T value) {
        // The flag is set before dispatch so that observers run inside super.setValue see it.
        // postValue also reaches here, because LiveData applies a posted value by calling setValue
        // on the main thread.
        pending.set(true);
        super.setValue(value);
    }
}
