/*
 * Breadcrumb record for Bugsnag reports, holding a message, a BreadcrumbType, an optional metadata
 * map and a fixed timestamp. toStream writes the record through a Bugsnag JsonStream.
 */
package unnamed;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.JsonStream;

import java.io.IOException;
import java.util.Date;
import java.util.Map;

public final class BreadcrumbEvent implements JsonStream.Streamable {
    public Map<String, Object> metaData;
    public String message;
    public BreadcrumbType type;
    public final Date timestamp;

    public BreadcrumbEvent(String message, BreadcrumbType breadcrumbType, Map<String, Object> map, Date timestamp) {
        // Message, type and timestamp are checked against null; metaData is not checked and may be
        // null.
        KotlinIntrinsics.checkNotNullParameter(message, "message");
        KotlinIntrinsics.checkNotNullParameter(breadcrumbType, "type");
        KotlinIntrinsics.checkNotNullParameter(timestamp, "timestamp");
        this.message = message;
        this.type = breadcrumbType;
        this.metaData = map;
        this.timestamp = timestamp;
    }

    @Override // com.bugsnag.android.JsonStream.Streamable
    public final void toStream(JsonStream writer) throws IOException {
        KotlinIntrinsics.checkNotNullParameter(writer, "writer");
        writer.c();
        writer.t("timestamp");
        writer.v(this.timestamp, false);
        writer.t("name");
        writer.n(this.message);
        writer.t("type");
        writer.n(this.type.toString());
        writer.t("metaData");
        writer.v(this.metaData, true);
        writer.j();
    }
}
