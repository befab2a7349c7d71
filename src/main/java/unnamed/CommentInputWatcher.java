package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The playlist comment field's watcher: the post button is enabled (blue) while there is text
 * to post, disabled (grey) while the field is empty or blank.
 */
public final class CommentInputWatcher implements TextWatcher {
    public final CommentsFragment2 fragment;

    public CommentInputWatcher(CommentsFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean hasText = s.toString().trim().length() > 0;
        fragment.postButton.setEnabled(hasText);
        fragment.postButton.setBackgroundColor(fragment.getResources().getColor(hasText ? mb32r.musica.gratis.music.player.free.download.R.color.blue : mb32r.musica.gratis.music.player.free.download.R.color.gray));
    }
}
