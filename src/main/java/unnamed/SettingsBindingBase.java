/*
 * Base data-binding class for the settings screen that holds one final reference per row view and
 * a bindable tab-bar flag. A generated subclass supplies the inflated views to the constructor,
 * which assigns them positionally, and implements clearBindingState. Fields are declared in one
 * order but assigned in another, so the constructor's assignment list, not the field list, is the
 * mapping between argument positions and fields.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base with 32 row views. settingsGroup is a FrameLayout and the rest are LinearLayouts.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {
    /**
     * Declaration order here does not match argument order; btnAnnounce is first in both, but the
     * next field declared is assigned from the tenth argument.
     */
    @NonNull
    public final LinearLayout btnAnnounce;
    @NonNull
    public final LinearLayout btnSettingsLike;
    @NonNull
    public final LinearLayout btnSettingsMisc;
    @NonNull
    public final LinearLayout btnSettingsMissingSongs;
    @NonNull
    public final LinearLayout btnSettingsChampion;
    @NonNull
    public final LinearLayout btnSettingsMusicAlarm;
    @NonNull
    public final LinearLayout btnSettingsPersonalized;
    @NonNull
    public final LinearLayout btnSettingsPromote;
    @NonNull
    public final LinearLayout btnSettingsRedeem;
    @NonNull
    public final LinearLayout btnSettingsReferralCode;
    @NonNull
    public final LinearLayout btnSettingsRemoveads;
    @NonNull
    public final LinearLayout btnNotification;
    @NonNull
    public final LinearLayout btnSettingsReport;
    @NonNull
    public final LinearLayout btnSettingsSubscribeEmail;
    @NonNull
    public final LinearLayout btnSettingsSwitchLayout;
    @NonNull
    public final LinearLayout btnSettingsTermsofuse;
    @NonNull
    public final LinearLayout btnSettingsThemes;
    @NonNull
    public final LinearLayout btnSettingsWidget;
    @NonNull
    public final LinearLayout btnSettingsYoutube;
    @NonNull
    public final LinearLayout btnSettingsYoutubeRevoke;
    @NonNull
    public final LinearLayout containerSettingsAbout;
    @NonNull
    public final LinearLayout containerSettingsAchievement;
    @NonNull
    public final LinearLayout btnOverlaySettings;
    @NonNull
    public final LinearLayout containerSettingsCoin;
    /**
     * The only FrameLayout row, so it alone takes the frameLayout parameter, the 33rd view
     * argument.
     */
    @NonNull
    public final FrameLayout settingsGroup;
    @NonNull
    public final LinearLayout row32;
    @NonNull
    public final LinearLayout btnRecognition;
    @NonNull
    public final LinearLayout btnSettingsCoin;
    @NonNull
    public final LinearLayout btnSettingsCopyright;
    @NonNull
    public final LinearLayout btnSettingsCreatorWebsite;
    @NonNull
    public final LinearLayout btnSettingsExport;
    @NonNull
    public final LinearLayout btnSettingsFiveStars;

    @Bindable
    public boolean isTabBarSmall;

    /**
     * Parameter names lag the fields after containerSettingsCoin. frameLayout becomes settingsGroup and linearLayout31
     * becomes row32, so keep the argument order exactly as declared.
     */
    public SettingsBindingBase(Object obj, View view, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12, LinearLayout linearLayout13, LinearLayout linearLayout14, LinearLayout linearLayout15, LinearLayout linearLayout16, LinearLayout linearLayout17, LinearLayout linearLayout18, LinearLayout linearLayout19, LinearLayout linearLayout20, LinearLayout linearLayout21, LinearLayout linearLayout22, LinearLayout linearLayout23, LinearLayout linearLayout24, LinearLayout linearLayout25, LinearLayout linearLayout26, LinearLayout linearLayout27, LinearLayout linearLayout28, LinearLayout linearLayout29, LinearLayout linearLayout30, FrameLayout frameLayout, LinearLayout linearLayout31) {
        // The 0 tells ViewDataBinding that this binding observes no local observable fields.
        super(obj, view, 0);
        // Assignments follow argument order: arguments one to thirty go to the LinearLayout rows
        // listed here, so adding a row means inserting a parameter and an assignment at the same
        // position.
        this.btnAnnounce = linearLayout;
        this.btnNotification = linearLayout2;
        this.btnOverlaySettings = linearLayout3;
        this.btnRecognition = linearLayout4;
        this.btnSettingsCoin = linearLayout5;
        this.btnSettingsCopyright = linearLayout6;
        this.btnSettingsCreatorWebsite = linearLayout7;
        this.btnSettingsExport = linearLayout8;
        this.btnSettingsFiveStars = linearLayout9;
        this.btnSettingsLike = linearLayout10;
        this.btnSettingsMisc = linearLayout11;
        this.btnSettingsMissingSongs = linearLayout12;
        // btnSettingsChampion sits at position 13 between MissingSongs and MusicAlarm, so
        // positions here are not purely alphabetical.
        this.btnSettingsChampion = linearLayout13;
        this.btnSettingsMusicAlarm = linearLayout14;
        this.btnSettingsPersonalized = linearLayout15;
        this.btnSettingsPromote = linearLayout16;
        this.btnSettingsRedeem = linearLayout17;
        this.btnSettingsReferralCode = linearLayout18;
        this.btnSettingsRemoveads = linearLayout19;
        this.btnSettingsReport = linearLayout20;
        this.btnSettingsSubscribeEmail = linearLayout21;
        this.btnSettingsSwitchLayout = linearLayout22;
        this.btnSettingsTermsofuse = linearLayout23;
        this.btnSettingsThemes = linearLayout24;
        this.btnSettingsWidget = linearLayout25;
        this.btnSettingsYoutube = linearLayout26;
        this.btnSettingsYoutubeRevoke = linearLayout27;
        this.containerSettingsAbout = linearLayout28;
        this.containerSettingsAchievement = linearLayout29;
        this.containerSettingsCoin = linearLayout30;
        // The two trailing arguments break the numbering: frameLayout is the 33rd view argument
        // and linearLayout31 the 34th.
        this.settingsGroup = frameLayout;
        this.row32 = linearLayout31;
    }

    /**
     * Implemented by the generated subclass, which owns the binding state this resets.
     */
    public abstract void clearBindingState();
}
