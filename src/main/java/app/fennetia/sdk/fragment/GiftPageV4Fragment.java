/*
 * Builds a three-tab gift screen inside a scroll view: hot, nearly finished and ended. Each tab is
 * a container holding a two-column RecyclerView plus a footer or empty-text view, and a ViewPager
 * driven by the TabLayout holds the three containers. Every load goes through loadGiftList, which
 * cancels the previous Call and passes refresh show/hide actions to GiftGetListControl together
 * with this fragment. The public showGiftList appends ended-gift rows to openedFooter and advances
 * nextPage. currentCategory is the shared state that picks the page number sent and whether
 * pull-to-refresh and bottom-reached paging act, and onActivityCreated must finish before any load
 * because loads need httpClient and the bound views.
 */
package app.fennetia.sdk.fragment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;
import app.fennetia.sdk.adpater.GiftGetListResultV4Adapter;
import app.fennetia.sdk.adpater.GiftGetListResultWithFullSpanNativeV4Adapter;
import app.fennetia.sdk.control.GiftGetListControl;
import app.fennetia.sdk.layout.CustomSwipeRefreshLayout;
import app.fennetia.sdk.result.GiftGetListResult;
import app.fennetia.sdk.view.InteractiveScrollView;
import app.fennetia.sdk.viewpager.WrapContentViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.fennetia.sdk.util.Action;
import retrofit2.Call;
import retrofit2.Retrofit;
import unnamed.ApiClientFactory;
import app.fennetia.sdk.util.AppSettings;
import app.fennetia.sdk.util.AppUtils;
import unnamed.FullSpanGridSpacingDecoration;
import unnamed.GridSpacingDecoration;
import unnamed.ImageCallback;
import com.squareup.picasso.RequestCreator;
import unnamed.NativeAdSettings;
import unnamed.SimpleViewPagerAdapter;
import unnamed.WebDialog;

/**
 * 商品页
 */
public class GiftPageV4Fragment extends Fragment {
    /**
     * Used only as the prefix of the message passed to AppUtils.reportException when showing the
     * refresh spinner fails.
     */
    private static final String TAG = GiftPageV4Fragment.class.getName();
    /**
     * The three category strings are compared with equals against currentCategory and passed as
     * the category argument of every list request.
     */
    public static String CATEGORY_HOT = "hot";        // 热门
    public static String CATEGORY_END = "end";        // 快完成
    public static String CATEGORY_OPENED = "opened";  // 已结束
    /**
     * Starts as hot, so the first load in onActivityCreated fetches the hot list, and selecting
     * the hot tab right away requests nothing because the category is unchanged.
     */
    public String currentCategory = CATEGORY_HOT;     // 当前分类
    /**
     * Column count shared by all three grid layout managers; the hot span lookup returns a span of
     * 2 for the ad row, which equals this count, so that row fills the whole width.
     */
    private static int SPAN_COUNT = 2;                // 流结构每行显示的商品数

