package unnamed;

import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;

/**
 * The recognition result's search button: searches the recognised "artist title" as music.
 * Written for the build (the first commit names it SongClickListener, a name another listener
 * already holds); the search is the one car mode's voice search opens.
 */
public final class RecognitionSearchClickListener implements View.OnClickListener {
    public final MusicRecognitionFragment fragment;
    public final String keyword;

    public RecognitionSearchClickListener(MusicRecognitionFragment fragment, String keyword) {
        this.fragment = fragment;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View v) {
        MainPage mainPage = (MainPage) fragment.getActivity();
        if (mainPage != null) {
            mainPage.openSearchPage(AppUtils.VectorType.VECTOR_SEARCH.ordinal(), "vector").search(keyword, "Music");
        }
    }
}
