/*
 * Mutable holder for one optional Animator reference, which may be null.
 */
package unnamed;

import android.animation.Animator;

import androidx.annotation.Nullable;

public final class AnimatorHolder {

    @Nullable
    public Animator animator;
}
