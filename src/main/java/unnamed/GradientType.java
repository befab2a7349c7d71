/*
 * Names the two gradient shapes a caller can pick: linear or radial.
 */
package unnamed;

public enum GradientType {
    LINEAR,
    RADIAL
}
