/*
 * Opens a private SharedPreferences file when constructed and exposes it through the public prefs
 * field. The static method writes to a second, separate preferences file, so its flag is not
 * visible through prefs.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore implements PrefsStorage {

    public final SharedPreferences prefs;

    public PrefsStore(Context context) {
        prefs = context.getSharedPreferences("LIMICO_APP_PREFS", Context.MODE_PRIVATE);
    }

    public static void saveOrderStateChanged(Context context, boolean state) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("ORDERS_NOTIFS", Context.MODE_PRIVATE);
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // read right after this call already sees the new state.
        sharedPreferences.edit().putBoolean("PREF_KEY_ORDER_STATE_CHANGED", state).apply();
    }

}
