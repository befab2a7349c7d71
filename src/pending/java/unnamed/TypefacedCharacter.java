/*
 * Pairs a single character with its typeface spec.
 */
package unnamed;

public interface TypefacedCharacter {
    public char getCharacter();

    public TypefaceSpec getTypeface();
}
