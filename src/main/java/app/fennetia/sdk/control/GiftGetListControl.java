/*
 * Fetches one page of a gift list for a category and writes it into the fragment's lists,
 * adapters, footers and buttons. loadGiftList runs startCallback, posts list_type and start
 * through the Service interface, and handles the reply in an enqueued BaseCallback. A start of
 * zero or less rebuilds the current category from scratch, while a larger start hands the body to
 * the fragment's showGiftList. The fragment's currentCategory is read when the reply arrives, not
 * when the request was sent, and it decides which list and adapter receive the items.
 */
package app.fennetia.sdk.control;

import android.app.Activity;
import android.view.View;

import app.fennetia.sdk.adpater.GiftGetListResultWithFullSpanNativeV4Adapter;
import app.fennetia.sdk.fragment.GiftPageV4Fragment;
import app.fennetia.sdk.result.GiftGetListResult;

import java.util.ArrayList;

import app.fennetia.sdk.util.ActionCallback;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;
import app.fennetia.sdk.util.BaseCallback;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;
import unnamed.SdkPreferences;
import unnamed.SdkUtils;

public class GiftGetListControl {

    private static final String logTag = GiftGetListControl.class.getName();

    /**
     * Retrofit interface that posts a form-encoded list_type and start offset to gift/get_list.
     */
    static interface Service {

        @FormUrlEncoded
        @POST("gift/get_list")
        Call<GiftGetListResult> getResult(@Field("list_type") String listType, @Field("start") int start);

    }

