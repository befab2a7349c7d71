/*
 * Shows the mailbox list screen. onCreate gets the activity-scoped MyPageViewModel, which
 * onCreateView then reads, so that order is required. onCreateView inflates the list and adds an
 * announcement header and an empty tab footer. It attaches one reused ItemAdapter, refills items
 * from the MainPage activity's mailbox manager and may insert a native ad. It then sets the
 * announcement row from shared preferences. The scroll callback can arrive before or after the
 * view exists, and both paths attach it to the list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public class MailboxFragment extends BaseListFragment {
    public static final int INITIAL_POSITION = 0;

    public View rootView;
    public View announcementHeader = null;
    public TextView announceTextView;
    public View announceButton;
    public View emptyHintView;
    public ObservableListView listView;

    public ItemAdapter adapter = null;
    public MyPageViewModel viewModel;
    /**
     * The same list instance is passed to the adapter, so clearing and refilling it here changes
     * what the adapter holds.
     */
    public final ArrayList<ListItem> items = new ArrayList<>();
    public PageScrollCallback scrollListener = null;


    /**
     * If the view is not built yet, only the field is stored; onCreateView attaches it later.
     */
    @Override public final void setScrollListener(PageScrollCallback callback) {
        this.scrollListener = callback;

        if((this.listView != null)) {
            this.listView.setOnTouchEndListener(scrollListener);
            this.listView.setOnScrollListener(scrollListener);
        }
    }

    /**
     * Keeps the first visible row and shifts its top offset by y. Example: position 3 with top -20
     * and y 50 calls setSelectionFromTop(3, 30). The child-count check protects getChildAt(0).
     */
    @Override public final void scrollBy(int y) {
        if (this.listView == null || (this.listView.getChildCount() == 0))
            return;

        int currentPosition = this.listView.getFirstVisiblePosition();
        int scrollPosition = this.listView.getChildAt(0).getTop() ;

        this.listView.setSelectionFromTop(currentPosition, scrollPosition + y);
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to the activity gives this fragment the same view model as the activity's other
        // users of MyPageViewModel.
        this.viewModel = new ViewModelProvider(this.requireActivity()).get(MyPageViewModel.class);
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_mailbox, container, false);
        rootView.setBackgroundColor(ThemeManager.getBackgroundColor(this.getActivity()));

        this.listView = this.rootView.findViewById(R.id.lv_mailbox);
        this.emptyHintView = this.rootView.findViewById(R.id.tv_empty_hint);
        // Header and footer are added before setAdapter is called, which ListView has required on
        // older platform versions.
        this.announcementHeader = inflater.inflate(R.layout.layout_mailbox_announcement, null);

        if (this.announcementHeader != null) {
            this.listView.addHeaderView(this.announcementHeader);

            this.announceTextView = this.announcementHeader.findViewById(R.id.btn_settings_announce_tv);
            this.announceButton = this.announcementHeader.findViewById(R.id.btn_settings_announce);
            this.announceButton.setOnClickListener(new PlaylistClickListener(this, 17));
            ((ImageView)this.announcementHeader.findViewById(R.id.btn_settings_announce_iv)).setColorFilter(Color.BLACK);
        }

        View tabView = MixerBoxUtils.createEmptyTabView(this.getActivity());
        // A null footer view is skipped, so the list then has no footer.
        if (tabView != null)
            this.listView.addFooterView(tabView);

        if (this.scrollListener != null) {
            this.listView.setOnTouchEndListener(this.scrollListener);
            this.listView.setOnScrollListener(this.scrollListener);
        }


        if (this.isAdded() && (this.getActivity() != null)) {
            // The adapter is built only once per fragment instance and reused when the view is
            // recreated, so it keeps its first page name.
            if (this.adapter == null) {
                String pageName;
                // An empty name in the view model falls back to this class's fully qualified name.
                if (this.viewModel.getCurrentFragmentName().isEmpty())
                    pageName = this.getClass().getName();
                else
                    pageName = this.viewModel.getCurrentFragmentName();

                ItemAdapter itemAdapter = new ItemAdapter(pageName);
                this.adapter = itemAdapter;
            }
            this.listView.setAdapter((this.adapter));

            if (this.getActivity() != null) {
                // Clearing first stops recreated views from adding duplicate messages.
                this.items.clear();
                // The cast requires the host activity to be a MainPage, or it throws
                // ClassCastException.
                ArrayList<MessageItem> messages = ((MainPage)this.getActivity()).getMailboxManager().getMessages(this.getActivity());

                for (int i = 0; i < messages.size(); ++i) {
                    MessageItem msg = messages.get(i);
                    BaseBundle extras = MixerBoxUtils.jsonToBundle(msg.extras);
                    // Since && binds tighter than ||, a message is kept when it has a non-empty
                    // playlistId or is of the announce type. Otherwise it is kept only if its
                    // extras have a data key, and all other messages are dropped.
                    if (extras.containsKey("playlistId") && !extras.getString("playlistId").isEmpty() || msg.messageType == AppUtils.MailboxMessageType.MAILBOX_MESSAGE_TYPE_ANNOUNCE.ordinal())
                        this.items.add(msg);
                    else if (extras.containsKey("data"))
                        this.items.add(msg);
                }

                // The ad is placed at index 1, after the first message, and only when at least two
                // messages are kept, so a one-message mailbox gets no ad.
                if (AdConfig.getConfig().getAd().getNative().getShouldShowNativeAd() && this.items.size() > 1)
                    this.items.add(1, new NativeAdItem(new JSONObject(), this.getActivity()));

            }

            this.adapter.setItems(this.items);
            // Runs after setItems so the empty hint matches the adapter's new count.
            this.updateEmptyState();

            if (this.announcementHeader != null) {
                try {
                    boolean initialized = MyApplication.initialized;
                    Context context = this.getActivity();
                    Intrinsics.checkNotNullParameter(context, "context");
                    String lib_SHARED_PREF_NAME = context.getString(StringKeys.lib_shared_pref_name);
                    SharedPreferences sharedPreferences = context.getSharedPreferences(lib_SHARED_PREF_NAME, 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this.getSharedPreference…xt.MODE_PRIVATE\n        )");
                    // A stored id of zero or more means an announcement exists; a missing key
                    // reads as -1 and hides the row.
                    boolean hasAnnouncement = sharedPreferences.getInt(context.getString(StringKeys.pref_key_setting_iaa_id), -1) >= 0;

                    if (hasAnnouncement) {
                        Context context1 = this.getActivity();
                        TextView announceText = this.announceTextView;
                        Intrinsics.checkNotNullParameter(context1, "context");

                        String lib_SHARED_PREF_NAME2 = context1.getString(StringKeys.lib_shared_pref_name);
                        SharedPreferences sharedPreferences1 = context1.getSharedPreferences(lib_SHARED_PREF_NAME2, 0);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences1, "this.getSharedPreference…xt.MODE_PRIVATE\n        )");
                        // The title comes from the same preferences file, with null as the default
                        // when it is missing.
                        announceText.setText(sharedPreferences1.getString(context1.getString(StringKeys.pref_key_setting_iaa_title), null));
                        this.announceButton.setVisibility(View.VISIBLE);
                    } else {
                        this.announceButton.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    this.announceButton.setVisibility(View.GONE);
                }
            }
        }

        return this.rootView;
    }

    /**
     * Does nothing until both the adapter and the hint view exist, and the hint shows only when
     * the adapter count is zero.
     */
    public final void updateEmptyState() {
        if ((this.adapter != null) && (this.emptyHintView != null))
            if (this.adapter.getCount() > 0)
                this.emptyHintView.setVisibility(View.GONE);
            else
                this.emptyHintView.setVisibility(View.VISIBLE);
    }

    /**
     * Nothing happens when the page is hidden or shown.
     */
    @Override public final void onPageHidden() {

    }

    @Override public final void onPageShown() {

    }

    /**
     * Passes the current listView field to the base setupListView; the field is null before
     * onCreateView.
     */
    @Override public final void refreshList() {
        this.setupListView(this.listView);
    }
}
