/*
 * Reply model of one account: its role names and caller identities.
 */
package id.co.ixvotix.pspEdmedia.data.response

import androidx.annotation.Keep

@Keep
data class Account(
    val roles: List<String>,
    val callerIdentities: List<CallerIdentitiesList>
)
