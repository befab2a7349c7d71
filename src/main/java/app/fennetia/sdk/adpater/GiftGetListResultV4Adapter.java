/*
 * Shows gift entries as RecyclerView rows for the main page activity. Binding a row loads the gift
 * picture with Picasso, derives a progress percentage from current and required points, and picks
 * labels, overlay and progress views by the gift's status. A row click with status above zero
 * pushes the gift detail fragment and records a shown new mark as viewed, and may also send a log
 * event and show the next pending dialog. The gift list is held as passed, not copied.
 */
package app.fennetia.sdk.adpater;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;
import app.fennetia.sdk.control.LogSendControl;
import app.fennetia.sdk.fragment.GiftV4Fragment;
import app.fennetia.sdk.result.GiftGetListResult;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Locale;

import app.fennetia.sdk.util.ApiWrapper;
import unnamed.ImageCallback;
import com.squareup.picasso.RequestCreator;
import unnamed.SdkPreferences;

public final class GiftGetListResultV4Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.listitem_gift_main_picture_iv)
		ImageView mMainPicture;

		@BindView(R.id.listitem_gift_main_picture_loading_iv)
		ImageView mMainPictureLoading;

		@BindView(R.id.listitem_gift_name_tv)
		TextView mName;

		@BindView(R.id.listitem_gift_coming_soon_overlay_rl)
		RelativeLayout mOverlay;

		@BindView(R.id.listitem_gift_progress_pb)
		ProgressBar mProgressBar;

		@BindView(R.id.listitem_gift_percentage_tv)
		TextView mPercentage;

		@BindView(R.id.listitem_gift_progress_description_tv)
		TextView mProgressDescription;

		@BindView(R.id.listitem_gift_button_tv)
		TextView mButton;

		@BindView(R.id.listitem_gift_new_item_mark)
		ImageView mNewMark;

		public ViewHolder(View itemView) {
			super(itemView);
			// Fills the @BindView fields through the matching ViewHolder_ViewBinding; a row layout
			// missing any of these ids makes holder construction throw.
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * Held as passed by the caller; it must not be null, since getItemCount reads its size.
	 */
	private ArrayList<GiftGetListResult.GiftListBean> gifts;
	Context context;
	MainPageV4Activity activity;
	/**
	 * A new mark can appear only when this is non-empty and a gift's start time sorts after it as
	 * a string.
	 */
	private String newItemCutoff = "";

	public GiftGetListResultV4Adapter(Context context, ArrayList<GiftGetListResult.GiftListBean> gifts) {
		this.context = context;
		this.gifts = gifts;
		// Throws ClassCastException unless the context is a MainPageV4Activity, whose pushFragment
		// and pendingDialogs the click handler uses.
		this.activity = (MainPageV4Activity) this.context;
	}

	/** Shows a new list of gifts. */
	public final void updateGifts(ArrayList<GiftGetListResult.GiftListBean> gifts) {
		this.gifts = gifts;
		notifyDataSetChanged();
	}

	@Override
	public final void onBindViewHolder(final RecyclerView.ViewHolder rv_holder, int position) {
		final ViewHolder holder = (ViewHolder) rv_holder;
		final GiftGetListResult.GiftListBean bean = gifts.get(position);

		// Shown again on every bind, since a recycled holder may have hidden it for an earlier
		// gift; only a successful load hides it.
		holder.mMainPictureLoading.setVisibility(View.VISIBLE);

		RequestCreator picasso_request = Picasso.with(context).load(gifts.get(position).getMain_picture());
		picasso_request.fit();
		picasso_request.centerCrop().into(holder.mMainPicture, new ImageCallback() {

			@Override
			public final void onSuccess() {
				holder.mMainPictureLoading.setVisibility(View.GONE);
			}
		});

		holder.mName.setText(bean.getName());

		// Rounds up and is not capped: 1 of 3 points gives 33.33, then 34, and 150 of 100 gives
		// 150. With zero required points the division is infinite and the int cast yields
		// Integer.MAX_VALUE, or 0 when both are zero.
		int percentage = (int) Math.ceil((double) (bean.getCurrent_point() * 100.0) / (double) bean.getRequired_point());

		// Reset first because holders are reused; statuses other than 0 to 3 skip every branch
		// below and keep the views left by the previous gift.
		holder.mNewMark.setVisibility(View.GONE);
		if (bean.getStatus() == 1) {
			holder.mOverlay.setVisibility(View.GONE);
			holder.mProgressDescription.setText(context.getResources().getString(R.string.fennetia_listitem_gift_progress));
			holder.mPercentage.setText(String.valueOf(percentage) + "%");
			holder.mPercentage.setVisibility(View.VISIBLE);
			holder.mProgressBar.setProgress(percentage);
			holder.mProgressBar.setVisibility(View.VISIBLE);
			holder.mButton.setText(context.getResources().getString(R.string.fennetia_button_select));

			// Start times are compared character by character as strings, not parsed as times.
			if (newItemCutoff.length() > 0 &&
					bean.getStart_time().compareTo(newItemCutoff) > 0 &&
					!SdkPreferences.isGiftViewed(context, bean.getId())) {
				holder.mNewMark.setVisibility(View.VISIBLE);
			} else {
				holder.mNewMark.setVisibility(View.GONE);
			}
		} else if (bean.getStatus() == 0) {

 			holder.mOverlay.setVisibility(View.VISIBLE);
 			holder.mProgressDescription.setText(context.getResources().getString(R.string.fennetia_listitem_gift_progress));
			holder.mPercentage.setText("0%");
			holder.mPercentage.setVisibility(View.VISIBLE);
			holder.mProgressBar.setProgress(0);
			holder.mProgressBar.setVisibility(View.VISIBLE);
			holder.mButton.setText(context.getResources().getString(R.string.fennetia_button_check));
		} else if (bean.getStatus() == 2) {
			holder.mOverlay.setVisibility(View.GONE);
			holder.mProgressDescription.setText(context.getResources().getString(R.string.fennetia_listitem_gift_wait));
			holder.mPercentage.setVisibility(View.GONE);
			holder.mProgressBar.setProgress(100);
			holder.mProgressBar.setVisibility(View.GONE);
			holder.mButton.setText(context.getResources().getString(R.string.fennetia_button_check));
		} else if (bean.getStatus() == 3) {
			holder.mOverlay.setVisibility(View.GONE);
			holder.mProgressDescription.setText(context.getResources().getString(R.string.fennetia_listitem_gift_lucky_user));
			holder.mPercentage.setText(bean.getNickname());
			holder.mPercentage.setVisibility(View.VISIBLE);
			holder.mProgressBar.setVisibility(View.GONE);
			holder.mButton.setText(context.getResources().getString(R.string.fennetia_button_check));
		}

		// The listener captures this bind's bean and holder, so a click acts on the gift bound
		// then, not on the current position.
		holder.itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public final void onClick(View v) {
				// Status 0 rows do not open the detail fragment, but they still reach the logging
				// step below.
				if (bean.getStatus() > 0) {
					activity.pushFragment(GiftV4Fragment.newInstance(bean.getId()));
					if (holder.mNewMark.getVisibility() == View.VISIBLE) {
						SdkPreferences.setGiftViewed(context, bean.getId());
						holder.mNewMark.setVisibility(View.GONE);
					}
				}

				// Sends event 1004 with the gift id, formatted with Locale.US so the digits are
				// ASCII, then shows the next pending dialog; both are skipped when logging is
				// disabled or pendingDialogs is null.
				if (!SdkPreferences.isLogDisabled(activity) && activity.pendingDialogs != null) {
					LogSendControl.sendLogWithData(activity, new ApiWrapper(activity, MainPageV4Activity.apiBaseUrl).service, 1004, String.format(Locale.US, "gift_id=%d", bean.getId()));
					activity.pendingDialogs.showNext();
				}
			}
		});
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the row to the parent itself.
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fennetia_listitem_gift, parent, false);
		return new ViewHolder(v);
	}

	@Override
	public final int getItemCount() {
		return gifts.size();
	}

	public final void setGifts(ArrayList<GiftGetListResult.GiftListBean> gifts) {
		this.gifts = gifts;
		notifyDataSetChanged();
	}
}
