/*
 * Writes a fixed string into a Bugsnag JsonStream when the stream serializes this object.
 */
package unnamed;

import com.bugsnag.android.JsonStream;

import java.io.IOException;

public final class StreamableString implements JsonStream.Streamable {
    public final String value;

    public static final Companion companion = new Companion();

    public static final class Companion {
    }

    /**
     * The value cannot change after construction, and toStream passes it to the stream as given.
     */
    public StreamableString(String value) {
        this.value = value;
    }

    @Override
    public final void toStream(JsonStream stream) throws IOException {
        Intrinsics.g(stream, "stream");
        stream.c();
        stream.t("");
        stream.n(this.value);
        stream.j();
    }
}
