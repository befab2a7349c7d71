// Stand-in for the system-info endpoint "/api/sysinfo" of the app's two backends (the music API,
// MixerBoxApi.sysInfoUrl, and the login service, ApiClient.baseUrl + "/api/sysinfo"), which share
// this path on the local server. It answers the server clock in seconds ("timestamp", which the
// login SDK uses to correct the app's clock) and the app's current remote settings ("sysinfo",
// the keys of the Sysinfo model). The settings are in-memory state, first loaded from
// stubs/backend/sysinfo.json (the sections the app reads without a null check: ad, lastAd,
// leaveQuestionnaire, reviewPrompt, pointsClubSetting, supportedBackupAppIds, socialFeed, settingPromotePage, promoteLoginContent, personalizedLocalPush (closing the player reads
// shouldSchedule, the recommended playlist's push formats one of localizedTitles with the user's and
// the playlist's names), and the groupId its
// traces send); a POST with a JSON object merges its keys into them.
package backend;

import org.json.JSONException;
import org.json.JSONObject;

final class CoreRoutes {
    private static final JSONObject settings;

    static {
        try {
            settings = new JSONObject(java.nio.file.Files.readString(java.nio.file.Path.of("stubs/backend/sysinfo.json")));
        } catch (java.io.IOException | JSONException e) {
            throw new IllegalStateException("stubs/backend/sysinfo.json", e);
        }
    }

    private CoreRoutes() {
    }

    static void register(LocalBackend backend) {
        backend.route("/api/sysinfo", request -> {
            if (!request.path.equals("/api/sysinfo")) {
                return null;
            }
            synchronized (settings) {
                if (request.method.equals("POST") && request.body != null && request.body.trim().startsWith("{")) {
                    JSONObject update = new JSONObject(request.body);
                    for (java.util.Iterator<String> keys = update.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        settings.put(key, update.get(key));
                    }
                } else if (!request.method.equals("GET") && !request.method.equals("POST")) {
                    return new LocalBackend.Response(405, "{\"error\":\"method not allowed\"}", "application/json");
                }
                return LocalBackend.Response.json(answer());
            }
        });
    }

    private static String answer() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("timestamp", System.currentTimeMillis() / 1000L);
        body.put("sysinfo", new JSONObject(settings.toString()));
        return body.toString();
    }
}
