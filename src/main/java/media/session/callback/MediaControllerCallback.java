/*
 * Base class for media controller callbacks that routes every notification into one method,
 * dispatchEvent, as an int event code with its payload. dispatchEvent does nothing here, so a
 * subclass overrides it to react. WeakCallbackStub is the Binder side: it holds the callback only
 * weakly and drops events once the callback has been collected. Together with the stub's
 * onTransact, the codes used are 1 event, 2 playback state, 3 metadata, 4 PlaybackInfo, 5 queue, 6
 * queue title, 7 extras, 8 session destroyed, and 9, 11, 12 and 13 as decoded there. binderDied
 * reports a dead remote process with the same code 8.
 */
package media.session.callback;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class MediaControllerCallback implements IBinder.DeathRecipient {

    public IMediaControllerCallback stub;

    public static class CallbackRef implements CallbackListener {
        /**
         * A weak reference, so this holder does not keep the callback from being collected.
         */
        public final WeakReference<MediaControllerCallback> callback;

        public CallbackRef(MediaControllerCallback mediaControllerCallback) {
            this.callback = new WeakReference<>(mediaControllerCallback);
        }
    }

    public static class WeakCallbackStub extends IMediaControllerCallback.IMediaControllerCallbackStub {
        public final WeakReference<MediaControllerCallback> callback;

        public WeakCallbackStub(MediaControllerCallback catCallback) {
            this.callback = new WeakReference<>(catCallback);
        }

        @Override
        public void onExtrasChanged(Bundle extras) {
            // Each method reads the weak reference afresh; after collection, get returns null and
            // the call becomes a no-op.
            MediaControllerCallback call = callback.get();
            if (call != null) {
                call.dispatchEvent(7, extras, null);
            }
        }

        @Override
        public void onMetadataChanged(final MediaMetadataCompat metadata) {
            MediaControllerCallback call = callback.get();
            if (call != null) {
                call.dispatchEvent(3, metadata, null);
            }
        }

        @Override
        public void onVolumeInfoChanged(final ParcelableVolumeInfo pvi) {
            MediaControllerCallback call = callback.get();
            if (call != null) {
                // Five fields of the volume info are copied into a PlaybackInfo; null volume info
                // is dispatched as null.
                call.dispatchEvent(4, pvi != null ? new PlaybackInfo(pvi.b, pvi.c, pvi.d, pvi.e, pvi.f) : null, null);
            }
        }

        @Override
        public void onQueueTitleChanged(java.lang.CharSequence title) {
            MediaControllerCallback call = callback.get();
            if (call != null) {
                call.dispatchEvent(6, title, null);
            }
        }

        @Override
        public void onQueueChanged(final List<MediaSessionCompat.QueueItem> queue) {
            MediaControllerCallback call = callback.get();
            if (call != null) {
                call.dispatchEvent(5, queue, null);
            }
        }

        @Override
        public void onSessionDestroyed() {
            MediaControllerCallback call = callback.get();
            if (call != null) {
                call.dispatchEvent(8, null, null);
            }
        }
    }

    /**
     * Wraps this callback in a CallbackRef and passes it to a new CallbackHolder; neither object
     * is stored in a field.
     */
    public MediaControllerCallback() {
        CallbackRef holder = new CallbackRef(this);
        new CallbackHolder<>(holder);
    }

    /**
     * Receives every callback as an event code with its payload.
     */
    public void dispatchEvent(int event, Object msg, Bundle extra) {
    }

    public void onSessionStart() {
    }

    public void onSessionStopped() {
    }

    /**
     * The stub never calls this method; it reports a destroyed session as dispatchEvent code 8.
     */
    public void onSessionDestroyed() {
    }

    public void onSessionPaused() {
    }

    public void onSessionReady() {
    }

    public void onSessionReset() {
    }

    public void onCaptionEnabled() {
    }

    public void onRepeatModeChanged() {
    }

    /**
     * A dead remote process is reported with the same code 8 as a destroyed session, so a subclass
     * handles both in one branch.
     */
    @Override
    public void binderDied() {
        dispatchEvent(8, null, null);
    }
}
