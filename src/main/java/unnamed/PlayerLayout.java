/*
 * Holds the tab bar's views. Each of the eleven tabs has a clickable container, an icon and a
 * label, five tabs also have a badge, and there is a root row. The implementing binding passes all
 * of them to the constructor, which only stores them. Nothing here shows, hides or selects a tab;
 * callers reach each view through these final fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout mainpage_bottom_tab (MainPage's tab bar), in the form the data binding compiler
 * generates it; HomeNavigationBinding is its implementation.
 */
public abstract class PlayerLayout extends ViewDataBinding {
    /**
     * Each btn field is a tab's clickable container; the iv and tv fields with the same suffix are
     * that tab's icon and label.
     */
    @NonNull
    public final RelativeLayout btnDraritra;

    @NonNull
    public final RelativeLayout btnDiscover;

    @NonNull
    public final RelativeLayout btnGenre;

    @NonNull
    public final RelativeLayout btnHome;

    @NonNull
    public final RelativeLayout btnMusicAndShow;

    @NonNull
    public final RelativeLayout btnPlaylists;

    @NonNull
    public final RelativeLayout btnSocialFeed;

    /**
     * Sponsor and SponsorOldUser are two separate tabs, each with its own container, badge, icon
     * and label.
     */
    @NonNull
    public final RelativeLayout btnSponsor;

    @NonNull
    public final RelativeLayout btnSponsorOldUser;

    @NonNull
    public final RelativeLayout btnTv;

    @NonNull
    public final RelativeLayout btnWeb;

    /**
     * The badges are CardViews, not ImageViews, and exist only for Discover, MusicAndShow,
     * Playlists, Sponsor and SponsorOldUser.
     */
    @NonNull
    public final CardView ivBadgeDiscover;

    @NonNull
    public final CardView ivBadgeMusicAndShow;

    @NonNull
    public final CardView ivBadgePlaylists;

    @NonNull
    public final CardView ivBadgeSponsor;

    @NonNull
    public final CardView ivBadgeSponsorOldUser;

    /**
     * Draritra has an icon and a label but no badge, as do Genre, Home, SocialFeed, Tv and Web.
     */
    @NonNull
    public final ImageView ivDraritra;

    @NonNull
    public final ImageView ivDiscover;

    @NonNull
    public final ImageView ivGenre;

    @NonNull
    public final ImageView ivHome;

    @NonNull
    public final ImageView ivMusicAndShow;

    @NonNull
    public final ImageView ivPlaylists;

    @NonNull
    public final ImageView ivSocialFeed;

    @NonNull
    public final ImageView ivSponsor;

    @NonNull
    public final ImageView ivSponsorOldUser;

    @NonNull
    public final ImageView ivTv;

    @NonNull
    public final ImageView ivWeb;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvDraritra;

    @NonNull
    public final TextView tvDiscover;

    @NonNull
    public final TextView tvGenre;

    @NonNull
    public final TextView tvHome;

    @NonNull
    public final TextView tvMusicAndShow;

    @NonNull
    public final TextView tvPlaylists;

    @NonNull
    public final TextView tvSocialFeed;

    @NonNull
    public final TextView tvSponsor;

    @NonNull
    public final TextView tvSponsorOldUser;

    @NonNull
    public final TextView tvTv;

    @NonNull
    public final TextView tvWeb;

    /**
     * The implementing binding must pass the views in exactly this order. Many parameters share a
     * type, so a swapped pair still compiles and binds the wrong view to a field.
     */
    protected PlayerLayout(Object _bindingComponent, View _root, RelativeLayout btnDraritra, RelativeLayout btnDiscover, RelativeLayout btnGenre, RelativeLayout btnHome, RelativeLayout btnMusicAndShow, RelativeLayout btnPlaylists, RelativeLayout btnSocialFeed, RelativeLayout btnSponsor, RelativeLayout btnSponsorOldUser, RelativeLayout btnTv, RelativeLayout btnWeb, CardView ivBadgeDiscover, CardView ivBadgeMusicAndShow, CardView ivBadgePlaylists, CardView ivBadgeSponsor, CardView ivBadgeSponsorOldUser, ImageView ivDraritra, ImageView ivDiscover, ImageView ivGenre, ImageView ivHome, ImageView ivMusicAndShow, ImageView ivPlaylists, ImageView ivSocialFeed, ImageView ivSponsor, ImageView ivSponsorOldUser, ImageView ivTv, ImageView ivWeb, LinearLayout rootLayout, TextView tvDraritra, TextView tvDiscover, TextView tvGenre, TextView tvHome, TextView tvMusicAndShow, TextView tvPlaylists, TextView tvSocialFeed, TextView tvSponsor, TextView tvSponsorOldUser, TextView tvTv, TextView tvWeb) {
        // The 0 is the count of observable local fields, so this binding watches no variables for
        // changes.
        super(_bindingComponent, _root, 0);
        // The views are stored once; the fields are final, so they cannot be pointed at other
        // views later.
        this.btnDraritra = btnDraritra;
        this.btnDiscover = btnDiscover;
        this.btnGenre = btnGenre;
        this.btnHome = btnHome;
        this.btnMusicAndShow = btnMusicAndShow;
        this.btnPlaylists = btnPlaylists;
        this.btnSocialFeed = btnSocialFeed;
        this.btnSponsor = btnSponsor;
        this.btnSponsorOldUser = btnSponsorOldUser;
        this.btnTv = btnTv;
        this.btnWeb = btnWeb;
        this.ivBadgeDiscover = ivBadgeDiscover;
        this.ivBadgeMusicAndShow = ivBadgeMusicAndShow;
        this.ivBadgePlaylists = ivBadgePlaylists;
        this.ivBadgeSponsor = ivBadgeSponsor;
        this.ivBadgeSponsorOldUser = ivBadgeSponsorOldUser;
        this.ivDraritra = ivDraritra;
        this.ivDiscover = ivDiscover;
        this.ivGenre = ivGenre;
        this.ivHome = ivHome;
        this.ivMusicAndShow = ivMusicAndShow;
        this.ivPlaylists = ivPlaylists;
        this.ivSocialFeed = ivSocialFeed;
        this.ivSponsor = ivSponsor;
        this.ivSponsorOldUser = ivSponsorOldUser;
        this.ivTv = ivTv;
        this.ivWeb = ivWeb;
        this.rootLayout = rootLayout;
        this.tvDraritra = tvDraritra;
        this.tvDiscover = tvDiscover;
        this.tvGenre = tvGenre;
        this.tvHome = tvHome;
        this.tvMusicAndShow = tvMusicAndShow;
        this.tvPlaylists = tvPlaylists;
        this.tvSocialFeed = tvSocialFeed;
        this.tvSponsor = tvSponsor;
        this.tvSponsorOldUser = tvSponsorOldUser;
        this.tvTv = tvTv;
        this.tvWeb = tvWeb;
    }
}
