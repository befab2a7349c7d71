/*
 * Declares a concrete BaseAdapter2 subclass that adds no members of its own.
 */
package unnamed;

public final class NoOpAdapter extends BaseAdapter2 {}
