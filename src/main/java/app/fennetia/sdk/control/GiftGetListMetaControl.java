/*
 * Rebuilds the gift metadata held by a GiftListMeta from gift/get_list_meta. loadGiftListMeta
 * sends a parameterless POST. On an HTTP success it swaps in a fresh list and a map keyed by gift
 * id, clearing the ready flag during the rebuild and setting it afterwards, and then calls
 * onMetaUpdated so listeners can react.
 */
package app.fennetia.sdk.control;

import app.fennetia.sdk.result.GiftGetListMetaResult;

import java.util.ArrayList;
import java.util.HashMap;

import app.fennetia.sdk.util.ActionCallback;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;
import app.fennetia.sdk.util.BaseCallback;
import unnamed.GiftListMeta;
import retrofit2.http.POST;
import unnamed.SdkUtils;

public class GiftGetListMetaControl {

    final static String logTag = GiftGetListMetaControl.class.getName();

    static interface Service {

        @POST("gift/get_list_meta")
        Call<GiftGetListMetaResult> getResult();

    }

    public static void loadGiftListMeta(final GiftListMeta listMeta, Retrofit apiClient) {
        final ActionCallback finishCallback = null;
        final Call<GiftGetListMetaResult> call = apiClient.create(Service.class).getResult();
        call.enqueue(new BaseCallback<GiftGetListMetaResult>(listMeta.activity, call, false, (byte) 0) {
            @Override
            public final void onResponse(final Call<GiftGetListMetaResult> call, final Response<GiftGetListMetaResult> response) {
                try {
                    if (response.raw().isSuccessful()) {
                        // Success
                        GiftGetListMetaResult result = response.body();

                        // ready stays false while the new collections fill, so code checking it
                        // does not treat a half-built list as complete.
                        listMeta.ready.set(false);

                        // New collections are assigned rather than the old ones being cleared, so
                        // a reference taken before this point keeps its earlier contents.
                        listMeta.giftMap = new HashMap<>();
                        listMeta.giftList = new ArrayList<GiftListMeta.GiftMeta>();

                        for (GiftGetListMetaResult.GiftListBean item : result.getGift_list()) {
                            GiftListMeta.GiftMeta gift = listMeta.new GiftMeta(item);
                            listMeta.giftList.add(gift);
                            // If two items share a giftId, both stay in giftList but the map keeps
                            // only the later one.
                            listMeta.giftMap.put(new Integer(gift.giftId), gift);
                        }

                        // Set only after every item is in both collections; if the loop throws,
                        // ready stays false.
                        listMeta.ready.set(true);

                        // Notify that the meta list has been rebuilt
                        listMeta.onMetaUpdated();
                    }
                } catch (IllegalStateException e){
                    SdkUtils.logException(new Exception(logTag + " start. " + e.getMessage()));
                }

                super.onResponse(call, response);
            }

            @Override
            public final void onFinish() {
                if (finishCallback != null) {
                    finishCallback.run();
                }
                super.onFinish();
            }
        });
    }

}
