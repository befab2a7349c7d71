package unnamed;

/**
 * A linked node.
 */
public abstract class LinkedNode {
    /**
     * The <i>next node</i> in the linked list.
     */
    public LinkedNode next = null;
}
