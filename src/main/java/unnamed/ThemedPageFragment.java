package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A page of MainPage that takes the colours of the theme in force (MainPageTask4 4 calls
 * applyTheme on each page when the theme changes). The pages that the theme refresh names but
 * whose classes the first commit does not hold (MainPage.themedListFragment, themedHeaderFragment,
 * themedDetailFragment, genreTrendingTabFragment, artistViewFullScreenFragment) are of this
 * class. Written for the build from that caller.
 */
public class ThemedPageFragment extends Fragment {
    /** The page's view; null while the page has none. */
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = new FrameLayout(inflater.getContext());
        applyTheme();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    /** The page's background takes the theme's colour. */
    public void applyTheme() {
        if (rootView != null) {
            rootView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        }
    }
}
