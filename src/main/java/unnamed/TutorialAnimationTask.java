/*
 * Starts the widget tutorial's five animations on the dialog's views: the hand, the hand dot, the
 * UI, the widget list and the other widgets. For each one it shows the view, inflates that view's
 * animator resource as an AnimatorSet, targets the view, adds a listener and starts it. It stores
 * each set on the dialog so the dialog keeps a handle on it. All five are started one after
 * another in a single run, with no delay between them.
 */
package unnamed;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;

import mb32r.musica.gratis.music.player.free.download.R;

public final class TutorialAnimationTask implements Runnable {
  public final WidgetTutorialDialog holder;

  public TutorialAnimationTask(WidgetTutorialDialog my) {
    super();
    this.holder = my;
  }

  @Override
  public final void run() {
    // A null context means nothing is shown and no animator field on the dialog changes.
    Context context = holder.contextRef.get();
    if(context == null) {
      return;
    }
    // Each view is made visible before its animation starts, so it is on screen from the first
    // frame.
    holder.handView.setVisibility(View.VISIBLE);
    // The cast needs the animator resource's root to be a set; a single animator there would throw
    // ClassCastException.
    holder.handAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(
          context, R.animator.widget_tutorial_hand);
    holder.handAnimator.setTarget(holder.handView);
    // Each of the five sets gets its own new TutorialAnimatorListener instance.
    holder.handAnimator.addListener(new WidgetTutorialDialog.TutorialAnimatorListener());
    holder.handAnimator.start();

    holder.handDotView.setVisibility(View.VISIBLE);
    holder.handDotAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(
          context, R.animator.widget_tutorial_hand_dot);
    holder.handDotAnimator.setTarget(holder.handDotView);
    holder.handDotAnimator.addListener(new WidgetTutorialDialog.TutorialAnimatorListener());
    holder.handDotAnimator.start();

    holder.uiView.setVisibility(View.VISIBLE);
    holder.uiAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(
          context, R.animator.widget_tutorial_ui);
    holder.uiAnimator.setTarget(holder.uiView);
    holder.uiAnimator.addListener(new WidgetTutorialDialog.TutorialAnimatorListener());
    holder.uiAnimator.start();

    holder.widgetListView.setVisibility(View.VISIBLE);
    holder.widgetListAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(
          context, R.animator.widget_tutorial_widget_list);
    holder.widgetListAnimator.setTarget(holder.widgetListView);
    holder.widgetListAnimator.addListener(new WidgetTutorialDialog.TutorialAnimatorListener());
    holder.widgetListAnimator.start();

    holder.widgetOthersView.setVisibility(View.VISIBLE);
    holder.widgetOthersAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(
          context, R.animator.widget_tutorial_widget_others);
    holder.widgetOthersAnimator.setTarget(holder.widgetOthersView);
    holder.widgetOthersAnimator.addListener(new WidgetTutorialDialog.TutorialAnimatorListener());
    holder.widgetOthersAnimator.start();
  }
}
