/*
 * One caller identity, which has a single name field.
 */
package id.co.ixvotix.pspEdmedia.data.response

import androidx.annotation.Keep

@Keep
data class CallerIdentitiesList(
    val name: String
)
