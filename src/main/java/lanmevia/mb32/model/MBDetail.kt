/*
 * Detail block with cooldown, mutable limit, expiry and email-sending data; only emailSending has
 * an explicit key.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class MBDetail(
    val coolDown: Int,
    var limit: Int,
    val expiresIn: Int,
    @field:ConfigKey("emailSending")
    val emailSending: EmailSending
)
