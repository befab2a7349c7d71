package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base with 32 row views. row31 is a FrameLayout and the rest are LinearLayouts.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout row1;
    @NonNull
    public final LinearLayout row10;
    @NonNull
    public final LinearLayout row11;
    @NonNull
    public final LinearLayout row12;
    @NonNull
    public final LinearLayout row13;
    @NonNull
    public final LinearLayout row14;
    @NonNull
    public final LinearLayout row15;
    @NonNull
    public final LinearLayout row16;
    @NonNull
    public final LinearLayout row17;
    @NonNull
    public final LinearLayout row18;
    @NonNull
    public final LinearLayout row19;
    @NonNull
    public final LinearLayout row2;
    @NonNull
    public final LinearLayout row20;
    @NonNull
    public final LinearLayout row21;
    @NonNull
    public final LinearLayout row22;
    @NonNull
    public final LinearLayout row23;
    @NonNull
    public final LinearLayout row24;
    @NonNull
    public final LinearLayout row25;
    @NonNull
    public final LinearLayout row26;
    @NonNull
    public final LinearLayout row27;
    @NonNull
    public final LinearLayout row28;
    @NonNull
    public final LinearLayout row29;
    @NonNull
    public final LinearLayout row3;
    @NonNull
    public final LinearLayout row30;
    @NonNull
    public final FrameLayout row31;
    @NonNull
    public final LinearLayout row32;
    @NonNull
    public final LinearLayout row4;
    @NonNull
    public final LinearLayout row5;
    @NonNull
    public final LinearLayout row6;
    @NonNull
    public final LinearLayout row7;
    @NonNull
    public final LinearLayout row8;
    @NonNull
    public final LinearLayout row9;

    @Bindable
    public boolean mExpanded;

    /**
     * Parameter names lag the fields after row30. frameLayout becomes row31 and linearLayout31
     * becomes row32, so keep the argument order exactly as declared.
     */
    public SettingsBindingBase(Object obj, View view, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12, LinearLayout linearLayout13, LinearLayout linearLayout14, LinearLayout linearLayout15, LinearLayout linearLayout16, LinearLayout linearLayout17, LinearLayout linearLayout18, LinearLayout linearLayout19, LinearLayout linearLayout20, LinearLayout linearLayout21, LinearLayout linearLayout22, LinearLayout linearLayout23, LinearLayout linearLayout24, LinearLayout linearLayout25, LinearLayout linearLayout26, LinearLayout linearLayout27, LinearLayout linearLayout28, LinearLayout linearLayout29, LinearLayout linearLayout30, FrameLayout frameLayout, LinearLayout linearLayout31) {
        // Passes 0 observable local fields, so this base registers no field listeners of its own.
        super(obj, view, 0);
        this.row1 = linearLayout;
        this.row2 = linearLayout2;
        this.row3 = linearLayout3;
        this.row4 = linearLayout4;
        this.row5 = linearLayout5;
        this.row6 = linearLayout6;
        this.row7 = linearLayout7;
        this.row8 = linearLayout8;
        this.row9 = linearLayout9;
        this.row10 = linearLayout10;
        this.row11 = linearLayout11;
        this.row12 = linearLayout12;
        this.row13 = linearLayout13;
        this.row14 = linearLayout14;
        this.row15 = linearLayout15;
        this.row16 = linearLayout16;
        this.row17 = linearLayout17;
        this.row18 = linearLayout18;
        this.row19 = linearLayout19;
        this.row20 = linearLayout20;
        this.row21 = linearLayout21;
        this.row22 = linearLayout22;
        this.row23 = linearLayout23;
        this.row24 = linearLayout24;
        this.row25 = linearLayout25;
        this.row26 = linearLayout26;
        this.row27 = linearLayout27;
        this.row28 = linearLayout28;
        this.row29 = linearLayout29;
        this.row30 = linearLayout30;
        this.row31 = frameLayout;
        this.row32 = linearLayout31;
    }

    public abstract void updateBindings();
}
