/*
 * Error entry for a Bugsnag report that writes itself as a JSON object with errorClass, message,
 * type and stacktrace keys. The stack frames are taken from the container's trace when the entry
 * is built.
 */
package unnamed;

import com.bugsnag.android.ErrorType;
import com.bugsnag.android.JsonStream;

import java.io.IOException;
import java.util.List;

public final class ErrorPayload implements JsonStream.Streamable {

    public final List<StackFrame> stackFrames;
    public String errorClass;
    public String message;
    public ErrorType errorType;

    public ErrorPayload(String errorClass, String message, ThreadsContainer container, ErrorType type) {
        // A null errorClass or type fails here; message is not checked and may be written as null.
        Intrinsics.checkNotNull(errorClass, "errorClass");
        Intrinsics.checkNotNull(type, "type");
        this.errorClass = errorClass;
        this.message = message;
        this.errorType = type;
        // Keeps the container's list itself, not a copy, so later changes to the trace show in the
        // output.
        stackFrames = container.trace;
    }

    @Override
    public final void toStream(JsonStream writer) throws IOException {
        Intrinsics.checkNotNull(writer, "writer");
        writer.c();
        writer.t("errorClass");
        writer.n(errorClass);
        writer.t("message");
        writer.n(message);
        writer.t("type");
        // The error type is written as its description string, not its enum name.
        writer.n(errorType.getDesc$bugsnag_android_core_release());
        writer.t("stacktrace");
        writer.v(stackFrames, false);
        writer.j();
    }
}
