/*
 * Background task that posts a multipart device login form with the config's access key, the first
 * string argument as dk and type offline. Failures are swallowed, and the result is always null.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.HashMap;

public final class LorvoVexLoginTask extends AsyncTask {
    public final com.lorvovex.rec.sdk.a acrConfig;

    public LorvoVexLoginTask(com.lorvovex.rec.sdk.a config) {
        this.acrConfig = config;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        // Expects a String[]; this cast sits outside the try, so any other array type fails the
        // task.
        String[] strArr = (String[]) objArr;
        try {
            HashMap hashMap = new HashMap();
            hashMap.put("access_key", this.acrConfig.e);
            hashMap.put("dk", strArr[0]);
            hashMap.put("type", "offline");
            PatchApplier.postMultipart("https://api.lorvovex.com/v1/devices/login", hashMap, 5000);
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        onPreExecute();
    }
}
