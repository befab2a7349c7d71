/*
 * Four access levels, declared from most open to most restrictive.
 */
package unnamed;

public enum Visibility {

	PUBLIC,
	PROTECTED,
	INTERNAL,
	PRIVATE
}
