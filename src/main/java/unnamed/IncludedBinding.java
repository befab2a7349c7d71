package unnamed;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the DJ page's landscape part (R.id.land_layout): the profile header, its progress
 * bar and its play list. Written for the build from its one caller, LoadingFragment.
 */
public final class IncludedBinding {
    @NonNull
    public final ProfileHeaderBinding header;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    public IncludedBinding(@NonNull ProfileHeaderBinding header, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
        this.header = header;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
