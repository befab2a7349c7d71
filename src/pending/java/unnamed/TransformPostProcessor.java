/*
 * Lets a Transformer act as an Android image-decoding PostProcessor: it draws onto the decoded
 * image's canvas, and its result becomes the return code. 0 (PixelFormat.UNKNOWN) means the
 * transparency is unchanged; otherwise the code reports the output as translucent or opaque.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.PostProcessor;

import kotlin.NoWhenBranchMatchedException;

public final class TransformPostProcessor implements PostProcessor {
    public final Transformer transformer;

    public TransformPostProcessor(Transformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public final int onPostProcess(Canvas canvas) {
        TransformResult result = this.transformer.transform(canvas);
        switch (result) {
            case UNCHANGED:
                return 0;
            case TRANSLUCENT:
                return PixelFormat.TRANSLUCENT;
            case OPAQUE:
                return PixelFormat.OPAQUE;
        }
        // Reached only for a result constant not handled above.
        throw new NoWhenBranchMatchedException();
    }
}
