/*
 * Credential-check reply pairing a UserX with an active Company.
 */
package id.co.ixvotix.pspEdmedia.data.response

import androidx.annotation.Keep

@Keep
data class CheckCredentialResponse(
    val user: UserX,
    val activeCompany: Company
)
