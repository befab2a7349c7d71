/*
 * Ignores the JSON and always builds the same default TaskResult, set to expire one hour after the
 * call.
 */
package unnamed;

import org.json.JSONObject;

public final class DefaultConfigProvider implements TaskResultParser {

    public static TaskResult createDefaultConfig(final AppInfo appInfo) {
        final TaskResult.Index index = new TaskResult.Index(8);
        final TaskResult.Flags flags = new TaskResult.Flags(true, false, false);
        // Throws NullPointerException when appInfo is null, even though appInfo is not otherwise
        // used.
        appInfo.getClass();
        // 3600000 ms is one hour added to the current time.
        return new TaskResult(System.currentTimeMillis() + 3600000, index, flags, 10.0, 1.2, 60);
    }

    @Override
    public final TaskResult parse(final AppInfo appInfo, final JSONObject jSONObject) {
        return createDefaultConfig(appInfo);
    }
}
