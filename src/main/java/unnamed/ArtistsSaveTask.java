package unnamed;

import org.json.JSONArray;

/** Stores the recommended artists of a discover page load, off the main thread. */
public final class ArtistsSaveTask implements Runnable {
    public final DiscoverViewModel viewModel;
    public final JSONArray artists;

    public ArtistsSaveTask(DiscoverViewModel viewModel, JSONArray artists) {
        this.viewModel = viewModel;
        this.artists = artists;
    }

    @Override
    public void run() {
        viewModel.saveRecommendedArtists(artists);
    }
}
