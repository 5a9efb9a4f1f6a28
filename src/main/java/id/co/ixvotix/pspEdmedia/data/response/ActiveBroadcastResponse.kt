/*
 * Broadcast list reply: a total count and the Content items received.
 */
package id.co.ixvotix.pspEdmedia.data.response

import androidx.annotation.Keep

@Keep
data class ActiveBroadcastResponse(
    val totalElements: Int,
    val content: List<Content>
)
