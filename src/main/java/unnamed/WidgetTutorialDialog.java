package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.lang.ref.WeakReference;

import mb32r.musica.gratis.music.player.free.download.R;

/**
 * The full-screen tutorial that shows how to add the player widget (PopupDialogManager's
 * DIALOG_WIDGET_TUTORIAL): a hand taps, the home screen's widget list and the other widgets come
 * in (TutorialAnimationTask starts the five animations); the top bar's button closes it
 * (DismissDialogListener), and the pictures sit below the top bar (LayoutMarginUpdater). Written
 * from its callers (the first commit names it but does not hold it).
 */
public final class WidgetTutorialDialog {
    public final WeakReference<Context> contextRef;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Dialog dialog;
    /** The top bar (with the close button) and the pictures below it. */
    public View topView;
    public View contentView;
    public View handView;
    public View handDotView;
    public View uiView;
    public View widgetListView;
    public View widgetOthersView;
    public AnimatorSet handAnimator;
    public AnimatorSet handDotAnimator;
    public AnimatorSet uiAnimator;
    public AnimatorSet widgetListAnimator;
    public AnimatorSet widgetOthersAnimator;

    public WidgetTutorialDialog(Context context) {
        contextRef = new WeakReference<>(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_widget_tutorial, null);
        topView = root.findViewById(R.id.ll_widget_tutorial_top);
        contentView = root.findViewById(R.id.fl_widget_tutorial_content);
        handView = root.findViewById(R.id.iv_widget_tutorial_hand);
        handDotView = root.findViewById(R.id.iv_widget_tutorial_hand_dot);
        uiView = root.findViewById(R.id.iv_widget_tutorial_ui);
        widgetListView = root.findViewById(R.id.iv_widget_tutorial_widget_list);
        widgetOthersView = root.findViewById(R.id.iv_widget_tutorial_widget_others);
        root.findViewById(R.id.tv_widget_tutorial_close).setOnClickListener(new DismissDialogListener(this));
        // The pictures move below the top bar once it has been measured.
        topView.post(new LayoutMarginUpdater(this));

        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Plays an animation of the tutorial again when it ends, until it is cancelled (the dialog closes). */
    public static final class TutorialAnimatorListener extends AnimatorListenerAdapter {
        private boolean cancelled = false;

        @Override
        public void onAnimationCancel(Animator animation) {
            cancelled = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (!cancelled) {
                animation.start();
            }
        }
    }
}
