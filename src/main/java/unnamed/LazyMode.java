/*
 * Names three lazy-initialisation modes; the shown code gives them no behaviour.
 */
package unnamed;

public enum LazyMode {
    SYNCHRONIZED,

    PUBLICATION,

    NONE
}
