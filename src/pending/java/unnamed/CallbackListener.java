/*
 * Image request listener that passes each start, error and success event, with its drawable, to
 * the function supplied for that event at construction.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CallbackListener implements ImageRequestListener {
    public final SingleArgFunction<Drawable, NoResult> onErrorAction;

    public final SingleArgFunction<Drawable, NoResult> onStartAction;

    public final SingleArgFunction<Drawable, NoResult> onSuccessAction;

    /**
     * Each callback is stored as given and invoked without a null check, so all three must be
     * non-null.
     */
    public CallbackListener(StartCallbackFunction startAction, ErrorCallbackFunction errorAction, SuccessCallbackFunction successAction) {
        this.onStartAction = startAction;
        this.onErrorAction = errorAction;
        this.onSuccessAction = successAction;
    }

    @Override
    public void onError(@Nullable Drawable drawable) {
        onErrorAction.invoke(drawable);
    }

    @Override
    public void onStart(@Nullable Drawable drawable) {
        onStartAction.invoke(drawable);
    }

    @Override
    public void onSuccess(@NonNull Drawable drawable) {
        onSuccessAction.invoke(drawable);
    }
}
