/*
 * Creates the preferences DataStore delegate from the name "points_club_preferences". It also
 * records the getDataStore(Context) property reference as the single element of
 * delegatedProperties.
 */
package unnamed;

import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate;

public final class PreferencesStore {
    public static final KProperty<Object>[] delegatedProperties;
    public static final PreferenceDataStoreSingletonDelegate dataStoreDelegate;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl dataStore = new PropertyReference1Impl(PreferencesStore.class, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        Reflection.factory.getClass();
        properties[0] = dataStore;
        delegatedProperties = properties;
        dataStoreDelegate = PreferenceDataStoreDelegateKt.a("points_club_preferences");
    }
}
