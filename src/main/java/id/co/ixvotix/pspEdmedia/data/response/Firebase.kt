/*
 * Wraps a single non-null token string; @Keep preserves it through code shrinking.
 */
package id.co.ixvotix.pspEdmedia.data.response

import androidx.annotation.Keep

@Keep
data class Firebase(
    val token: String
)
