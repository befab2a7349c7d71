/*
 * Five named choices for how a merge treats a value; the enum holds no behaviour.
 */
package unnamed;

public enum MergeStrategy
{
    SET,
    SKIP,
    FAIL,
    AS_EMPTY,
    DEFAULT
}
