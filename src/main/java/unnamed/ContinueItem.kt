/*
 * Builds and rebinds a list row with the user's profile header: avatar, header background, points,
 * coins, follower and following counts, a promo tag, sizing that depends on login state, theme
 * colours and click listeners. getView reuses a ViewHolder kept in the view's tag and rebinds
 * every part on each call, so a setting made in one branch is undone in the other when a row is
 * recycled. The point count and the profile are filled by coroutines on the shared Main-dispatcher
 * scope, after getView has returned. The holder also keeps the tag's pulse animator so that a
 * rebind can cancel it.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import java.util.regex.Pattern

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import mb32r.musica.gratis.music.player.free.download.R

import lanmevia.mb32.MainPage
import lanmevia.mb32.account.AccountHelper
import lanmevia.mb32.utils.AppUtils
import lanmevia.mb32.utils.ImageLoader
import lanmevia.mb32.utils.MixerBoxUtils

import org.json.JSONObject

/**
 * A ListItem whose row content comes from the given MainPage's profile fields, such as the
 * thumbnail URL, user name and follower counts.
 */
class ContinueItem(@JvmField val mainPage: MainPage) : ListItem {
    /**
     * Runs on the Main dispatcher so launched blocks can write to views. Because of the
     * SupervisorJob, a failing child does not cancel the scope or later launches.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun getView(layoutInflater: LayoutInflater?, view: View?, i: Int): View? {
        val viewHolder: ViewHolder
        val v: View?
        if (view == null || view.tag !is ViewHolder) {
            // A new holder is made when there is no view, or when its tag holds some other object,
            // so a view from a different row type is never rebound as this one.
            viewHolder = ViewHolder()
            v = layoutInflater?.inflate(R.layout.listitem_my_points_club_profile, null)
            if (v != null) {
                viewHolder.avatar = v.findViewById(R.id.iv_profile_photo)
                viewHolder.headerBg = v.findViewById(R.id.iv_header_bg)
                viewHolder.pointsIcon = v.findViewById(R.id.ic_points)
                viewHolder.profileName = v.findViewById(R.id.tv_profile_name)
                viewHolder.nonLoginHint = v.findViewById(R.id.tv_profile_non_login_hint)
                viewHolder.personalFeed = v.findViewById(R.id.tv_personal_feed)
                viewHolder.moreText = v.findViewById(R.id.tv_more)
                viewHolder.entryHintTag = v.findViewById(R.id.pc_entry_hint_Tag)
                viewHolder.pcNonLoginHint = v.findViewById(R.id.tv_pc_non_login_hint)
                viewHolder.pointClickArea = v.findViewById(R.id.point_click_area)
                viewHolder.divider1 = v.findViewById(R.id.divider1)
                viewHolder.divider2 = v.findViewById(R.id.divider2)
                viewHolder.divider3 = v.findViewById(R.id.divider3)
                viewHolder.pcPointCountWrapper = v.findViewById(R.id.pc_point_count_wrapper)
                viewHolder.pcPointCount = v.findViewById(R.id.tv_pc_point_count)
                viewHolder.coinsCount = v.findViewById(R.id.tv_coins_count)
                viewHolder.followerCount = v.findViewById(R.id.tv_follower_count)
                viewHolder.followingCount = v.findViewById(R.id.tv_following_count)
                viewHolder.pcPointsTag = v.findViewById(R.id.tv_pc_points_tag)
                v.findViewById<TextView>(R.id.tv_coins_tag)
                v.findViewById<TextView>(R.id.tv_follower_tag)
                v.findViewById<TextView>(R.id.tv_following_tag)
                viewHolder.socialWrapperBg = v.findViewById(R.id.social_wrapper_bg)
                viewHolder.llPcPoint = v.findViewById(R.id.ll_pc_point)
                viewHolder.llCoinsPoint = v.findViewById(R.id.ll_coins_point)
                viewHolder.llFollower = v.findViewById(R.id.ll_follower)
                viewHolder.llFollowing = v.findViewById(R.id.ll_following)
                // Once the holder is stored in the tag, a later call with this recycled view takes
                // the else branch and skips every findViewById lookup.
                v.tag = viewHolder
            }
        } else {
            viewHolder = view.tag as ViewHolder
            v = view
        }
        val profilePic = mainPage.profileThumbnail // 取得個人戶頭URL
        // The avatar is loaded at 27dp converted to pixels for this device's density.
        val size = MixerBoxUtils.dpToPx(mainPage, 27)
        // With an empty URL, the bundled drawable fills the avatar and the header background is
        // left as it is.
        if (profilePic == "") { // 若為空字串
            ImageLoader.loadResourceRounded(mainPage, R.drawable.mixer_thumbnail, viewHolder.avatar, size, 0, 0, AppUtils.ImageType.IMAGE_TYPE_PROFILE.ordinal)
        } else {
            ImageLoader.loadUrlRounded(mainPage, profilePic, viewHolder.avatar, size, 0, 0, AppUtils.ImageType.IMAGE_TYPE_PROFILE.ordinal)
            // default avatar images get a plain header colour instead of the photo
            if (Pattern.compile("image_[a-zA-Z]\\.png").matcher(profilePic).find()) {
                viewHolder.headerBg?.let {
                    val colorRes =
                        if (ThemeManager.isDarkTheme()) {
                            ContextCompat.getColor(
                                it.context,
                                R.color.my_point_club_profile_header_bg_dark
                            )
                        } else {
                            ContextCompat.getColor(it.context, R.color.my_point_club_profile_header_bg)
                        }
                    // A plain ColorDrawable in the theme's header colour replaces any photo that
                    // an earlier bind put in this view.
                    viewHolder.headerBg?.setImageDrawable(ColorDrawable(colorRes))
                }
            } else {
                // In every other case the profile photo itself becomes the header, requested at
                // the screen width by 130dp.
                ImageLoader.loadImage(
                    mainPage,
                    profilePic,
                    viewHolder.headerBg,
                    MixerBoxUtils.getScreenWidth(mainPage),
                    MixerBoxUtils.dpToPx(mainPage, 130)
                )
                // setColorFilter(int) uses SRC_ATOP, so the photo is overlaid with 0x66 alpha (102
                // of 255, about 40%): black in the dark theme, white in the light one.
                if (ThemeManager.isDarkTheme()) {
                    viewHolder.headerBg?.setColorFilter(Color.parseColor("#66000000"))
                } else {
                    viewHolder.headerBg?.setColorFilter(Color.parseColor("#66FFFFFF"))
                }
            }
        }
        // pc details
        scope.launch {
            // first() suspends until the repository's flow emits once and then takes only that
            // value. It is shown as a whole number through toLong, so the text is not updated by
            // later emissions.
            viewHolder.pcPointCount?.text = PointsClubMissions.getRepository().pointCount.first().toLong().toString()
        }

        // Unlike the point count, the coin balance is read synchronously while binding.
        viewHolder.coinsCount?.text = NetworkUtils.getCoinBalance(mainPage.applicationContext).toString()
        viewHolder.followerCount?.text = mainPage.followerCount.toString()
        viewHolder.followingCount?.text = mainPage.followingCount.toString()

        // The tag text is set only when the setting has a non-empty tag. Otherwise the view keeps
        // whatever text it already has.
        if (!TextUtils.isEmpty(AdConfig.getInstance().pointsClubSetting?.tag)) {
            viewHolder.entryHintTag?.text = AdConfig.getInstance().pointsClubSetting?.tag
        }

        // Hidden by default so that a recycled row does not keep it. Only the logged-out branch
        // below shows it.
        viewHolder.nonLoginHint?.visibility = View.GONE

        // A user counts as logged out only when neither the Facebook login check nor the account
        // login check passes.
        if (!MixerBoxUtils.isFacebookLoggedIn(mainPage) && !AccountHelper.isLoggedIn(mainPage)) {
            viewHolder.profileName?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            viewHolder.profileName?.text = mainPage.userName
            viewHolder.nonLoginHint?.visibility = View.VISIBLE
            // The hint is wrapped as "( text )", with a space inside each parenthesis.
            viewHolder.nonLoginHint?.text = "( ${mainPage.resources.getString(R.string.non_login_text)} )"
            viewHolder.pcNonLoginHint?.let {
                // Shown again on a row that an earlier logged-in bind hid it on.
                it.visibility = View.VISIBLE
                val startColor = ContextCompat.getColor(
                    mainPage.applicationContext,
                    R.color.my_point_club_profile_non_login_hint_start_color
                )
                val endColor = ContextCompat.getColor(
                    mainPage.applicationContext,
                    R.color.my_point_club_profile_non_login_hint_end_color
                )
                // The gradient runs diagonally across the view's size as measured at bind time. A
                // view that has not been laid out yet reports 0 for both measurements.
                it.paint.shader = LinearGradient(
                    0f,
                    0f,
                    it.measuredWidth.toFloat(),
                    it.measuredHeight.toFloat(),
                    startColor,
                    endColor,
                    Shader.TileMode.CLAMP
                )
            }
            // Logged out, the point count is hidden, the tag text becomes 18sp and the icon
            // becomes 20dp. The else branch restores 14sp and 16dp.
            viewHolder.pcPointCountWrapper?.visibility = View.GONE
            viewHolder.pcPointsTag?.textSize = 18f
            // Assigning layoutParams back, instead of only mutating them inside apply, makes the
            // view request a new layout so the new size takes effect.
            viewHolder.pointsIcon?.layoutParams =
                viewHolder.pointsIcon?.layoutParams?.apply {
                    width = MixerBoxUtils.dpToPx(mainPage.applicationContext, 20)
                    height = MixerBoxUtils.dpToPx(mainPage.applicationContext, 20)
                }
        } else {
            viewHolder.profileName?.text = mainPage.userName
            viewHolder.pcNonLoginHint?.visibility = View.GONE
            // A view bound logged out gets back the layout's sizes (the theme's 14sp text, the
            // 16dp icon) and its shown point count.
            viewHolder.profileName?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            viewHolder.pcPointCountWrapper?.visibility = View.VISIBLE
            viewHolder.pcPointsTag?.textSize = 14f
            viewHolder.pointsIcon?.layoutParams =
                viewHolder.pointsIcon?.layoutParams?.apply {
                    width = MixerBoxUtils.dpToPx(mainPage.applicationContext, 16)
                    height = MixerBoxUtils.dpToPx(mainPage.applicationContext, 16)
                }
        }
        // Style 0 sets the gift icon and style 1 sets the star icon. Any other value, or a missing
        // setting, leaves the current drawable unchanged.
        when (AdConfig.getInstance().pointsClubSetting?.tagIconStyle) {
            0 -> viewHolder.entryHintTag?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_tag_gift,
                0,
                0,
                0
            )
            1 -> viewHolder.entryHintTag?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tag_star, 0, 0, 0)
        }

        // Puts a 2dp gap between the tag's left icon and its text.
        viewHolder.entryHintTag?.compoundDrawablePadding = MixerBoxUtils.dpToPx(mainPage.applicationContext, 2)

        // A recycled row may still be running an animator from an earlier bind. Cancelling it
        // first means only one animator ever drives this tag, and clearing the reference keeps
        // none when the animation is disabled.
        viewHolder.tagAnimator?.cancel()
        viewHolder.tagAnimator = null
        if (AdConfig.getInstance().pointsClubSetting?.tagAnimationEnable == true) {
            // Each cycle scales 1.0 down to 0.9 and back over 1000 ms, repeating forever. REVERSE
            // plays every second cycle backwards, which looks the same because the keyframes are
            // symmetric.
            val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.9f, 1.0f)
            val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.9f, 1.0f)
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                viewHolder.entryHintTag,
                scaleX,
                scaleY
            )
            animator.duration = 1000
            animator.repeatCount = ValueAnimator.INFINITE
            animator.repeatMode = ValueAnimator.REVERSE
            viewHolder.tagAnimator = animator
            animator.start()
        }

        // loadProfile receives the whole holder and fills it later on the Main scope, after
        // getView has returned.
        scope.launch {
            PointsClubMissions.loadProfile(viewHolder)
        }
        // Each background is tinted only if the view has one. In both themes the three panels
        // share one colour and the three dividers share another.
        if (ThemeManager.isDarkTheme()) {
            val colorDark = ContextCompat.getColor(mainPage.applicationContext, R.color.my_point_club_profile_bg_dark)
            viewHolder.personalFeed?.background?.let { it.setTint(colorDark) }
            viewHolder.moreText?.background?.let { it.setTint(colorDark) }
            viewHolder.socialWrapperBg?.background?.let { it.setTint(colorDark) }

            val color2Dark = ContextCompat.getColor(
                mainPage.applicationContext,
                R.color.my_point_club_divider_dark
            )
            viewHolder.divider1?.background?.let { it.setTint(color2Dark) }
            viewHolder.divider2?.background?.let { it.setTint(color2Dark) }
            viewHolder.divider3?.background?.let { it.setTint(color2Dark) }
        } else {
            val color = ContextCompat.getColor(mainPage.applicationContext, R.color.my_point_club_profile_bg)
            viewHolder.personalFeed?.background?.let { it.setTint(color) }
            viewHolder.moreText?.background?.let { it.setTint(color) }
            viewHolder.socialWrapperBg?.background?.let { it.setTint(color) }

            val color2Light = ContextCompat.getColor(
                mainPage.applicationContext,
                R.color.my_point_club_divider
            )
            viewHolder.divider1?.background?.let { it.setTint(color2Light) }
            viewHolder.divider2?.background?.let { it.setTint(color2Light) }
            viewHolder.divider3?.background?.let { it.setTint(color2Light) }
        }

        // Main text is white at 0xCC alpha (80%) in the dark theme and #223757 in the light theme.
        // Secondary text is #8797AE in both, and the login hint is #AAAAAA in dark and #8797AE in
        // light.
        var textColor = Color.parseColor("#CCFFFFFF")
        val textColor2 = Color.parseColor("#8797AE")
        var nonLoginHintTextColor = Color.parseColor("#AAAAAA")
        if (!ThemeManager.isDarkTheme()) {
            nonLoginHintTextColor = Color.parseColor("#8797AE")
            textColor = Color.parseColor("#223757")
        }
        viewHolder.nonLoginHint?.setTextColor(nonLoginHintTextColor)
        viewHolder.profileName?.setTextColor(textColor)
        viewHolder.coinsCount?.setTextColor(textColor)
        viewHolder.followerCount?.setTextColor(textColor)
        viewHolder.followingCount?.setTextColor(textColor)
        viewHolder.personalFeed?.setTextColor(textColor2)
        viewHolder.moreText?.setTextColor(textColor2)

        (viewHolder.llCoinsPoint?.findViewById<View>(R.id.tv_coins_tag) as TextView).setTextColor(textColor2)
        (viewHolder.llFollower?.findViewById<View>(R.id.tv_follower_tag) as TextView).setTextColor(textColor2)
        (viewHolder.llFollowing?.findViewById<View>(R.id.tv_following_tag) as TextView).setTextColor(textColor2)

        // The listeners are rebuilt on every bind, so a recycled row's handlers always match the
        // current counts.
        viewHolder.personalFeed?.setOnClickListener(PersonalFeedClickListener(this, 8))
        viewHolder.moreText?.setOnClickListener(ProfileMoreClickListener(this, 9))
        viewHolder.pointClickArea?.setOnClickListener(PointsAreaClickListener(1))
        viewHolder.llCoinsPoint?.setOnClickListener(CoinsClickListener())
        val llFollower = viewHolder.llFollower
        // One variable is reused for the follower listener and then the following listener.
        var onClickListener: View.OnClickListener
        if (llFollower != null) {
            // With no followers, the click goes to ClickHandler3. Otherwise it opens a
            // "followInfo" action that carries the user's ref.
            onClickListener = if (mainPage.followerCount == 0) {
                ClickHandler3(this, 15)
            } else {
                ActionClickListener(mainPage, JSONObject().apply {
                    put("type", "followInfo")
                    put("ref", mainPage.userRef)
                    put("title", "")
                }, JSONObject(), null)
            }
            llFollower.setOnClickListener(onClickListener)
        }
        val llFollowing = viewHolder.llFollowing
        if (llFollowing != null) {
            // ClickHandler is used only when the following count is 0 and the stored
            // "keyisfacebooklogin" flag is false (it defaults to false). Every other case builds
            // the getMyFollowing request.
            onClickListener = if (mainPage.followingCount == 0 && !PreferenceCache.getBoolean(mainPage, "keyisfacebooklogin", false)) {
                ClickHandler(this, 15)
            } else {
                ActionClickListener(mainPage, JSONObject().apply {
                    put("type", "button")
                    put("title", "")
                    // The same request is sent with "api" or "local_api", depending on the
                    // remote-API setting.
                    if (mainPage.apiSettings.useRemoteApi) {
                        put("action", "api")
                    } else {
                        put("action", "local_api")
                    }
                    put("pageTitle", "")

                    val apiInfo = JSONObject()
                    apiInfo.put("funcName", "getMyFollowing")
                    apiInfo.put("method", "GET")

                    val args = JSONObject()
                    // The request asks for part "all" through a GET to getMyFollowing.
                    args.put("part", "all")
                    apiInfo.put("arguments", args)

                    put("apiInfo", apiInfo)
                }, JSONObject(), null)
            }
            llFollowing.setOnClickListener(onClickListener)
        }
        // This is null when a fresh view was needed but no inflater was given.
        return v
    }

    /**
     * The adapter uses this ordinal to pick the view type, which is how recycled views come back
     * to this row.
     */
    override fun getViewType(): Int {
        return ItemAdapter.ItemType.MY_PROFILE_ITEM.ordinal
    }

