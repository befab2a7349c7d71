/*
 * Defines one-off effects, currently only opening a new conversation.
 */
package io.intercom.android.sdk.m5.data

import io.intercom.android.sdk.models.Conversation

sealed class IntercomEffect {
    data class NewConversation(val conversation: Conversation) : IntercomEffect()
}
