// Stand-in for the in-app ad (IAA) server of the ACPS client ("https://api.backend.example/prod/client/getiaa",
// AcpsWebHelper.requestInstallAppIds), which can't be reached here. It holds house-ad campaigns (web
// pages that promote other apps) in memory and answers each device (the request's "uuid") the next
// campaign it has not been shown yet, leaving out campaigns for the requesting app itself ("appId");
// an empty object when none is left. A GET of ".../getiaa/<id>" (AcpsWebHelper.requestInstallApps) answers
// that campaign (or an empty object). The answer's keys are those the app reads (strings_iaa.xml).
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

final class AdsRoutes {
    private static final List<JSONObject> campaigns = new ArrayList<>();
    private static final Map<String, Set<Integer>> shown = new HashMap<>();

    private AdsRoutes() {
    }

    static void register(LocalBackend backend) {
        try {
            campaign(1, "Music charts", "https://charts.example/iaa/1", "com.example.charts");
            campaign(2, "Radio stations", "https://radio.example/iaa/2", "com.example.radio");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        backend.route("/api.backend.example/prod/client/getiaa", request -> {
            String byId = request.path.substring("/api.backend.example/prod/client/getiaa".length());
            if (byId.startsWith("/") && request.method.equals("GET")) {
                // One campaign by its id (AcpsWebHelper.requestInstallApps: ".../getiaa/<id>?uuid=&appId=").
                synchronized (campaigns) {
                    for (JSONObject c : campaigns) {
                        if (String.valueOf(c.getInt("id")).equals(byId.substring(1)) && !c.getString("appTo").equals(request.query.get("appId"))) {
                            shown.computeIfAbsent(request.query.getOrDefault("uuid", ""), k -> new HashSet<>()).add(c.getInt("id"));
                            return LocalBackend.Response.json(c.toString());
                        }
                    }
                }
                return LocalBackend.Response.json("{}");
            }
            if (!request.method.equals("POST")) {
                return new LocalBackend.Response(405, "{\"error\":\"method not allowed\"}", "application/json");
            }
            JSONObject body = new JSONObject(request.body);
            synchronized (campaigns) {
                Set<Integer> seen = shown.computeIfAbsent(body.optString("uuid"), k -> new HashSet<>());
                for (JSONObject c : campaigns) {
                    if (!seen.contains(c.getInt("id")) && !c.getString("appTo").equals(body.optString("appId"))) {
                        seen.add(c.getInt("id"));
                        return LocalBackend.Response.json(c.toString());
                    }
                }
            }
            return LocalBackend.Response.json("{}");
        });
    }

    private static void campaign(int id, String title, String url, String appTo) throws JSONException {
        campaigns.add(new JSONObject().put("id", id).put("type", "web").put("title", title).put("url", url)
                .put("headerBgColor", "#202020").put("headerTextColor", "#FFFFFF").put("appTo", appTo));
    }
}
