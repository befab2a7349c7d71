package unnamed;

import com.squareup.picasso.Callback;

/** A Picasso load callback of the gift lists; overrides onSuccess. */
public abstract class ImageCallback extends Callback.EmptyCallback {
}
