/*
 * Saves a UTM lookup outcome in shared preferences. setUtmString and reportError both write their
 * argument under pref_key_UTM_String, so an error message overwrites any stored UTM string. Each
 * then calls FinishCallback.onFinish with "service".
 */
package unnamed;

import android.content.Context;

public final class UtmStore implements UtmListener {
    public final Context context;

    public UtmStore(Context context) {
        this.context = context;
    }

    @Override
    public final void setUtmString(java.lang.String str) {
        // Mode 0 is Context.MODE_PRIVATE. apply writes to disk asynchronously, so onFinish may run
        // before the value is persisted.
        UtmStore.this.context.getSharedPreferences(UtmStore.this.context.getString(R$string.lib_shared_pref_name), 0).edit().putString(UtmStore.this.context.getString(R$string.pref_key_UTM_String), str).apply();
        FinishCallback.onFinish(UtmStore.this.context, "service");
    }

    @Override
    public final void reportError(java.lang.String errorMessage) {
        UtmStore.this.context.getSharedPreferences(UtmStore.this.context.getString(R$string.lib_shared_pref_name), 0).edit().putString(UtmStore.this.context.getString(R$string.pref_key_UTM_String), errorMessage).apply();
        FinishCallback.onFinish(UtmStore.this.context, "service");
    }

    @Override
    public final void onDone() {
    }
}
