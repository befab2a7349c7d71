/*
 * Wraps a nullable error string that defaults to empty, not null.
 */
package lanmevia.mb32.model

data class SimpleExceptionModel constructor(
        var errorString: String? = ""
)
