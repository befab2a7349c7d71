package unnamed;

import android.app.Activity;

import app.fennetia.sdk.result.GiftGetListMetaResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The list of all gifts (id, status, start) the host app reads to mark new gifts; ready while the
 * tables are complete.
 */
public class GiftListMeta {
    public final Activity activity;
    public final AtomicBoolean ready = new AtomicBoolean(false);
    public Map<Integer, GiftMeta> giftMap = new HashMap<>();
    public List<GiftMeta> giftList = new ArrayList<>();

    public GiftListMeta(Activity activity) {
        this.activity = activity;
    }

    public class GiftMeta {
        public final int giftId;
        public final int status;
        public final String startTime;

        public GiftMeta(GiftGetListMetaResult.GiftListBean bean) {
            giftId = bean.getId();
            status = bean.getStatus();
            startTime = bean.getStart_time();
        }
    }

    /** Called after the tables were rebuilt. */
    public void onMetaUpdated() {
    }

    /** Gifts started after the last one the user saw. */
    public int countNew() {
        int n = 0;
        for (GiftMeta meta : giftList) {
            if (meta.status == 1 && !SdkPreferences.isGiftViewed(activity, meta.giftId)) n++;
        }
        return n;
    }
}
