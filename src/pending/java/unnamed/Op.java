/*
 * Defines a tree-linked operation that processes a row buffer against a byte array.
 */
package unnamed;

public abstract class Op {
    public final Op parent;

    /**
     * The shared empty operation has no parent.
     */
    public static final LiteralOp EMPTY = new LiteralOp(null, 0, 0);

    public Op(Op parent) {
        this.parent = parent;
    }

    public abstract void process(BitBuffer row, byte[] data);
}
