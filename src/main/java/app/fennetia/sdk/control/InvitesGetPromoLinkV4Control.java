/*
 * Fetches a share link from "invites/get_promo_link_v2" and passes it to ShareHelper, either as a
 * link share with a hashtag or as a Messenger share, for a gift fragment or a tutorial page. Each
 * of the four methods runs onStart on the caller's thread, builds a Retrofit service from the
 * given client and enqueues the call. On an HTTP-success response it builds callbacks tied to the
 * owning page and calls ShareHelper with that page's activity and callbackManager. The "messenger"
 * field is 0 for link shares and 1 for Messenger shares, and the tutorial variants also send
 * "tutorial" as 1.
 */
package app.fennetia.sdk.control;

import android.app.Activity;

import app.fennetia.sdk.fragment.GiftV4Fragment;
import app.fennetia.sdk.result.InvitesGetPromoLinkResult;

import app.fennetia.sdk.util.Action;
import retrofit2.Call;
import app.fennetia.sdk.util.ApiCallback;
import retrofit2.Retrofit;
import retrofit2.Response;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;
import unnamed.SdkUtils;
import unnamed.ShareHelper;
import unnamed.TutorialPage;

public class InvitesGetPromoLinkV4Control {
	/**
	 * Package-visible prefix for exception messages logged by all four callbacks.
	 */
	static final String TAG = InvitesGetPromoLinkV4Control.class.getName();

	/**
	 * Link-share variant for a gift: giftId goes out as gift_id with messenger 0, and the hashtag
	 * from the result is shared with the link.
	 */
	public static void requestGiftPromoLink(final Activity activity, final GiftV4Fragment fragment, Retrofit apiClient, Action onStart, int giftId) {
		onStart.run();

		Service service = apiClient.create(Service.class);
		final Call<InvitesGetPromoLinkResult> result = service.getResult(giftId, 99, 0);
		// No finish callback is passed for this request.
		final Action onFinish = null;
		result.enqueue(new ApiCallback<InvitesGetPromoLinkResult>(activity, result) {

			@Override
			public void onResponse(Call<InvitesGetPromoLinkResult> call, Response<InvitesGetPromoLinkResult> response) {
				try {
					// Checks the raw HTTP status only; a non-2xx reply skips sharing but still
					// reaches super.onResponse below.
					if (response.raw().isSuccessful()) {
						InvitesGetPromoLinkResult result = response.body();

						GiftV4Fragment.FbShareCallback fbShareCallback = new GiftV4Fragment.FbShareCallback(fragment);
						// The error listener is built with the result as well as the fragment,
						// while the success callback gets only the fragment.
						GiftV4Fragment.fbShareErrorListener errorListener = new GiftV4Fragment.fbShareErrorListener(fragment, result);
						// Shares through fragment.activity and its callbackManager, not the
						// activity parameter, which only feeds the ApiCallback constructor.
						ShareHelper.shareLink(fragment.activity, fragment.activity.callbackManager, result.getLink(), result.getHashtag(), fbShareCallback, errorListener);
					}
				} catch (IllegalStateException e) {
					// Only an IllegalStateException thrown while sharing is caught; it is logged
					// and the base handler still runs.
					SdkUtils.logException(new Exception(TAG + " start. " + e.getMessage()));
				}

				// Called after the share attempt on every path, so the base handling follows the
				// page-specific work.
				super.onResponse(call, response);
			}

			@Override
			public void onComplete() {
				// onFinish is fixed above, so only super.onComplete has an effect here.
				if (onFinish != null) {
					onFinish.run();
				}

				super.onComplete();
			}
		});
	}

	/**
	 * Messenger variant for a gift: messenger is 1, and only the link is shared, with no hashtag
	 * and no error listener.
	 */
	public static void requestGiftPromoLinkMessenger(final Activity activity, final GiftV4Fragment fragment, Retrofit apiClient, Action onStart, int giftId) {
		onStart.run();

		Service service = apiClient.create(Service.class);
		final Call<InvitesGetPromoLinkResult> result = service.getResult(giftId, 99, 1);
		// No finish callback is passed for this request.
		final Action onFinish = null;
		result.enqueue(new ApiCallback<InvitesGetPromoLinkResult>(activity, result) {

			@Override
			public void onResponse(Call<InvitesGetPromoLinkResult> call, Response<InvitesGetPromoLinkResult> response) {
				try {
					if (response.raw().isSuccessful()) {
						InvitesGetPromoLinkResult result = response.body();

						GiftV4Fragment.FbShareCallbackMessenger fbShareCallback = new GiftV4Fragment.FbShareCallbackMessenger(fragment);
						ShareHelper.shareLinkToMessenger(fragment.activity, fragment.activity.callbackManager, result.getLink(), fbShareCallback);
					}
				} catch (IllegalStateException e) {
					SdkUtils.logException(new Exception(TAG + " start. " + e.getMessage()));
				}

				super.onResponse(call, response);
			}

			@Override
			public void onComplete() {
				if (onFinish != null) {
					onFinish.run();
				}

				super.onComplete();
			}
		});
	}

