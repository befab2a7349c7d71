/*
 * Maps animation progress to 1 minus a cosine scaled by a decaying exponential, so the output
 * starts at 0, overshoots, and settles toward 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class DampedCosineInterpolator implements Interpolator {
    public double damping;
    public double frequency;

    public DampedCosineInterpolator() {
        this.damping = 1.0d;
        this.frequency = 10.0d;
        this.damping = 0.1d;
        this.frequency = 8.0d;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        // At f = 0 this gives −1 + 1 = 0. At f = 1 with damping 0.1, the factor e^(−10) is about
        // 0.00005, so the result lies within that of 1.
        return (float) ((Math.cos(this.frequency * f) * (-1.0d * Math.pow(2.718281828459045d, (-f) / this.damping))) + 1.0d);
    }
}
