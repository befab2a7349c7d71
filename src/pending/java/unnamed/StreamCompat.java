/*
 * Adapts desugared j$ types to platform APIs. thenAcceptCompat converts a j$ Consumer to a
 * java.util.function one before handing it to CompletableFuture.thenAccept. charsAsStream wraps a
 * Spannable's platform IntStream as a j$ IntStream.
 */
package unnamed;

import android.text.Spannable;

import j$.util.function.Consumer;
import j$.util.function.Consumer$Wrapper;
import j$.util.stream.IntStream;
import j$.util.stream.IntStream$VivifiedWrapper;

import java.util.concurrent.CompletableFuture;

/**
 * Bridges platform stream and function types to their desugared counterparts.
 */
public final class StreamCompat {

    public static void thenAcceptCompat(CompletableFuture future, Consumer action) {
        // The future returned by thenAccept is discarded, so callers cannot chain on the action or
        // wait for it.
        future.thenAccept(Consumer$Wrapper.convert(action));
    }

    public static IntStream charsAsStream(Spannable spannable) {
        return IntStream$VivifiedWrapper.convert(spannable.chars());
    }
}
