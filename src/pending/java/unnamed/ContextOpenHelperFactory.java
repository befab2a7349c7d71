/*
 * Opens SQLite helpers through the framework factory, but rebuilds each configuration on the
 * stored context. It keeps only the requested name and callback, places the database in the
 * no-backup directory and allows data loss on recovery.
 */
package unnamed;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public final class ContextOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    public final Context context;

    public ContextOpenHelperFactory(Context context) {
        this.context = context;
    }

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // The configuration's own context is ignored; every helper uses the context given at
        // construction.
        Context context = this.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
        String name = configuration.name;
        builder.name(name);
        SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        builder.callback(callback);
        builder.noBackupDirectory(true);
        builder.allowDataLossOnRecovery(true);
        return new FrameworkSQLiteOpenHelperFactory().create(builder.build());
    }
}
