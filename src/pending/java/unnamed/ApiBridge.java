/*
 * Static one-line wrappers around platform and library calls. They build a notification message
 * and a decorated custom-view style, complete a CompletableFuture with a Graph response or an HTTP
 * error, read one frame metric, and include one method that does nothing.
 */
package unnamed;

import android.app.Notification;
import android.view.FrameMetrics;

import com.facebook.GraphResponse;

import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;

public final class ApiBridge {

    public static Notification.MessagingStyle.Message newMessage(CharSequence t, long v, CharSequence n) {
        return new Notification.MessagingStyle.Message(t, v, n);
    }

    public static Notification.DecoratedCustomViewStyle newDecoratedStyle() {
        return new Notification.DecoratedCustomViewStyle();
    }

    public static void completeWithResponse(CompletableFuture f, GraphResponse r) {
        // If the future is already completed, this call has no effect.
        f.complete(r);
    }

    public static void completeWithError(CompletableFuture f, HttpException e) {
        // Callers waiting on the future receive the HTTP exception as the cause of their failure.
        f.completeExceptionally(e);
    }

    public static void noOp() {
    }

    public static long readFrameDuration(FrameMetrics m) {
        return m.getMetric(8);
    }
}
