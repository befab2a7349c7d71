/*
 * Backs a search suggestion dropdown whose rows come from items, which starts empty and is the
 * only list read by getItem and getCount. updateResults loads a separate result list into
 * allItems, shared with ResultsAdapter, then runs the filter again with an empty query. getView
 * maps each item's type either to one of three prebuilt flexbox RecyclerViews or to an inflated
 * text row. In that row, the title, icon and action button are styled by type, and the text after
 * the typed prefix is highlighted.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.search.SearchEditText;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;

public final class SearchAdapter extends ArrayAdapter<ListItem2> implements Filterable
{
	public static final int DEFAULT_TYPE = 0;

	public RecyclerView topRecycler;
	public RecyclerView podcastRecycler;
	public RecyclerView categoryRecycler;
	public PodcastCategoryAdapter secondaryAdapter;

	/**
	 * Shared by reference with resultAdapter, so updateResults edits this list in place instead of
	 * replacing it.
	 */
	public ArrayList<ListItem2> allItems;
	public ResultsAdapter resultAdapter;

	/**
	 * Dropdown rows; getCount and getItem read only this list, never allItems.
	 */
	public ArrayList<ListItem2> items = null;

	public final Context context;
	public final Typeface     typeface;
	public final SearchSuggestionFilter filter;
	public final LayoutInflater        inflater;

	/**
	 * Must be set before getView binds a text row, since its current text decides the highlight.
	 */
	public SearchEditText searchEditText;

	public boolean isFiltered = false;

	public SearchAdapter(Context context, Typeface typeface)
	{
		super(context, android.R.layout.simple_dropdown_item_1line);

		this.context = context;
		this.typeface = typeface;
        this.items = new ArrayList<ListItem2>();
        this.filter = new SearchSuggestionFilter(context, this);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


		allItems = new ArrayList<>();
		resultAdapter = new ResultsAdapter(context, allItems);

		// Returned for every type 1 row; built once and reused.
		topRecycler = new RecyclerView(context);

		// When content is limited, topRecycler and categoryRecycler get no adapter and show
		// nothing, while podcastRecycler gets its adapter either way.
		if (!AdConfig.getInstance().getContentLimited())
			topRecycler.setAdapter(resultAdapter);


		FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
		flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
		flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
		// requestLayout is called only when the alignment actually changes; all three managers get
		// the same wrapping, centred row layout.
		if (flexboxLayoutManager.getAlignItems() != AlignItems.FLEX_START) {
			flexboxLayoutManager.setAlignItems(AlignItems.FLEX_START);
			flexboxLayoutManager.requestLayout();
		}

		flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);

		topRecycler.setLayoutManager(flexboxLayoutManager);




		podcastRecycler = new RecyclerView(context);

		// Built with true, unlike secondaryAdapter below, which is built with false.
		PodcastCategoryAdapter mainAdapter = new PodcastCategoryAdapter(context, true);
		podcastRecycler.setAdapter(mainAdapter);

		FlexboxLayoutManager flexboxLayoutManager3 = new FlexboxLayoutManager(context);
		flexboxLayoutManager3.setFlexDirection(FlexDirection.ROW);
		flexboxLayoutManager3.setFlexWrap(FlexWrap.WRAP);
		if (flexboxLayoutManager3.getAlignItems() != AlignItems.FLEX_START) {
			flexboxLayoutManager3.setAlignItems(AlignItems.FLEX_START);
			flexboxLayoutManager3.requestLayout();
		}

		flexboxLayoutManager3.setJustifyContent(JustifyContent.CENTER);

		podcastRecycler.setLayoutManager(flexboxLayoutManager3);

		categoryRecycler = new RecyclerView(context);

		secondaryAdapter = new PodcastCategoryAdapter(context, false);

		if (!AdConfig.getInstance().getContentLimited())
			categoryRecycler.setAdapter(secondaryAdapter);

		FlexboxLayoutManager flexboxLayoutManager2 = new FlexboxLayoutManager(context);
		flexboxLayoutManager2.setFlexDirection(FlexDirection.ROW);
		flexboxLayoutManager2.setFlexWrap(FlexWrap.WRAP);
		if (flexboxLayoutManager2.getAlignItems() != AlignItems.FLEX_START) {
			flexboxLayoutManager2.setAlignItems(AlignItems.FLEX_START);
			flexboxLayoutManager2.requestLayout();
		}

		flexboxLayoutManager2.setJustifyContent(JustifyContent.CENTER);

		categoryRecycler.setLayoutManager(flexboxLayoutManager2);
	}

	/**
	 * Clears and refills allItems, pushes the flag to resultAdapter and redraws it, then passes an
	 * empty query to the filter so it runs again.
	 */
	public void updateResults(ArrayList<ListItem2> results, boolean isFiltered) {
		allItems.clear();
		allItems.addAll(results);
		this.isFiltered = isFiltered;

		resultAdapter.isFiltered = isFiltered;
		resultAdapter.notifyDataSetChanged();


		filter.filter("");
	}

	@Override
	public ListItem2 getItem(int position) {
		// Returns null for any position outside 0..size-1 instead of throwing.
		if (items != null) {
			if (position < items.size() && position >= 0) {
				return items.get(position);
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	@Override
	public int getCount() {
		if (items != null) {
			return items.size();
		}
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		final ListItem2 item = getItem(position);

		// Types 1, 8 and 9 return the same prebuilt RecyclerView on every call and ignore the
		// recycled view.
		if (item.type == 1) {
			return topRecycler;
		}else if (item.type == 8) {

			if (AppUtils.PlayAllMode.ORIGINAL == AppUtils.PlayAllMode.SEARCH && PreferenceCache.getBoolean(context, "hasshowsearchpodcasthint", false) && !PreferenceCache.getBoolean(context, "hasshowpodcastcategoryhint", false)) {

				if (podcastRecycler != null) {
					// The runnable is posted so it runs later on the UI thread, not inside
					// getView.
					podcastRecycler.post(new PostRunnable(this, 20));
				}
			}

			return podcastRecycler;
		}else if (item.type == 9) {
			return categoryRecycler;
		}else {
			ViewHolder holder = null;

			// A recycled view with no tag, such as one of the prebuilt RecyclerViews, is not a
			// text row, so a fresh row is inflated.
			if (view == null || view.getTag() == null)
			{
				view = inflater.inflate(R.layout.listitem_search, null);
				holder = new ViewHolder();
				holder.titleText = (TextView) view.findViewById(R.id.djs_listitem_tv_name);
				holder.icon = (ImageView) view.findViewById(R.id.iv_search_icon);
				holder.actionButton = (ImageView) view.findViewById(R.id.iv_search_button);
				// Position is stored on the button on both paths, so a reused row's tag matches
				// the row it now shows.
				holder.actionButton.setTag(Integer.valueOf(position));

				if (typeface != null) {
					// The typeface is applied only at inflation; reused rows keep it.
					holder.titleText.setTypeface(typeface);
				}

				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
				holder.actionButton.setTag(Integer.valueOf(position));
			}

			// A new ClickDispatcher2 with code 25 is attached on every bind, replacing the
			// previous listener.
			holder.actionButton.setOnClickListener(new ClickDispatcher2(this, 25));

			String search_text = searchEditText.getText().toString();
			int len = search_text.length();

			// Example: typed "ro" and title "Rock" match case-insensitively, so characters 2 to 4,
			// "ck", get the colour and bold spans; an empty query adds none.
			SpannableStringBuilder spro = new SpannableStringBuilder(item.title);
			// highlight the part of the title that follows the typed prefix
			if (item.title.toLowerCase().startsWith(search_text.toLowerCase()) && !search_text.isEmpty()) {
				spro.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.search_dropdown_text_color)), len, item.title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spro.setSpan(new StyleSpan(Typeface.BOLD), len, item.title.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			holder.titleText.setText(spro);
			holder.titleText.setMaxLines(1);

			// Padding, size and colour are set on every bind because rows are reused. Type 6 gets
			// 26sp black text with vertical padding, and every other type gets 20sp light text
			// with no padding.
			if (item.type != 6) {
				holder.titleText.setPadding(0, 0, 0, 0);
				holder.titleText.setTextSize(20.0F);
				TextColorHelper.applyTextColor(context, R.color.search_dropdown_light_text_color, holder.titleText);
			}else {
				holder.titleText.setPadding(0, 10, 0, 10);
				holder.titleText.setTextSize(26.0F);
				TextColorHelper.applyTextColor(context, R.color.black, holder.titleText);
			}

			// Types with no case here keep the button and icon visibility the reused row last had.
			switch (item.type) {
				case 2:

					holder.actionButton.setVisibility(View.INVISIBLE);
					holder.icon.setVisibility(View.GONE);
					break;
				case 3:

					holder.actionButton.setVisibility(View.INVISIBLE);
					holder.icon.setVisibility(View.GONE);

					// Overrides the 20sp set above with 16sp.
					holder.titleText.setTextSize(16.0F);
					break;
				case 4:

					holder.actionButton.setVisibility(View.VISIBLE);
					holder.icon.setVisibility(View.GONE);
					int padding = (int) context.getResources().getDimension(R.dimen.search_dropdown_listitem_arrow_btn_padding);
					holder.actionButton.setPadding(padding, padding, padding, padding);
					ImageLoader.loadResourceImage(context, 2131231447, holder.actionButton, AppUtils.ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
					break;
				case 5:
					holder.actionButton.setVisibility(View.INVISIBLE);
					holder.icon.setVisibility(View.VISIBLE);

					try {
						// A null imageUrl throws here and lands in the catch, which loads the
						// fallback resource image.
						if (item.imageUrl.length() > 0) {
							ImageLoader.loadUrlRounded(context, item.imageUrl, holder.icon, 25, context.getResources().getColor(R.color.blue), 0, AppUtils.ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
						}
						else {
							ImageLoader.loadResourceImage(context, 2131231931, holder.icon, AppUtils.ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
						}
					}catch (Exception e) {
						ImageLoader.loadResourceImage(getContext(), 2131231931, holder.icon, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
					}
					break;
				case 6:

					// Only deletable rows show the action button, padded and given its image;
					// others hide it but keep its space.
					if (item.deletable) {
						holder.actionButton.setVisibility(View.VISIBLE);
						padding = (int) context.getResources().getDimension(R.dimen.search_dropdown_listitem_trash_btn_padding);
						holder.actionButton.setPadding(padding, padding, padding, padding);
						ImageLoader.loadResourceImage(context, 2131231497, holder.actionButton, AppUtils.ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
					}else {
						holder.actionButton.setVisibility(View.INVISIBLE);
					}

					holder.icon.setVisibility(View.GONE);
					break;
			}

			return view;
		}
	}

	@Override
	public Filter getFilter()
	{
		return filter;
	}

	/**
	 * Cached child views of one inflated row, kept as that row's tag.
	 */
	public final class ViewHolder
	{
		public TextView titleText;
		public ImageView actionButton;
		public ImageView icon;
	}
}
