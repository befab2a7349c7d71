/*
 * Shows one social comment thread. On every resume it empties the list, starts progress work and
 * requests the comment named by the commentId argument, handing the response to a callback that
 * receives this fragment. The list carries an invisible back-to-original-post header. The fragment
 * also acts as the context-menu host, exposing its adapter and item list to the shared comment
 * menus. Scroll callbacks arrive through onResult either before or after the view exists. While
 * the fragment is started, bus events can raise the loaded post's reply count.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialPostFragment extends Fragment implements Listener3, SocialCommentMenus.Host {
    public static final int DEFAULT_TYPE = 0;
    public ItemAdapter adapter;
    public TextView backToPostButton;
    public TextView backToPostText;
    public View backToPostView;
    public String commentId;
    public ViewGroup commentFieldContainer;
    /**
     * Backing list shared with the adapter and handed to the comment menus; created in
     * onCreateView and cleared on every resume.
     */
    public ArrayList<ListItem> items;
    public ObservableListView listView;
    public MainPage mainPage;
    /**
     * Target of reply-count events; while it is null those events change nothing.
     */
    public SocialCommentItem postModel;
    public ProgressBar progressBar;
    public JSONObject requestJson;
    public View rootView;
    public PageScrollCallback scrollListener;
    public String source = "";
    public String title;
    public MyPageViewModel viewModel;

    @Override // unnamed.Listener3
    public final void onResult(PageScrollCallback h) {
        this.scrollListener = h;
        ObservableListView observableListView = this.listView;
        if (observableListView != null) {
            observableListView.setOnTouchEndListener(h);
            this.listView.setOnScrollListener(this.scrollListener);
        }
    }

    @Override // unnamed.Listener3
    public final void onStatus(int statusBarSize) {
        ObservableListView observableListView = this.listView;
        if (observableListView == null || observableListView.getChildCount() == 0) {
            return;
        }
        this.listView.setSelectionFromTop(this.listView.getFirstVisiblePosition(), this.listView.getChildAt(0).getTop() + statusBarSize);
    }

    @Override // unnamed.SocialCommentMenus.Host
    @Nullable
    public final AppCompatActivity getActivity2() {
        // Null when the fragment is detached or its activity is not an AppCompatActivity, since
        // instanceof is false for null.
        return getActivity() instanceof AppCompatActivity ? (AppCompatActivity) getActivity() : null;
    }

    @Override // unnamed.SocialCommentMenus.Host
    @Nullable
    public final SocialCommentMenus.Callback2 getCallback() {
        return null;
    }

    @Override // unnamed.SocialCommentMenus.Host
    public final int getSourceType() {
        return DEFAULT_TYPE;
    }

    @Override // unnamed.SocialCommentMenus.Host
    @Nullable
    public final ItemAdapter getOverlay() {
        return this.adapter;
    }

    @Override // unnamed.SocialCommentMenus.Host
    @NonNull
    public final ArrayList getItems() {
        return this.items;
    }

    @Override // unnamed.SocialCommentMenus.Host
    @NonNull
    public final String getPostId() {
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Assumes the host activity is a MainPage; any other activity fails here with a
        // ClassCastException.
        this.mainPage = (MainPage) getActivity();
        // Scoped to the activity, so this is the same view model instance that other fragments of
        // that activity receive.
        this.viewModel = (MyPageViewModel) new ViewModelProvider(requireActivity()).get(MyPageViewModel.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // commentId stays null when no arguments were set.
            this.commentId = arguments.getString("commentId");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        super.onCreateContextMenu(contextMenu, view, contextMenuInfo);
        // Menu entries come from the shared comment menu builder, with this fragment passed as the
        // host it queries.
        SocialCommentMenus.populateCommentMenu(contextMenu, view, contextMenuInfo, this);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        String className;
        View inflate = layoutInflater.inflate(R.layout.fragment_social_post, viewGroup, false);
        this.rootView = inflate;
        inflate.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        this.progressBar = (ProgressBar) this.rootView.findViewById(app.draritra.R.id.progress_bar);
        this.listView = (ObservableListView) this.rootView.findViewById(R.id.list_view);
        this.commentFieldContainer = (ViewGroup) this.rootView.findViewById(R.id.comment_field_container);
        this.items = new ArrayList<>();
        MyPageViewModel myPageViewModel = this.viewModel;
        // The adapter is labelled with the view model's current fragment name, falling back to
        // this class's name when that name is empty.
        if (myPageViewModel.getCurrentFragmentName().isEmpty()) {
            className = getClass().getName();
        } else {
            className = myPageViewModel.getCurrentFragmentName();
        }
        this.adapter = new ItemAdapter(className);
        View inflate2 = layoutInflater.inflate(R.layout.layout_back_to_original_post, null);
        this.backToPostView = inflate2;
        if (inflate2 != null) {
            this.backToPostText = (TextView) inflate2.findViewById(R.id.back_to_original_post_text);
            this.backToPostButton = (TextView) this.backToPostView.findViewById(R.id.back_to_original_post_button);
            // Top padding of one action bar height pushes the header content below the bar.
            // INVISIBLE (4) hides it while still keeping its space.
            this.backToPostView.setPadding(0, MixerBoxUtils.getActionBarHeight(this.mainPage), 0, 0);
            this.backToPostView.setVisibility(4);
            // The header is added before setAdapter, the order ListView requires on older platform
            // versions.
            this.listView.addHeaderView(this.backToPostView);
        }
        this.listView.setAdapter(this.adapter);
        PageScrollCallback h = this.scrollListener;
        // Attaches a listener that arrived through onResult before this view existed.
        if (h != null) {
            this.listView.setOnTouchEndListener(h);
        }
        // Registering the list makes long presses on its rows call onCreateContextMenu.
        registerForContextMenu(this.listView);
        this.backToPostButton.setBackgroundResource(R.drawable.bg_rounded_blue_button);
        // The rounded background is read back as a GradientDrawable so that only its fill colour
        // follows the theme; any other drawable type would throw ClassCastException.
        GradientDrawable gradientDrawable = (GradientDrawable) this.backToPostButton.getBackground();
        if (ThemeManager.isDarkTheme()) {
            gradientDrawable.setColor(this.mainPage.getResources().getColor(R.color.dark_gray));
        } else {
            gradientDrawable.setColor(this.mainPage.getResources().getColor(R.color.light_gray));
        }
        // Style 1 is Typeface.BOLD.
        this.backToPostButton.setTypeface(null, 1);
        this.backToPostButton.setOnClickListener(new BackToPostClickListener(this, 1));
        this.backToPostText.setTextColor(ThemeManager.getSubtitleColor(this.mainPage));
        // Builds the payload
        // {"api":"socialFeed","args":{"action":"queryObjectComments","objectId":commentId,"type":"comment"}}.
        // A null commentId leaves objectId out, because org.json put removes a key given null. A
        // JSON error is only printed, and the partly filled object is still stored.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("api", "socialFeed");
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("action", "queryObjectComments");
            jSONObject2.put("objectId", this.commentId);
            jSONObject2.put("type", "comment");
            jSONObject.put("args", jSONObject2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.requestJson = jSONObject;
        return this.rootView;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        // Event 27 goes out on the default bus before the base teardown runs.
        StringBuilderFactory.dispatchEvent(27, EventBus.getDefault());
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onHiddenChanged(boolean z) {
        // Only becoming visible again (z false) sends event 28, the same event onResume sends.
        if (!z) {
            StringBuilderFactory.dispatchEvent(28, EventBus.getDefault());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        StringBuilderFactory.dispatchEvent(28, EventBus.getDefault());
        // Each resume starts from an empty list and hides the comment field (8 is GONE).
        this.items.clear();
        this.adapter.setItems(this.items);
        this.commentFieldContainer.setVisibility(8);
        // Queued on the progress bar so it runs later on the UI thread rather than inside
        // onResume.
        this.progressBar.post(new PostRunnable(this, 21));
        // Requests the comment by id, with preview comments and the user's reaction mode included.
        // The response goes to CommentCallback, which receives this fragment and the main page.
        MixerBoxApi.getIgnoringResult(ComposeAndStringHelpers.appendJsonField("socialFeed", null, new StringBuilder(), "&action=getComment&includePreviewComments=1&includeMyReactionMode=1&commentId=", this.commentId), new CommentCallback(this, this.mainPage));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so bus events reach this fragment only while
        // it is started.
        EventBus.getDefault().register(this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent busEvent) {
        // An event of type 13 whose payload equals this fragment's commentId adds one reply to the
        // loaded post and redraws the list. It is delivered on the main thread, as the
        // subscription's thread mode specifies.
        if (busEvent.type == 13 && this.commentId.equals(busEvent.payload)) {
            SocialCommentItem socialCommentItem = this.postModel;
            if (socialCommentItem != null) {
                socialCommentItem.replyCount++;
                this.adapter.notifyDataSetChanged();
            }
        }
    }
}
