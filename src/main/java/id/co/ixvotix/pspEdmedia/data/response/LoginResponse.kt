/*
 * Login reply: the token, a first-login flag and the UserX.
 */
package id.co.ixvotix.pspEdmedia.data.response

import androidx.annotation.Keep

@Keep
data class LoginResponse(
    val token: String,
    val firstLogin: Boolean,
    val user: UserX
)
