/*
 * Takes the drawable from the input result, applies each transformation to a bitmap in list order,
 * and returns a result that wraps the final bitmap in a new BitmapDrawable while copying the
 * input's other fields. The coroutine is checked after each step, so cancellation stops the chain.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

internal suspend fun transformEngineResult(
        scope: CoroutineScope,
        input: ct0.a,
        options: dt2,
        transformations: List<x64>,
        eventListener: ev0,
        request: dh1
): ct0.a {
    val drawable = input.a
    // Reuse the drawable's bitmap when its config can be transformed, otherwise convert the drawable
    var bitmap: Bitmap = if (drawable is BitmapDrawable && bh.r0(n.a_4, drawable.bitmap.config ?: Bitmap.Config.ARGB_8888)) {
        drawable.bitmap
    } else {
        no0.a(drawable, options.b, options.d, options.e, options.f)
    }
    eventListener.h()
    for (index in transformations.indices) {
        bitmap = transformations[index].transform(bitmap, options.d)
        // Throws CancellationException between transformations once the scope is cancelled.
        scope.coroutineContext.ensureActive()
    }
    eventListener.k()
    val outputDrawable = BitmapDrawable(request.a_4.resources, bitmap)
    return ct0.a(outputDrawable, input.b, input.c, input.d)
}
