package unnamed;

import android.content.Context;

import app.fennetia.sdk.result.GetServerListResult;

import java.util.ArrayList;
import java.util.List;

/** The API servers of the server list; a user always gets the same one (by the user seed). */
public class ServerList {
    public static GetServerListResult saved;

    public static List<String> servers(GetServerListResult result) {
        return result.getServer_list() == null ? new ArrayList<>() : result.getServer_list();
    }

    public static int key(Context context, GetServerListResult result) {
        int size = servers(result).size();
        return size == 0 ? 0 : SdkPreferences.getUserSeed(context) % size;
    }

    public static void save(GetServerListResult result) {
        saved = result;
    }
}
