/*
 * Immutable close policy held as bit flags: 2 is inside, 4 is outside, 8 is consume.
 */
package unnamed;

public final class TooltipAction {
    public static final TooltipAction DEFAULT = new TooltipAction(10);
    public final int policy;

    @Override
    public final String toString() {
        // anywhere is true only when both 2 and 4 are set. DEFAULT's 10 sets bits 2 and 8, so
        // inside and consume print true.
        StringBuilder var10000 = (new StringBuilder()).append("ClosePolicy{policy: ").append(this.policy).append(", inside:").append((this.policy & 2) == 2).append(", outside: ").append((this.policy & 4) == 4).append(", anywhere: ").append(((this.policy & 2) == 2) & ((this.policy & 4) == 4)).append(", consume: ");
        return ComposeUtil.appendBooleanChar(var10000, (this.policy & 8) == 8, '}');
    }

    public TooltipAction(int policy) {
        this.policy = policy;
    }
}
