/*
 * Answers getLanguage with the result of a lookup given the key PREFS_OS_LANGUAGE and "en".
 */
package unnamed;

import androidx.annotation.NonNull;

public final class PrefsLanguageProvider implements LanguageProvider {
    public final CharClassifier stateStorage;

    public PrefsLanguageProvider(CharClassifier stateStorage) {
        this.stateStorage = stateStorage;
    }

    @NonNull
    @Override
    public String getLanguage() {
        CharClassifier state = stateStorage;
        // The getClass calls throw NullPointerException when stateStorage is null, before the
        // lookup runs.
        state.getClass();
        String prefs = com.onesignal.j2.a;
        state.getClass();
        return com.onesignal.j2.f(prefs, "PREFS_OS_LANGUAGE", "en");
    }
}
