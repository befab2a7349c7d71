/*
 * Serializes one thread of an error report to a JSON stream: its id, name, type description, state
 * and stack frames, in that key order, then an errorReportingThread flag when it is set.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ErrorThread implements com.bugsnag.android.JsonStream.Streamable {
   public final long id;
   public final String name;
   public final ThreadType type;
   public final boolean errorReportingThread;
   public final String state;
   public final ArrayList<StackFrame> stacktrace;

   public ErrorThread(long id, String name, ThreadType type, boolean errorReportingThread, String state, ThreadsContainer threadsContainer) {
      this.id = id;
      this.name = name;
      this.type = type;
      this.errorReportingThread = errorReportingThread;
      this.state = state;
      // The stack frames come from the container's frames when the object is built.
      this.stacktrace = CollectionUtils.toArrayList((Collection) threadsContainer.frames);
   }

   @Override
   public final void toStream(com.bugsnag.android.JsonStream writer) throws IOException {
      writer.c();
      writer.t("id");
      // the id is written as a raw number
      writer.s();
      writer.a();
      writer.c.write(Long.toString(this.id));
      writer.t("name");
      writer.n(this.name);
      writer.t("type");
      writer.n(this.type.getDesc$bugsnag_android_core_release());
      writer.t("state");
      writer.n(this.state);
      writer.t("stacktrace");
      writer.b();
      Iterator iterator = this.stacktrace.iterator();

      while(iterator.hasNext()) {
         StackFrame frame = (StackFrame)iterator.next();
         // Frames are emitted in the list's order.
         writer.v(frame, false);
      }

      writer.i();
      // The errorReportingThread key is written only when the flag is true; a false flag leaves it
      // out entirely rather than writing false.
      if (this.errorReportingThread) {
         writer.t("errorReportingThread");
         writer.r(true);
      }

      writer.j();
   }
}
