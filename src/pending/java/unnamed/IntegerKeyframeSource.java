/*
 * Keyframe list holder for integers that builds an IntegerKeyframeAnimation over its inherited
 * values.
 */
package unnamed;

import java.util.List;

public final class IntegerKeyframeSource extends ListFactoryBase<Integer, Integer> {

    public IntegerKeyframeSource(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public final DataSource<Integer, Integer> createAnimation() {
        // The base values list is cast back to integer keyframes for the animation.
        return new IntegerKeyframeAnimation((List<Keyframe<Integer>>) values);
    }
}
