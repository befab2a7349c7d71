/*
 * Keyframe animation with an empty keyframe list that yields one fixed value through a value
 * callback. getValue passes the same value as both start and end, and the current progress in all
 * three progress slots, so the callback alone decides the output; getValueAt ignores its keyframe
 * and delegates to getValue.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;

public final class StaticKeyframeAnimation<K, A>
        extends DataSource<K, A> {
    public final A value;
    public StaticKeyframeAnimation(FrameValueCallback<A> callback, @Nullable A value) {
        super(Collections.emptyList());
        setValueCallback(callback);
        // The value may be null and reaches the callback unchanged.
        this.value = value;
    }

    @Override
    public final A getValue() {
        FrameValueCallback<A> callback = this.valueCallback;
        A value = this.value;
        float progress = this.progress;
        // The callback is used without a null check, so getValue requires one to be set.
        return callback.resolveValue(0.0f, 0.0f, value, value, progress, progress, progress);
    }

    @Override
    public final float getEndProgress() {
        // With no keyframes to derive an end from, the end progress is fixed at 1.0.
        return 1.0f;
    }

    @Override
    public final void ensureStarted() {
        // Without a callback the start step is skipped.
        if (valueCallback != null) {
            super.ensureStarted();
        }
    }

    @Override
    public final A getValueAt(KeyframeEntry<K> keyframe, float keyframeProgress) {
        return getValue();
    }

    @Override
    public final void setProgress(float progress) {
        // Records the progress for the next getValue call.
        this.progress = progress;
    }
}
