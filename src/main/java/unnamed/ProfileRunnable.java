package unnamed;

import android.widget.ImageView;
import android.widget.Toast;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.ImageLoader;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * The edit-info page's profile picture work, run on the UI thread, selected by kind. Written for
 * the build from its callers in EditInfoFragment (the first commit names it but does not hold it):
 * kind 16 (posted once the profile layout is laid out): the background shows the user's profile
 * picture at the view's size, as DispatchRunnable7 kind 23 shows the bundled one when there is
 * none; kind 17: the picture upload failed (the answer could not be read), the user is told and
 * the progress dialog closes.
 */
public final class ProfileRunnable implements Runnable {
    public final int kind;
    public final EditInfoFragment fragment;
    public final MainPage page;

    public ProfileRunnable(int kind, EditInfoFragment fragment, MainPage page) {
        this.kind = kind;
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 16: {
                ImageView imageView = fragment.backgroundImage;
                ImageLoader.loadImage(page, page.profileImageUrl, imageView, imageView.getWidth(), imageView.getHeight());
                return;
            }
            case 17:
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(page, page.getString(R.string.update_profile_photo_failed), Toast.LENGTH_SHORT).show();
                fragment.dismissProgress();
                return;
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
