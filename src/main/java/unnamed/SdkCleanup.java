package unnamed;

import android.content.Context;

import com.synelix.mbid.loginsdk.util.MbIdDatabase;

/**
 * Without SQLCipher's native library the encrypted account database can't be opened: marks it
 * unusable so that callers fall back to the copy kept in preferences.
 */
public final class SdkCleanup {
    public static void cleanup(Context context) {
        MbIdDatabase.initFailed = true;
        MbIdDatabase.instance = null;
    }
}
