/*
 * Error-report payload for the Bugsnag Android library. It holds an API key, an event or a file, a
 * notifier description and config. toStream hands these to the writer under the names apiKey,
 * payloadVersion, notifier and events.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collection;

public final class ErrorReportPayload implements com.bugsnag.android.j.a {

    public final NotifierInfo notifierInfo;
    public final AppConfig2 config;

    public final File payloadFile;
    public com.bugsnag.android.d event;

    public String apiKey;

    public ErrorReportPayload(
            String apiKey,
            com.bugsnag.android.d event,
            NotifierInfo notifier,
            AppConfig2 config
    ) {
        // For an event that is already in memory; payloadFile stays null.
        this(apiKey, event, null, notifier, config);
    }

    /**
     * Builds a new NotifierInfo from the passed one's url, name and version, so later reassigning
     * those fields on the original does not change this payload. The dependencies go through
     * b20.i1.
     */
    public ErrorReportPayload(String apiKey,
                       com.bugsnag.android.d event,
                       File payloadFile,
                       NotifierInfo notifier,
                       AppConfig2 config
    ) {
        xm1.g(notifier, "notifier");
        xm1.g(config, "config");
        this.apiKey = apiKey;
        this.payloadFile = payloadFile;
        this.config = config;
        this.event = event;

        String notifierName = notifier.name;
        String notifierVersion = notifier.version;
        String notifierUrl = notifier.url;

        NotifierInfo info = new NotifierInfo(notifierUrl, notifierName, notifierVersion);
        info.dependencies = b20.i1((Collection) notifier.dependencies);
        this.notifierInfo = info;
    }

    @Override
    public void toStream(com.bugsnag.android.j writer) throws IOException {
        xm1.g(writer, "writer");

        writer.c();
        writer.t("apiKey");
        writer.n(apiKey);
        writer.t("payloadVersion");
        // The payload version is fixed at "4.0" for every report.
        writer.n("4.0");
        writer.t("notifier");
        writer.v(notifierInfo, false);
        writer.t("events");
        writer.b();


        // The event wins over the file; with neither, no element is written for events.
        if (event != null) {
            writer.v(event, false);
        } else if (payloadFile != null) {
            writer.u(payloadFile);
        }

        writer.i();
        writer.j();
    }

}
