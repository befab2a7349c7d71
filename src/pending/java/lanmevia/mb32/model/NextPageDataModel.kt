package lanmevia.mb32.model

import unnamed.ConfigKey

/**
 * Unlike api, args has no default, so it must always be supplied.
 */
data class NextPageDataModel(
    @ConfigKey("api")
    val api: String = "",
    @ConfigKey("args")
    val args: NextPageArgsModel
)
