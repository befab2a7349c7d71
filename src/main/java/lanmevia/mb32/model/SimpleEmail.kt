/*
 * Wraps one email string, which must be given when the object is built.
 */
package lanmevia.mb32.model

data class SimpleEmail constructor(
        var email: String
)
