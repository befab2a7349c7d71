package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import lanmevia.mb32.classes.PointsClubActionButton;

/**
 * A long press on the points club button starts dragging it (PointsClubActionButton.onTouchEvent
 * moves it while isDragging), and the button grows a little to show it was picked up; lifting the
 * finger ends the drag and resets the scale.
 */
public final class ButtonLongClickListener implements View.OnLongClickListener {
    public final PointsClubActionButton button;

    public ButtonLongClickListener(PointsClubActionButton button) {
        this.button = button;
    }

    @Override
    public final boolean onLongClick(View view) {
        final PointsClubActionButton button = this.button;
        button.isDragging = true;
        if (button.scaleAnimator != null) {
            button.scaleAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 1.2f);
        animator.setDuration(150L);
        animator.addUpdateListener(animation -> {
            float scale = (Float) animation.getAnimatedValue();
            button.setScaleX(scale);
            button.setScaleY(scale);
        });
        button.scaleAnimator = animator;
        animator.start();
        return true;
    }
}
