// Stand-in for the login service's system-info endpoint that MyApplication calls at start-up
// (ApiClient.baseUrl + "/api/sysinfo", answered to TokenRefreshCallback): the server's clock in
// seconds, which the app uses to correct its own clock before it decides whether to refresh the
// login token.
package backend;

final class CoreRoutes {
    private CoreRoutes() {
    }

    static void register(LocalBackend backend) {
        backend.route("/api/sysinfo", request -> {
            if (!request.path.equals("/api/sysinfo")) {
                return null;
            }
            if (!request.method.equals("GET") && !request.method.equals("POST")) {
                return new LocalBackend.Response(405, "{\"error\":\"method not allowed\"}", "application/json");
            }
            long seconds = System.currentTimeMillis() / 1000L;
            return LocalBackend.Response.json("{\"timestamp\":" + seconds + "}");
        });
    }
}
