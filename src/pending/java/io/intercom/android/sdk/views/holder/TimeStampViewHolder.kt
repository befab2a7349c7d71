/*
 * Shows a day divider in the conversation list for a part. bind assumes itemView is a ComposeView
 * and sets its Compose content to the themed DayDivider.
 */
package io.intercom.android.sdk.views.holder

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import io.intercom.android.sdk.m5.IntercomTheme
import io.intercom.android.sdk.m5.components.DayDivider
import io.intercom.android.sdk.models.Part
import io.intercom.android.sdk.utilities.TimeFormatter

internal class TimeStampViewHolder(
    itemView: View,
    val timeFormatter: TimeFormatter
) : RecyclerView.ViewHolder(itemView),
    ConversationPartViewHolder {

    override fun bind(part: Part, blocksLayout: ViewGroup) {
        (itemView as ComposeView).setContent {
            IntercomTheme {
                // The date is formatted inside the composable, so it is computed again whenever
                // this content recomposes.
                val date = timeFormatter.getAbsoluteDate(part.createdAt)
                DayDivider(date)
            }
        }
    }
}
