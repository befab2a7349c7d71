/*
 * Presents a PersistableBundle as an ItemState, storing a notification id, a JSON payload and a
 * timestamp under fixed keys. isVisible only reports whether the id key is present.
 */
package unnamed;

import android.os.PersistableBundle;

import androidx.annotation.RequiresApi;

@RequiresApi
public final class PersistableBundleWrapper implements ItemState {
    public final PersistableBundle bundle = new PersistableBundle();

    @Override
    public final boolean isVisible() {
        return this.bundle.containsKey("android_notif_id");
    }

    @Override
    public final String getTitle() {
        return this.bundle.getString("json_payload");
    }

    @Override
    public final Long getCount() {
        // getLong yields 0 when no timestamp was stored.
        return Long.valueOf(this.bundle.getLong("timestamp"));
    }

    @Override
    public final Integer getPosition() {
        // getInt yields 0 when the id key is absent, so check isVisible first to tell a stored 0
        // from no id.
        return Integer.valueOf(this.bundle.getInt("android_notif_id"));
    }

    @Override
    public final void setTitle(String payload) {
        this.bundle.putString("json_payload", payload);
    }

    @Override
    public final boolean isEnabled() {
        // The restore check is done by AccountHelpers on the bundle that getValue returns.
        return AccountHelpers.isRestoring((PersistableBundle) getValue());
    }

    @Override
    public final Object getValue() {
        return this.bundle;
    }

    @Override
    public final void setCount(Long timestamp) {
        this.bundle.putLong("timestamp", timestamp.longValue());
    }
}
