/*
 * Adds no members to DeleteListener; it only declares an abstract subtype.
 */
package unnamed;

public abstract class KeyAccess extends DeleteListener {}
