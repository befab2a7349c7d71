/*
 * Shows the comments of one playlist, which arrives as a JSON string in the fragment arguments.
 * onCreate parses that playlist, its id, the hint for an empty list and an optional comment count.
 * onCreateView builds the playlist header and the comment input row, then asks MixerBoxApi for the
 * first page of comments and hands the reply to PlaylistCommentsCallback. That callback and the
 * input watcher read this fragment's public fields. Lifecycle methods post event code 27 on
 * destroy and code 28 when the fragment becomes visible, through StringBuilderFactory on the
 * default EventBus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.CustomLineSpaceTextView;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentsFragment2 extends Fragment {

    /**
     * Starting value of pageIndex.
     */
    public static final int DEFAULT_INDEX = 0;
    public ObservableListView commentsList;
    public TextView emptyHint;
    public ProgressBar progressBar;

    public String emptyHintText;
    public PlaylistItem playlist;

    public View headerView;
    public View commentField;
    public ImageView thumbnail;
    public EditText commentInput;
    public TextView postButton;

    public ItemAdapter adapter = null;
    public final ArrayList<ListItem> commentItems = new ArrayList<>();

    public View commentsRoot;

    /**
     * Stays empty unless the playlist argument parses; the comments request and the tracking event
     * both use it.
     */
    public String playlistId = "";
    public int commentsCount = 0;
    public int pageIndex = DEFAULT_INDEX;

    public MyPageViewModel viewModel;

    @Override
    @SuppressLint({"StringFormatInvalid"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Scoped to the activity, so the instance is shared with other fragments of the same
        // activity; its current fragment name later names the adapter.
        this.viewModel = new ViewModelProvider(this.requireActivity()).get(MyPageViewModel.class);
        BaseBundle baseBundle = this.getArguments();
        if(baseBundle != null) {
            // An absent argument yields "{}", which JSONObject accepts, so the catch below is
            // reached only for malformed text or a failure inside PlaylistItem.
            String jsonArg = baseBundle.getString("playlistItemJson", "{}");

            try {
                this.playlist = new PlaylistItem(new JSONObject(jsonArg));
                this.playlistId = this.playlist.id;
                String template = this.getString(R.string.empty_comment_hint);
                // A non-empty displayName fills the hint template's placeholder; null or "" falls
                // back to name.
                if (this.playlist.displayName != null && !this.playlist.displayName.isEmpty()) {
                    this.emptyHintText = String.format(template, playlist.displayName);
                } else {
                    this.emptyHintText = String.format(template, this.playlist.name);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A null playlist makes onCreateView skip its setup; emptyHintText then stays
                // null.
                this.playlist = null;
            }

            String commentsCntString = baseBundle.getString("commentsCnt", "");
            // commentsCount keeps its default of 0 when the argument is absent or not an integer,
            // e.g. "12a" makes parseInt throw and is only logged.
            if (!commentsCntString.equals("")) {
                try {
                    this.commentsCount = Integer.parseInt(commentsCntString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        MainPage mainPage = (MainPage) getActivity();
        // Without a MainPage or a parsed playlist, the superclass view is returned and none of the
        // setup below runs.
        if (mainPage == null || playlist == null) {
            return super.onCreateView(layoutInflater, viewGroup, bundle);
        }
        commentsRoot = layoutInflater.inflate(R.layout.fragment_comments, viewGroup, false);
        commentsRoot.setBackgroundColor(ThemeManager.getBackgroundColor(mainPage));
        commentsList = commentsRoot.findViewById(R.id.lv_comments);
        emptyHint = commentsRoot.findViewById(R.id.tv_empty_hint);
        emptyHint.setText(this.emptyHintText);
        emptyHint.setVisibility(View.GONE);
        progressBar = commentsRoot.findViewById(app.draritra.R.id.progress_bar);
        headerView = commentsRoot.findViewById(R.id.playlist_header);
        headerView.setOnClickListener(new ClickHandler4(1));
        commentField = commentsRoot.findViewById(R.id.playlist_comment_field);

        // The adapter is named after the view model's current fragment name, or after this class
        // when that name is empty.
        adapter = new ItemAdapter(this.viewModel.getCurrentFragmentName().isEmpty() ? getClass().getName() : this.viewModel.getCurrentFragmentName());
        commentsList.setAdapter(adapter);

        commentsList.setOnItemClickListener(new CommentsItemClickListener(this, 0));

        // Set Header
        View header = headerView;
        // Hiding the control panel and extra buttons leaves the header with only cover, name and
        // counts.
        header.findViewById(R.id.ll_header_playlist_control_panel).setVisibility(View.GONE);
        header.findViewById(R.id.ll_extra_buttons_container).setVisibility(View.GONE);
        ImageView thumbnail = header.findViewById(R.id.iv_header_playlist_thumbnail);
        ImageView blurredBackground = header.findViewById(R.id.iv_header_playlist_blured_background);
        CustomLineSpaceTextView playlistName = header.findViewById(R.id.tv_header_playlist_maintext);
        TextView songCount = header.findViewById(R.id.tv_header_playlist_subinfo);
        TextView fansCount = header.findViewById(R.id.tv_header_playlist_subtext);

        String imageUrl = playlist.cover;
        ImageLoader.loadUrlRounded(getActivity(), imageUrl, thumbnail, 4,
                getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());
        // The header thumbnail is only shown on high-density screens
        boolean showThumbnails = getResources().getDisplayMetrics().density >= 3;
        // The image is still loaded into the hidden view, e.g. at density 2.75 it is loaded but
        // not shown.
        if(!showThumbnails) thumbnail.setVisibility(View.GONE);
        // The blurred background is queued with View.post, so it runs later on the main thread
        // rather than inside onCreateView.
        blurredBackground.post(new PostedAction(9, this, imageUrl, blurredBackground));
        if (playlist.displayName != null && !playlist.displayName.isEmpty()) {
            playlistName.setCustomText(playlist.displayName);
        } else {
            playlistName.setCustomText(playlist.name);
        }

        int itemCount = 0;
        int subsCount = 0;
        // If itemCount fails to parse, subsCount is never parsed and stays 0, e.g. itemCount "abc"
        // leaves both at 0 and hides the fans text.
        try {
            itemCount = Integer.parseInt(playlist.itemCount);
            subsCount = Integer.parseInt(playlist.subsCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The view held in fansCount receives the number-of-songs text, and the view held in
        // songCount receives the fans text below.
        MixerBoxUtils.setSpacedUpperText(fansCount, String.format(getResources().getString(R.string.number_of_songs), itemCount), 0.4f);
        // A count of 0 or less hides the fans text and the slash that separates it from the song
        // count.
        if (subsCount <= 0) {
            songCount.setVisibility(View.GONE);
            header.findViewById(R.id.tv_header_playlist_slash).setVisibility(View.GONE);
        } else {
            // The raw subsCount string is shown, not the parsed int, e.g. "1200" becomes "1200 "
            // plus the label.
            MixerBoxUtils.setSpacedUpperText(songCount, playlist.subsCount + " " + getResources().getString(R.string.playlists_btn_fans), 0.4f);
        }

        // mainPage is non-null here because of the early return above, so this block runs on every
        // full setup.
        if (mainPage != null) {
            commentField.setBackgroundColor(ThemeManager.getBackgroundColor(mainPage));
            this.thumbnail = commentField.findViewById(R.id.iv_thumbnail);

            String thumbnailUrl = mainPage.userThumbnailUrl;
            // An empty user thumbnail URL shows the bundled drawable; both paths round the image
            // with radius 25.
            if(thumbnailUrl.equals("")) {
                ImageLoader.loadResourceRounded(mainPage, R.drawable.mixer_thumbnail, this.thumbnail, 25,
                        mainPage.getResources().getColor(R.color.transparent), 0,
                        AppUtils.ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
            } else {
                ImageLoader.loadUrlRounded(mainPage, thumbnailUrl, this.thumbnail, 25,
                        mainPage.getResources().getColor(R.color.transparent), 0,
                        AppUtils.ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
            }

            this.thumbnail.setOnClickListener(new MainPageClickListener(3, mainPage));

            postButton = commentField.findViewById(R.id.tv_post);
            commentInput = commentField.findViewById(R.id.tv_comment);
            this.commentInput.setTextColor(ThemeManager.getSubtitleColor(mainPage));
            this.commentInput.setHint(String.format(mainPage.getResources().getString(R.string.add_comment_name_hint), mainPage.userName));
            commentInput.requestFocus();
            commentInput.addTextChangedListener(new CommentInputWatcher(this));
            // The post button starts disabled and gray; CommentInputWatcher gets this fragment and
            // so can reach postButton.
            postButton.setEnabled(false);
            postButton.setBackgroundColor(getResources().getColor(R.color.gray));
            postButton.setOnClickListener(new LoadMoreClick(3, this, mainPage));
        }

        // Page 0 is requested, and the progress bar is shown before the call so it is visible
        // while the request runs.
        String endpoint = MixerBoxApi.playlistCommentsUrl(0, this.playlistId);
        progressBar.setVisibility(View.VISIBLE);
        MixerBoxApi.getIgnoringResult(endpoint, new PlaylistCommentsCallback(this, mainPage, mainPage));

        // If a put fails, the error is logged and the event is still sent with whatever fields
        // were set.
        JSONObject specialField = new JSONObject();
        try {
            specialField.put("playlistId", this.playlistId);
            specialField.put("ownerId", this.playlist.ownerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MixerBoxUtils.trackEvent(mainPage, "ViewComments", specialField);

        return this.commentsRoot;
    }

    @Override
    public void onDestroy() {
        // Event code 27 is posted before the superclass tears the fragment down.
        StringBuilderFactory.dispatchEvent(27, EventBus.getDefault());
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean z10) {
        super.onHiddenChanged(z10);
        // Code 28 is posted only when the fragment is shown, not when hidden; onResume posts the
        // same code when the fragment is visible.
        if (!z10) {
            StringBuilderFactory.dispatchEvent(28, EventBus.getDefault());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.isVisible()) {
            StringBuilderFactory.dispatchEvent(28, EventBus.getDefault());
        }
    }

}
