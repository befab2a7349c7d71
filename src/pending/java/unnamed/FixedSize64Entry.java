/*
 * LazyAsn1Reader whose first constructor argument is always 64.
 */
package unnamed;

public final class FixedSize64Entry extends LazyAsn1Reader {
    public FixedSize64Entry(int index, OwnerType ownerType) {
        super(64, index, ownerType);
    }
}
