/*
 * Shows the activity's library list in a pull-to-refresh list and builds an options sheet for each
 * item. onCreate must run before onCreateView, because onCreateView reads the activity-scoped
 * MyPageViewModel that onCreate fetches. Its isSearching flag later selects the startup task, the
 * lock entries, the unsubscribe path and the analytics fields. A PageScrollCallback may arrive
 * before or after the view exists: setScrollListener stores it and attaches it to a live list, and
 * onCreateView attaches a stored one. refreshAdapterItems hands this fragment, as MenuListener, to
 * each LibraryItem in the adapter.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.HashMap;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.CustomSwipeToRefresh;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * 主要用于显示播放列表（Playlist）。
 *
 * 该文件是一个Android Fragment，用于显示一个播放列表。它的主要功能是：
 *
 * 1. 显示列表：它管理一个可滚动的列表（ObservableListView），并使用ItemAdapter来填充数据。
 *
 * 2. 处理用户交互：
 *    - 点击事件：列表项的点击交给 ListItemClickListener 处理。
 *    - 菜单：它会根据播放列表的类型（例如，是用户自己的播放列表还是订阅的播放列表）显示不同的菜单。这些菜单提供重命名、重新排序、删除、锁定等功能。
 *
 * 3. 支持刷新：它使用下拉刷新布局（CustomSwipeToRefresh）。
 *
 * 4. 数据管理：
 *    - 它使用ViewModel来管理数据和状态。
 *    - trackPlaylistClick函数会记录用户的点击行为，用于数据分析。
 *    - refreshAdapterItems函数用于更新UI中的列表项。
 *
 * 5. 其他功能：
 *    - 它实现了PageScrollCallback.Listener和MenuListener接口，以处理滚动事件和菜单。
 *
 */
@Deprecated
public class PlaylistFragment extends BaseListFragment implements PageScrollCallback.Listener, MenuListener {
    /**
     * 对应的 ViewModel。
     */
    public MyPageViewModel viewModel;

    /**
     * 用于监听页面滚动的回调。
     */
    public PageScrollCallback scrollListener = null;

    /**
     * 播放列表菜单项的 ID。
     */
    public enum PlaylistMenuId {
        /**
         * Menu ids are these ordinals, so RENAME is 0 and UNLOCK is 6. onMenuClick passes
         * ordinal() to addMenuItem and the selection listener compares against ordinal(), so both
         * sides stay in step if the constants are reordered.
         */
        MENU_ID_RENAME_PLAYLIST, // 重命名播放列表
        MENU_ID_REORDER_PLAYLIST, // 重新排序播放列表
        MENU_ID_REORDER_SUBSCRIPTION, // 重新排序订阅的播放列表
        MENU_ID_UNSUBS_SUBSCRIPTION, // 取消订阅播放列表
        MENU_ID_DELETE_PLAYLIST, // 删除播放列表
        MENU_ID_LOCK_PLAYLIST, // 锁定播放列表
        MENU_ID_UNLOCK_PLAYLIST // 解锁播放列表
    }

    /**
     * 用于显示播放列表内容的 ListView。
     * 它使用 ItemAdapter 来管理和显示播放列表中的数据。
     * */
    public ObservableListView listView;

    /**
     * 用于支持通过下拉刷新手势来刷新播放列表的布局。
     */
    public CustomSwipeToRefresh refreshLayout;

    /**
     * Root of the inflated fragment_playlist layout; it holds the swipe layout and the list, and
     * is what onCreateView returns.
     */
    public View rootView;

    /**
     * 用于存储列表中每个分隔符（DividerItem）的位置。
     */
    public ArrayList<Integer> headerPositions;

    public static final int DEFAULT_INDEX = 0;


