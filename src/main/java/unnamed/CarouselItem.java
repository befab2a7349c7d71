/*
 * Builds one row of a feed list: a header with a title, an optional icon, a "more" link and a
 * brand badge, above a horizontally scrolling RecyclerView of items, plus an optional empty-state
 * view. The constructor reads the row's JSON once into fields. It can also write "ignoreMargin",
 * "isPlaylistLikeGrid" and the row id back into that JSON. getView then inflates or reuses a
 * layout tagged with a CarouselViewHolder, applies those fields, and hands the JSON to the
 * CarouselAdapter through parseItems. The carousel's scroll listener writes scrollPosition and
 * scrollOffset back into this object so a later getView can restore where the user left the row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarouselItem implements ListItem
{
   public final Context context;
   /**
    * Placed in the empty-view container only when the row has zero items; null means an empty row
    * shows nothing there. The same View instance moves between containers from one bind to the
    * next.
    */
   public View        emptyView            = null;
   /**
    * Null until the first getView; each bind then sets it to either a new adapter or the one
    * already attached to the reused RecyclerView.
    */
   public CarouselAdapter adapter;
   public JSONObject  itemData;
   /**
    * Adapter position of the first visible item, saved when scrolling settles; together with
    * scrollOffset it is restored on a later bind of a reused view.
    */
   public int         scrollPosition       = 0;
   public String      title;
   /**
    * Stays empty unless the JSON has a non-null "id"; it is copied into moreObject under "id".
    */
   public String      itemId               = "";
   /**
    * Null when "more" is missing, null or not an object. getView checks its keys in this order:
    * "text" with "link", then "action", then "ref".
    */
   public JSONObject  moreObject;
   /**
    * In getView these four flags only hide the header when the row has zero items; each is false
    * when its key is missing or null.
    */
   public boolean     continuePlay         = false;
   public boolean     continuePlayEpisodes = false;
   public boolean     followingPodcasts    = false;
   public boolean     continuePlayMixedType = false;
   public boolean     isLeaderboard        = false;
   /**
    * A value of 1 gives a horizontal LinearLayoutManager; any value above 1 gives a horizontal
    * GridLayoutManager with that many rows.
    */
   public int         rowCount             = 1;
   /**
    * Taken from MainPage when the context is one, so carousels in different rows draw their child
    * views from one shared pool.
    */
   public           RecyclerView.RecycledViewPool recycledViewPool = null;


   /**
    * Builds through the JSON constructor, then marks the row as a leaderboard, which selects
    * another layout, a transparent background and a jump to position 1 on every bind.
    */
   public CarouselItem( FragmentActivity activity, JSONObject itemData, Boolean isLeaderboard )
   {
      this( itemData, activity );
      this.isLeaderboard = isLeaderboard;
   }

   /**
    * Builds from JSON and attaches the view shown when the row has no items.
    */
   public CarouselItem( Context context, JSONObject itemData, View emptyView )
   {
      this( itemData, context );
      this.emptyView = emptyView;

      if ( context instanceof MainPage )
      {
         this.recycledViewPool = ((MainPage) context).carouselViewPool;
      }
   }

   public CarouselAdapter getAdapter()
   {
      return this.adapter;
   }

   @Override
   public int getViewType()
   {
      // Leaderboard and normal rows report the same view type, which is why getView also checks
      // the holder's isLeaderboard flag before reusing a view.
      return ItemAdapter.ItemType.CAROUSEL_ITEM.ordinal();
   }

   @Override
   public View getView( LayoutInflater layoutInflater, View recycledView, int position )
   {
      boolean is_leaderboard = this.isLeaderboard;

      CarouselViewHolder h;
      View               v;

      // Inflates fresh when there is nothing to reuse, when the recycled view was not built with a
      // CarouselViewHolder, or when it was built for the other layout; otherwise the old holder
      // and adapter are reused.
      if ( recycledView == null || !(recycledView.getTag() instanceof CarouselViewHolder)
            || ((CarouselViewHolder) recycledView.getTag()).isLeaderboard != is_leaderboard )
      {
         v = is_leaderboard
               ? layoutInflater.inflate( R.layout.listitem_carousel_leaderboard, null )
               : layoutInflater.inflate( R.layout.listitem_carousel, null );

         h = new CarouselViewHolder();
         h.isLeaderboard = is_leaderboard;

         h.divider = v.findViewById( R.id.divider );
         h.emptyViewContainer = (ViewGroup) v.findViewById( R.id.rl_empty_view_container );

         h.headerContainer = v.findViewById( R.id.header_container );
         h.headerIcon = (ImageView) v.findViewById( R.id.header_iv_icon );
         h.headerTitle = (TextView) v.findViewById( R.id.header_tv_title );
         h.headerMore = (TextView) v.findViewById( R.id.header_tv_more );
         h.brandIcon = (ImageView) v.findViewById( R.id.iv_brand );
         h.carousel = (RecyclerView) v.findViewById( R.id.carousel );
         h.brandLogo = (ImageView) v.findViewById( R.id.iv_brand_logo );

         if ( this.recycledViewPool != null )
         {
            h.carousel.setRecycledViewPool( this.recycledViewPool );
         }

         // A new adapter is created only along with a new view; a reused adapter keeps its old
         // contents until parseItems below refills it with this row's itemData.
         adapter = new CarouselAdapter( this.context, itemData, is_leaderboard );

         h.carousel.setAdapter( adapter );
         v.setTag( h );
      }
      else
      {
         h = (CarouselViewHolder) recycledView.getTag();
         v = recycledView;
         // Reads the adapter back from the RecyclerView so the field points at the one backing
         // this view, which may have been created by another row.
         adapter = (CarouselAdapter) h.carousel.getAdapter();
      }

      // hasYoutubeItems is set in the constructor when any item has brand "youtube"; this logo is
      // separate from the header's brandIcon.
      if ( this.hasYoutubeItems )
      {
         h.brandLogo.setVisibility( View.VISIBLE );
      }
      else
      {
         h.brandLogo.setVisibility( View.GONE );
      }

      // The layout manager is replaced on every bind, so a reused view switches between a single
      // row and a grid when rowCount differs. Example: rowCount 3 gives a horizontal grid with
      // three rows.
      if ( this.rowCount == 1 )
      {
         LinearLayoutManager layout = new LinearLayoutManager( this.context );

         layout.setOrientation( LinearLayoutManager.HORIZONTAL );
         h.carousel.setLayoutManager( layout );
      }
      else
      {
         GridLayoutManager layout = new GridLayoutManager( this.context, this.rowCount, LinearLayoutManager.HORIZONTAL, false );
         h.carousel.setLayoutManager( layout );
      }

      final Context c = this.context;

      // Dimensions are read as floats and truncated to whole pixels.
      int headerLayoutMarginBottom = (int) c.getResources().getDimension( R.dimen.carousel_header_layout_margin_bottom );
      int headerLayoutMarginTop = (int) c.getResources().getDimension( R.dimen.carousel_header_layout_margin_top );
      int dividerHorizontalMarginLeft = (int) c.getResources().getDimension( R.dimen.divider_horizontal_margin );
      int headerLayoutMarginTopSmall = (int) c.getResources().getDimension( R.dimen.carousel_header_layout_margin_top_small );


      // Both branches differ only in vertical spacing. The small-padding case puts the small top
      // margin above and below the title; the normal case uses the separate top and bottom
      // margins.
      if ( this.smallTitlePadding )//小padding區塊
      {
         //如果沒有網址也沒有圖示，headerIcon就隱藏起來
         if ( this.titleIconUrl.equals( "" ) && this.titleIconDrawable == -1 )
         {
            // With no icon the title takes the left inset itself; with an icon the icon holds that
            // inset and the title gets zero left padding.
            h.headerIcon.setVisibility( View.GONE );
            h.headerTitle.setPadding( dividerHorizontalMarginLeft, headerLayoutMarginTopSmall, 0, headerLayoutMarginTopSmall );
         }
         else//否則就填入圖示
         {
            try
            {
               // Casts to ConstraintLayout params. Any exception here, including a failed cast or
               // image-load call, falls back to the no-icon layout in the catch block.
               ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) h.headerIcon.getLayoutParams();
               layoutParams.setMargins( dividerHorizontalMarginLeft // left
                     , headerLayoutMarginTopSmall // top
                     , MixerBoxUtils.dpToPx( c, 7 ) // right
                     , headerLayoutMarginTopSmall // bottom
               );
               h.headerIcon.setLayoutParams( layoutParams );
               h.headerIcon.setVisibility( View.VISIBLE );

               // When both a URL and a drawable are set, the URL is used.
               if ( !this.titleIconUrl.equals( "" ) )
               {
                  ImageLoader.loadImageOptionalCrossFade( c, this.titleIconUrl, h.headerIcon, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal(), true );
               }
               else
               {
                  ImageLoader.loadResourceImage( c, this.titleIconDrawable, h.headerIcon, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal() );
               }

               h.headerTitle.setPadding( 0, headerLayoutMarginTopSmall, 0, headerLayoutMarginTopSmall );
            }
            catch ( Exception e )//出錯就選擇不放icon
            {
               h.headerIcon.setVisibility( View.GONE );
               h.headerTitle.setPadding( dividerHorizontalMarginLeft, headerLayoutMarginTopSmall, 0, headerLayoutMarginTopSmall );
            }

         }
      }
      else
      {
         //如果沒有網址也沒有圖示，headerIcon就隱藏起來
         if ( titleIconUrl.equals( "" ) && this.titleIconDrawable == -1 )
         {
            h.headerIcon.setVisibility( View.GONE );
            h.headerTitle.setPadding( dividerHorizontalMarginLeft, headerLayoutMarginTop, 0, headerLayoutMarginBottom );
         }
         else//否則就填入圖示
         {
            try
            {
               ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) h.headerIcon.getLayoutParams();
               layoutParams.setMargins( dividerHorizontalMarginLeft // left
                     , headerLayoutMarginTop // top
                     , MixerBoxUtils.dpToPx( c, 7 ) // right
                     , headerLayoutMarginBottom // bottom
               );
               h.headerIcon.setLayoutParams( layoutParams );
               h.headerIcon.setVisibility( View.VISIBLE );
               if ( !this.titleIconUrl.equals( "" ) )
               {
                  ImageLoader.loadImageOptionalCrossFade( c, this.titleIconUrl, h.headerIcon, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal(), true );
               }
               else
               {
                  ImageLoader.loadResourceImage( c, this.titleIconDrawable, h.headerIcon, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal() );
               }

               h.headerTitle.setPadding( 0, headerLayoutMarginTop, 0, headerLayoutMarginBottom );
            }
            catch ( Exception ex )//出錯就選擇不放icon
            {
               h.headerIcon.setVisibility( View.GONE );
               h.headerTitle.setPadding( dividerHorizontalMarginLeft, headerLayoutMarginTop, 0, headerLayoutMarginBottom );
            }

         }
      }


      // The listener is replaced on each bind, so it always writes into the CarouselItem now
      // bound, not into a row that used this reused view earlier.
      h.carousel.setOnScrollListener( new RecyclerView.OnScrollListener()
      {

         @Override
         public void onScrollStateChanged( RecyclerView recyclerView, int newState )
         {
            super.onScrollStateChanged( recyclerView, newState );

            // Only when scrolling stops, the first visible position and the left edge of the first
            // child are stored; the edge is negative when that child is partly scrolled off, for
            // example -40.
            if ( newState == RecyclerView.SCROLL_STATE_IDLE )
            {
               LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();

               int      firstItemPosition = llm.findFirstVisibleItemPosition();
               View     firstView         = llm.getChildAt( 0 );
               int      offset            = firstView.getLeft();
               CarouselItem c      = CarouselItem.this;

               c.scrollPosition = firstItemPosition;
               c.scrollOffset = offset;
            }
         }

         @Override
         public void onScrolled( RecyclerView recyclerView, int dx, int dy )
         {
            super.onScrolled( recyclerView, dx, dy );
         }
      } );

      // Restores only when the RecyclerView already has children, as on a reused view; a freshly
      // inflated one has none and starts at the beginning.
      if ( h.carousel.getChildCount() > 0 )
      {
         LinearLayoutManager lm = (LinearLayoutManager) h.carousel.getLayoutManager();
         lm.scrollToPositionWithOffset( this.scrollPosition, this.scrollOffset );
      }

      // Leaderboards jump to position 1 on every bind, after any restored position has been
      // applied.
      if ( is_leaderboard )
      {
         h.carousel.getLayoutManager().scrollToPosition( 1 );
      }


      int items_count = 0;

      // A missing or non-array "items" hides the whole row and leaves the count at 0.
      try
      {
         JSONArray items = itemData.getJSONArray( "items" );

         items_count = items.length();
         v.setVisibility( View.VISIBLE );

      }
      catch ( JSONException e )
      {
         v.setVisibility( View.GONE );
         e.printStackTrace();
      }


      boolean hasItems = items_count > 0;
      // The empty view is used only when one was supplied and the count is 0, which includes a
      // missing "items" key.
      boolean isEmpty  = emptyView != null && items_count == 0;

      // 沒有內容時不顯示
      final boolean hideHeader = (continuePlay || continuePlayEpisodes || followingPodcasts || continuePlayMixedType) && items_count == 0;


      // The header needs a non-empty title. Example: a continuePlay row with 0 items hides the
      // header even though it has a title.
      if ( this.title != null && this.title.length() > 0 && !hideHeader )
      {
         h.headerContainer.setVisibility( View.VISIBLE );

         h.headerTitle.setText( this.title );

         // The more link is hidden when there are no items or when there is no more object.
         if ( !hasItems || this.moreObject == null )
         {
            h.headerMore.setVisibility( View.GONE );
         }
         else
         {
            // "text" with "link" gives a custom label and uses the "link" object as the action.
            // Otherwise "action" or "ref" give the default label and pass the whole more object,
            // which carries the row id added in the constructor.
            if ( !this.moreObject.isNull( "text" ) && !this.moreObject.isNull( "link" ) )
            {
               try
               {
                  // If "link" is not an object, getJSONObject throws after the text is already
                  // set, and the catch hides the link.
                  MixerBoxUtils.setSpacedUpperText( h.headerMore, this.moreObject.getString( "text" ) + " >", 0.4f );
                  h.headerMore.setVisibility( View.VISIBLE );

                  JSONObject moreAction = this.moreObject.getJSONObject( "link" );


                  h.headerMore.setOnClickListener( new ActionClickListener( c, moreAction, new JSONObject(), null ) );

               }
               catch ( JSONException e )
               {
                  h.headerMore.setVisibility( View.GONE );
               }
            }
            else if ( !this.moreObject.isNull( "action" ) )
            {
               MixerBoxUtils.setSpacedUpperText( h.headerMore, c.getResources().getString( R.string.more ) + " >", 0.4f );
               h.headerMore.setVisibility( View.VISIBLE );

               h.headerMore.setOnClickListener( new ActionClickListener( c, moreObject, new JSONObject(), null ) );
            }
            else if ( !this.moreObject.isNull( "ref" ) )
            {
               MixerBoxUtils.setSpacedUpperText( h.headerMore, c.getResources().getString( R.string.more ) + " >", 0.4f );
               h.headerMore.setVisibility( View.VISIBLE );

               h.headerMore.setOnClickListener( new ActionClickListener( c, moreObject, new JSONObject(), null ) );
            }
            else
            {
               h.headerMore.setVisibility( View.GONE );
            }
         }

         // The badge appears only on "youtube" rows whose more link is hidden. In a theme mode
         // that is neither Light nor Dark no image is loaded, but the badge is still made visible.
         if ( this.brand.equals( "youtube" ) && h.headerMore.getVisibility() == View.GONE )
         {
            if ( ThemeManager.themeMode == ThemeManager.ThemeMode.Light.ordinal() )
            {
               ImageLoader.loadResourceImage( c, R.drawable.ytmusic_music_icon, h.brandIcon, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal() );
            }
            else if ( ThemeManager.themeMode == ThemeManager.ThemeMode.Dark.ordinal() )
            {
               ImageLoader.loadResourceImage( c, R.drawable.ytmusic_music_icon_dark, h.brandIcon, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal() );
            }

            h.brandIcon.setVisibility( View.VISIBLE );

            // Without a brandUrl, the click listener from an earlier bind of this view is
            // cleared.
            if ( this.brandUrl != null && !this.brandUrl.isEmpty() )
            {
               // brandUrl is read from this item when the click happens; the context is cast to
               // MainPage at that moment.
               h.brandIcon.setOnClickListener( new View.OnClickListener()
               {
                  @Override
                  public void onClick( View view )
                  {
                     ((MainPage) CarouselItem.this.context).loadWebUrl( CarouselItem.this.brandUrl );
                  }
               } );
            }
            else
            {
               h.brandIcon.setOnClickListener( null );
            }
         }
         else
         {
            h.brandIcon.setVisibility( View.GONE );
         }
      }
      else
      {
         h.headerContainer.setVisibility( View.GONE );
      }


      // Runs on every bind, for new and reused adapters alike, so the carousel content follows
      // this row's itemData.
      adapter.parseItems( itemData );

      // Cleared first because a reused view's container may still hold another row's empty view.
      h.emptyViewContainer.removeAllViews();

      if ( isEmpty )
      {
         // A View may have only one parent, so the shared empty view is detached from wherever it
         // was last shown before it is added here.
         if ( emptyView.getParent() != null )
            ((ViewGroup) emptyView.getParent()).removeView( emptyView );

         h.emptyViewContainer.addView( emptyView );
         h.emptyViewContainer.setVisibility( View.VISIBLE );
      }
      else
      {
         h.emptyViewContainer.setVisibility( View.GONE );
      }

      h.divider.setVisibility( View.VISIBLE );

      h.headerTitle.setTextColor( ThemeManager.getTitleColor( c ) );

      //Leaderboard 兩種主題色都無背景色
      if ( is_leaderboard )
      {
         DensityUtilsKt.setBackgroundColorRes( c, R.color.transparent, v );
         DensityUtilsKt.setBackgroundColorRes( c, R.color.transparent, h.divider );
      }
      else
      {
         // Non-leaderboard rows get a white3 or white background by theme; in dark mode the
         // divider takes the page background colour.
         if ( ThemeManager.isDarkTheme() )
         {
            DensityUtilsKt.setBackgroundColorRes( c, R.color.white3, v );
            h.divider.setBackgroundColor( ThemeManager.getBackgroundColor( c ) );
         }
         else
         {
            DensityUtilsKt.setBackgroundColorRes( c, R.color.white, v );
            DensityUtilsKt.setBackgroundColorRes( c, R.color.darker_white, h.divider );
         }
      }

      if ( this.smallTitlePadding )
      {
         h.divider.setVisibility( View.VISIBLE );
      }


      return v;
   }

   @Override
   public JSONObject getJson()
   {
      // Returns the same object the constructor may have extended with "ignoreMargin",
      // "isPlaylistLikeGrid" and the id inside "more".
      return this.itemData;
   }


   public boolean isContinuePlay()
   {
      return continuePlay;
   }

   /**
    * Set with optString, so it is "" when absent, and getView compares it with "" to decide
    * whether to load an icon by URL.
    */
   public  String titleIconUrl;
   /**
    * -1 means no drawable resource.
    */
   public  int    titleIconDrawable  = -1;
   /**
    * Left pixel edge of the first child at the last idle scroll; restored with scrollPosition.
    */
   public  int    scrollOffset       = 0;
   /**
    * "" when missing; compared with "youtube" to decide on the header badge.
    */
   public  String brand;
   public  String brandUrl;
   public  boolean smallTitlePadding = false;
   public boolean hasYoutubeItems = false;

   /**
    * Reads every field from the JSON. A JSONException from any getString, getBoolean or put skips
    * the remaining reads, leaving those fields at their defaults; for example, a non-boolean
    * "smallTitlePadding" leaves rowCount at 1 and hasYoutubeItems false.
    */
   public CarouselItem( JSONObject itemData, Context context )
   {
      this.itemData = itemData;
      this.context = context;

      try
      {
         // A null or missing title becomes "", which getView treats as no header.
         title = this.itemData.isNull( "title" ) ? "" : this.itemData.getString( "title" );

         if ( !itemData.isNull( "id" ) )
            itemId = itemData.optString( "id" );

         moreObject = this.itemData.isNull( "more" ) ? null : itemData.optJSONObject( "more" );

         // Writes into the object held inside itemData, so the id also appears in getJson's result
         // and in the more action passed on click.
         if ( moreObject != null )
            moreObject.put( "id", itemId );   // carry the item id along with the "more" action

         brand = itemData.isNull( "brand" ) ? "" : itemData.getString( "brand" );
         brandUrl = itemData.isNull( "brandUrl" ) ? "" : itemData.getString( "brandUrl" );

         // The isNull check is paired with optBoolean, which falls back to false when the value
         // cannot be read as a boolean.
         continuePlay = itemData.isNull( "continuePlay" ) ? false : itemData.optBoolean( "continuePlay", false );

         continuePlayEpisodes = itemData.isNull( "continuePlayEpisodes" ) ? false : itemData.optBoolean( "continuePlayEpisodes", false );
         continuePlayMixedType = itemData.isNull( "continuePlayMixedType" ) ? false : itemData.optBoolean( "continuePlayMixedType", false );
         followingPodcasts = itemData.isNull( "followingPodcasts" ) ? false : itemData.optBoolean( "followingPodcasts", false );

         if ( !itemData.isNull( "smallTitlePadding" ) )
         {
            smallTitlePadding = itemData.getBoolean( "smallTitlePadding" );
         }

         // rowCount is assigned inside the test. Example: rowCount 2 sets "ignoreMargin", and also
         // sets "isPlaylistLikeGrid" if every item is an object of type "playlist"; an empty list,
         // one non-object item or one non-playlist item leaves that flag unset.
         if ( !itemData.isNull( "rowCount" ) && (this.rowCount = itemData.optInt( "rowCount", 1 )) > 1 )
         {
            this.itemData.put( "ignoreMargin", true );

            JSONArray items = itemData.optJSONArray( "items" );
            boolean   b     = false;

            if ( items != null && items.length() > 0 )
            {
               b = true;

               // Stops at the first item that is not a playlist object, since b is part of the
               // loop condition.
               for ( int ii = 0; ii < items.length() && b; ii++ )
               {
                  JSONObject d = items.optJSONObject( ii );

                  b = d != null && d.optString( "type" ).equals( "playlist" );
               }
            }

            if ( b )
            {
               this.itemData.put( "isPlaylistLikeGrid", true );
            }
         }


         titleIconUrl = this.itemData.optString( "titleIconUrl" );
         titleIconDrawable = this.itemData.optInt( "titleIconDrawable", -1 );


         JSONArray items = this.itemData.optJSONArray( "items" );


         // 只要有一個 youtube 項目就顯示品牌 logo
         if ( items != null )
         {
            // Stops at the first match; items that are not objects are skipped.
            for ( int i = 0; i < items.length(); i++ )
            {
               JSONObject item = items.optJSONObject( i );


               if ( item != null )
               {
                  if ( item.optString( "brand" ).equals( "youtube" ) )
                  {
                     this.hasYoutubeItems = true;

                     break;
                  }
               }
            }
         }


      }
      catch ( JSONException e )
      {

      }

      // Shares MainPage's pool when the context is one; the emptyView constructor repeats this
      // lookup.
      if ( context instanceof MainPage )
      {
         this.recycledViewPool = ((MainPage) context).carouselViewPool;
      }
   }

   /**
    * Views are looked up once per inflation and kept as the root view's tag; isLeaderboard records
    * which layout was inflated, so getView never reuses a view across the two layouts.
    */
   public static final class CarouselViewHolder
   {
      public View headerContainer;
      public ImageView headerIcon;
      public TextView headerTitle;
      public TextView headerMore;
      public ImageView brandIcon;
      public View      divider;
      public RecyclerView carousel;
      public ViewGroup emptyViewContainer;

      public ImageView brandLogo;
      public boolean   isLeaderboard;
   }
}