	/**
	 * Same flow as the gift link share, but through TutorialService with tutorial set to 1, and
	 * with callbacks bound to the TutorialPage.
	 */
	public static void requestTutorialPromoLink(final Activity activity, final TutorialPage tutorial, Retrofit apiClient, Action onStart, int giftId) {
		onStart.run();

		TutorialService service = apiClient.create(TutorialService.class);
		final Call<InvitesGetPromoLinkResult> result = service.getResult(giftId, 99, 0, 1);
		// No finish callback is passed for this request.
		final Action onFinish = null;
		result.enqueue(new ApiCallback<InvitesGetPromoLinkResult>(activity, result) {

			@Override
			public void onResponse(Call<InvitesGetPromoLinkResult> call, Response<InvitesGetPromoLinkResult> response) {
				try {
					if (response.raw().isSuccessful()) {
						InvitesGetPromoLinkResult result = response.body();

						TutorialPage.FbShareCallback fbShareCallback = new TutorialPage.FbShareCallback(tutorial);
						TutorialPage.fbShareErrorListener errorListener = new TutorialPage.fbShareErrorListener(tutorial, result);
						ShareHelper.shareLink(tutorial.activity, tutorial.activity.callbackManager, result.getLink(), result.getHashtag(), fbShareCallback, errorListener);
					}
				} catch (IllegalStateException e) {
					SdkUtils.logException(new Exception(TAG + " start. " + e.getMessage()));
				}

				super.onResponse(call, response);
			}

			@Override
			public void onComplete() {
				if (onFinish != null) {
					onFinish.run();
				}

				super.onComplete();
			}
		});
	}

	/**
	 * Tutorial Messenger share: messenger 1 and tutorial 1, sharing only the link through
	 * tutorial.activity.
	 */
	public static void requestTutorialPromoLinkMessenger(final Activity activity, final TutorialPage tutorial, Retrofit apiClient, Action onStart, int giftId) {
		onStart.run();

		TutorialService service = apiClient.create(TutorialService.class);
		final Call<InvitesGetPromoLinkResult> result = service.getResult(giftId, 99, 1, 1);
		// No finish callback is passed for this request.
		final Action onFinish = null;
		result.enqueue(new ApiCallback<InvitesGetPromoLinkResult>(activity, result) {

			@Override
			public void onResponse(Call<InvitesGetPromoLinkResult> call, Response<InvitesGetPromoLinkResult> response) {
				try {
					if (response.raw().isSuccessful()) {
						InvitesGetPromoLinkResult result = response.body();

						TutorialPage.FbShareCallbackMessenger fbShareCallback = new TutorialPage.FbShareCallbackMessenger(tutorial);
						ShareHelper.shareLinkToMessenger(tutorial.activity, tutorial.activity.callbackManager, result.getLink(), fbShareCallback);
					}
				} catch (IllegalStateException e) {
					SdkUtils.logException(new Exception(TAG + " start. " + e.getMessage()));
				}

				super.onResponse(call, response);
			}

			@Override
			public void onComplete() {
				if (onFinish != null) {
					onFinish.run();
				}

				super.onComplete();
			}
		});
	}

	/**
	 * Form-encoded POST whose fields are gift id, app_version and the messenger flag.
	 */
	interface Service {
		@FormUrlEncoded
		@POST("invites/get_promo_link_v2")
		Call<InvitesGetPromoLinkResult> getResult(@Field("gift_id") int gift_id, @Field("app_version") int appVersion, @Field("messenger") int messenger);
	}

	/**
	 * Same endpoint as Service, plus a "tutorial" form field.
	 */
	interface TutorialService {
		@FormUrlEncoded
		@POST("invites/get_promo_link_v2")
		Call<InvitesGetPromoLinkResult> getResult(@Field("gift_id") int gift_id, @Field("app_version") int appVersion, @Field("messenger") int messenger, @Field("tutorial") int tutorial);
	}
}
