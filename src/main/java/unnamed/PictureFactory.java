/*
 * Builds one picture page. create stores the URL in the fragment's arguments; when the fragment
 * makes its view, it reads the URL back and loads it with Picasso into an ImageView that crops to
 * fill.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

/** Makes the page fragment of one gift picture. */
public class PictureFactory {
    public static Fragment create(String url) {
        PictureFragment fragment = new PictureFragment();
        // The URL goes in the arguments Bundle and not a field, because the arguments are restored
        // when the system recreates the fragment.
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    /** One picture, scaled to fill the page. */
    public static class PictureFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView view = new ImageView(inflater.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String url = getArguments() == null ? null : getArguments().getString("url");
            // A missing argument, a null URL or an empty URL leaves the ImageView blank.
            if (url != null && !url.isEmpty()) {
                Picasso.with(inflater.getContext()).load(url).into(view);
            }
            return view;
        }
    }
}
