/*
 * Two-value direction flag for ordering, with no fields or behavior.
 */
package unnamed;

public enum SortOrder
{
	ASCENDING,
	DESCENDING
}
