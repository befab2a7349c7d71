/*
 * Turns a list of JSON objects into the rows of a DJ page list. Each object's "type" string picks
 * one of five row kinds, onCreateViewHolder inflates and checks the matching layout, and
 * onBindViewHolder fills the row from the object's fields and wires its click listeners. Besides
 * the items, the adapter keeps shared state: djId and following are read when the profile row
 * binds, and binding that row stores its object in djObject, which button rows later pass as
 * extras to their click action. Follow changes come back through a callback that updates following
 * and re-binds position 0. Each bind of a carousel row gives it a fresh horizontal list and
 * adapter.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import mb32r.musica.gratis.music.player.free.download.R
import lanmevia.mb32.MainPage
import lanmevia.mb32.MyApplication
import lanmevia.mb32.utils.AppUtils
import lanmevia.mb32.utils.ImageLoader
import lanmevia.mb32.utils.MessageStore
import lanmevia.mb32.utils.MixerBoxUtils
import org.json.JSONObject

class DjPageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each constant's ordinal is the int view type passed between getItemViewType and
     * onCreateViewHolder, so PROFILE is 0, PLAY_LIST 1, BUTTON 2, CAROUSEL 3 and DIVIDER 4.
     * Reordering the constants changes these ints on both sides alike.
     */
    enum class ViewType {
        PROFILE,
        PLAY_LIST,
        BUTTON,
        CAROUSEL,
        DIVIDER
    }

    class ProfileViewHolder(val binding: DjHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val defaultValue = 0
        }
    }

    class PlaylistViewHolder(val binding: PlaylistItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set from the item's "title" at each bind and then shown in the main text view.
         */
        var title = ""
    }

    /**
     * Carries carousel state across binds: the pool assigned when the host is MainPage, and the
     * scroll position and offset applied to the inner list after it is rebuilt.
     */
    class CarouselViewHolder(val binding: CarouselItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var recycledPool: RecyclerView.RecycledViewPool? = null
        var scrollPosition = 0
        var scrollOffset = 0
    }

    class ButtonViewHolder(val binding: ButtonItemBinding) : RecyclerView.ViewHolder(binding.root)

    class DividerViewHolder(binding: SimpleDividerBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Row data in display order: list index i is adapter position i, and getItemCount reports the
     * list's size.
     */
    val items = arrayListOf<JSONObject>()
    /**
     * Used as the "ref" of the following and follower actions and handed to the profile's action
     * button listener. It is read only when the profile row binds, so it should be set before
     * that.
     */
    var djId = ""
    /**
     * Replaced by the profile row's item each time that row binds. Until then it stays an empty
     * object, and button rows pass whatever it holds as extras.
     */
    var djObject = JSONObject()
    /**
     * Follow state drawn by the profile row. The follow button's callback overwrites it and
     * re-binds position 0.
     */
    var following = false

    override fun getItemViewType(position: Int): Int {
        // optString gives an empty string when "type" is missing, which matches no branch below.
        val objectType = items[position].optString("type")
        when (objectType) {
            "profile" -> {
                return ViewType.PROFILE.ordinal
            }
            "playlist" -> {
                return ViewType.PLAY_LIST.ordinal
            }
            "button" -> {
                return ViewType.BUTTON.ordinal
            }
            "carousel" -> {
                return ViewType.CAROUSEL.ordinal
            }
            "divider" -> {
                return ViewType.DIVIDER.ordinal
            }
        }
        // Fallback: RecyclerView's default view type is 0, which equals PROFILE.ordinal, so an
        // item with a missing or unknown type is created and bound as a profile header.
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ViewType.PROFILE.ordinal) {
            var layoutView: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_djpage_header, parent, false)
            val headerLp = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            val binding = DjHeaderBinding.bind(layoutView)
            binding.root.layoutParams = headerLp
            layoutView = LayoutInflater.from(parent.context).inflate(R.layout.layout_djpage_header, parent, false)
            val headerViewHolder = ProfileViewHolder(
                DjHeaderBinding.bind(layoutView)
            )
            return headerViewHolder
        } else if (viewType == ViewType.PLAY_LIST.ordinal) {
            // The row's root must be a LinearLayout for the cast at the end to succeed.
            val layoutView: View = LayoutInflater.from(parent.context).inflate(R.layout.listitem_playlists, parent, false)
            // Binds the views one by one; the first missing one is reported
            var missingId = R.id.btn_container
            // The do/while(false) runs once and serves as a breakable block. Any null lookup
            // breaks out to the throw below, with missingId already naming the view that failed.
            // Views that are looked up but not kept must still exist in the layout.
            do {
                ViewBindings.findChildViewById<RelativeLayout>(layoutView, R.id.btn_container) ?: break
                missingId = R.id.btn_play
                val btnPlay = ViewBindings.findChildViewById<ImageView>(layoutView, R.id.btn_play) ?: break
                missingId = R.id.btn_playlist_extra
                ViewBindings.findChildViewById<ImageView>(layoutView, R.id.btn_playlist_extra) ?: break
                missingId = R.id.divider
                val dividerView = ViewBindings.findChildViewById<View>(layoutView, R.id.divider) ?: break
                ListitemSimpleDividerThinBinding(null, dividerView)
                missingId = R.id.iv_lock
                ViewBindings.findChildViewById<ImageView>(layoutView, R.id.iv_lock) ?: break
                missingId = R.id.iv_playlist
                val ivPlaylist = ViewBindings.findChildViewById<ImageView>(layoutView, R.id.iv_playlist) ?: break
                missingId = R.id.iv_rank
                ViewBindings.findChildViewById<ImageView>(layoutView, R.id.iv_rank) ?: break
                missingId = R.id.ll_rank_container
                ViewBindings.findChildViewById<LinearLayout>(layoutView, R.id.ll_rank_container) ?: break
                missingId = R.id.mask_tv_playlist
                ViewBindings.findChildViewById<ImageView>(layoutView, R.id.mask_tv_playlist) ?: break
                missingId = R.id.my_playlist_rank
                ViewBindings.findChildViewById<TextView>(layoutView, R.id.my_playlist_rank) ?: break
                missingId = R.id.participate_competition
                ViewBindings.findChildViewById<ImageView>(layoutView, R.id.participate_competition) ?: break
                missingId = R.id.tv_playlist_maintext
                val tvPlaylistMaintext = ViewBindings.findChildViewById<TextView>(layoutView, R.id.tv_playlist_maintext) ?: break
                missingId = R.id.tv_playlist_subtext
                val tvPlaylistSubtext = ViewBindings.findChildViewById<TextView>(layoutView, R.id.tv_playlist_subtext) ?: break
                missingId = R.id.tv_rank
                ViewBindings.findChildViewById<TextView>(layoutView, R.id.tv_rank) ?: break
                // Only the play button, the thumbnail and the two texts are kept in the binding;
                // the other lookups only check that those views are present.
                val headerViewHolder = PlaylistViewHolder(
                    PlaylistItemBinding(layoutView as LinearLayout, btnPlay, ivPlaylist, tvPlaylistMaintext, tvPlaylistSubtext)
                )
                return headerViewHolder
            } while (false)
            // Reached only after a break. getResourceName turns the numeric id into its resource
            // name for the message.
            throw NullPointerException("Missing required view with ID: " + layoutView.resources.getResourceName(missingId))
        } else if (viewType == ViewType.CAROUSEL.ordinal) {
            val layoutView: View = LayoutInflater.from(parent.context).inflate(R.layout.listitem_carousel, parent, false)
            // Binds the views one by one; the first missing one is reported
            var missingId = R.id.carousel
            // Same breakable-block pattern as the playlist branch. A null lookup jumps to the
            // throw with missingId set.
            do {
                val carousel = ViewBindings.findChildViewById<RecyclerView>(layoutView, R.id.carousel) ?: break
                missingId = R.id.divider
                val divider = ViewBindings.findChildViewById<View>(layoutView, R.id.divider) ?: break
                missingId = R.id.header_container
                ViewBindings.findChildViewById<ConstraintLayout>(layoutView, R.id.header_container) ?: break
                missingId = R.id.header_iv_icon
                ViewBindings.findChildViewById<ImageView>(layoutView, R.id.header_iv_icon) ?: break
                missingId = R.id.header_tv_more
                val headerTvMore = ViewBindings.findChildViewById<TextView>(layoutView, R.id.header_tv_more) ?: break
                missingId = R.id.header_tv_title
                val headerTvTitle = ViewBindings.findChildViewById<TextView>(layoutView, R.id.header_tv_title) ?: break
                missingId = R.id.iv_brand
                ViewBindings.findChildViewById<ImageView>(layoutView, R.id.iv_brand) ?: break
                missingId = R.id.iv_brand_logo
                val ivBrandLogo = ViewBindings.findChildViewById<ImageView>(layoutView, R.id.iv_brand_logo) ?: break
                missingId = R.id.rl_empty_view_container
                ViewBindings.findChildViewById<RelativeLayout>(layoutView, R.id.rl_empty_view_container) ?: break
                // Keeps the inner list, the divider, both header texts and the brand logo for
                // binding.
                val headerViewHolder = CarouselViewHolder(
                    CarouselItemBinding(layoutView as LinearLayout, carousel, divider, headerTvMore, headerTvTitle, ivBrandLogo)
                )
                return headerViewHolder
            } while (false)
            throw NullPointerException("Missing required view with ID: " + layoutView.resources.getResourceName(missingId))
        } else if (viewType == ViewType.DIVIDER.ordinal) {
            // The divider row needs no view lookups and is built straight from the inflated view.
            val binding = ListitemSimpleDividerBinding(null, LayoutInflater.from(parent.context).inflate(R.layout.listitem_simple_divider, parent, false))
            return DividerViewHolder(binding)
        } else if (viewType == ViewType.BUTTON.ordinal) {
            val layoutView: View = LayoutInflater.from(parent.context).inflate(R.layout.listitem_button, parent, false)
            // Binds the views one by one; the first missing one is reported
            var missingId = R.id.btn
            do {
                val btn = ViewBindings.findChildViewById<ConstraintLayout>(layoutView, R.id.btn) ?: break
                missingId = R.id.divider
                val dividerView = ViewBindings.findChildViewById<View>(layoutView, R.id.divider) ?: break
                // The thin divider binding is kept here, unlike in the playlist branch, so
                // onBindViewHolder can show or hide divider.root.
                val divider = ListitemSimpleDividerThinBinding(null, dividerView)
                missingId = R.id.iv
                val iv = ViewBindings.findChildViewById<ImageView>(layoutView, R.id.iv) ?: break
                missingId = R.id.navigation_iv
                val navigationIv = ViewBindings.findChildViewById<ImageView>(layoutView, R.id.navigation_iv) ?: break
                missingId = R.id.tv
                val tv = ViewBindings.findChildViewById<TextView>(layoutView, R.id.tv) ?: break
                val buttonViewHolder = ButtonViewHolder(
                    ButtonItemBinding(layoutView as LinearLayout, btn, divider, iv, navigationIv, tv)
                )
                return buttonViewHolder
            } while (false)
            throw NullPointerException("Missing required view with ID: " + layoutView.resources.getResourceName(missingId))
        }
        // Reached only for a view type outside the five ordinals; such rows get a plain divider.
        val binding = ListitemSimpleDividerBinding(null, LayoutInflater.from(parent.context).inflate(R.layout.listitem_simple_divider, parent, false))
        return DividerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items
        if (holder is ProfileViewHolder) {
            // Storing the profile's object here is what button rows later read as djObject. A
            // button bound before the profile passes an empty object instead.
            this@DjPageAdapter.djObject = data[position]
            val item = data[position]
            val djId = this@DjPageAdapter.djId
            // Snapshot taken at bind time. The follow listener and the button styling below use
            // this value, and a change shows only after the callback triggers a rebind.
            val followStatus = this@DjPageAdapter.following
            // Invoked with the new follow state. notifyItemRangeChanged(0, 1) re-binds only
            // position 0, so the profile object must be the first item for the header to redraw.
            val callback = { following: Boolean ->
                this@DjPageAdapter.following = following
                this@DjPageAdapter.notifyItemRangeChanged(0, 1)
            }
            holder.binding.run {
                val context = root.context
                // Avatar edge size: 27 dp converted to pixels for the rounded image load.
                val profileSize = MixerBoxUtils.dpToPx(context, 27)
                // With no thumbnail, a built-in drawable is shown and the avatar's click is
                // removed, so a recycled holder does not keep a previous profile's listener.
                if (item.optString("thumbnail") == "") {
                    ImageLoader.loadResourceRounded(context, 2131231940, ivAvatar, profileSize, 0, 0, AppUtils.ImageType.IMAGE_TYPE_PROFILE.ordinal)
                    ivAvatar.setOnClickListener(null)
                } else {
                    ImageLoader.loadUrlRounded(context, item.optString("thumbnail"), ivAvatar, profileSize, 0, 0, AppUtils.ImageType.IMAGE_TYPE_PROFILE.ordinal)
                    ivAvatar.setOnClickListener(
                        SwitchClickListener2(4, context, item)
                    )
                    if (ThemeManager.isDarkTheme()) {
                        ivHeaderBg.setImageDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.my_point_club_profile_header_bg_dark)))
                    } else {
                        ivHeaderBg.setImageDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.my_point_club_profile_header_bg)))
                    }
                }
                // optString turns numeric counts into text and turns missing counts into an empty
                // string.
                tvFollowerCount.text = item.optString("followerCount").toString()
                tvFollowingCount.text = item.optString("followingCount").toString()
                tvName.text = item.optString("name")
                tvFollow.setOnClickListener(
                    FollowClickListener(
                        holder,
                        context,
                        item,
                        followStatus,
                        callback
                    )
                )
                actionButton.setOnClickListener(
                    ItemClickListener(
                        3,
                        holder,
                        context,
                        djId
                    )
                )
                // Action object for the following container: type "followingInfo" with this DJ's
                // id and name, plus an empty extras object.
                val followingJson = JSONObject()
                val followingJsonExtras = JSONObject()
                try {
                    followingJson.put("type", "followingInfo")
                    followingJson.put("ref", djId)
                    followingJson.put("title", "")
                    followingJson.put("name", item.optString("name"))
                } catch (e: Exception) {
                }
                followingContainer.setOnClickListener(ActionClickListener(context, followingJson, followingJsonExtras, null))

                // Same shape as the object above but with type "djFollowInfo"; it is used by the
                // followers container.
                val djFollowingJson = JSONObject()
                val djFollowingJsonExtras = JSONObject()
                try {
                    djFollowingJson.put("type", "djFollowInfo")
                    djFollowingJson.put("ref", djId)
                    djFollowingJson.put("title", "")
                    djFollowingJson.put("name", item.optString("name"))
                } catch (e: Exception) {
                }
                followersContainer.setOnClickListener(ActionClickListener(context, djFollowingJson, djFollowingJsonExtras, null))
                // The four combinations of theme and follow state pick the follow button's text,
                // tint and text color. The name and both counts share one font color per theme.
                val fontColor: Int
                if (ThemeManager.isDarkTheme()) {
                    fontColor = Color.parseColor("#CCFFFFFF")
                    if (followStatus) {
                        tvFollow.text = context.getString(R.string.following)
                        tvFollow.background?.setTint(ContextCompat.getColor(MyApplication.instance, R.color.my_point_club_profile_bg_dark))
                        TextColorHelper.setTextColorRes(context, R.color.dj_page_fragment_header_gray_blue, tvFollow)
                    } else {
                        tvFollow.text = context.getString(R.string.follow)
                        tvFollow.background?.setTint(ContextCompat.getColor(MyApplication.instance, R.color.mb_blue))
                        TextColorHelper.setTextColorRes(context, R.color.darker_white, tvFollow)
                    }
                    actionButton.background?.setTint(ContextCompat.getColor(MyApplication.instance, R.color.my_point_club_profile_bg_dark))
                    infoPanel.background?.setTint(ContextCompat.getColor(MyApplication.instance, R.color.my_point_club_profile_bg_dark))
                    divider.background?.setTint(ContextCompat.getColor(MyApplication.instance, R.color.my_point_club_divider_dark))
                } else {
                    fontColor = Color.parseColor("#223757")
                    if (followStatus) {
                        tvFollow.text = context.getString(R.string.following)
                        tvFollow.background?.setTint(ContextCompat.getColor(MyApplication.instance, R.color.white))
                        TextColorHelper.setTextColorRes(context, R.color.dj_page_fragment_header_gray_blue, tvFollow)
                    } else {
                        tvFollow.text = context.getString(R.string.follow)
                        tvFollow.background?.setTint(ContextCompat.getColor(MyApplication.instance, R.color.mb_blue))
                        TextColorHelper.setTextColorRes(context, R.color.darker_white, tvFollow)
                    }
                    actionButton.background?.setTint(ContextCompat.getColor(MyApplication.instance, R.color.my_point_club_profile_bg))
                    infoPanel.background?.setTint(ContextCompat.getColor(MyApplication.instance, R.color.my_point_club_profile_bg))
                    divider.background?.setTint(ContextCompat.getColor(MyApplication.instance, R.color.my_point_club_divider))
                }
                tvName.setTextColor(fontColor)
                tvFollowerCount.setTextColor(fontColor)
                tvFollowingCount.setTextColor(fontColor)
            }
        } else if (holder is ButtonViewHolder) {
            val item = data[position]
            val djObject = djObject
            // Nested lookup that is null when "template" is missing or is not an object, which
            // sends the row to the non-navigation branch below.
            val template = item.optJSONObject("template")?.optString("android")
            val title = item.optString("title")
            var img = ""
            // isNull is true for both a missing key and a JSON null. In either case img stays
            // empty and the icon is hidden.
            if (!item.isNull("img")) {
                img = item.getString("img")
            }
            holder.binding.run {
                val context = root.context
                // Unlike the profile row, this compares themeMode with the Dark ordinal instead of
                // calling isDarkTheme().
                if (ThemeManager.themeMode == ThemeManager.ThemeMode.Dark.ordinal) {
                    root.background = ContextCompat.getDrawable(context, R.drawable.selector_item_black_bg)
                } else {
                    root.background = ContextCompat.getDrawable(context, R.drawable.selector_item_bg)
                }

                if (!TextUtils.isEmpty(img)) {
                    iv.visibility = View.VISIBLE
                    ImageLoader.loadImageOptionalCrossFade(context, img, iv, AppUtils.ImageType.IMAGE_TYPE_NO_PREVIEW.ordinal, true)
                } else {
                    iv.visibility = View.GONE
                }
                tv.text = title
                tv.setTextColor(ThemeManager.getTitleColor(context))
                // Clicking runs the item as an action, with the profile object captured above as
                // extras.
                root.setOnClickListener(
                    (ActionClickListener(context, item, djObject, null))
                )
                // This template hides the divider and the left icon, shows the navigation image,
                // and insets the button 20 dp on both sides.
                if (template == "navigationLink_20210525") {
                    divider.root.visibility = View.GONE
                    navigationIv.visibility = View.VISIBLE
                    iv.visibility = View.GONE
                    var layoutParams = btn.layoutParams as LinearLayout.LayoutParams
                    layoutParams.leftMargin = MixerBoxUtils.dpToPx(context, 20)
                    layoutParams.rightMargin = MixerBoxUtils.dpToPx(context, 20)
                    btn.layoutParams = layoutParams
                } else {
                    divider.root.visibility = View.VISIBLE
                    navigationIv.visibility = View.GONE
                }
            }
        } else if (holder is PlaylistViewHolder) {
            val item = data[position]
            holder.binding.run {
                val context = root.context
                holder.title = item.optString("title")
                // optInt yields 0 when "size" is missing or not numeric, so the subtitle then
                // formats 0 into the number_of_songs string.
                val sizeStr = item.optInt("size")
                val size = context.resources.getString(R.string.number_of_songs).format(sizeStr)
                // The formatted count goes through the spaced upper-text helper with a spacing
                // value of 0.4f.
                MixerBoxUtils.setSpacedUpperText(tvPlaylistSubtext, size, 0.4f)
                tvPlaylistMaintext.text = holder.title
                tvPlaylistMaintext.setTextColor(ThemeManager.getTitleColor(context))
                ImageLoader.loadImageOptionalCrossFade(context, item.optString("thumbnail"), ivPlaylist, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal, true)
                val refID = item.optString("ref")
                val owner = item.optString("owner")
                val totalSize = item.optString("size")
                val thumbnail = item.optString("thumbnail")
                val isAlbum = item.optBoolean("isAlbum")
                val smallPadding = context.resources.getDimension(R.dimen.playlist_item_checked_iv_padding).toInt()
                btnPlay.setPadding(smallPadding, smallPadding, smallPadding, smallPadding)
                // The button's icon reflects whether MessageStore reports this playlist ref as
                // liked; one of two built-in drawables is loaded.
                if (MessageStore.getInstance(context).isPlaylistLiked(refID)) {
                    ImageLoader.loadResourceImage(context, 2131231828, btnPlay, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal)
                } else {
                    ImageLoader.loadResourceImage(context, 2131231829, btnPlay, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal)
                }
                // The listener gets the button itself and the playlist ref.
                btnPlay.setOnClickListener(ItemClickListener(5, btnPlay, refID, context))
                // A click on the whole row runs the playlist item as an action with empty extras.
                root.setOnClickListener(ActionClickListener(context, item, JSONObject(), null))
            }
        } else if (holder is CarouselViewHolder) {
            val item = data[position]
            holder.binding.run {
                val context = root.context
                // The row's own divider is hidden on every bind.
                divider.visibility = View.GONE
                // The brand logo shows only when "brand" equals that exact lowercase value; any
                // other or missing brand hides it.
                ivBrandLogo.visibility = if (item.optString("brand") == "youtube") View.VISIBLE else View.GONE
                val padding1 = context.resources.getDimension(R.dimen.carousel_header_layout_margin_bottom).toInt()
                val padding2 = context.resources.getDimension(R.dimen.carousel_header_layout_margin_top).toInt()
                val padding3 = context.resources.getDimension(R.dimen.divider_horizontal_margin).toInt()
                // Left padding comes from the divider margin, top and bottom come from the
                // carousel header margins, and right padding is 0.
                headerTvTitle.setPadding(padding3, padding2, 0, padding1)
                headerTvTitle.text = item.optString("title")
                headerTvTitle.setTextColor(ThemeManager.getTitleColor(context))

                // Without a "more" object the header's "more" text and click listener are cleared.
                val more = item.optJSONObject("more")
                if (more != null) {
                    val more_title = more.optString("title")
                    headerTvMore.text = more_title
                    val more_extras = JSONObject()
                    headerTvMore.setOnClickListener(ActionClickListener(context, more, more_extras, null))
                } else {
                    headerTvMore.text = ""
                    headerTvMore.setOnClickListener(null)
                }

                // Each bind gives the inner list a new horizontal LinearLayoutManager, replacing
                // any manager from an earlier bind.
                val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                carousel.layoutManager = layoutManager
                // Only a MainPage host supplies a shared pool. Other hosts leave the holder's pool
                // as it was, and while that pool is null the inner list keeps its own.
                if (context is MainPage) {
                    holder.recycledPool = context.carouselViewPool
                }
                holder.recycledPool?.let {
                    carousel.setRecycledViewPool(it)
                }
                // A new CarouselAdapter is created on each bind and attached before parseItems
                // fills it from the same item.
                val adapter = CarouselAdapter(context, item, false)
                carousel.adapter = adapter
                adapter.parseItems(item)
                // The scroll listener receives the holder, whose scrollPosition and scrollOffset
                // are applied just below.
                carousel.setOnScrollListener(CarouselScrollListener(holder))
                // The saved position and offset are applied only when the inner list already has
                // child views at this point.
                if (carousel.childCount > 0) {
                    (carousel.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(holder.scrollPosition, holder.scrollOffset)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // No header or footer rows are added, so the count always equals the size of items.
        return items.size
    }
}
