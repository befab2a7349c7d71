/*
 * Three-way marker that tells a source, a transformed form and no source apart.
 */
package unnamed;

public enum SourceKind {
    SOURCE,
    TRANSFORMED,
    NONE
}
