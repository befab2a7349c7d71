/*
 * Wraps one MbIdAuth, defaulting to a fresh instance with empty fields.
 */
package lanmevia.mb32.model

data class MbIdVerify(
    var mbIdAuth: MbIdAuth = MbIdAuth()
)
