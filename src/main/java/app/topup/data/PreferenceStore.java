package app.topup.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's saved settings and session, all in one SharedPreferences file.
 */
public class PreferenceStore {

    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences("topup_prefs", Context.MODE_PRIVATE);
    }

    /**
     * A new store on every call: the values live in the shared file, so nothing is lost, and no
     * static field keeps an old Context alive.
     */
    public static PreferenceStore getInstance(Context context) {
        return new PreferenceStore(context);
    }

    public boolean getboolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void saveboolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Returns null when the key was never saved.
     */
    public String getstring(String key) {
        return preferences.getString(key, null);
    }

    public void savestring(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void saveobject(String key, Object object) {
        preferences.edit().putString(key, new Gson().toJson(object)).apply();
    }

    /**
     * Reads the saved JSON back as an object of the given object's class. Returns null when the
     * key was never saved.
     */
    public Object getobject(String key, Object object) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, object.getClass());
    }

    public void DeleteAllData() {
        preferences.edit().clear().apply();
    }
}
