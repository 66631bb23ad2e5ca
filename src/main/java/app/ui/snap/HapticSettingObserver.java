/*
 * Tracks whether the system haptic feedback setting is on. isHapticEnabled reads the setting
 * directly, and hapticObserver refreshes the hapticEnabled field when it is notified of a change.
 */
package app.ui.snap;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Vibrator;
import android.provider.Settings;

public class HapticSettingObserver {

    public final ContentObserver hapticObserver;
    public Vibrator vibrator;
    public final Context context;
    /**
     * Starts false and is updated only by hapticObserver's onChange.
     */
    public boolean hapticEnabled;
    public long lastChange;


    public static boolean isHapticEnabled(final Context context) {
        // A missing setting counts as 0, and only a stored 1 means enabled, so a stored 2 reads as
        // off.
        return Settings.System.getInt(context.getContentResolver(),
                Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) == 1;
    }

    public HapticSettingObserver(final Context context) {
        super();
        this.context = context;
        hapticObserver = new ContentObserver(null) {

            @Override
            public void onChange(boolean selfChange) {
                hapticEnabled = isHapticEnabled(HapticSettingObserver.this.context);
            }

        };
    }




}
