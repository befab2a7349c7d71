package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's list pages (page, vector, playlist, song list, podcast show, comments): a
 * fragment with the ItemAdapter that draws its rows. Written for the build from its subclasses,
 * which read the adapter field without declaring it.
 */
public abstract class BaseListFragment extends Fragment {
    public ItemAdapter adapter;
}
