/*
 * RecyclerView adapter over a JSON array of container items. The constructor appends a
 * {"type":"margin"} entry, so the list always ends with a margin row. getItemViewType maps each
 * entry to a ContainerViewType ordinal: margin, app self-promotion, or undefined.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only promotion rows
 * with name, icon and a Play Store click.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContainerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public final Context context;
	public JSONArray items;
	
	/**
	 * The margin entry is put into the array passed in and not into a new one, so the caller's
	 * array grows by one. Passing the same array to two adapters adds two margins.
	 */
	public ContainerAdapter(FragmentActivity context, JSONArray items) {
		this.context = context;
		try {
			this.items = items;
			
			JSONObject marginItem = new JSONObject();
			marginItem.put("type", "margin");
			this.items.put(marginItem);
		} catch (JSONException e) {
			// If building the margin item throws, the adapter starts with an empty array and the
			// passed items are not shown.
			this.items = new JSONArray();
		}
	}
	
	/**
	 * Returns an empty object instead of failing when the array is null, the position is out of
	 * range or the entry is not an object, so the view-type check can call it without guards.
	 */
	public final JSONObject getItemAt(int position) {
		JSONObject obj;
		try {
			if (items != null) {
				obj = items.getJSONObject(position);
			} else {
				obj = new JSONObject();
			}
		} catch (Exception e) {
			obj = new JSONObject();
		}
		return obj;
	}
	
	@Override
	public final int getItemCount() {
		// The count includes the appended margin entry; for example, a three-item array reports 4.
		int count = 0;
		try {
			if (this.items != null) {
				count = items.length();
			}
		} catch (Exception e) {
			// keep 0
		}
		return count;
	}
	
	@Override
	public final int getItemViewType(int position) {
		if (items == null)
			return AppUtils.ContainerViewType.CONTAINER_VIEW_UNDEFINED.ordinal();
		
		try {
			// A non-null "type" alone decides the row. Only "margin" is recognised, and any other
			// type value falls through to undefined even if appName is present.
			if (!getItemAt(position).isNull("type")) {
				if (getItemAt(position).getString("type").equals("margin")) {
					return AppUtils.ContainerViewType.CONTAINER_VIEW_MARGIN.ordinal();
				}
			} else if (!getItemAt(position).isNull("appName")) {
				return AppUtils.ContainerViewType.CONTAINER_VIEW_APP_SELF_PROMOTION.ordinal();
			}
		} catch (Exception e) {
			// ignore
		}
		
		return AppUtils.ContainerViewType.CONTAINER_VIEW_UNDEFINED.ordinal();
	}
	
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		JSONObject object;
		try {
			object = items.getJSONObject(position);
		} catch (Exception e) {
			object = new JSONObject();
		}
		
		// Margin and empty holders carry no data, so only promotion holders are bound.
		if (holder instanceof AppPromoViewHolder) {
			AppPromoViewHolder viewHolder = (AppPromoViewHolder) holder;
			View root = viewHolder.root;
			ImageView iv = viewHolder.icon;
			TextView tvTitle = viewHolder.titleView;
			
			// A missing field binds as an empty string, so the row is still shown, for example
			// with a blank title.
			String appName;
			try {
				appName = object.getString("appName");
			} catch (Exception e) {
				appName = "";
			}
			
			String appIcon;
			try {
				appIcon = object.getString("appIcon");
			} catch (Exception e) {
				appIcon = "";
			}
			
			String storeUrl;
			try {
				storeUrl = object.getString("storeUrl");
			} catch (Exception e) {
				storeUrl = "";
			}
			
			String appId;
			try {
				appId = object.getString("appId");
			} catch (Exception e) {
				appId = "";
			}
			
			tvTitle.setText(appName);
			ImageLoader.loadImageOptionalCrossFade(context, appIcon, iv, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal(), true);
			
			// Final copies let the anonymous listener capture them. The listener is replaced on
			// every bind, so a recycled row opens the store entry of its current item.
			final String finalStoreUrl = storeUrl;
			final String finalAppId = appId;
			root.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View v) {
					MixerBoxUtils.openPlayStore(context, finalStoreUrl, finalAppId);
				}
			});
		}
	}
	
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder;
		
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		View view;
		
		// Any view type other than promotion or margin, including undefined, gets the empty
		// layout.
		if (viewType == AppUtils.ContainerViewType.CONTAINER_VIEW_APP_SELF_PROMOTION.ordinal()) {
			view = layoutInflater.inflate(R.layout.listitem_container_self_promote_app, parent, false);
			viewHolder = new AppPromoViewHolder(view);
		} else if (viewType == AppUtils.ContainerViewType.CONTAINER_VIEW_MARGIN.ordinal()) {
			view = layoutInflater.inflate(R.layout.listitem_container_margin, parent, false);
			viewHolder = new MarginViewHolder(view);
		} else {
			view = layoutInflater.inflate(R.layout.listitem_empty, parent, false);
			viewHolder = new EmptyViewHolder(view);
		}
		return viewHolder;
	}
	
	/**
	 * Looks up the root, icon and title views once when the row is created, so binding reads the
	 * fields directly.
	 */
	public static final class AppPromoViewHolder extends RecyclerView.ViewHolder {
		public final LinearLayout root;
		public final ImageView icon;
		public final TextView titleView;
		
		public AppPromoViewHolder(View view) {
			super(view);
			root = view.findViewById(R.id.root);
			icon = view.findViewById(R.id.iv);
			titleView = view.findViewById(R.id.tv_title);
		}
	}
	
	public static final class MarginViewHolder extends RecyclerView.ViewHolder {
		public MarginViewHolder(View view) {
			super(view);
		}
	}
	
	public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
		public EmptyViewHolder(View view) {
			super(view);
		}
	}
	
}