    /**
     * Returns the enqueued call so the caller can keep or cancel it; startCallback must not be
     * null because it is run unconditionally, while finishCallback may be null.
     */
    public static Call<GiftGetListResult> loadGiftList(final Activity activity,
                                                            final GiftPageV4Fragment fragment,
                                                            Retrofit apiClient,
                                                            ActionCallback startCallback,
                                                            ActionCallback finishCallback,
                                                            final String listType, final int start) {
        // Runs synchronously before the request is built, so whatever it sets up is in place
        // before any reply can arrive.
        startCallback.run();
        final Call<GiftGetListResult> call = apiClient.create(Service.class).getResult(listType, start);
        call.enqueue(new BaseCallback<GiftGetListResult>(activity, call) {
            @Override
            public final void onResponse(final Call<GiftGetListResult> call, final Response<GiftGetListResult> response){
                try {
                    // Only HTTP success codes are applied here; any other reply goes straight to
                    // the base class handling below.
                    if(response.raw().isSuccessful()){
                        // Success

                        if (start <= 0) {
                            // Full update
                            GiftGetListResult result = response.body();
                            // A status other than SUCCESS leaves every list, footer and button
                            // unchanged.
                            if (result.getStatus().equals("SUCCESS")) {
                                ArrayList<GiftGetListResult.GiftListBean> items = new ArrayList<>();

                                // For the opened category the first two gifts go to the adapter
                                // list and the rest become views in openedFooter, which is cleared
                                // first so a reload does not stack old views; with five gifts,
                                // indexes 0 and 1 land in items and 2 to 4 in the footer, and with
                                // one gift the footer stays empty.
                                if (fragment.currentCategory.equals(GiftPageV4Fragment.CATEGORY_OPENED)) {
                                    fragment.openedFooter.removeAllViews();
                                    for (int i = 0; i < Math.min(2, result.getGift_list().size()); i++) {
                                        items.add(result.getGift_list().get(i));
                                    }
                                    for (int i = 2; i < result.getGift_list().size(); i++) {
                                        GiftGetListResult.GiftListBean item = result.getGift_list().get(i);
                                        fragment.openedFooter.addView(fragment.createGiftView(item));
                                        // nextPage is assigned only when a third gift exists,
                                        // because this line sits inside the footer loop.
                                        fragment.nextPage = result.getNext();
                                    }
                                } else {
                                    for (int i = 0; i < result.getGift_list().size(); i++) {
                                        items.add(result.getGift_list().get(i));
                                    }
                                }

                                // The empty text shows only when the list came back empty and the
                                // category is END; an empty hot or opened list hides it.
                                if (result.getGift_list().size() == 0) {
                                    if (fragment.currentCategory.equals(GiftPageV4Fragment.CATEGORY_END)) {
                                        fragment.emptyText.setVisibility(View.VISIBLE);
                                    } else {
                                        fragment.emptyText.setVisibility(View.GONE);
                                    }
                                } else {
                                    fragment.emptyText.setVisibility(View.GONE);
                                }

                                // Each category replaces its own list reference with the new
                                // items, so a full update discards whatever earlier pages held.
                                if (fragment.currentCategory.equals(GiftPageV4Fragment.CATEGORY_HOT)) {
                                    fragment.hotGifts = items;

                                    // For each hot gift with status 1, lastUserId keeps the
                                    // greatest start_time seen and is saved to preferences; the
                                    // comparison is by string, so "1000" beats "0900" only because
                                    // both have the same width.
                                    for (int i = 0; i < fragment.hotGifts.size(); i++) {
                                        if (items.get(i).getStatus() == 1) {
                                            String itemH = items.get(i).getStart_time();

                                            if (itemH.compareTo(fragment.lastUserId) > 0) {
                                                fragment.lastUserId = itemH;
                                            }

                                            SdkPreferences.setLastGiftStartTime(fragment.activity, fragment.lastUserId);
                                        }
                                    }

                                    // The hot adapter receives its list and fragment.userId as
                                    // newItemSince by direct field writes, so notifyDataSetChanged
                                    // is needed to redraw it; the end and opened adapters go
                                    // through updateGifts instead.
                                    GiftGetListResultWithFullSpanNativeV4Adapter hotAdapter = fragment.hotAdapter;
                                    hotAdapter.gifts = fragment.hotGifts;
                                    hotAdapter.newItemSince = fragment.userId;
                                    hotAdapter.notifyDataSetChanged();

                                } else if (fragment.currentCategory.equals(GiftPageV4Fragment.CATEGORY_END)) {
                                    fragment.endGifts = items;

                                    fragment.endAdapter.updateGifts(fragment.endGifts);
                                } else if (fragment.currentCategory.equals(GiftPageV4Fragment.CATEGORY_OPENED)) {
                                    fragment.openedGifts = items;

                                    fragment.openedAdapter.updateGifts(fragment.openedGifts);
                                }

                                if (fragment.currentCategory.equals(GiftPageV4Fragment.CATEGORY_HOT)) {

                                    // The more-gift button shows only on the hot tab when
                                    // enable_wish_form is 1 and content is enabled; every other
                                    // combination hides it.
                                    if (SdkPreferences.getConfigInt(fragment.activity, "enable_wish_form") == 1) {
                                        if (SdkPreferences.isContentEnabled(fragment.activity)) {
                                            fragment.mMoreGiftButton.setVisibility(View.VISIBLE);
                                        } else {
                                            fragment.mMoreGiftButton.setVisibility(View.GONE);
                                        }
                                    } else {
                                        fragment.mMoreGiftButton.setVisibility(View.GONE);
                                    }

                                } else {
                                    fragment.mMoreGiftButton.setVisibility(View.GONE);
                                }

                                // hotFooter follows enable_disclaimers and content enablement
                                // whichever category was loaded.
                                if (SdkPreferences.getConfigInt(fragment.activity, "enable_disclaimers")==1) {
                                    if (SdkPreferences.isContentEnabled(fragment.activity)) {
                                        fragment.hotFooter.setVisibility(View.VISIBLE);
                                    } else {
                                        fragment.hotFooter.setVisibility(View.GONE);
                                    }
                                } else {
                                    fragment.hotFooter.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Later pages skip the status check here and leave the whole body to
                            // showGiftList.
                            fragment.showGiftList(response.body());
                        }

                    }
                } catch (IllegalStateException e){
                    // An IllegalStateException raised while applying the reply is logged and
                    // swallowed, so the base class still receives the response.
                    SdkUtils.logException(new Exception(logTag + " start. " + e.getMessage()));
                }

                // Reached on every path, including non-success replies and caught exceptions.
                super.onResponse(call, response);
            }

            @Override
            public final void onFinish() {
                // finishCallback is optional, so it is checked before running ahead of the base
                // class finish.
                if (finishCallback != null) {
                    finishCallback.run();
                }
                super.onFinish();
            }
        });

        return call;
    }
}
