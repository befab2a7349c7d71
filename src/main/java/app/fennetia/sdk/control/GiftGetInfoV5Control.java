/*
 * Requests one gift's details from the server and renders them into GiftV4Fragment. fetchGiftInfo
 * runs beforeAction and posts the gift id. When the HTTP reply succeeds with status "SUCCESS", it
 * records the gift state and builds the picture slider once per fragment. It then sets text,
 * visibility and click listeners by gift status: 1 open for entries, 2 ended, 3 opened with a
 * winner. Status 3 adds the winning number and winner row, plus the delivery controls when the
 * current user won. The main container is made visible only at the end of that branch, and
 * afterAction runs from onFinish.
 */
package app.fennetia.sdk.control;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;
import app.fennetia.sdk.fragment.GiftV4Fragment;
import app.fennetia.sdk.result.GiftGetInfoV5Result;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.fennetia.sdk.util.Action;
import app.fennetia.sdk.util.AppUtils;
import retrofit2.Call;
import unnamed.Dialogs;
import unnamed.GalleryPagerAdapter;
import app.fennetia.sdk.util.Logs;
import unnamed.PictureFactory;
import retrofit2.Response;
import app.fennetia.sdk.util.ResultCallback;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * サーバーに対して、ギフトの情報をリクエストするクラス。
 */
public class GiftGetInfoV5Control {
    /**
     * Prefix for reported exceptions, such as "app.fennetia.sdk.control.GiftGetInfoV5Control
     * start. " followed by the message.
     */
    private static final String TAG = GiftGetInfoV5Control.class.getName();

