/*
 * Builds a bottom sheet for replacing one song with another: it shows the original song's
 * thumbnail, title and duration, a search field prefilled with its name, and a list of candidate
 * songs. The constructor inflates and lays out the view by orientation, wires the listeners, then
 * calls loadSimilarSongs with the original name. Each search response rebuilds items and
 * songsByPosition and preselects the first song row through selectedIndex. The listeners share
 * this state, and updateYesButton turns selectedIndex into the confirm button's enabled state.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReplaceSongDialog {

    public com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    public final Context context;
    public final SongFragment fragment;
    public ItemAdapter adapter;
    public EditText searchField;
    public TextView findButton;
    public ListView listView;
    public View yesButton;
    public View progressBar;
    public final SongItem song;
    public final ArrayList<ListItem> items = new ArrayList<>();
    /**
     * Keys are positions in items, and only song rows get an entry; each value is a copy whose
     * order counts the song rows before it.
     */
    public final HashMap<Integer, SongItem> songsByPosition = new HashMap<>();
    /**
     * -1 means nothing is selected, which keeps the confirm button disabled.
     */
    public int selectedIndex = -1;

    public ReplaceSongDialog(FragmentActivity activity, SongItem oriSong, SongFragment songFragment) {
        context = activity;
        song = oriSong;
        fragment = songFragment;

        bottomSheet = new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
        new AlertDialog.Builder(activity);
        // The thumbnail URL is built only from the original song's YouTube id.
        String imageUrl = "http://i.ytimg.com/vi/" + oriSong.youtubeId + "/mqdefault.jpg";
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) (activity.getSystemService("window"))).getDefaultDisplay().getMetrics(displaymetrics);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_replace_to_other_song, null);
        view.findViewById(R.id.ll_dialog_bottom).setBackgroundColor(ThemeManager.getActionBarColor(activity));
        ImageLoader.loadUrlRounded(activity, imageUrl, (ImageView) view.findViewById(R.id.iv_ori_song), 4, activity.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());
        ((TextView) view.findViewById(R.id.tv_ori_song)).setText(oriSong.getName());
        ((TextView) view.findViewById(R.id.tv_time)).setText(MixerBoxUtils.formatDuration(oriSong.duration));

        listView = (ListView) view.findViewById(R.id.lv_similar_songs);
        progressBar = view.findViewById(app.draritra.R.id.progress_bar);

        // In landscape the info and candidate areas sit side by side, the info area taking weight
        // 1. The candidate area is sized in a task posted to the info view, so it runs after
        // layout has measured that view.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ((LinearLayout) view.findViewById(R.id.ll_orientation_container)).setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams paramsInfo = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            View infoView = view.findViewById(R.id.ll_info_container);
            infoView.setLayoutParams(paramsInfo);
            View candidateView = view.findViewById(R.id.fl_candidate_area);
            infoView.post(new OrientationLayoutTask(candidateView, infoView));
        } else {
            ((LinearLayout) view.findViewById(R.id.ll_orientation_container)).setOrientation(LinearLayout.VERTICAL);
            view.findViewById(R.id.ll_info_container).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // In portrait the candidate list gets 35% of the screen height, e.g. 2000 pixels give
            // 700.
            view.findViewById(R.id.fl_candidate_area).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ((double) displaymetrics.heightPixels * 0.35d)));
        }

        searchField = (EditText) view.findViewById(R.id.et_search_field);
        searchField.setText(oriSong.getName());
        // Puts the cursor at the end of the prefilled name so typing appends to it.
        searchField.setSelection(searchField.getText().toString().length());

        searchField.setOnEditorActionListener(new SearchEditorActionListener(this));

        findButton = (TextView) view.findViewById(R.id.tv_find_similar);
        findButton.setOnClickListener(new SearchClickListener(this));

        adapter = new ItemAdapter("isReplaceToOtherSongDialog");
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ReplaceSongItemClickListener(this, 0));

        yesButton = view.findViewById(R.id.btn_dialog_yes);
        yesButton.setOnClickListener(new ReplaceSongClickListener(this));
        // Runs before any results arrive; selectedIndex is still -1, so the button starts disabled
        // at half opacity.
        updateYesButton();

        view.findViewById(R.id.btn_dialog_no).setOnClickListener(new NoClickListener(this));

        bottomSheet.setContentView(view);
        bottomSheet.setOnShowListener(new DialogShowListener(this, view));
        // The first search uses the original song name, which matches the prefilled search text.
        loadSimilarSongs(oriSong.getName());
    }

    public final void loadSimilarSongs(String query) {
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("q", query);
        // The query text goes in the form body as q, while the original video id and a limit of 20
        // go in the URL.
        String str = MixerBoxApi.getApiUrl("searchDisplacingVideo") + "&videoId=" + song.youtubeId + "&limit=20";
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        MixerBoxApi.postBodyAsync(str, formBody.build(), new RequestCallbackBase(context) {
            @Override
            public final void failure(String str, Response response, Throwable th) {
                super.failure(str, response, th);
                runOnUIThread(new DismissListener2(ReplaceSongDialog.this, 29));
            }

            @Override
            public final void success(String str, Response response, Request request) {
                super.success(str, response, request);
                // A null response returns here, before any list update and before any task is
                // posted to the UI thread.
                if (response == null) {
                    return;
                }

                try {
                    // Both collections are emptied before parsing, so each response replaces the
                    // previous results. If the JSON fails partway, items keeps only the rows
                    // parsed so far.
                    items.clear();
                    songsByPosition.clear();
                    JSONObject jsonObject = new JSONObject(str).getJSONObject("searchDisplacingVideo");
                    JSONArray jsonArray = jsonObject.getJSONArray("items");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        // Each row gets its index and its index counted from the end, e.g. with 20
                        // results the first row gets 0 and 19.
                        MixerBoxUtils.parseAndAddItem(items, jsonObject2, ReplaceSongDialog.this.context, i, (jsonArray.length() - i) - 1);
                    }

                    // Reset here so that a response with no song rows leaves nothing selected and
                    // the button disabled.
                    selectedIndex = -1;
                    boolean firstSong = true;

                    // Every song row gets an add button in mode 1. Only the first song row is
                    // preselected.
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i) instanceof SongListItem) {
                            SongListItem songListItem = (SongListItem) items.get(i);
                            songListItem.noTextColor = true;
                            songListItem.showAddButton = true;
                            songListItem.addButtonMode = 1;
                            if (firstSong) {
                                songListItem.rowSelected = true;
                                selectedIndex = i;
                                firstSong = false;
                            }

                            SongItem clone = new SongItem(items.get(i).getData());
                            // Example: if positions 1 and 3 are the only song rows, they map to
                            // copies with order 0 and 1.
                            clone.order = songsByPosition.size();
                            songsByPosition.put(i, clone);
                        }
                    }


                    // Posted only when the whole response parsed; on a JSONException the catch
                    // block posts a different task instead.
                    runOnUIThread(new FullNativeLoadTask(ReplaceSongDialog.this, 27));
                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    runOnUIThread(new BannerLoadTask(ReplaceSongDialog.this, 22));
                }
                // Posted on both the success path and the JSON-error path, always after the task
                // from either branch.
                runOnUIThread(new ScrollToEpisodeTask(ReplaceSongDialog.this, 0));
            }
        });
    }

    /**
     * A selection gives an enabled, fully opaque button; no selection gives a disabled one at half
     * opacity.
     */
    public final void updateYesButton() {
        if (selectedIndex >= 0) {
            yesButton.setEnabled(true);
            yesButton.setAlpha(1.0f);
            return;
        }

        yesButton.setEnabled(false);
        yesButton.setAlpha(0.5f);
    }
}
