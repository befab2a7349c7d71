/*
 * ListView adapter whose rows are ListItem objects that build their own views, keyed by the
 * integer view types in ItemType. setItems replaces the rows, records each row's position as its
 * id and drops the filter snapshot. On its first run, ItemFilter copies the unfiltered rows into
 * filteredItems and then narrows items to the matching rows, so items holds the shown rows while
 * filteredItems keeps the full set. getView inflates lazily from the parent's context, builds the
 * subscribe row itself and applies server-sent styles to bordered types. Errors while getting a
 * row's type or styling it are reported to Crashlytics rather than thrown.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.Nullable;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemAdapter extends BaseAdapter implements Filterable {
    /**
     * Set from the parent view on the first getView call, or by a caller; until then
     * getNativeAdView returns null for every row.
     */
    public Context context;
    public LayoutInflater inflater;
    /**
     * Created lazily by getFilter and then reused, so one ItemFilter serves the adapter.
     */
    public ItemFilter filter;

    @Override
    @Nullable
    public final ListItem getItem(int i) {
        // No range check here: an index outside items throws, which getItemViewType catches and
        // getItemId avoids by checking the position first.
        return items.get(i);
    }

    /**
     * Maps each row to its index in the list last given to setItems. Nothing in this class removes
     * entries, so rows of earlier lists keep their old ids, and a row that appears twice (equal
     * under equals) maps to its last index.
     */
    public final HashMap<ListItem, Long> itemIds=new HashMap<>();
    /**
     * The rows currently shown; publishResults replaces this list with the filter's result list,
     * so after filtering it is a different object from the one setItems filled.
     */
    public List<ListItem> items=new ArrayList<>();
    /**
     * Used only as context in the getViewTypeError tracking event.
     */
    public String currentFrag="";
    /** True while the list is browsed (not edited): a tap on a playlist row opens it as a link. */
    public boolean browseMode = false;
    /** The rows picked in a multi-select list (cleared when the list is left). */
    public final ArrayList<ListItem> selectedItems = new ArrayList<>();

    public ItemAdapter(String fragtag)
    {
        super();
        this.currentFrag=fragtag;
    }
    @Override
    public int getCount() {
        return (items==null)?0:items.size();
    }
    public final MaxNativeAdView getNativeAdView(int position){
        // Returns null for an out-of-range position; only NATIVE_AD_SMALL rows with an Activity
        // context get the shared banner ad from InterstitialAdManager.
        if(position<0 || position>=items.size())return null;
        MaxNativeAdView ret=null;
        if(items.get(position).getViewType()==ItemType.NATIVE_AD_SMALL.ordinal()){
            if(context instanceof Activity)ret=InterstitialAdManager.getInstance(((Activity)context)).getBannerNativeAd();
        }
        return ret;
    }
    /**
     * Unfiltered snapshot that the filter reads from; null means the next filter run takes a fresh
     * copy of items. Its contents are copied under lock because filtering runs off the UI thread.
     */
    public ArrayList<ListItem> filteredItems;
    public final Object lock = new Object();
    public final void setItems(List<ListItem> list)
    {
        // The copy comes first so the clear below cannot empty the input, even when the caller
        // passes items itself.
        ArrayList<ListItem> temp=new ArrayList<>(list);
        // An empty list is ignored: the old rows, ids and filter snapshot stay, and no change is
        // notified.
        if(temp.size()==0)return;
        items.clear();
        items.addAll(temp);
        synchronized (lock){
            // Dropping the snapshot makes the next filter run start from the new rows; without
            // this a search would bring back the previous list.
            filteredItems = null;
        }
        notifyDataSetChanged();
        // Each row's id is its index here, so rows [A, B, C] give A=0, B=1, C=2. A later filter
        // keeps these ids, so a filtered list [C] still reports id 2.
        for(int i=0;i<temp.size();i++){
            itemIds.put(temp.get(i),(long)i);
        }
    }
    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ItemFilter();
        }
        return filter;
    }

    public final class ItemFilter extends Filter {

        @Override
        public final FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();


            // if filteredItems is null, fill it with the current items
            if (filteredItems == null) synchronized (lock){
                filteredItems = new ArrayList<>(items);
            }

            if (prefix != null && prefix.length() != 0) {
                List<ListItem> values;
                synchronized(lock){
                    // Iterates a copy taken under lock, so a concurrent reset of the snapshot does
                    // not affect this pass.
                    values = new ArrayList<>(filteredItems);
                }
                int count = values.size();
                ArrayList<ListItem> newValues = new ArrayList<>();

                String prefixString = prefix.toString().toLowerCase();

                for (int i = 0; i < count; i++) {
                    ListItem value = values.get(i);

                    String valueText = value.toString().toLowerCase();

                    // First match against the whole, non-splitted value
                    if (valueText.startsWith(prefixString)) {
                        newValues.add(value);
                    } else {
                        final String[] words = valueText.split(" ");

                        for (String word : words) {
                            if (word.startsWith(prefixString)) {
                                newValues.add(value);
                                break;
                            }
                        }
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            } else {
                // A null or empty prefix returns every row of the snapshot, which restores the
                // full list.
                List<ListItem> list;
                synchronized(lock){
                    list = new ArrayList<>(filteredItems);
                }
                results.values = list;
                results.count = list.size();
            }

            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final void publishResults(CharSequence constraint, FilterResults results) {
            items = (List<ListItem>) results.values;
            if (results.count > 0) {

                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }
    @Override
    public final long getItemId(int position) {
        // Returns -1 when the position is out of range, beyond the number of recorded ids, or the
        // row has no recorded id; any exception during the lookup also yields -1.
        long ret=-1;

        if(position<0 || position>=items.size())return ret;
        if(position>=itemIds.size())return ret;
        try{
            ListItem item=getItem(position);
            if(itemIds.containsKey(item)){
                ret=itemIds.get(item);
            }
        }catch (Exception e){
        }


        return ret;
    }

    @Override
    public final boolean hasStableIds() {
        // Ids are indexes in the last list given to setItems, so they shift whenever the rows are
        // replaced.
        return false;
    }

    @Override
    public final int getViewTypeCount() {
        // ListView accepts view types only from 0 up to this count minus one. With the 102
        // ItemType constants the count is 202, so a row may report types up to 201.
        return ItemType.values().length+100;
    }

    @Override
    public final int getItemViewType(int i) {
        try {
            // Any failure here, such as an index out of range or a null row, is tracked as a
            // getViewTypeError event with the fragment tag and message and recorded to
            // Crashlytics. The method then returns VECTOR_ITEM's ordinal 0, so the ListView still
            // gets a valid type.
            return items.get(i).getViewType();
        } catch (Exception ex) {
            try {
                JSONObject dd=new JSONObject();
                dd.put("currentFrag",this.currentFrag);
                dd.put("error",ex.getMessage());
                MixerBoxUtils.trackEvent(context,"getViewTypeError",dd);
            }catch (Exception ignored){
            }


            FirebaseCrashlytics.getInstance().recordException(ex);

            return ItemType.VECTOR_ITEM.ordinal();
        }
    }

    /**
     * A row's view type is compared with these ordinals, so a constant's position is its number;
     * inserting one in the middle renumbers every later constant.
     */
    public enum ItemType{
        VECTOR_ITEM,
        DIVIDER_ITEM,
        MORE_ITEM,

        DJ_ITEM,
        PLAYLIST_ITEM,
        MUSIC_ITEM,
        GENERAL_ITEM,
        EMPTY_ITEM,
        DJ_INFO_ITEM,
        RADIO_SIMPLE_ITEM, // 9
        TEMPLATE_MORE_20141217, // 10
        RADIO_LOGIN_ITEM, //11
        DIVIDER_20150214, // 12
        MORE_20150214, // 13

        VIEW_PAGER, // 14
        THREE_COLUMN_GENRE, // 15

        ACHIEVEMENT_ITEM, // 16

        IAP_ITEM, // 17
        RECEIPT_ITEM, // 18
        SIMPLE_TEXT_ITEM, // 19
        NATIVE_AD_LARGE, //20
        NATIVE_AD_SMALL, //21
        THEME_ITEM, //22
        CAROUSEL_ITEM, //23
        LINE_ITEM, //24
        CONTINUE_PLAYING_ITEM, //25
        IMPORT_FROM_YOUTUBE_ITEM, //26
        FAVORITE_HINT_ITEM, //27
        BRAND_ITEM, //28
        FOR_YOU_ONBOARDING_ITEM, // 29

        TEMPLATE, // 30
        TAB_ITEM, //31
        CREATE_PLAYLIST_ITEM, //32
        PLAYLIST_WO_MORE_ITEM, //33

        BIG_MUSIC_ITEM, //34
        BIG_CAROUSEL_ITEM, //35
        TEXT_ITEM, //36

        RADIO_DETAIL_ITEM, //37

        DAILY_RECOMMENDED_ITEM, //38
        GENRE_ITEM, //39
        ADD_TO_CURRENT_QUEUE_ITEM, //40
        MUSIC_ITEM_PLAYABLE, //41
        MUSIC_ITEM_UNPLAYABLE, //42
        PLAYLIST_ITEM_MINE, //43
        PLAYLIST_ITEM_SUBS, //44


        MAILBOX_MESSAGE_ITEM, //45
        EXPLORE_FOR_YOU_ITEM, //46
        BUTTON_VECTOR_ITEM, //47

        LOTTERY_PRODUCT_ITEM, //48
        LOTTERY_USER_INFO_ITEM, //49
        LOTTERY_INSTRUCTION_ITEM , //50

        RADIO_STATION_ITEM, //51
        TOP_CHART_ITEM, //52
        GRID_ITEM, //53

        PLAYER_EXPLORE_MUSIC, //54
        PLAYER_EXPLORE_CAROUSEL, //55
        PLAYER_EXPLORE_DIVIDER, //56
        LIKED_MUSIC_HINT_ITEM, // 57
        INFO_DIVIDER_ITEM, //58
        RECOMMEND_ITEM, //59
        SEARCH_MUSIC_ITEM, //60
        MY_PAGE_LISTVIEW_ACCESSORY_ITEM, //61
        PROMPT_EDIT_INFO_ITEM, //62
        FOR_YOU_HINT_ITEM, //63
        LOAD_MORE_ITEM, //64

        SOCIAL_FEED_PLAYLIST_ITEM, //65
        SOCIAL_FEED_SONG_ITEM, //66
        SOCIAL_FEED_USER_ITEM, //67
        SOCIAL_FEED_NEW_POST_ITEM, //68
        SOCIAL_FEED_COMMENT_ITEM, //69
        SOCIAL_FEED_COMMENT_FIELD_ITEM, //70
        SOCIAL_FEED_TOPIC_CONTAINER_ITEM, //71
        PODCAST_EPISODE_ITEM, //72
        RELATED_ACCOUNT_ITEM, //73
        REVIEW_ITEM, //74
        ADD_TO_PLAYLIST_ITEM, //75
        HINT_TEXT_ITEM, //76
        IMAGE_SLIDER_ITEM, //77
        SUBSCRIBE_PODCAST_ITEM, //78

        LARGE_CREATE_PLAYLIST_ITEM, //79
        LIKED_HINT_ITEM, //80
        QUICK_PLAY_ITEM, //81
        EPISODE_LIST_HEADER_ITEM, //82
        TV_MEDIA_ITEM, //83

        HEIGHT_LIMITED_TEXT_ITEM, //84
        SUBSCRIBE_RADIO_ITEM, //85
        TV_WEB_CHANNEL_ITEM, //86
        SELECTABLE_EPISODE_ITEM, //87
        SOCIAL_FEED_EPISODE_ITEM, //88
        PODCAST_SHOW_PAGE_POST_ITEM, //89
        SIMPLE_PODCAST_HEADER_ITEM, //90
        SOCIAL_FEED_REGULAR_ITEM, //91
        SPONSOR_CARD_ITEM, //92
        FULLWIDTH_BANNER_ITEM,//93
        CR_ROOM_ITEM, //94
        MY_PROFILE_ITEM,//95
        MY_PLAYLIST_HEADER_ITEM,//96

        SOCIAL_FEED_PODCAST_ITEM,//97
        CREATE_ALARM_ITEM,//98
        SUBSCRIBE_EMS_ITEM, //99
        PROMPT_LOGIN_BANNER_ITEM, //100
        ACCOUNT_HEADER_ITEM, //101 (the header above the related accounts, AccountHeaderItem)

    }
    @Override
    public View getView(int i, View view, final ViewGroup viewGroup) {
        // The first call takes the context and inflater from the parent; both are then reused for
        // every row.
        if(inflater == null){
            this.context=viewGroup.getContext();
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        if (i < items.size() && items.get(i) != null) {

            // Native ad rows always build their view through the row itself, passing the recycled
            // view when there is one.
            if (items.get(i).getViewType() == ItemType.NATIVE_AD_LARGE.ordinal() || items.get(i).getViewType() == ItemType.NATIVE_AD_SMALL.ordinal()) {
                if(view!=null) {
                    if(items.get(i).getViewType() == ItemType.NATIVE_AD_LARGE.ordinal()){
                        view=items.get(i).getView(inflater,view,i);
                    } else if (items.get(i).getViewType() == ItemType.NATIVE_AD_SMALL.ordinal()) {
                        view=items.get(i).getView(inflater,view,i);
                    }else{
                        view = items.get(i).getView(inflater,view,i);
                    }
                }else{
                    view = items.get(i).getView(inflater,view,i);
                }
            }
            else if(items.get(i).getViewType() == ItemType.SUBSCRIBE_EMS_ITEM.ordinal()){
                // The subscribe row is the only type inflated here rather than by the row. A
                // recycled view is reused, and the button listener is set again on each call so it
                // carries the current position i.
                if (view == null) {
                    view = inflater.inflate(R.layout.listitem_subscribe_ems, null);
                }
                View postButton = view.findViewById(R.id.tv_yes_btn);
                postButton.setOnClickListener(new TaggedClickListener(i, 1, viewGroup));
                EditText textView = view.findViewById(R.id.edit_text);
                textView.addTextChangedListener(new NoOpTextWatcher());
            }
             else {
                view = items.get(i).getView(inflater,view,i);
            }

            try {
                // Styles apply only when the row's data has a non-null "style" that is a JSON
                // array and the view type is in ItemStyler.BORDERED_TYPES; a failure is recorded
                // and the unstyled view is still returned.
                if (view != null &&
                        items.get(i).getData() != null &&
                        !items.get(i).getData().isNull("style")
                        ) {
                    int cwidth = items.get(i).getViewType();
                    if (ItemStyler.BORDERED_TYPES.contains(cwidth)&&items.get(i).getData().optJSONArray("style")!=null) {
                        JSONArray styles = items.get(i).getData().getJSONArray("style");

                        ItemStyler.applyStyles(context, view, styles, items.get(i).getViewType());

                    }
                }
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        } else {
                // A position past the end or a null row gets the empty layout, or keeps the
                // recycled view unchanged.
                if(view==null)view=inflater.inflate(R.layout.listitem_empty,null);
        }
        return view;
    }
}
