/*
 * Reports a single access decision, chosen from a four-value enum.
 */
package unnamed;

public interface AccessPolicy {
    Decision getDecision();

    enum Decision {
        ALLOW,
        INDECISIVE,
        BLOCK_INACCESSIBLE,
        BLOCK_ALL
    }
}