    /**
     * beforeAction is called without a null check before the request is queued; a null afterAction
     * is skipped in onFinish.
     */
    public static void fetchGiftInfo(final Activity activity, final GiftV4Fragment giftFragment,
                                     Retrofit apiClient, final Action beforeAction, final Action afterAction,
                                     final int giftId) {
        beforeAction.run();

        Call<GiftGetInfoV5Result> call = apiClient.create(Service.class).getResult(giftId);
        call.enqueue(new ResultCallback<GiftGetInfoV5Result>(activity, call) {
            @Override public final void onResponse(Call<GiftGetInfoV5Result> call, Response<GiftGetInfoV5Result> response) {
                // Inside this block, when startupMode is 1 the server's reported time is logged to
                // six decimals, so 0.0123 becomes "GiftGetInfo: 0.012300 s".
                try {
                    // ネットワーク通信成功ハンドル
                    if (response.raw().isSuccessful()) {
                        // startupModeが1ならAPI呼び出しにかかった時間を表示
                        if (MainPageV4Activity.startupMode == 1) Logs.log(
                                activity, String.format("GiftGetInfo: %.6f s", response.body().getTime()));

                        // 成功時の処理
                        GiftGetInfoV5Result result = response.body();
                        // On any other status nothing is rendered and mMainContainer keeps its
                        // earlier visibility.
                        if (result.getStatus().equals("SUCCESS")) {
                            // ギフトステータスの取得
                            // 1は参加受付中、2はギフト終了、3は開封済みを表す
                            giftFragment.giftState = result.getGift().getStatus();

                            // 画像をスライドするためのviewpager用のadapterを生成・割り当て
                            if (giftFragment.bannerSlider == null) {
                                // The slider is built only while bannerSlider is null, so later
                                // fetches into the same fragment keep the first set of pictures,
                                // page fragments and circles.
                                giftFragment.bannerSlider = giftFragment.new BannerSlider();

                                List<String> titles = result.getGift().getPictures();
                                List<String> pictureTitles = new ArrayList<>();
                                // Copies the pictures into a new list, so adding the main picture
                                // below never changes the result's own list; with no pictures, the
                                // main picture becomes the only entry.
                                for (int i = 0; i < titles.size(); i++) pictureTitles.add(titles.get(i));
                                giftFragment.bannerSlider.titles = pictureTitles;
                                // 何故か1枚も無い場合
                                if (giftFragment.bannerSlider.titles.size() == 0)
                                    giftFragment.bannerSlider.titles.add(0, result.getGift().getMain_picture());
                                // スライドしていく画像のFragmentを生成
                                giftFragment.bannerSlider.fragments = new ArrayList<>();
                                // スライドしていく画像の印を生成
                                giftFragment.bannerSlider.circleViews = new ArrayList<>();
                                // One page fragment and one indicator circle are made per picture,
                                // in the same order, so circle i matches page i. Inflating with
                                // attachToRoot false returns the circle itself rather than the
                                // container, which lets it be added by hand and also kept in
                                // circleViews.
                                for (int i = 0; i < giftFragment.bannerSlider.titles.size(); i++) {
                                    String picture = giftFragment.bannerSlider.titles.get(i);
                                    giftFragment.bannerSlider.fragments.add(PictureFactory.create(picture));
                                    // 画像ごとの印を追加
                                    View v = LayoutInflater.from(GiftV4Fragment.getHostActivity(giftFragment.bannerSlider.outerFragment))
                                            .inflate(R.layout.fennetia_gallery_circle, giftFragment.bannerSlider.outerFragment.mGalleryCirclesContainer, false);
                                    giftFragment.bannerSlider.outerFragment.mGalleryCirclesContainer.addView(v);
                                    giftFragment.bannerSlider.circleViews.add(v);
                                }
                                // 画像が1枚の場合はhide
                                if (giftFragment.bannerSlider.titles.size() == 1)
                                    giftFragment.bannerSlider.outerFragment.mGalleryCirclesContainer.setVisibility(View.GONE);
                                // ViewPager用のadapterにスライドする画像のfragmentをセット
                                giftFragment.bannerSlider.pagerAdapter = new GalleryPagerAdapter(
                                        giftFragment.bannerSlider.fragmentManager, giftFragment.bannerSlider.fragments);
                                // The adapter is set only after every page fragment exists; the
                                // circle for the current page is highlighted once the page
                                // listener is attached.
                                giftFragment.bannerSlider.outerFragment.mViewPager.setAdapter(giftFragment.bannerSlider.pagerAdapter);
                                giftFragment.bannerSlider.outerFragment.mViewPager.setOnPageChangeListener(
                                        giftFragment.bannerSlider.new pageChangeListener());
                                // 現在の画像の印をハイライトする
                                giftFragment.bannerSlider.highlightCircle(
                                        giftFragment.bannerSlider.outerFragment.mViewPager.getCurrentItem());
                            }

                            // 中身のセット
                            final GiftGetInfoV5Result.GiftBean gift = result.getGift();
                            // ギフト名の表示
                            giftFragment.mGiftName.setText(gift.getName());
                            // See more押下時のハンドラ
                            giftFragment.mSeeMoreButton.setOnClickListener(giftFragment.new SeeMoreButtonListener(gift));
                            // 進捗を計算して進捗バーとテキストを設定
                            int progress = (int)
                                    Math.ceil(gift.getCurrent_point() * 100.0 / gift.getRequired_point());
                            // Progress rounds up: 37 of 120 points gives 3700 / 120 = 30.83, shown
                            // as "37 / 120 (31%)" with the bar at 31. A required count of 0 makes
                            // the double division infinite, or NaN for 0 / 0, which the int cast
                            // turns into Integer.MAX_VALUE or 0.
                            giftFragment.mProgressText.setText(String.valueOf(
                                    gift.getCurrent_point() + " / " + gift.getRequired_point() + " (" + progress + "%)"));
                            giftFragment.mProgressBar.setProgress(progress);
                            // 開封済みなら進捗を隠す
                            if (gift.getStatus() == 3) {
                                // The text and bar are still filled first, so only their container
                                // is hidden for an opened gift.
                                giftFragment.mProgressContainer.setVisibility(View.GONE);
                            }
                            // ギフトステータスのテキスト表示
                            // 終了済み
                            if (gift.getStatus() == 2) {
                                // Status 1 and any unlisted value leave the status text as the
                                // fragment already had it.
                                giftFragment.mGiftStatusText.setText(giftFragment.getString(R.string.fennetia_fragment_gift_status_end));
                            // 開封済み
                            } else if (gift.getStatus() == 3) {
                                giftFragment.mGiftStatusText.setText(giftFragment.getString(R.string.fennetia_fragment_gift_status_opened));
                            }
                            giftFragment.mStartDateTime.setText(Logs.formatDate(gift.getStart_time()));
                            // ギフト終了時刻・開封時刻は適切なステータス以外では表示しない
                            if (gift.getStatus() == 1) {
                                // The start time is set for every status. Status 1 hides both the
                                // end and opened rows, 2 shows only the end time, 3 shows both,
                                // and any other value leaves both rows unchanged.
                                giftFragment.mEndTimeContainer.setVisibility(View.GONE);
                                giftFragment.mOpenedTimeContainer.setVisibility(View.GONE);
                            } else if (gift.getStatus() == 2) {
                                giftFragment.mEndDateTime.setText(Logs.formatDate(gift.getEnd_time()));
                                giftFragment.mEndTimeContainer.setVisibility(View.VISIBLE);
                                giftFragment.mOpenedTimeContainer.setVisibility(View.GONE);
                            } else if (gift.getStatus() == 3) {
                                giftFragment.mEndDateTime.setText(Logs.formatDate(gift.getEnd_time()));
                                giftFragment.mEndTimeContainer.setVisibility(View.VISIBLE);
                                giftFragment.mOpenedDateTime.setText(Logs.formatDate(gift.getOpened_time()));
                                giftFragment.mOpenedTimeContainer.setVisibility(View.VISIBLE);
                            }
                            // ステータスが1以外の場合はParticipateボタンを表示しない
                            if (gift.getStatus() != 1) giftFragment.mParticipateButton.setVisibility(View.GONE);

                            // 参加回数上限に達していなければ参加ボタンが押下可能
                            if (AppUtils.getParticipatedCount(giftFragment.activity) < AppUtils.getParticipateLimit(giftFragment.activity)) {
                                // 参加処理用のフラグを生成して設定
                                giftFragment.loadingFlag = new AtomicBoolean(false);
                                // Under the limit, a new AtomicBoolean starting at false is
                                // created on each fetch and the button gets its listener. At the
                                // limit, for example 3 entries with a limit of 3, the button turns
                                // gray, the limit text appears, and no listener is set here.
                                giftFragment.mParticipateButton.setBackground(giftFragment.getResources().getDrawable(R.drawable.fennetia_filled_button));
                                giftFragment.mParticipateButton.setOnClickListener(giftFragment.new ParticipateButtonListener());
                            } else {
                                giftFragment.mParticipateButton.setBackground(giftFragment.getResources().getDrawable(R.drawable.fennetia_gray_filled_button));
                                giftFragment.mReachedLimitText.setVisibility(View.VISIBLE);
                            }
                            // 開封済みでなければ計算方法のヒントを表示
                            if (gift.getStatus() != 3) {
                                // 当選発表における計算方法ヒントタイトル
                                giftFragment.mWinnerHintTitle.setText(AppUtils.getString(giftFragment.activity, "fragment_gift_computational_method_title",
                                        "\u2b50\u2b50\u2b50How the winner is decided\u2b50\u2b50\u2b50"));
                                // 当選発表における計算方法ヒントの本文文章
                                giftFragment.mWinnerHintBody.setText(AppUtils.getString(giftFragment.activity, "fragment_gift_computational_method_body",
                                        giftFragment.getString(R.string.fennetia_fragment_gift_computational_method_body)));
                                // The empty-method button gets its listener but is left hidden;
                                // the title and body come from AppUtils.getString with the given
                                // text or string resource as the fallback value.
                                giftFragment.mEmptyComputationalMethodButton.setOnClickListener(giftFragment.new EmptyComputationalMethodButtonListener());
                                giftFragment.mEmptyComputationalMethodButton.setVisibility(View.GONE);
                            // 開封済みなら非表示
                            } else {
                                // For an opened gift the whole hint container is hidden instead.
                                giftFragment.mWinnerHintContainer.setVisibility(View.GONE);
                            }
                            // 抽選アルゴリズム表示ボタンの登録
                            if (gift.getStatus() == 3) {
                                // Only an opened gift wires the computational-method button and
                                // reads lucky_history, whose user fills the winner row and is
                                // compared with the stored user id.
                                giftFragment.mComputationalMethodButton.setOnClickListener(giftFragment.new ComputationalMethodButtonListener(gift));
                                // 当選ナンバーの表示等
                                GiftGetInfoV5Result.LuckyHistoryBean luckyHistory = result.getLucky_history();
                                GiftGetInfoV5Result.LuckyHistoryBean.UserBean user = luckyHistory.getUser();
                                // %08d zero-pads the winning number to eight digits, so 4521 shows
                                // as 00004521.
                                giftFragment.mWinningNumber.setText(String.format("%08d", luckyHistory.getNumber()));
                                // luckyHistoryをセット
                                LinearLayout container = giftFragment.mLuckyNumberContainer;
                                GiftGetInfoV5Result.LuckyHistoryBean.UserBean userBean = luckyHistory.getUser();
                                // Inflated without attaching, which returns the row itself, so its
                                // children can be found and filled before it is added to the
                                // container below.
                                View luckyHistoryView = LayoutInflater.from(giftFragment.activity).inflate(
                                        R.layout.fennetia_listitem_gift_luckyhistory, giftFragment.mLuckyNumberContainer, false);
                                luckyHistoryView.setBackgroundColor(giftFragment.getResources().getColor(R.color.fennetia_listitem_gift_hunthistory_odd_background));
                                // The avatar is loaded only when a picture address is present; the
                                // loading image is shown first and passed to
                                // AvatarImageLoadCallback together with the Picasso request.
                                if (userBean.getAvatar_picture() != null) {
                                    final ImageView progressBar = luckyHistoryView.findViewById(R.id.listitem_gift_luckyhistory_avatar_loading_iv);
                                    ImageView avatarIv = luckyHistoryView.findViewById(R.id.listitem_gift_luckyhistory_avatar_iv);
                                    progressBar.setVisibility(View.VISIBLE);
                                    Picasso
                                            .with(giftFragment.activity)
                                            .load(userBean.getAvatar_picture())
                                            .into(avatarIv, giftFragment.new AvatarImageLoadCallback(progressBar));
                                }
                                TextView nickname = luckyHistoryView.findViewById(R.id.listitem_gift_luckyhistory_nickname_tv);
                                TextView ip = luckyHistoryView.findViewById(R.id.listitem_gift_luckyhistory_ip_tv);
                                TextView date = luckyHistoryView.findViewById(R.id.listitem_gift_luckyhistory_date_tv);
                                nickname.setText(userBean.getNickname());
                                ip.setText(luckyHistory.getIp());
                                date.setText(Logs.formatDate(luckyHistory.getTime()));
                                container.addView(luckyHistoryView);
                                //　自分が当選者の場合、発券画面への遷移ボタンを表示
                                if (user.getId() == AppUtils.getUserId(giftFragment.activity)) {
                                    // （仮想）商品発券画面表示ボタンの表示
                                    giftFragment.mExpressButtonContainer.setVisibility(View.VISIBLE);
                                    // 送付先登録画面への遷移を定義
                                    giftFragment.mExpressButton.setOnClickListener(giftFragment.new GiftExpressButtonListener(gift));

                                    // 送付先が設定されていなければダイアログ表示
                                    if (!AppUtils.hasExpressSheet(giftFragment.activity, giftFragment.giftId)) {
                                        // The dialog is given the id and type from the response,
                                        // while the stored-sheet check above uses the fragment's
                                        // own giftId.
                                        Dialogs.expressSheet(
                                                giftFragment, gift.getId(), gift.getType()).show();
                                    }
                                    // リプライの表示
                                    String reply = result.getReply();
                                    // The reply row is shown only to the winner, and only when the
                                    // reply text is not empty.
                                    if (!reply.equals("")) {
                                        giftFragment.mReply.setText(reply);
                                        giftFragment.mReplyContainer.setVisibility(View.VISIBLE);
                                    }
                                }
                            // 開封済みでなければ当選ナンバーを隠す
                            } else {
                                // For any status other than 3 the winner container is hidden and
                                // lucky_history is not read.
                                giftFragment.mLuckyNumberContainer.setVisibility(View.GONE);
                            }
                            // 自分が申し込んだナンバー
                            giftFragment.huntNumbersPanel.showHuntNumbers(result);
                            // ギフトへの参加履歴
                            giftFragment.showHuntHistories(result);
                            // 免責事項の表示(設定された場合のみ）
                            if (AppUtils.getInt(giftFragment.activity,"enable_disclaimers") == 1) {
                                // Disclaimers show only when the stored enable_disclaimers value
                                // is exactly 1; any other value hides them.
                                giftFragment.mDisclaimerContainer.setVisibility(View.VISIBLE);
                            } else {
                                giftFragment.mDisclaimerContainer.setVisibility(View.GONE);
                            }
                            // 画面表示を開始する
                            giftFragment.mMainContainer.setVisibility(View.VISIBLE);
                            // もし既に終了済みの場合はダイアログでお知らせ
                            if (gift.getStatus() == 2) Dialogs.ended(giftFragment.activity).show();
                        }
                    }
                } catch (IllegalStateException e) {
                    // Only IllegalStateException is caught; after it is reported, super.onResponse
                    // still runs, and the screen may be left partly filled.
                    Logs.report(new Exception(TAG + " start. " + e.getMessage()));
                }
                super.onResponse(call, response);
            }
            @Override public final void onFinish() {
                // Runs afterAction when one was given, then the base onFinish.
                if (afterAction != null) afterAction.run();
                super.onFinish();
            }
        });
    }

    interface Service {
        /**
         * Sent as a form body, so giftId 42 is posted as gift_id=42 to gift/get_info, resolved
         * against the client's base URL.
         */
        @FormUrlEncoded
        @POST("gift/get_info")
        Call<GiftGetInfoV5Result> getResult(@Field("gift_id") int id);
    }
}
