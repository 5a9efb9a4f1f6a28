/*
 * User data; email, phone and firebase may be null, but accounts may not.
 */
package id.co.ixvotix.pspEdmedia.data.response

import androidx.annotation.Keep

@Keep
data class UserX(
    val name: String,
    val email: String?,
    val phone: String?,
    val firebase: Firebase?,
    val accounts: List<Account>
)
