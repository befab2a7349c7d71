/*
 * Holds typed references to the views of one data-bound layout, so callers reach them without
 * lookups. The constructor passes the binding component and root view to ViewDataBinding. It
 * stores each remaining argument in the field that matches its position. Besides plain Android
 * widgets, it keeps a Toolbar, several app-specific views, and fields of the project types
 * PlayerLayout, ViewDataBindingBase and LoginBannerLayout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import lanmevia.mb32.classes.PointsClubActionButton;
import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.search.SearchDropDownView;

public abstract class ViewDataBindingBase2 extends ViewDataBinding {
    @NonNull
    public final RelativeLayout headerContainer;

    @NonNull
    public final RelativeLayout searchContainer;

    @NonNull
    public final RelativeLayout filterContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RelativeLayout footerContainer;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ConstraintLayout profileLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * loadingProgress takes progressBar and actionProgress takes progressBar2.
     */
    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final ConstraintLayout detailsLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final ProgressBar actionProgress;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView hintText;

    /**
     * overlayFrame is filled from the only FrameLayout argument.
     */
    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final LinearLayout listRow;

    /**
     * Assigned from the playerLayout argument, which sits between linearLayout2 and view2.
     */
    @NonNull
    public final PlayerLayout popupBinding;

    /**
     * Takes view2; the first View argument is the root passed to the superclass.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final RelativeLayout emptyContainer;

    /**
     * Assigned from the viewDataBindingBase argument, placed right after relativeLayout5.
     */
    @NonNull
    public final ViewDataBindingBase toolbarBinding;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout sideLayout;

    @NonNull
    public final ImageView flagImage;

    /**
     * labelOneText through labelSixText take textView12 through textView17, in order.
     */
    @NonNull
    public final TextView labelOneText;

    @NonNull
    public final TextView labelTwoText;

    @NonNull
    public final TextView labelThreeText;

    @NonNull
    public final TextView labelFourText;

    @NonNull
    public final TextView labelFiveText;

    @NonNull
    public final TextView labelSixText;

    /**
     * Assigned from loginBannerLayout, which comes right after textView17.
     */
    @NonNull
    public final LoginBannerLayout panelBinding;

    @NonNull
    public final RelativeLayout popupContainer;

    /**
     * pointsClubButton, popInfoView and searchView hold the app-specific views passed as
     * pointsClubActionButton, popInfoView and searchDropDownView.
     */
    @NonNull
    public final PointsClubActionButton pointsClubButton;

    @NonNull
    public final PopInfoView popInfoView;

    /**
     * relativeLayout7 and relativeLayout8 fill leftPanel and rightPanel.
     */
    @NonNull
    public final RelativeLayout leftPanel;

    @NonNull
    public final RelativeLayout rightPanel;

    @NonNull
    public final SearchDropDownView searchView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * backIcon, titleLabel and footerLabel take the last three arguments: imageView6, textView18
     * and textView19.
     */
    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final TextView footerLabel;

    /**
     * Arguments are positional and many share a type, so swapping two of the same type still
     * compiles but binds the wrong views; keep this list in step with the assignments below.
     */
    public ViewDataBindingBase2(Object obj, View view, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, ConstraintLayout constraintLayout, RelativeLayout relativeLayout4, LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, ProgressBar progressBar, TextView textView3, TextView textView4, ImageView imageView3, ConstraintLayout constraintLayout3, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, ConstraintLayout constraintLayout4, ProgressBar progressBar2, TextView textView10, TextView textView11, FrameLayout frameLayout, LinearLayout linearLayout2, PlayerLayout playerLayout, View view2, RelativeLayout relativeLayout5, ViewDataBindingBase viewDataBindingBase, ImageView imageView4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ImageView imageView5, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, LoginBannerLayout loginBannerLayout, RelativeLayout relativeLayout6, PointsClubActionButton pointsClubActionButton, PopInfoView popInfoView, RelativeLayout relativeLayout7, RelativeLayout relativeLayout8, SearchDropDownView searchDropDownView, Toolbar toolbar, ImageView imageView6, TextView textView18, TextView textView19) {
        // ViewDataBinding receives the binding component, the root view, and 3 as the number of
        // local fields the binding observes.
        super(obj, view, 3);
        // The numbered parameters of each type map to fields in the order they appear, for example
        // relativeLayout to headerContainer and relativeLayout2 to searchContainer.
        this.headerContainer = relativeLayout;
        this.searchContainer = relativeLayout2;
        this.filterContainer = relativeLayout3;
        this.contentLayout = constraintLayout;
        this.footerContainer = relativeLayout4;
        this.buttonRow = linearLayout;
        this.avatarImage = imageView;
        this.badgeImage = imageView2;
        this.profileLayout = constraintLayout2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.loadingProgress = progressBar;
        this.countText = textView3;
        this.statusText = textView4;
        this.thumbnailImage = imageView3;
        this.detailsLayout = constraintLayout3;
        this.nameText = textView5;
        this.dateText = textView6;
        this.priceText = textView7;
        this.descriptionText = textView8;
        this.actionText = textView9;
        this.actionLayout = constraintLayout4;
        this.actionProgress = progressBar2;
        this.errorText = textView10;
        this.hintText = textView11;
        this.overlayFrame = frameLayout;
        this.listRow = linearLayout2;
        this.popupBinding = playerLayout;
        this.dividerView = view2;
        this.emptyContainer = relativeLayout5;
        this.toolbarBinding = viewDataBindingBase;
        this.iconImage = imageView4;
        this.bottomLayout = constraintLayout5;
        this.sideLayout = constraintLayout6;
        this.flagImage = imageView5;
        this.labelOneText = textView12;
        this.labelTwoText = textView13;
        this.labelThreeText = textView14;
        this.labelFourText = textView15;
        this.labelFiveText = textView16;
        this.labelSixText = textView17;
        this.panelBinding = loginBannerLayout;
        this.popupContainer = relativeLayout6;
        this.pointsClubButton = pointsClubActionButton;
        this.popInfoView = popInfoView;
        this.leftPanel = relativeLayout7;
        this.rightPanel = relativeLayout8;
        this.searchView = searchDropDownView;
        this.toolbar = toolbar;
        this.backIcon = imageView6;
        this.titleLabel = textView18;
        this.footerLabel = textView19;
    }
}
