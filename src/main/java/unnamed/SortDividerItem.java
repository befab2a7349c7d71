/*
 * List row for a section header. The constructor reads an optional title and an optional "more"
 * object from the JSON. getView inflates or reuses a divider layout and shows the title, a "more"
 * link and a divider line whose visibility follows dividerVisible. Views are recycled through a
 * DividerViewHolder kept in the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SortDividerItem implements ListItem {
	public final JSONObject json;
	public String title;
	public JSONObject moreJson;
	public final Context context;
	public boolean dividerVisible = true;
	
	/**
	 * If a read throws, for example because "more" is not an object, every field read after it
	 * stays null; the title is read first, so it is kept.
	 */
	public SortDividerItem(JSONObject json, Context context) {
		this.json = json;
		try {
			
			if (json.isNull("title"))
				this.title = null;
			else
				this.title = json.getString("title");
			
			if (json.isNull("more"))
				this.moreJson = null;
			else
				this.moreJson = json.getJSONObject("more");
			
		} catch (JSONException e) {
			// ignore
		}
		this.context = context;
	}
	
	@Override
	public View getView(LayoutInflater layoutInflater, View convertView, int position) {
		View v;
		DividerViewHolder holder;
		
		// A convertView is reused only if its tag is this holder type; any other recycled view is
		// replaced by a new inflation.
		if (convertView == null || !(convertView.getTag() instanceof DividerViewHolder)) {
			v = layoutInflater.inflate(R.layout.listitem_sort_divider, null);
			holder = new DividerViewHolder();
			holder.divider = v.findViewById(R.id.divider);
			holder.titleView = v.findViewById(R.id.header_tv_title);
			holder.moreView = v.findViewById(R.id.header_tv_more);
			holder.moreContainer = v.findViewById(R.id.ll_more);
			v.setTag(holder);
		} else {
			v = convertView;
			holder = (DividerViewHolder) v.getTag();
		}
		
		if (title != null && title.length() > 0) {
			holder.titleView.setText(title);
			holder.titleView.setVisibility(View.VISIBLE);
		} else {
			holder.titleView.setVisibility(View.GONE);
		}
		
		// The more link shows only when both "text" and "link" are non-null. The link value itself
		// is not read here, and the container's listener is always built with the fixed argument
		// 1.
		if (moreJson != null && !moreJson.isNull("text") && !moreJson.isNull("link")) {
			try {
				MixerBoxUtils.setSpacedUpperText(holder.moreView, moreJson.getString("text"), 0.4f);
				holder.moreView.setVisibility(View.VISIBLE);
				
				holder.moreContainer.setOnClickListener(new PlaybackClickListener(1));
			} catch (JSONException e) {
				holder.moreView.setVisibility(View.GONE);
			}
		} else {
			holder.moreView.setVisibility(View.GONE);
		}
		
		if (dividerVisible) {
			holder.divider.setVisibility(View.VISIBLE);
		} else {
			holder.divider.setVisibility(View.GONE);
		}
		
		// Colours are applied on every bind, so a reused row takes the colours current at that
		// moment.
		DensityUtilsKt.setBackgroundColorRes(context, R.color.divider_gray, holder.divider);
		holder.titleView.setTextColor(ThemeManager.getTitleColor(context));
		
		return v;
	}
	
	@Override
	public int getViewType() {
		return ItemAdapter.ItemType.DIVIDER_ITEM.ordinal();
	}
	
	@Override
	public JSONObject getJson() {
		return json;
	}
	
	public static final class DividerViewHolder {
		public View divider;
		public TextView titleView;
		public TextView moreView;
		public LinearLayout moreContainer;
	}
}
