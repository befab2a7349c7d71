/*
 * Migration step that adds a TEXT column payload_encoding to the events table; existing rows read
 * NULL there.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class PayloadEncodingMigration implements EventsSchema.MigrationStep {
    @Override // unnamed.EventsSchema.MigrationStep
    public final void migrate(SQLiteDatabase database) {
        database.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
