/*
 * Immutable record of a task with progress counters, reward state and a trigger timestamp.
 */
package lanmevia.mb32.model

/**
 * Only app_id and app_link are nullable; other fields default to zero, false or an empty string.
 */
data class Mission(
    val app_id: Int? = 0,
    val app_link: String? = null,
    val completed: Boolean = false,
    val current_num: Int = 0,
    val id: Int = 0,
    val next_trigger_timestamp: Long = 0,
    val order: Int = 0,
    val progress_bar_current: Int = 0,
    val progress_bar_target: Int = 0,
    val reward_claimable: Boolean = false,
    val reward_claimed: Boolean = false,
    val reward_points: Int = 0,
    val target_num: Int = 0,
    val title: String = "",
    val type: Int = 0,
    val type_alias: String = ""
)
