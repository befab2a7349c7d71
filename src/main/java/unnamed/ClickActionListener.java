/*
 * Handles a click on a list item, choosing the behaviour from the action code; the adapter passed
 * in must match that code, or the cast fails. Code 0 opens an image dialog over the grid adapter's
 * full item list, starting at the clicked position. Any other code hides the keyboard, opens the
 * genre page, tracks a click event and updates a stored, semicolon-separated history of clicked
 * genres.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class ClickActionListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final int action;

    public ClickActionListener(RecyclerView.Adapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // action 0: image list item, anything else: genre item
        switch(action){
            case 0:
                ImageGridAdapter adapter1 = (ImageGridAdapter)adapter;
                MainPage mainPage = adapter1.page;
                if(mainPage != null) {
                    List<TrackInfo> images = adapter1.allItems;

                    if(mainPage.isActive()) {
                        IndicatorController zoomableImageDialogFragment = new IndicatorController();
                        zoomableImageDialogFragment.imageItems = images;
                        zoomableImageDialogFragment.startPosition = position;
                        zoomableImageDialogFragment.show(mainPage.getSupportFragmentManager(), "zoomableImageDialogFragment");
                    }
                }
                break;

            default:
                PodcastCategoryAdapter adapter2 = (PodcastCategoryAdapter)adapter;

                Context context = adapter2.context;

                // The adapter's context is required to be the MainPage itself; both the navigation
                // and the preference calls below go through it.
                MainPage mp = (MainPage) context;
                mp.hideKeyboard();

                mp.openArtistPage(AppUtils.VectorType.VECTOR_NORMAL.ordinal(), adapter2.musicGenreIconNames[position], "genre", adapter2.musicGenreNames[position]).show();

                JSONObject jo = new JSONObject();
                // A failed put is ignored, so the event is still tracked, possibly with an empty
                // JSON object.
                try {
                    jo.put("genre", adapter2.musicGenreIconNames[position]);
                } catch (Exception exception) {
                }
                MixerBoxUtils.trackEvent(context, "ClickMusicGenre", jo);


                //save click genre log
                if (!adapter2.musicGenreNames[position].isEmpty()) {
                    // Entries in the stored history are separated by semicolons, and each entry's
                    // first comma field is the genre name.
                    String genreInsert = BackgroundHelper.join(adapter2.musicGenreNames[position],",", adapter2.musicGenreIconNames[position]);
                    String _returnString = "";
                    String clickedGenres = PreferenceCache.getString(context, "clickedgenre", _returnString);
                    String[] clickedGenresList = clickedGenres.split(";");

                    // Splitting an empty string gives one empty element, which would otherwise add
                    // a stray leading semicolon.
                    if (!clickedGenres.equals("")) {
                        for (String _genre : clickedGenresList) {
                            // Dropping any earlier entry with the same name moves a repeated genre
                            // to the end instead of duplicating it. For example, with
                            // "Rock,r;Jazz,j" stored, clicking Rock keeps "Jazz,j;" and then
                            // appends the new entry.
                            if (!_genre.split(",")[0].equals(adapter2.musicGenreNames[position])) {
                                _returnString += _genre +";";
                            }
                        }
                    }
                    clickedGenres = _returnString;


                    clickedGenres += genreInsert;
                    PreferenceCache.putString(context, "clickedgenre", clickedGenres);
                }

                break;
        }

    }
}
