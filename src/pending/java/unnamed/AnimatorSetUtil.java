/*
 * Plays a list of animators together in the given set. Before that, it inserts a blank animator at
 * the front of the caller's list that lasts as long as the longest child, counting the child's
 * start delay.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;

@RestrictTo
public final class AnimatorSetUtil {
    public static void playTogetherWithLongestDuration(@NonNull AnimatorSet set, @NonNull ArrayList arrayList) {
        int size = arrayList.size();
        long l = 0L;

        for (int i = 0; i < size; i++) {
            Animator child = (Animator) arrayList.get(i);
            long startDelay = child.getStartDelay();
            // For example, a delay of 100 plus a duration of 300 gives 400, which beats a duration
            // of 250 with no delay; an empty list gives 0.
            l = Math.max(l, child.getDuration() + startDelay);
        }

        // An empty animator spanning the longest child keeps the set running for its full length.
        Animator animator = ValueAnimator.ofInt(0, 0);
        animator.setDuration(l);
        arrayList.add(0, animator);
        set.playTogether(arrayList);
    }
}