    /**
     * The six annotated fields are assigned by GiftPageV4Fragment_ViewBinding when
     * ButterKnife.bind runs in onCreateView, which is why they are not private.
     */
    @BindView(R.id.fragment_giftpage_refresh_layout_srl)
    CustomSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fragment_giftpage_category_bar_tl)
    public TabLayout mTabLayout;
    @BindView(R.id.fragment_giftpage_list_vp)
    WrapContentViewPager mViewPager;
    @BindView(R.id.fragment_giftpage_scroll_view_sv)
    InteractiveScrollView mScrollView;
    @BindView(R.id.fragment_giftpage_bottom_progressbar_pb)
    ProgressBar mBottomProgressBar;
    @BindView(R.id.fragment_pointpage_more_gift_button_ll)
    public LinearLayout mMoreGiftButton;//获取更多按钮

    private Retrofit httpClient;                                           // 网络请求客户端
    /**
     * Holds the most recent Call from either loadGiftList or the bottom-reached fetch, so the next
     * loadGiftList can cancel whichever is still pending.
     */
    private Call<GiftGetListResult> giftListRequest;                  // 当前正在执行的商品列表请求

    private GridLayoutManager hotLayoutManager;                             // 热门流结构布局管理器
    private RecyclerView.LayoutManager endLayoutManager;                    // 快完成流结构布局管理器
    private RecyclerView.LayoutManager openedLayoutManager;                 // 已结束流结构布局管理器

    public MainPageV4Activity activity;
    /**
     * userId and lastUserId are both set from AppSettings in onActivityCreated; nothing else in
     * this class reads them.
     */
    public String userId = "";                                       // 用户编号
    public String lastUserId = "";                                   // 上一次的用户编号
    /**
     * getAndSet(true) in the bottom-reached listener lets only one ended-page fetch start; only
     * that fetch's hide action sets it back to false.
     */
    AtomicBoolean loadingMore = new AtomicBoolean(false);       // 是否正在获取已结束商品列表
    /**
     * Updated from result.getNext() in showGiftList and sent as the page of the next
     * bottom-reached fetch.
     */
    public int nextPage = 0;                                         // 已结束商品列表下一次加载的页数

    /**
     * pageViews and pageTitles share indexes 0 hot, 1 nearly finished, 2 ended, matching the tab
     * positions handled in onTabSelected.
     */
    private ArrayList<View> pageViews;            // 流结构View列表
    private ArrayList<String> pageTitles;         // 流结构View对应的标签列表

    public RecyclerView hotRecyclerView;
    public LinearLayout hotFooter;
    private LinearLayout hotContainer;
    private RecyclerView endRecyclerView;
    public TextView emptyText; //提示暂无内容
    private RelativeLayout endContainer;
    private RecyclerView openedRecyclerView;
    /**
     * Vertical container under openedRecyclerView; showGiftList appends one row per ended gift to
     * it, in result order.
     */
    public LinearLayout openedFooter;
    private LinearLayout openedContainer;
    private RelativeLayout disclaimerButton;  //产品免责通知

    public GiftGetListResultWithFullSpanNativeV4Adapter hotAdapter;
    public GiftGetListResultV4Adapter endAdapter;           // 快完成流结构商品适配器
    public GiftGetListResultV4Adapter openedAdapter;


    // 热门商品列表
    public ArrayList<GiftGetListResult.GiftListBean> hotGifts;
    // 快完成商品列表
    public ArrayList<GiftGetListResult.GiftListBean> endGifts;
    // 已结束商品列表
    public ArrayList<GiftGetListResult.GiftListBean> openedGifts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.fennetia_fragment_giftpage, container, false);
        // Must run before onActivityCreated, which uses every bound field.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast assumes the host is a MainPageV4Activity; any other host throws
        // ClassCastException here.
        activity = (MainPageV4Activity) getActivity();
        httpClient = new ApiClientFactory(activity, MainPageV4Activity.apiBaseUrl).client;
        userId = AppSettings.getUserId(activity);
        lastUserId = userId;

        hotLayoutManager = new GridLayoutManager(activity, SPAN_COUNT);
        // Gives every item one column, except the position from NativeAdSettings.getPosition when
        // native ads are enabled, which gets two. Example with position 4: items 0 to 3 fill two
        // rows, item 4 takes the third row alone, and item 5 starts the fourth.
        hotLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (NativeAdSettings.isEnabled(activity)) {
                    if (position == NativeAdSettings.getPosition(activity)) {//原生广告位占满整行
                        return 2;
                    } else {
                        return 1;
                    }
                } else {
                    return 1;
                }

            }
        });

        endLayoutManager = new GridLayoutManager(activity, SPAN_COUNT);
        openedLayoutManager = new GridLayoutManager(activity, SPAN_COUNT);

        // 热门商品流式布局,包含一个商品列表和免责按钮footer
        {
            hotContainer = new LinearLayout(activity);
            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            hotContainer.setLayoutParams(containerParams);
            hotContainer.setOrientation(LinearLayout.VERTICAL);


            // 热门商品
            hotRecyclerView = new RecyclerView(activity);
            hotRecyclerView.setHasFixedSize(true);
            hotRecyclerView.setLayoutManager(hotLayoutManager);//设置热门商品管理器
            // Only the hot grid uses FullSpanGridSpacingDecoration, which also takes the activity;
            // the other two grids use GridSpacingDecoration. All three use the same divider
            // dimension in pixels.
            hotRecyclerView.addItemDecoration(new FullSpanGridSpacingDecoration(activity, getResources().getDimensionPixelSize(R.dimen.fennetia_fragment_giftpage_list_divider_size)));
            RecyclerView.LayoutParams hotParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            hotRecyclerView.setLayoutParams(hotParams);


            // 热门商品footer，商品免责的按钮
            hotFooter = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.fennetia_product_disclaimer_btn, null);

            // hotFooter is public, so showing the disclaimer footer is left to code outside this
            // method.
            hotFooter.setVisibility(View.GONE);

            disclaimerButton = (RelativeLayout) hotFooter.findViewById(R.id.fragment_giftpage_product_disclaimer_btn);
            disclaimerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap creates and shows a new WebDialog with the disclaimer page.
                    WebDialog.create(activity, "https://static.example/in-app-docs/product-disclaimer.html").show();
                }
            });

            // 将列表和列表footer添加到热门container中
            hotContainer.addView(hotRecyclerView);
            // Adding the list first places the footer under it in the vertical container.
            hotContainer.addView(hotFooter);
        }

        // 快完成商品流式布局，包含一个商品列表和一个TextView
        {
            // A RelativeLayout lets emptyText sit centered over the list instead of below it.
            endContainer = new RelativeLayout(activity);
            RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            endContainer.setLayoutParams(containerParams);

            endRecyclerView = new RecyclerView(activity);
            endRecyclerView.setHasFixedSize(true);
            endRecyclerView.setLayoutManager(endLayoutManager);
            endRecyclerView.addItemDecoration(new GridSpacingDecoration(getResources().getDimensionPixelSize(R.dimen.fennetia_fragment_giftpage_list_divider_size)));
            RecyclerView.LayoutParams endParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            endRecyclerView.setLayoutParams(endParams);

            //提示暂无内容
            emptyText = new TextView(activity);
            RelativeLayout.LayoutParams emptyTextParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            emptyTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);//显示在中间
            emptyText.setLayoutParams(emptyTextParams);
            emptyText.setVisibility(View.GONE);
            emptyText.setText(getString(R.string.fennetia_fragment_giftpage_no_any));
            // setTextSize(float) takes scaled pixels, so this is 24sp.
            emptyText.setTextSize(24);

            endContainer.addView(endRecyclerView);
            endContainer.addView(emptyText);
        }

        // 已结束商品流式布局，包含一个列表和自定义footer
        {
            openedContainer = new LinearLayout(activity);
            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            openedContainer.setLayoutParams(containerParams);
            openedContainer.setOrientation(LinearLayout.VERTICAL);

            // 列表
            openedRecyclerView = new RecyclerView(activity);
            openedRecyclerView.setHasFixedSize(true);
            openedRecyclerView.setLayoutManager(openedLayoutManager);
            openedRecyclerView.addItemDecoration(new GridSpacingDecoration(getResources().getDimensionPixelSize(R.dimen.fennetia_fragment_giftpage_list_divider_size)));
            RecyclerView.LayoutParams openedParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            openedRecyclerView.setLayoutParams(openedParams);

            // 自定义列表footer
            openedFooter = new LinearLayout(activity);
            LinearLayout.LayoutParams openedFooterParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            openedFooter.setLayoutParams(openedFooterParams);
            openedFooter.setOrientation(LinearLayout.VERTICAL);

            openedContainer.addView(openedRecyclerView);
            openedContainer.addView(openedFooter);
        }

        // All three lists start empty and are handed to their adapters; they are public fields
        // read by code outside this class.
        hotGifts = new ArrayList<>();

        hotAdapter = new GiftGetListResultWithFullSpanNativeV4Adapter(activity, hotGifts);//绑定热门商品适配器
        hotRecyclerView.setAdapter(hotAdapter);
        endGifts = new ArrayList<>();
        endAdapter = new GiftGetListResultV4Adapter(activity, endGifts);//绑定快完成商品适配器
        endRecyclerView.setAdapter(endAdapter);
        openedGifts = new ArrayList<>();
        openedAdapter = new GiftGetListResultV4Adapter(activity, openedGifts);//绑定已结束商品适配器
        openedRecyclerView.setAdapter(openedAdapter);

        // With nested scrolling off, the wrap-content grids leave scrolling to the outer
        // InteractiveScrollView, whose bottom-reached event drives ended-list paging.
        hotRecyclerView.setNestedScrollingEnabled(false);
        endRecyclerView.setNestedScrollingEnabled(false);
        openedRecyclerView.setNestedScrollingEnabled(false);

        // 商品页面
        pageViews = new ArrayList<>();//用于放置不同的商品列表(热门，完成，结束)
        pageViews.add(hotContainer);
        pageViews.add(endContainer);
        pageViews.add(openedContainer);


        // 获取不同商品页对应的标签
        pageTitles = new ArrayList<>();
        String hot = getResources().getString(R.string.fennetia_fragment_giftpage_category_hot);
        String end = getResources().getString(R.string.fennetia_fragment_giftpage_category_end);
        String opened = getResources().getString(R.string.fennetia_fragment_giftpage_category_opened);
        pageTitles.add(hot);
        pageTitles.add(end);
        pageTitles.add(opened);

        // SimpleViewPagerAdapter gets the views and titles; setupWithViewPager later builds the
        // tabs from these titles.
        mViewPager.setAdapter(new SimpleViewPagerAdapter(pageViews, pageTitles));//放入三个商品页面
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int index) {
            }

            @Override
            public void onPageSelected(int position) {
                // 值为0时才允许下拉刷新
                if (mSwipeRefreshLayout != null) {
                    // Swiping to page 1 or 2 turns pull-to-refresh off until page 0 is shown
                    // again.
                    mSwipeRefreshLayout.setEnabled(position == 0);
                }
            }
        });

        // Disabling paging stops swipe gestures only; tab taps still change pages through
        // setCurrentItem in onTabSelected.
        if (!AppSettings.isViewPagerSwipeEnabled(activity)) {
            mViewPager.setPagingEnabled(false);    // 禁止滑动切换ViewPager
        }

        // 选中和未选中时标签字体颜色
        int normalColor = getResources().getColor(R.color.fennetia_fragment_giftpage_category_bar_text_inactive);
        int selectedColor = getResources().getColor(R.color.fennetia_fragment_giftpage_category_bar_text_active);
        // Tab text uses the inactive color normally and the active color for the selected tab.
        mTabLayout.setTabTextColors(normalColor, selectedColor);

        // 商品分类标签
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mScrollView.setScrollY(0);// 当切换标签页时保持页面在最顶端
                mViewPager.setCurrentItem(tab.getPosition());
                mMoreGiftButton.setVisibility(View.GONE);
                switch (tab.getPosition()) {
                    case 0: // 热门
                        if (!currentCategory.equals(GiftPageV4Fragment.CATEGORY_HOT)) {
                            currentCategory = CATEGORY_HOT; // 当前的商品分类更新为热门
                            loadGiftList(currentCategory, -1);
                        }
                        break;
                    case 1: // 快完成
                        if (!currentCategory.equals(CATEGORY_END)) {
                            currentCategory = CATEGORY_END; // 当前的商品分类更新为快完成
                            loadGiftList(currentCategory, -1);
                        }
                        break;
                    case 2: // 已结束
                        if (!currentCategory.equals(CATEGORY_OPENED)) {
                            currentCategory = CATEGORY_OPENED; // 当前的商品分类更新为已结束
                            loadGiftList(currentCategory, 0);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Linking the TabLayout to the ViewPager means page swipes also select tabs, so swiping
        // runs the same onTabSelected logic as tapping.
        mTabLayout.setupWithViewPager(mViewPager);

        // 刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (currentCategory.equals(CATEGORY_OPENED)) {   // 已结束
                    loadGiftList(currentCategory, 0);
                } else {
                    loadGiftList(currentCategory, -1);
                }
            }
        });

        // 加载更多(只有已结束需要)
        mScrollView.setOnBottomReachedListener(new InteractiveScrollView.OnBottomReachedListener() {
            @Override
            public void onBottomReached() {//滚动到最低端，开始加载更多
                if (currentCategory.equals(CATEGORY_OPENED)) {   // 已结束
                    // 没有正在加载时加载
                    if (!loadingMore.getAndSet(true)) {
                        giftListRequest = GiftGetListControl.loadGiftList(activity, //主页
                                GiftPageV4Fragment.this,//与商品页绑定
                                httpClient, //网络请求
                                new Action() {
                                    @Override
                                    public void run() {
                                        mBottomProgressBar.setVisibility(View.VISIBLE);
                                    }
                                },
                                new Action() {
                                    @Override
                                    public void run() {
                                        // Clearing the flag here is what lets the next
                                        // bottom-reached event start another fetch.
                                        loadingMore.set(false);
                                        mBottomProgressBar.setVisibility(View.GONE);
                                    }
                                },
                                currentCategory,
                                nextPage);
                    }
                }
            }
        });

        mMoreGiftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target address is read from the remote setting "wishing", with a built-in
                // default, and opened with an ACTION_VIEW intent.
                String actionUrl = AppSettings.getRemoteString(activity, "wishing", "https://forms.example/gift-wish");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(actionUrl));
                startActivity(intent);
            }
        });

        // Makes the bottom bar an indeterminate spinner tinted through a MULTIPLY color filter.
        mBottomProgressBar.setIndeterminate(true);
        mBottomProgressBar.getIndeterminateDrawable().setColorFilter(0xFFFFBF00, PorterDuff.Mode.MULTIPLY);    // 进度条颜色

        // The old support library called onHiddenChanged(false) when the fragment stack hid and
        // showed this page in one transaction, which loaded the hot list; androidx folds the two
        // into no change, so the first load starts here.
        loadGiftList(currentCategory, -1);
    }

    @Override
    public void onDestroy() {
        // The null check covers destruction before onActivityCreated built the adapter; the
        // adapter's automatic refresh is cancelled before super.onDestroy.
        if (hotAdapter != null) {
            hotAdapter.cancelRefresh();         // 取消热门商品自动刷新
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The httpClient check skips this before onActivityCreated has run; the hot list is
        // reloaded each time the fragment is shown while hot is selected.
        if (!hidden && currentCategory.equals(CATEGORY_HOT) && httpClient != null) {
            loadGiftList(currentCategory, -1); // 重新显示时刷新热门商品
        }

        // While hidden, the native-ad refresh timer is paused and the time left is saved, then
        // rescheduled from that remainder on show. Example: hidden 12000 ms before
        // nextRefreshTime, it saves 12000 and later calls scheduleRefresh(12000).
        if (activity != null && NativeAdSettings.isEnabled(activity)) {
            if (hidden) {
                // 隐藏时暂停定时器并记下剩余时间
                GiftGetListResultWithFullSpanNativeV4Adapter adapter = this.hotAdapter;
                // refreshPaused blocks a second pause, and the null check skips when no timer is
                // running.
                if (!adapter.refreshPaused && adapter.refreshTimer != null) {
                    adapter.refreshTimer.cancel();
                    adapter.refreshTimer = null;
                    adapter.refreshPaused = true;
                    adapter.remainingRefreshTime = adapter.nextRefreshTime - System.currentTimeMillis();
                    // If the refresh time has already passed, the remainder is clamped to 0 so the
                    // resumed refresh is scheduled at once.
                    if (adapter.remainingRefreshTime < 0L) {
                        adapter.remainingRefreshTime = 0L;
                    }
                }
            } else {
                // 重新显示时按剩余时间恢复定时器
                GiftGetListResultWithFullSpanNativeV4Adapter adapter = this.hotAdapter;
                // Resumes only a timer this method paused, then resets the remainder to 0.
                if (adapter.refreshPaused) {
                    adapter.refreshPaused = false;
                    adapter.scheduleRefresh(adapter.remainingRefreshTime);
                    adapter.remainingRefreshTime = 0L;
                }
            }
        }
    }

    /**
     * 加载商品列表
     */
    final void loadGiftList(String category, int page) {
        // Also cancels a pending bottom-reached fetch, since both paths store their Call in
        // giftListRequest.
        if (giftListRequest != null) {
            giftListRequest.cancel();                              // 取消之前的请求(只允许同时有一个请求在运行)
        }
        // Hides the load-more bar, which only the bottom-reached fetch shows, because this load
        // replaces that fetch.
        mBottomProgressBar.setVisibility(View.GONE);                                        // 隐藏进度条

        // 开启列表加载动画
        Action showRefresh = new Action() {
            @Override
            public void run() {
                // A failure to show the spinner is reported through AppUtils.reportException
                // rather than thrown; hideRefresh has no such guard.
                try {
                    mSwipeRefreshLayout.setRefreshing(true);                                // 显示列表加载
                } catch (Exception e) {
                    AppUtils.reportException(new Exception(TAG + " getGiftList. " + e.getMessage()));
                }
            }
        };

        // 隐藏列表加载动画
        Action hideRefresh = new Action() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);                               // 隐藏列表加载图标
            }
        };

        // Page -1 is used for hot and nearly finished, and 0 for the first ended page; the Call is
        // kept so the next load can cancel it.
        giftListRequest = GiftGetListControl.loadGiftList(activity, this, httpClient, showRefresh, hideRefresh, category, page);
    }

    /**
     * 显示新获得的商品列表
     */
    public final void showGiftList(GiftGetListResult result) {
        // Does nothing unless status is "SUCCESS" and the ended category is current. Example:
        // three gifts with next 2 append three rows and set nextPage to 2, so the next
        // bottom-reached fetch asks for page 2. Rows are only appended here; nothing in this
        // method removes earlier rows from openedFooter.
        if (result.getStatus().equals("SUCCESS")) {
            if (currentCategory.equals(CATEGORY_OPENED)) { // 只在已结束列表中有效
                for (int i = 0; i < result.getGift_list().size(); i++) {
                    GiftGetListResult.GiftListBean gift = result.getGift_list().get(i);
                    View v = createGiftView(gift);
                    openedFooter.addView(v);
                }
                nextPage = result.getNext();
            }
        }
    }

    /**
     * 根据商品信息创建商品View
     */
    public final View createGiftView(final GiftGetListResult.GiftListBean gift) {
        // With a null parent, the row takes openedFooter's default parameters when appended: full
        // width and wrap-content height in a vertical LinearLayout.
        View view = LayoutInflater.from(activity).inflate(R.layout.fennetia_listitem_gift_opened, null);

        // 打开商品
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a row pushes the detail fragment for this gift's id through the host
                // activity.
                activity.pushFragment(GiftV4Fragment.newInstance(gift.getId()));
            }
        });

        // 主图片
        {
            final ImageView mainPictureIV = (ImageView) view.findViewById(R.id.listitem_gift_opened_main_picture_iv);
            final ImageView mainLoadingPictureIV = (ImageView) view.findViewById(R.id.listitem_gift_opened_main_picture_loading_iv);

            // fit() waits until the ImageView is measured and resizes to its bounds. The loading
            // image is hidden only on success, so it stays visible if the load fails.
            RequestCreator requestCreator = Picasso.with(activity).load(gift.getMain_picture());
            requestCreator.noFade();
            requestCreator
                    .fit()
                    .into(mainPictureIV, new ImageCallback() {
                        @Override
                        public void onSuccess() {
                            mainLoadingPictureIV.setVisibility(View.GONE);
                        }
                    });
        }

        // 其它信息
        {
            TextView nameTV = (TextView) view.findViewById(R.id.listitem_gift_opened_name_tv);
            TextView winnerTV = (TextView) view.findViewById(R.id.listitem_gift_opened_winner_tv);
            TextView dateTV = (TextView) view.findViewById(R.id.listitem_gift_opened_date_tv);

            nameTV.setText(gift.getName());
            winnerTV.setText(gift.getNickname());
            // Opened time is shown through AppUtils.formatDate.
            dateTV.setText(AppUtils.formatDate(gift.getOpened_time()));
        }

        // Returned unattached; showGiftList adds it to openedFooter.
        return view;
    }
}
