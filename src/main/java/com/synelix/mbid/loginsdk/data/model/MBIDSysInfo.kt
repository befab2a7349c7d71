/*
 * Wraps one timestamp, which is zero when none is given.
 */
package com.synelix.mbid.loginsdk.data.model

data class MBIDSysInfo(
    val timestamp: Long = 0
)
