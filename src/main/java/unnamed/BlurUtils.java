/*
 * Blurs a bitmap in place with the RenderScript blur intrinsic. The pixels are copied into an
 * input allocation, blurred into a second allocation of the same type, and copied back over the
 * source bitmap. Every RenderScript object created here is released in the finally block, even
 * when a step throws.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class BlurUtils {
    /**
     * Overwrites the given bitmap, so a caller that needs the original must pass a copy. The
     * intrinsic accepts radii above 0 and up to 25; any other value makes setRadius throw.
     */
    public static void blurBitmap(final Context context, final Bitmap bitmap, final int radius) throws RSRuntimeException {
        RenderScript renderContext = null;
        Allocation allocTemp = null;
        Allocation alloc = null;
        ScriptIntrinsicBlur blur = null;
        try {
            renderContext = RenderScript.create(context);
            renderContext.setMessageHandler(new RenderScript.RSMessageHandler());

            // Load the bitmap into an allocation
            allocTemp = Allocation.createFromBitmap(renderContext, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);

            // Store the output
            alloc = Allocation.createTyped(renderContext, allocTemp.getType());

            // Create the ScriptIntrinsicBlur
            blur = ScriptIntrinsicBlur.create(renderContext, Element.U8_4(renderContext));

            // The input and output allocations share one type, so forEach writes an image of the
            // same size and format that copyTo can put back into the bitmap.
            blur.setInput(allocTemp);

            // Set the blur radius
            blur.setRadius(radius);

            // Perform the Renderscript
            blur.forEach(alloc);

            // Copy the result from the out Allocation back into the bitmap
            alloc.copyTo(bitmap);
        } finally {
            // recycle renderContext
            if (renderContext != null) {
                // From API 23 on, this releases every RenderScript context in the process, not
                // only the one created here; older versions destroy just this context.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    RenderScript.releaseAllContexts();
                } else {
                    renderContext.destroy();
                }
            }

            // release the allocations and the script
            if (allocTemp != null) {
                allocTemp.destroy();
            }
            if (alloc != null) {
                alloc.destroy();
            }
            if (blur != null) {
                blur.destroy();
            }
        }
    }
}
