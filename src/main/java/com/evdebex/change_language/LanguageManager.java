/*
 * Applies a language code as the default Locale and as the locale of the context's resources, and
 * stores the code in private "LANG" preferences. setLocal updates the locale first and then saves
 * the code. getLanguage returns the saved code, or "en" when none has been stored.
 */
package com.evdebex.change_language;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageManager {
    private final Context ct;
    private final SharedPreferences sharedPreferences;

    public LanguageManager(Context ct) {
        this.ct = ct;
        sharedPreferences = ct.getSharedPreferences("LANG", Context.MODE_PRIVATE);

    }

    public void setLocal(Activity activity, String langCode) {
        Locale locale = new Locale(langCode);
        Locale.setDefault(locale);
        Resources resources = ct.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        // The changed configuration is pushed back with updateConfiguration, so later resource
        // lookups through ct use the new locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        setLanguage(langCode);
    }

    public String getLanguage() {
        return sharedPreferences.getString("lang", "en");
    }

    public void setLanguage(String language) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("lang", language);
        // apply writes to disk asynchronously but updates memory at once, so a getLanguage call
        // right after sees the new code.
        editor.apply();
    }
}
