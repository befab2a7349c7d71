/*
 * Holds the canonical names of two target classes as Java-visible constants.
 */
package unnamed

object CanonicalClassNames {
    @JvmField
    val firstClassName = FirstTargetClass::class.java.canonicalName as String
    @JvmField
    val secondClassName = SecondTargetClass::class.java.canonicalName as String
}
