/*
 * One broadcast item; its times stay strings, while message and the image list may be null.
 */
package id.co.ixvotix.pspEdmedia.data.response

import androidx.annotation.Keep

@Keep
data class Content(
    val title: String,
    val subtitle: String,
    val startTime: String,
    val endTime: String,
    val broadcastType: String,
    val message: String?,
    val imagesFirebase: List<String>?
)