    /**
     * The row is built from MainPage state rather than JSON, so it reports an empty object.
     */
    override fun getJson(): JSONObject = JSONObject()

    /**
     * Caches the looked-up views of one inflated row. Every field stays null if its id is not in
     * the layout. tagAnimator is the only field that changes between binds.
     */
    class ViewHolder {
        var avatar: ImageView? = null
        var headerBg: ImageView? = null
        var pointsIcon: ImageView? = null
        var profileName: TextView? = null
        var nonLoginHint: TextView? = null
        var personalFeed: TextView? = null
        var moreText: TextView? = null
        var entryHintTag: TextView? = null
        var pcNonLoginHint: TextView? = null
        var pcPointCount: TextView? = null
        var coinsCount: TextView? = null
        var followerCount: TextView? = null
        var followingCount: TextView? = null
        var pointClickArea: View? = null
        var divider1: View? = null
        var divider2: View? = null
        var divider3: View? = null
        var pcPointsTag: TextView? = null
        var socialWrapperBg: View? = null
        var llPcPoint: LinearLayout? = null
        var llCoinsPoint: LinearLayout? = null
        var llFollower: LinearLayout? = null
        var llFollowing: LinearLayout? = null
        var pcPointCountWrapper: LinearLayout? = null
        var tagAnimator: ObjectAnimator? = null
    }
}