    /**
     * 函数作用：设置或更新页面滚动监听器（PageScrollCallback）。
     *
     * 当一个实现了 PageScrollCallback 接口的对象被传入时，
     * 它会将这个监听器设置到列表视图（listView）上，
     * 确保监听器能够接收到滚动事件。
     */
    @Override
    public final void setScrollListener(PageScrollCallback listener) {
        // 将传入的 PageScrollCallback 实例赋值给当前对象的 scrollListener 字段。
        // 这样，该类就可以在其他方法中访问这个监听器。
        this.scrollListener = listener;
        // 如果列表视图（listView）已经被初始化，
        // 就将滚动监听器设置到这个视图上。
        if (this.listView != null) {
            // 调用 listView 的 setOnScrollListener 方法，
            // 传入传入的 PageScrollCallback 实例，
            // 使得它能够接收到列表的滚动事件。
            this.listView.setOnScrollListener(listener);
            // The same callback also receives touch-end events; onCreateView attaches the same
            // pair for a listener stored before the list existed.
            this.listView.setOnTouchEndListener(listener);
        }
    }

    /**
     * Pull-to-refresh is enabled only while the page is visible; the null check covers calls that
     * arrive before onCreateView has created the layout.
     */
    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        CustomSwipeToRefresh customSwipeToRefresh = this.refreshLayout;
        if (customSwipeToRefresh != null) {
            customSwipeToRefresh.setEnabled(isVisible);
        }
    }

    @Override
    public final void onPageHidden() {}

    /**
     * Moves the list content by distance pixels by keeping the first visible position and shifting
     * its top offset. For example, first visible position 5 at top -30 with distance 20 becomes
     * setSelectionFromTop(5, -10), so the content moves down 20 pixels; a negative distance moves
     * it up. With no children, getChildAt(0) would be null, hence the early return.
     */
    @Override
    public final void scrollBy(int distance) {
        if (this.listView == null || this.listView.getChildCount() == 0) {
            return;
        }
        int top = this.listView.getFirstVisiblePosition();
        int firstVisTop = this.listView.getChildAt(0).getTop();
        int firstVisTop2 = firstVisTop + distance;
        this.listView.setSelectionFromTop(top, firstVisTop2);
    }

    /**
     * 处理“更多”菜单项的选择
     */
    @Override
    public final void onMenuClick(ListItem data) {
        // 1. 检查 data 是否是 LibraryItem 的实例。
        // 如果不是，则不执行任何操作，防止后续代码崩溃。
        if (!(data instanceof LibraryItem)) {
            // Only LibraryItem rows carry a playlist id and a lock flag, so other row types
            // produce no menu.
            return;
        }
        // 2. 将 ListItem 的数据强制转换为 LibraryItem 类型。
        // 这样就可以访问 LibraryItem 中特有的字段和方法。
        final LibraryItem libraryItem = (LibraryItem) data;
        //  3. 创建一个 ArrayList 来存储菜单项，以便在底部列表对话框中显示。
        ArrayList<HashMap<String, Object>> tempList = new ArrayList<>();
        // 4. 判断当前播放列表是否为用户自己的播放列表。
        boolean isOwnPlaylist = ((MainPage) getActivity()).playlistManager.isOwnPlaylist(libraryItem.playlistId);
        // The lock state picks between the lock and unlock entries, and it also gates the second
        // branch for playlists the user does not own.
        boolean isPlaylistLock = libraryItem.locked;

        // 5. 根据播放列表的类型，向 tempList 中添加不同的菜单项。

        // 分支1: 如果是当前用户的播放列表
        if (isOwnPlaylist) {
            // 重命名选项
            MixerBoxUtils.addMenuItem(tempList, getResources().getString(R.string.rename_playlist),
                    2131231603, PlaylistMenuId.MENU_ID_RENAME_PLAYLIST.ordinal());
            // 重新排序选项
            MixerBoxUtils.addMenuItem(tempList, getResources().getString(R.string.sort_playlist),
                    2131231604, PlaylistMenuId.MENU_ID_REORDER_PLAYLIST.ordinal());
            // 删除选项
            MixerBoxUtils.addMenuItem(tempList, getResources().getString(R.string.dialog_title_remove_playlist),
                    2131231602, PlaylistMenuId.MENU_ID_DELETE_PLAYLIST.ordinal());

            // viewModel.isSearching 为 true 时，添加锁定/解锁选项
            if (viewModel.isSearching) {
                // Lock entries appear only for own playlists and only while viewModel.isSearching
                // is true; exactly one of lock or unlock is offered, matching the current state.
                if (!isPlaylistLock) {
                    MixerBoxUtils.addMenuItem(tempList, getResources().getString(R.string.dialog_title_lock_playlist),
                            R.drawable.ic_option_lock, PlaylistMenuId.MENU_ID_LOCK_PLAYLIST.ordinal());
                } else {
                    MixerBoxUtils.addMenuItem(tempList, getResources().getString(R.string.dialog_title_unlock_playlist),
                            R.drawable.ic_option_lock_open, PlaylistMenuId.MENU_ID_UNLOCK_PLAYLIST.ordinal());
                }
            }
        // 分支2: 不是用户自己的播放列表
        } else {
            // 先判断播放列表是否为已订阅的播放列表。
            MainPage activity = (MainPage) getActivity();
            String playlistId = libraryItem.playlistId;

            // A subscribed playlist gets the reorder and unsubscribe entries. An unsubscribed one
            // gets the same two only if it is unlocked and its id is the literal text "null". In
            // every other case the list stays empty and no dialog is shown.
            if (activity.isSubscribed(playlistId)) {
                // 重新排序订阅的播放列表选项
                MixerBoxUtils.addMenuItem(tempList, getResources().getString(R.string.sort_playlist),
                        2131231604, PlaylistMenuId.MENU_ID_REORDER_SUBSCRIPTION.ordinal());
                // 取消订阅选项
                MixerBoxUtils.addMenuItem(tempList, getResources().getString(R.string.unfavorite_playlist),
                        2131231602, PlaylistMenuId.MENU_ID_UNSUBS_SUBSCRIPTION.ordinal());
            } else if (!isPlaylistLock && playlistId.equals("null")) {
                // 重新排序订阅的播放列表选项
                MixerBoxUtils.addMenuItem(tempList, getResources().getString(R.string.sort_playlist),
                        2131231604, PlaylistMenuId.MENU_ID_REORDER_SUBSCRIPTION.ordinal());
                // 取消订阅选项
                MixerBoxUtils.addMenuItem(tempList, getResources().getString(R.string.unfavorite_playlist),
                        2131231602, PlaylistMenuId.MENU_ID_UNSUBS_SUBSCRIPTION.ordinal());
            }
        }

        // 6. 如果有菜单项，则显示底部列表对话框。
        if (tempList.size() > 0) {

            // Maps the chosen ordinal back to an action. Each action works on a PlaylistItem built
            // from the row's id and title, with the remaining constructor arguments fixed, so only
            // those two fields come from the row.
            DialogFactory.ItemSelectListener tempActionListener = new DialogFactory.ItemSelectListener() {
                @Override
                public final void onItemSelected(int menuId) {
                    FragmentActivity activity = getActivity();
                    PlaylistItem playlistItem = new PlaylistItem(libraryItem.playlistId, libraryItem.title, "", "", "0", "0", "", false);
                    if (menuId == PlaylistMenuId.MENU_ID_RENAME_PLAYLIST.ordinal()) {
                        DialogFactory.showRenamePlaylistDialog(activity, playlistItem);
                    } else if (menuId == PlaylistMenuId.MENU_ID_REORDER_PLAYLIST.ordinal()) {
                        // The own-playlist reorder posts ShowPlayerEvent with true; the
                        // subscription reorder below posts the same event with false, both with 1.
                        EventBus.getDefault().post(new ShowPlayerEvent(true, 1));
                    } else if (menuId == PlaylistMenuId.MENU_ID_REORDER_SUBSCRIPTION.ordinal()) {
                        EventBus.getDefault().post(new ShowPlayerEvent(false, 1));
                    } else if (menuId == PlaylistMenuId.MENU_ID_DELETE_PLAYLIST.ordinal()) {
                        DialogFactory.showRemoveItemDialog(activity, playlistItem, null, 0, "");
                    } else if (menuId == PlaylistMenuId.MENU_ID_LOCK_PLAYLIST.ordinal()) {
                        DialogFactory.showLockPlaylistDialog(activity, playlistItem);
                    } else if (menuId == PlaylistMenuId.MENU_ID_UNLOCK_PLAYLIST.ordinal()) {
                        DialogFactory.showUnlockPlaylistDialog(activity, playlistItem);
                    } else if (menuId == PlaylistMenuId.MENU_ID_UNSUBS_SUBSCRIPTION.ordinal()) {
                        // While viewModel.isSearching is true, the unsubscribe goes through
                        // MixerBoxUtils.unsubscribePlaylist. Otherwise the subscription is removed
                        // on MainPage, a done toast is shown and BusEvent(22) is posted, the same
                        // event onCreateView posts.
                        if (viewModel.isSearching) {
                            MixerBoxUtils.unsubscribePlaylist(getActivity(), playlistItem.id, null);
                        } else {
                            MainPage mainActivity = (MainPage) activity;
                            mainActivity.removeSubscription(playlistItem.id);
                            MixerBoxUtils.showToastMessage(activity, getResources().getString(R.string.done), 0);
                            EventBus.getDefault().post(new BusEvent(22));
                        }
                    }
                }
            };

            /**
             * 调用 DialogFactory.createBottomListDialog 创建对话框并显示。
             */
            DialogFactory.createBottomListDialog(getActivity(), tempList, tempActionListener, false).show();
        }
    }

    /**
     * 当 Fragment 第一次被创建时，这个方法会被调用。
     * 它在这里初始化 ViewModel。
     * */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The ViewModel is scoped to the activity, so other fragments of the same activity that
        // request MyPageViewModel get this instance and share isSearching and the current
        // fragment.
        super.onCreate(savedInstanceState);
        // 1. 获取与当前 Activity 关联的 ViewModel。requireActivity = getActivity() throw IllegalStateException
        //    If the activity is detached.
        this.viewModel = new ViewModelProvider(requireActivity()).get(MyPageViewModel.class);
    }

    /**
     * 当fragment第一次为其用户界面绘制时调用这个函数。
     * */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 设置视图层次结构。
        this.rootView = inflater.inflate(R.layout.fragment_playlist, container, false);
        this.rootView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        this.listView = (ObservableListView) this.rootView.findViewById(R.id.lv);
        // Spacer views are added as list header and footer only when the helpers return one; a
        // header makes list positions differ from adapter positions by one.
        View emptyActionBarView = MixerBoxUtils.createEmptyActionBarView(getActivity());
        if (emptyActionBarView != null) {
            this.listView.addHeaderView(emptyActionBarView);
        }
        View emptyTabView = MixerBoxUtils.createEmptyTabView(getActivity());
        if (emptyTabView != null) {
            this.listView.addFooterView(emptyTabView);
        }
        // A listener handed over before the view existed is attached here, with the same pair of
        // calls that setScrollListener makes.
        if (this.scrollListener != null) {
            this.listView.setOnScrollListener(this.scrollListener);
            this.listView.setOnTouchEndListener(this.scrollListener);
        }
        this.refreshLayout = (CustomSwipeToRefresh) this.rootView.findViewById(R.id.swipe_refresh_layout);
        this.refreshLayout.setColorSchemeResources(R.color.blue);
        // 检查 viewModel 当前片段名称是否为空。
        String fragmentName = this.viewModel.getCurrentFragmentName().isEmpty() ? getClass().getName() : this.viewModel.getCurrentFragmentName();
        // 创建适配器
        this.adapter = new ItemAdapter(fragmentName);
        // 将适配器设置给 ListView。
        this.listView.setAdapter(this.adapter);
        // 4. 从主页面获取列表数据并交给适配器
        this.adapter.setItems(((MainPage) getActivity()).libraryItems);

        // Which startup task is posted to the refresh layout depends on viewModel.isSearching; a
        // posted Runnable runs later on the UI thread, after this view setup returns.
        if (this.viewModel.isSearching) {
            this.refreshLayout.post(new HideProgressTask(this, 11));
        } else {
            this.refreshLayout.post(new FailureTask(this, 29));
        }
        // Row taps are delegated to ListItemClickListener and pull gestures to
        // PullRefreshListener, and BusEvent(22) is posted once the view is built.
        this.listView.setOnItemClickListener(new ListItemClickListener(this, 3));
        this.refreshLayout.setOnRefreshListener(new PullRefreshListener(22));
        EventBus.getDefault().post(new BusEvent(22));
        return this.rootView;
    }

    /**
     * 这个方法被调用时，
     * 首先会获取“ref”字符串，
     * 并判断它是否符合播放列表的某些条件，
     * 如果符合则调用trackPlaylistClick函数处理，
     * 否则不做处理。
     * */
    public final void openFromJson(JSONObject json) {
        // 1. 声明并初始化一个字符串变量，用于保存 "ref" 的值。
        String playlistId = "";
        // Lookup order matters: an id that is both own or liked and subscribed is tracked as
        // MY_PLAYLIST. A missing "ref" leaves an empty id that still goes through the checks
        // below, and an id that matches none of them records nothing.
        try {
            // 2. 从传入的 json 中尝试获取 "ref" 字段的值。
            playlistId = json.getString("ref");
        } catch (Exception e) {
            // 3. 如果发生任何异常（例如，json中没有 "ref" 字段），则忽略该异常，
            //    playlistId 将保持其初始值 ""。
        }
        // 4. 第一个判断：检查 ViewModel 是否认为这是一个自己的播放列表。
        if (this.viewModel.isMyOrLikedPlaylist(playlistId)) {
            // 5. 如果是，则调用 trackPlaylistClick 并传入对应的类型 PLAYLIST_TYPE_MY_PLAYLIST 和 "ref" 值。
            trackPlaylistClick(AppUtils.PlaylistType.PLAYLIST_TYPE_MY_PLAYLIST.ordinal(), playlistId);
        // 6. 第二个判断：检查 MainPage 是否认为这是一个订阅的播放列表。
        } else if (((MainPage) getActivity()).isSubscribed(playlistId)) {
            // 7. 如果是，则调用 trackPlaylistClick 并传入 PLAYLIST_TYPE_MY_SUBS 和 "ref" 值。
            trackPlaylistClick(AppUtils.PlaylistType.PLAYLIST_TYPE_MY_SUBS.ordinal(), playlistId);
        // 8. 第三个判断：检查 "ref" 的值是否等于历史记录播放列表ID。
        } else if (playlistId.equals("PLAYLISTHISTORYID")) {
            // 9. 如果是，则调用 trackPlaylistClick 并传入 PLAYLIST_TYPE_HISTORY 和 "ref" 值。
            trackPlaylistClick(AppUtils.PlaylistType.PLAYLIST_TYPE_HISTORY.ordinal(), playlistId);
        // 10. 第四个判断：检查 "ref" 的值是否等于MP3播放列表ID。
        } else if (playlistId.equals("PLAYLISTMP3ID")) {
            // 11. 如果是，则调用 trackPlaylistClick 并传入 PLAYLIST_TYPE_MP3 和 "ref" 值。
            trackPlaylistClick(AppUtils.PlaylistType.PLAYLIST_TYPE_MP3.ordinal(), playlistId);
        }
    }

    /**
     * 追踪并记录用户点击播放列表的行为。
     * 它根据不同的播放列表类型，
     * 向日志系统发送特定事件和数据，
     * 用于用户行为分析。
     * */
    public final void trackPlaylistClick(int playlistType, String PlaylistID) {
        // 1. 创建一个空的 JSON 对象，用于存储事件的额外参数。
        JSONObject params = new JSONObject();

        // 2. 判断 `playlistType` 是什么类型的播放列表，并执行相应的操作。

        // 分支A：如果是“我的播放列表”
        if (playlistType == AppUtils.PlaylistType.PLAYLIST_TYPE_MY_PLAYLIST.ordinal()) {
            // JSONObject.put declares JSONException, hence the try. The "isLogin" value is
            // viewModel.isSearching, and "playlistId" is added only when that flag is true.
            try {
                // 记录用户是否已登录
                params.put("isLogin", viewModel.isSearching);
                // 如果已登录，记录具体的歌单ID
                if (viewModel.isSearching) {
                    params.put("playlistId", PlaylistID);
                }
            } catch (Exception e) {
                // 忽略JSON处理可能出现的异常
            }
            // 发送 "ClickMyPlaylist" 事件
            MixerBoxUtils.trackEvent(getActivity(), "ClickMyPlaylist", params);
        // 分支B：如果是“历史记录”
        } else if (playlistType == AppUtils.PlaylistType.PLAYLIST_TYPE_HISTORY.ordinal()) {
            // 发送 "ClickHistory" 事件，不带额外参数
            MixerBoxUtils.trackEvent(getActivity(), "ClickHistory", null);
        // 分支C：如果是“未登录时的我的播放列表”
        } else if (playlistType == AppUtils.PlaylistType.PLAYLIST_TYPE_MY_PLAYLIST_UNLOGIN.ordinal()) {
            // 发送 "ClickImportFromFB" 事件
            MixerBoxUtils.trackEvent(getActivity(), "ClickImportFromFB", null);
        // 分支D：如果是“我的订阅”
        } else if (playlistType == AppUtils.PlaylistType.PLAYLIST_TYPE_MY_SUBS.ordinal()) {
            // Subscription clicks carry the playlist id when put succeeds; a failure is ignored
            // and the event is still sent with whatever params holds.
            try {
                // 记录具体的歌单ID
                params.put("playlistId", PlaylistID);
            } catch (Exception e) {
                // 忽略JSON处理可能出现的异常
            }
            // 发送 "ClickMySubscriptions" 事件
            MixerBoxUtils.trackEvent(getActivity(), "ClickMySubscriptions", params);
        // 分支E：如果是“我的MP3”
        } else if (playlistType == AppUtils.PlaylistType.PLAYLIST_TYPE_MP3.ordinal()) {
            // 发送 "ClickMyMP3" 事件
            MixerBoxUtils.trackEvent(getActivity(), "ClickMyMP3", null);
        }
    }

    /**
     * 函数作用：根据当前 UI 和数据状态，更新列表适配器中的数据项，并管理一些相关的状态和视图。
     */
    public final void refreshAdapterItems() {
        // Returns early before onCreateView has created the adapter and while the fragment is not
        // added, because refreshLayout and the item loop below need both.
        if (adapter == null) {
            return;
        }
        if (!isAdded()) {
            return;
        }

        // RefreshLayoutTask is posted and runs later on the UI thread, after this pass over the
        // items.
        refreshLayout.post(new RefreshLayoutTask(this));


        // Positions are rebuilt from scratch on each call and are adapter positions, which do not
        // count the header spacer. For items [Divider, Library, Library, Divider, Library] the
        // list becomes [0, 3].
        headerPositions = new ArrayList<>();

        for (int i = 0; i < adapter.getCount(); i++) {
            ListItem item = adapter.getItem(i);

            // Each LibraryItem receives this fragment as its MenuListener; other row types are
            // left unchanged.
            if (item instanceof DividerItem) {
                // 记录分隔符的位置
                headerPositions.add(i);
            } else if (item instanceof LibraryItem) {
                ((LibraryItem)item).menuListener = this;
            }
        }
        // A single notify after the loop redraws the list with the updated listeners.
        adapter.notifyDataSetChanged();

        // The scroll callback is reset only when this fragment is the ViewModel's current
        // fragment, so refreshes while another fragment is current do not touch it.
        if (scrollListener != null && viewModel.getCurrentFragment() == this) {
            scrollListener.resetIfAtBottom(listView);
        }
    }

    /**
     * Pull-to-refresh hands the list view to refreshList.
     */
    @Override
    public final void onRefresh() {
        refreshList(listView);
    }

    @Override
    public final void onPageDestroyed() {}
}
