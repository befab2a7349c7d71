/*
 * Callbacks for an image request's start, success and error, each declared to run on the main
 * thread.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.MainThread;

public interface ImageRequestListener {

    @MainThread
    void onStart(Drawable placeHolder);

    @MainThread
    void onSuccess(Drawable image);

    @MainThread
    void onError(Drawable errorDrawable);

}
