/*
 * Pairs an api string with its NextPageArgsModel; args has no default value.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class NextPageDataModel(
    @ConfigKey("api")
    val api: String = "",
    @ConfigKey("args")
    val args: NextPageArgsModel
)
