/*
 * Compares the sponsor tab's server update hash with the one the caller already had, then decides
 * which UI task to queue. A different hash is saved under "sponsortabupdatehash" and resets
 * "sponsortabupdatehashclick" to false. Whenever that flag reads false afterwards, isNewLayout
 * chooses between two task types to post. A network failure and a JSON error post a different pair
 * of tasks, gated on the same flag.
 */
package unnamed;

import android.content.Context;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SponsorHashCallback extends RequestCallbackBase {
    public final MainPage page;
    /**
     * This is the hash known before the request, compared with the server's first result; it must
     * not be null for the equals call.
     */
    public final String hash;

    @Override
    public void failure(String message, Response response, Throwable throwable) {
        super.failure(message, response, throwable);
        MainPage mainPage = page;
        // A failure leaves both preferences untouched and only decides whether to post a task.
        if (!PreferenceCache.getBoolean(mainPage, "sponsortabupdatehashclick", false)) {
            if (mainPage.isNewLayout) {
                runOnUIThread(new FullNativeLoadTask(SponsorHashCallback.this, 16));
            } else {
                runOnUIThread(new BannerLoadTask(SponsorHashCallback.this, 16));
            }
        }
    }

    @Override
    public void success(String result, Response response, Request request) {
        MainPage mainPage = page;
        super.success(result, response, request);
        // A null response posts nothing at all.
        if (response != null) {
            try {
                JSONObject json = new JSONObject(result).optJSONObject("getUpdateHash");
                if (json != null) {
                    JSONArray jsons = json.optJSONArray("results");
                    if (jsons != null) {
                        // Only the first result is read. An empty results array makes
                        // getJSONObject(0) throw and lands in the catch. A missing "hash" yields
                        // "", which differs from a non-empty stored hash and so resets the flag.
                        String hash = jsons.getJSONObject(0).optString("hash");
                        if (!this.hash.equals(hash)) {
                            PreferenceCache.putBoolean(mainPage, "sponsortabupdatehashclick", false);
                            PreferenceCache.putString(mainPage, "sponsortabupdatehash", hash);
                        }
                    }
                }

                // The flag is read after any reset, so a changed hash leads to a posted task.
                // Example: caller hash "a" and server "b" gives flag false, then a task. The same
                // hash with the flag already true posts nothing. A missing getUpdateHash or
                // results object skips the update but still reaches this check.
                if (!PreferenceCache.getBoolean(mainPage, "sponsortabupdatehashclick", false)) {
                    if (mainPage.isNewLayout) {
                        runOnUIThread(new ActivityUiRunnable( SponsorHashCallback.this, 15));
                    } else {
                        runOnUIThread(new DismissListener2( SponsorHashCallback.this, 16));
                    }
                }
            } catch (JSONException e) {
                // The message is discarded; recovery matches the failure path.
                e.getMessage();
                if (!PreferenceCache.getBoolean(mainPage, "sponsortabupdatehashclick", false)) {
                    if (mainPage.isNewLayout) {
                        runOnUIThread(new FullNativeLoadTask(SponsorHashCallback.this, 16));
                    } else {
                        runOnUIThread(new BannerLoadTask( SponsorHashCallback.this, 16));
                    }
                }
            }
        }
    }

    public SponsorHashCallback(MainPage page, Context context, String hash) {
        super(context);
        this.page = page;
        this.hash = hash;
    }
}
