package app.fennetia.sdk.util;

import com.squareup.picasso.Callback;

/** A Picasso load callback that runs onLoaded once the picture is in (hides the loading mark). */
public abstract class ImageLoadCallback implements Callback {
    public abstract void onLoaded();

    @Override
    public void onSuccess() {
        onLoaded();
    }

    @Override
    public void onError() {
    }
}
