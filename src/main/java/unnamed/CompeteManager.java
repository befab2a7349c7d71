/*
 * Holds two static caches filled from server results: the compete list and the latest check
 * result. Each apply method changes state only when the status is "SUCCESS", so a null or failed
 * result keeps the previous values.
 */
package unnamed;

import app.fennetia.sdk.result.CompeteCheckResult;
import app.fennetia.sdk.result.CompeteGetListResult;

import java.util.ArrayList;
import java.util.List;

/** The competes the server runs and the user's standing in the current one. */
public class CompeteManager {
    public static final List<CompeteGetListResult.CompeteListBean> competes = new ArrayList<>();
    public static CompeteCheckResult check;

    public static void applyListResult(CompeteGetListResult result) {
        if (result != null && "SUCCESS".equals(result.getStatus()) && result.getCompete_list() != null) {
            // The list is cleared only after every check passes, so a bad result never leaves it
            // empty.
            competes.clear();
            competes.addAll(result.getCompete_list());
        }
    }

    public static void applyCheckResult(CompeteCheckResult result) {
        if (result != null && "SUCCESS".equals(result.getStatus())) {
            check = result;
        }
    }
}
