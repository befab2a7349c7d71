/*
 * Manages the caption row under a TextInputLayout, which shows either an error or a helper text.
 * Caption views go into a horizontal LinearLayout built on first use; views added at index 0 or 1
 * share a weighted FrameLayout, so they sit on top of each other. Switching captions goes through
 * setCaptionState, which either builds an AnimatorSet that fades the old caption out and then
 * fades and slides the new one in, or swaps visibility at once. pendingCaptionState holds the
 * target state, and captionState is updated when the switch finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public final class HelperTextController {
    /**
     * The running caption AnimatorSet, or null when none; it is cleared in onAnimationEnd.
     */
    @Nullable
    public Animator animator;
    /**
     * Distance in pixels the incoming caption slides over, animating from minus this value to 0.
     */
    public final float captionTranslationY;
    public LinearLayout captionLayout;
    // Caption states: 0 = nothing shown, 1 = error, 2 = helper text
    public int captionState;
    public final Context context;
    @NonNull
    public final TextInputLayout inputLayout;
    public final int translateDuration;
    public final int showDuration;
    public final int hideDuration;
    @NonNull
    public final TimeInterpolator translationInterpolator;
    @NonNull
    public final TimeInterpolator fadeInInterpolator;
    @NonNull
    public final TimeInterpolator fadeOutInterpolator;
    public FrameLayout captionFrame;
    /**
     * Number of caption views currently added; the row is hidden once it drops back to 0.
     */
    public int captionCount;
    @Nullable
    public CharSequence errorText;
    public boolean errorEnabled;
    @Nullable
    public AppCompatTextView errorView;
    public int errorTextAppearance;
    @Nullable
    public ColorStateList errorTextColors;
    public CharSequence helperText;
    public boolean helperTextEnabled;
    @Nullable
    public AppCompatTextView helperTextView;
    public int helperTextAppearance;
    @Nullable
    public ColorStateList helperTextColors;
    public Typeface typeface;
    /**
     * Target caption state; hideError sets it before calling setCaptionState, and shouldAnimate
     * compares it with captionState.
     */
    public int pendingCaptionState;
    @Nullable
    public CharSequence pendingText;
    public int captionTextAppearance;

    public HelperTextController(@NonNull final TextInputLayout inputLayout) {
        this.context = inputLayout.getContext();
        this.inputLayout = inputLayout;
        this.captionTranslationY = this.context.getResources().getDimensionPixelSize(DimenIds.design_textinput_caption_translate_y);
        // The values 217, 167 and 167 are the fallback durations in ms passed to the theme lookups
        // for the translate, show and hide animations.
        this.translateDuration = ThemeMotion.resolveDuration(AttrIds.motionDurationShort4, this.context, 217);
        this.showDuration = ThemeMotion.resolveDuration(AttrIds.motionDurationMedium4, this.context, 167);
        this.hideDuration = ThemeMotion.resolveDuration(AttrIds.motionDurationShort4, this.context, 167);
        this.translationInterpolator = ThemeMotion.resolveInterpolator(this.context, AttrIds.motionEasingEmphasizedDecelerateInterpolator, AnimationInterpolators.DECELERATE);
        final LinearInterpolator linearInterpolator = AnimationInterpolators.LINEAR;
        // The fade-in reads the same decelerate easing attribute as the translation, but its
        // fallback is LINEAR rather than DECELERATE.
        this.fadeInInterpolator = ThemeMotion.resolveInterpolator(this.context, AttrIds.motionEasingEmphasizedDecelerateInterpolator, linearInterpolator);
        this.fadeOutInterpolator = ThemeMotion.resolveInterpolator(this.context, AttrIds.motionEasingLinearInterpolator, linearInterpolator);
    }

    public final void addCaptionView(final TextView textView, final int index) {
        // The row and frame are built once, on the first caption added; orientation 0 is
        // horizontal, and the row joins the input layout with match-parent width and wrap-content
        // height.
        if (this.captionLayout == null && this.captionFrame == null) {
            this.captionLayout = new LinearLayout(this.context);
            this.captionLayout.setOrientation(0);
            this.inputLayout.addView((View)this.captionLayout, -1, -2);
            this.captionFrame = new FrameLayout(this.context);
            // Width 0 with weight 1 lets the frame take all the space left after any wrap-content
            // captions beside it.
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
            this.captionLayout.addView((View)this.captionFrame, (ViewGroup.LayoutParams)layoutParams);
            // Padding depends on the EditText, so it is applied here only if one is already
            // attached.
            if (this.inputLayout.getEditText() != null) {
                this.updateCaptionPadding();
            }
        }
        // Indexes 0 and 1 share the weighted frame; others go directly into the row
        if (index == 0 || index == 1) {
            // Visibility 0 is VISIBLE; the frame may hold several caption views, each added on top
            // of the last.
            this.captionFrame.setVisibility(0);
            this.captionFrame.addView((View)textView);
        }
        else {
            final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
            this.captionLayout.addView((View)textView, (ViewGroup.LayoutParams)layoutParams2);
        }
        // Each add makes the row visible and counts the view, matching the decrement in
        // removeCaptionView.
        this.captionLayout.setVisibility(0);
        ++this.captionCount;
    }

    public final void updateCaptionPadding() {
        // Does nothing until both the caption row and an EditText exist.
        if (this.captionLayout != null && this.inputLayout.getEditText() != null) {
            final EditText editText = this.inputLayout.getEditText();
            final Context context = this.context;
            final boolean largeFontScale = ResourceAttributeHelper.isLargeFontScale(context);
            final int material_helper_text_font_1_3_padding_horizontal = DimenIds.material_helper_text_font_1_3_padding_horizontal;
            final int defaultPaddingStart = ViewCompat.x((View)editText);
            int paddingStart;
            // At a large font scale, start and end padding come from a fixed dimension; otherwise
            // they use the values ViewCompat returns for the EditText.
            if (largeFontScale) {
                paddingStart = this.context.getResources().getDimensionPixelSize(material_helper_text_font_1_3_padding_horizontal);
            }
            else {
                paddingStart = defaultPaddingStart;
            }
            final int material_helper_text_font_1_3_padding_top = DimenIds.material_helper_text_font_1_3_padding_top;
            final int defaultPaddingTop = context.getResources().getDimensionPixelSize(DimenIds.material_helper_text_default_padding_top);
            int paddingTop;
            if (largeFontScale) {
                paddingTop = this.context.getResources().getDimensionPixelSize(material_helper_text_font_1_3_padding_top);
            }
            else {
                paddingTop = defaultPaddingTop;
            }
            final int defaultPaddingEnd = ViewCompat.w((View)editText);
            final int horizontalPaddingId = DimenIds.material_helper_text_font_1_3_padding_horizontal;
            int paddingEnd;
            if (largeFontScale) {
                paddingEnd = this.context.getResources().getDimensionPixelSize(horizontalPaddingId);
            }
            else {
                paddingEnd = defaultPaddingEnd;
            }
            // Bottom padding is always 0; only start, top and end change with the font scale.
            ViewCompat.p0((View)this.captionLayout, paddingStart, paddingTop, paddingEnd, 0);
        }
    }

    public final void cancelAnimator() {
        // Does nothing when no caption animation exists.
        if (this.animator != null) {
            this.animator.cancel();
        }
    }

    /**
     * Appends animators for one caption, where captionId is 1 or 2, only if its view exists, it is
     * enabled, and it is the caption being shown or hidden; other captions add nothing. The list
     * is shared across calls and played together afterwards.
     */
    public final void addFadeAnimators(@NonNull final ArrayList list, final boolean enabled, @Nullable final TextView textView, final int captionId, final int fromState, final int toState) {
        if (textView != null && enabled && (captionId == toState || captionId == fromState)) {
            // The incoming caption fades to alpha 1, the outgoing one to 0.
            final boolean showing = toState == captionId;
            float targetAlpha;
            if (showing) {
                targetAlpha = 1.0f;
            }
            else {
                targetAlpha = 0.0f;
            }
            // Only the end value is given, so the fade starts from the view's current alpha.
            final ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(textView, View.ALPHA, new float[] { targetAlpha });
            long duration;
            if (toState == captionId) {
                duration = this.showDuration;
            }
            else {
                duration = this.hideDuration;
            }
            fadeAnimator.setDuration(duration);
            TimeInterpolator timeInterpolator;
            if (toState == captionId) {
                timeInterpolator = this.fadeInInterpolator;
            }
            else {
                timeInterpolator = this.fadeOutInterpolator;
            }
            fadeAnimator.setInterpolator(timeInterpolator);
            // The incoming caption waits until the outgoing one has faded out
            if (captionId == toState && fromState != 0) {
                fadeAnimator.setStartDelay(this.hideDuration);
            }
            list.add(fadeAnimator);
            // Coming from state 0 there is nothing to wait for, so the new caption fades in at
            // once with no slide. With the fallback durations, going from error to helper fades
            // the error out over 167 ms, then from 167 ms fades the helper in for 167 ms and
            // slides it for 217 ms, so the switch ends at 384 ms.
            if (toState == captionId && fromState != 0) {
                final ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, new float[] { -this.captionTranslationY, 0.0f });
                translateAnimator.setDuration(this.translateDuration);
                translateAnimator.setInterpolator(this.translationInterpolator);
                translateAnimator.setStartDelay((long)this.hideDuration);
                list.add(translateAnimator);
            }
        }
    }

    @Nullable
    public final TextView getCaptionView(final int state) {
        if (state != 1) {
            if (state != 2) {
                return null;
            }
            return this.helperTextView;
        }
        else {
            return this.errorView;
        }
    }

    public final void hideError() {
        // The error text is dropped and any running animation stopped before the next state is
        // chosen.
        this.errorText = null;
        this.cancelAnimator();
        // Only when the error is the caption on screen does the target change: to the helper if it
        // is enabled and has text, otherwise to nothing; in any other state pendingCaptionState
        // keeps its earlier value.
        if (this.captionState == 1) {
            if (this.helperTextEnabled && !TextUtils.isEmpty(this.helperText)) {
                this.pendingCaptionState = 2;
            }
            else {
                this.pendingCaptionState = 0;
            }
        }
        // Comparing errorView against an empty string makes shouldAnimate true while the error
        // view still shows text, even if the state does not change.
        this.setCaptionState(this.captionState, this.pendingCaptionState, this.shouldAnimate(this.errorView, ""));
    }

    public final void removeCaptionView(final TextView textView, final int index) {
        if (this.captionLayout == null) {
            return;
        }
        // Callers must pass the same index as in addCaptionView so the view is removed from the
        // container it was added to.
        if ((index == 0 || index == 1) && this.captionFrame != null) {
            this.captionFrame.removeView((View)textView);
        }
        else {
            this.captionLayout.removeView((View)textView);
        }
        --this.captionCount;
        // Once the last caption is removed the row becomes GONE (8); the row and frame are kept
        // for reuse.
        if (this.captionCount == 0) {
            this.captionLayout.setVisibility(8);
        }
    }

    public final boolean shouldAnimate(@Nullable final TextView textView, @NonNull final CharSequence charSequence) {
        // Animates only if the ViewCompat.J check on the input layout passes and it is enabled,
        // and then only if the state changes, the view is missing, or its text differs from the
        // given text.
        return ViewCompat.J((View)this.inputLayout) && this.inputLayout.isEnabled() && (this.pendingCaptionState != this.captionState || textView == null || !TextUtils.equals(textView.getText(), charSequence));
    }

    public final void setCaptionState(final int fromState, final int toState, final boolean animate) {
        // Equal states return early, so the input layout refresh calls at the end do not run
        // either.
        if (fromState == toState) {
            return;
        }
        if (animate) {
            // The set is stored in animator so cancelAnimator can stop it.
            this.animator = (Animator)new AnimatorSet();
            final ArrayList list = new ArrayList();
            // Both captions are offered; addFadeAnimators keeps only the one equal to fromState or
            // toState.
            this.addFadeAnimators(list, this.helperTextEnabled, this.helperTextView, 2, fromState, toState);
            this.addFadeAnimators(list, this.errorEnabled, this.errorView, 1, fromState, toState);
            AnimatorSetUtil.playTogetherWithLongestDuration((AnimatorSet)this.animator, list);
            final TextView captionView = this.getCaptionView(fromState);
            final TextView captionView2 = this.getCaptionView(toState);
            ((AnimatorSet)this.animator).addListener((Animator.AnimatorListener)new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationStart(final Animator animator) {
                    // The incoming view is made visible but transparent at the start so its fade
                    // begins from 0.
                    if (captionView2 != null) {
                        captionView2.setVisibility(0);
                        captionView2.setAlpha(0.0f);
                    }
                }
                
                @Override
                public final void onAnimationEnd(final Animator animator) {
                    // captionState changes only here, so during the transition it still names the
                    // old caption; a cancelled Animator also reports its end, so cancelAnimator
                    // leads here too.
                    HelperTextController.this.captionState = toState;
                    HelperTextController.this.animator = null;
                    if (captionView != null) {
                        // The outgoing caption becomes INVISIBLE (4), keeping its space; an
                        // outgoing error also loses its text.
                        captionView.setVisibility(4);
                        if (fromState == 1 && HelperTextController.this.errorView != null) {
                            HelperTextController.this.errorView.setText((CharSequence)null);
                        }
                    }
                    if (captionView2 != null) {
                        // Resets the incoming view's offset and alpha in case the animation
                        // stopped partway.
                        captionView2.setTranslationY(0.0f);
                        captionView2.setAlpha(1.0f);
                    }
                }
            });
            ((AnimatorSet)this.animator).start();
        }
        else if (fromState != toState) {
            // Without animation the swap is immediate: the new caption is shown at full alpha, the
            // old one hidden, and an old error's text cleared.
            if (toState != 0) {
                final TextView captionView3 = this.getCaptionView(toState);
                if (captionView3 != null) {
                    captionView3.setVisibility(0);
                    captionView3.setAlpha(1.0f);
                }
            }
            if (fromState != 0) {
                final TextView captionView4 = this.getCaptionView(fromState);
                if (captionView4 != null) {
                    captionView4.setVisibility(4);
                    if (fromState == 1) {
                        captionView4.setText((CharSequence)null);
                    }
                }
            }
            // On this path captionState changes at once, unlike the animated one.
            this.captionState = toState;
        }
        // The input layout is refreshed after either path, with the animate flag passed on.
        this.inputLayout.q();
        this.inputLayout.t(animate, false);
        this.inputLayout.w();
    }
}
