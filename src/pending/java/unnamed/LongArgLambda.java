/*
 * Adapts a one-argument call into TimeSeekController.seekTo, with a fixed owner and index.
 */
package unnamed;

public final class LongArgLambda extends fu1 implements DrawableCallback
{
    public final TimeSeekController owner;
    public final int index;
    
    @Override
    public final Object invoke(final Object o) {
        // Any Number is accepted and converted to long; a null or non-Number argument throws.
        return TimeSeekController.seekTo(owner, index, ((Number)o).longValue());
    }
    
    public LongArgLambda(final TimeSeekController owner, final int n) {
        super(1);
        this.owner = owner;
        this.index = n;
    }
}
