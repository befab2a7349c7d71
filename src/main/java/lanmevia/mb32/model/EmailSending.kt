/*
 * Email sending settings read from the annotated keys, defaulting to empty strings and false.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class EmailSending(
    @ConfigKey("provider")
    val provider: String = "",

    @ConfigKey("messageId")
    val messageId: String = "",

    @ConfigKey("deliveryStatusEnabled")
    val deliveryStatusEnabled: Boolean = false
)
