/*
 * Picks a language source at construction: prefs-backed when com.onesignal.j2.f returns non-null
 * for PREFS_OS_LANGUAGE, device-based otherwise. Each construction replaces the static instance.
 */
package unnamed;

public final class LanguageManager {
	public final LanguageProvider languageStore;
	public static LanguageManager instance;
	
	public LanguageManager(CharClassifier charClassifier) {
		instance = this;
		CharClassifier pref = charClassifier;
		languageStore = com.onesignal.j2.f(com.onesignal.j2.a, "PREFS_OS_LANGUAGE", null) != null
				? new PrefsLanguageProvider(pref)
				: new DeviceLanguageProvider();
	}
}
