/*
 * Builds a Handler whose messages are asynchronous, so they are not held behind synchronous
 * barriers in the looper's queue. The init block wraps a main-looper handler in an ActionOwner
 * once and discards the result, swallowing any failure.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

internal object HandlerFactory {
    val DEFAULT_FLAG: Int = 0

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Wraps the main looper's handler once; any failure is swallowed
        runCatching { ActionOwner(createMainHandler(Looper.getMainLooper())) }
            .getOrNull()
    }

    @VisibleForTesting
    fun createMainHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On P and later the static createAsync method is called reflectively, so invoke
            // receives a null receiver.
            val `object` = (Handler::class.java).getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
                .invoke(null, looper)
            return `object` as Handler
        } else {
            try {
                // Below P the three-argument constructor is looked up, and its boolean true
                // requests asynchronous messages.
                val constructor = (Handler::class.java).getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                return constructor.newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
            }

            // Only NoSuchMethodException falls through to this ordinary, synchronous handler;
            // other reflection failures propagate.
            return Handler(looper)
        }
    }
}
