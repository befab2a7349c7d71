/*
 * Job that attaches to its parent when constructed and records, once, whether the parent's job or
 * any ancestor reachable through ChildHandleHolder handles reports isTerminal. The flag is final
 * and never recomputed after construction. isSelfCompleting always returns true.
 */
package unnamed;

public class TerminalNode extends BaseJob {
    public final boolean terminal;

    public TerminalNode(ParentJob parent) {
        super(true);
        boolean z;
        initParent(parent);
        ParentHandle handle = getParentHandle();
        // Walks up the chain of parents until one of them is terminal.
        if (handle instanceof ChildHandleHolder) {
            BaseJob job = ((ChildHandleHolder) handle).getJob();
            // Starts at the parent's job and stops with true at the first terminal job. It stops
            // with false at the first parent handle that is not a ChildHandleHolder; a null handle
            // counts as that, since instanceof rejects null.
            while (true) {
                if (job.isTerminal()) {
                    z = true;
                    break;
                }
                ParentHandle parentHandle = job.getParentHandle();
                ChildHandleHolder holder = null;
                if (parentHandle instanceof ChildHandleHolder) {
                    holder = (ChildHandleHolder) parentHandle;
                }
                if (holder == null) {
                    z = false;
                    break;
                }
                job = holder.getJob();
            }
        } else {
            // A parent handle of any other kind, or none at all, means not terminal, without
            // walking any further.
            z = false;
        }
        this.terminal = z;
    }

    @Override
    public final boolean isTerminal() {
        return this.terminal;
    }

    @Override
    public final boolean isSelfCompleting() {
        return true;
    }
}
