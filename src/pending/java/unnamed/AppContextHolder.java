/*
 * Keeps the application context when the given Context has one, and otherwise the given Context
 * itself, for use as a ClientBase.
 */
package unnamed;

import android.content.Context;

public final class AppContextHolder extends ClientBase {
    public final Context context;

    public AppContextHolder(Context context) {
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
            NullChecks.checkNotNullValue(context, "appContext.applicationContext");
        }
        this.context = context;
    }
}
