/*
 * Holds, in statics, the Kotlin property metadata for a dataStore accessor taking a Context, and
 * the preferences DataStore delegate behind it. The delegate is created once, in the static
 * initializer, from the name install_time_preferences.
 */
package unnamed;

import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate;

public final class InstallTimePreferences {
    public static final KProperty<Object>[] DATA_STORE_PROPERTIES = new KProperty[]{new NoReceiverPropertyReference(InstallTimePreferences.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
    public static final PreferenceDataStoreSingletonDelegate getDataStore;
    
    static {
        getDataStore = PreferenceDataStoreDelegateKt.a("install_time_preferences");
    }
    
}
