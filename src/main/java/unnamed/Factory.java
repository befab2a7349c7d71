/*
 * Single-method interface whose create method yields an Object.
 */
package unnamed;

public abstract interface Factory
{
	public abstract Object create();
}
