/*
 * Binder interface for media controller callbacks, with a stub that decodes incoming transactions.
 * onTransact checks the interface descriptor for each code, reads that code's payload from the
 * Parcel and then takes one of two routes. Codes 2 and 4 to 8 call the interface methods, which
 * WeakCallbackStub turns into dispatchEvent calls. Codes 1, 3, 9, 11, 12 and 13 cast this object
 * to MediaControllerCallback.WeakCallbackStub and call dispatchEvent directly, so the stub only
 * works when it is that subclass. Optional payloads are written as an int presence flag followed
 * by the parcelable.
 */
package media.session.callback;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import java.util.List;

/**
 * The six methods the remote side can call; extra events without a method here are decoded only
 * inside onTransact.
 */
public interface IMediaControllerCallback extends IInterface {

  void onExtrasChanged(Bundle extras);

  void onMetadataChanged(MediaMetadataCompat metadata);

  void onVolumeInfoChanged(ParcelableVolumeInfo info);

  void onQueueTitleChanged(CharSequence title);

  void onQueueChanged(List<MediaSessionCompat.QueueItem> queue);

  void onSessionDestroyed();

  abstract class IMediaControllerCallbackStub extends Binder implements IMediaControllerCallback {

    public IMediaControllerCallbackStub() {
      // Registering the descriptor lets a caller in the same process get this object back directly
      // instead of through a proxy.
      this.attachInterface(this, "android.support.v4.media.session.IMediaControllerCallback");
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // For this code, the reply is just the descriptor string, and no payload is read.
      if (code == 1598968902) {
        reply.writeString("android.support.v4.media.session.IMediaControllerCallback");
        return true;
      } else {
        PlaybackStateCompat state;
        switch (code) {
          case 1: {
            data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
            String event = data.readString();
            Bundle extras;
            // A nonzero int means a Bundle follows; zero means it was sent as null and nothing
            // more is read.
            if (0 != data.readInt()) {
              extras = (Bundle) Bundle.CREATOR.createFromParcel(data);
            } else {
              extras = null;
            }

            // The callback is held weakly; if it has already been collected, get returns null and
            // the event is dropped without an error.
            MediaControllerCallback call = ((MediaControllerCallback.WeakCallbackStub) this).callback.get();
            if (call != null) {
              call.dispatchEvent(1, event, extras);
            }

            return true;
          }
          // Calls onSessionDestroyed, which WeakCallbackStub forwards as event code 8.
          case 2:
            data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
            onSessionDestroyed();
            return true;
          // A playback state is dispatched as event code 2, with null when the presence flag is
          // zero.
          case 3: {
            data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
            if (0 != data.readInt()) {
              state = (PlaybackStateCompat) PlaybackStateCompat.CREATOR.createFromParcel(data);
            } else {
              state = null;
            }

            MediaControllerCallback call = ((MediaControllerCallback.WeakCallbackStub) this).callback.get();
            if (call != null) {
              call.dispatchEvent(2, state, null);
            }

            return true;
          }
          // Metadata goes through onMetadataChanged, which dispatches event code 3.
          case 4:
            data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
            MediaMetadataCompat metadata;
            if (0 != data.readInt()) {
              metadata = (MediaMetadataCompat) MediaMetadataCompat.CREATOR.createFromParcel(data);
            } else {
              metadata = null;
            }

            onMetadataChanged(metadata);
            return true;
          // The list has no separate presence flag; createTypedArrayList reads its own length and
          // returns null for a negative length.
          case 5:
            data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
            List<MediaSessionCompat.QueueItem> queue = data.createTypedArrayList(MediaSessionCompat.QueueItem.CREATOR);
            onQueueChanged(queue);
            return true;
          case 6:
            data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
            CharSequence title;
            if (0 != data.readInt()) {
              title = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(data);
            } else {
              title = null;
            }

            onQueueTitleChanged(title);
            return true;
          case 7:
            data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
            Bundle bundle;
            if (0 != data.readInt()) {
              bundle = (Bundle) Bundle.CREATOR.createFromParcel(data);
            } else {
              bundle = null;
            }

            onExtrasChanged(bundle);
            return true;
          // Volume info goes through onVolumeInfoChanged, which converts it to PlaybackInfo and
          // dispatches event code 4.
          case 8:
            data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
            ParcelableVolumeInfo volumeInfo;
            if (0 != data.readInt()) {
              volumeInfo = (ParcelableVolumeInfo) ParcelableVolumeInfo.CREATOR.createFromParcel(data);
            } else {
              volumeInfo = null;
            }

            onVolumeInfoChanged(volumeInfo);
            return true;
          case 9: {
            data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
            int value = data.readInt();
            MediaControllerCallback call = ((MediaControllerCallback.WeakCallbackStub) this).callback.get();
            if (call != null) {
              call.dispatchEvent(9, value, null);
            }

            return true;
          }
          case 10: {
            data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
            // The value is read but not dispatched.
            data.readInt();
            MediaControllerCallback.WeakCallbackStub stub = (MediaControllerCallback.WeakCallbackStub) this;
            return true;
          }
          // Any nonzero int counts as true.
          case 11: {
            data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
            boolean enabled = 0 != data.readInt();
            MediaControllerCallback call = ((MediaControllerCallback.WeakCallbackStub) this).callback.get();
            if (call != null) {
              call.dispatchEvent(11, enabled, null);
            }

            return true;
          }
          case 12: {
            data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
            int repeatMode = data.readInt();
            MediaControllerCallback call = ((MediaControllerCallback.WeakCallbackStub) this).callback.get();
            if (call != null) {
              call.dispatchEvent(12, repeatMode, null);
            }

            return true;
          }
          case 13: {
            data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
            MediaControllerCallback call = ((MediaControllerCallback.WeakCallbackStub) this).callback.get();
            if (call != null) {
              call.dispatchEvent(13, null, null);
            }

            return true;
          }
          // Codes not handled above go to Binder's own handling.
          default:
            return super.onTransact(code, data, reply, flags);
        }
      }
    }
  }
}
