package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.listitem_playlists as the DJ page uses it (the views DjPageAdapter binds).
 * Written in the generated form from its caller (the first commit uses it but does not hold it).
 */
public final class PlaylistItemBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ImageView btnPlay;
    @NonNull public final ImageView ivPlaylist;
    @NonNull public final TextView tvPlaylistMaintext;
    @NonNull public final TextView tvPlaylistSubtext;

    public PlaylistItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPlay, @NonNull ImageView ivPlaylist,
            @NonNull TextView tvPlaylistMaintext, @NonNull TextView tvPlaylistSubtext) {
        this.rootView = rootView;
        this.btnPlay = btnPlay;
        this.ivPlaylist = ivPlaylist;
        this.tvPlaylistMaintext = tvPlaylistMaintext;
        this.tvPlaylistSubtext = tvPlaylistSubtext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
