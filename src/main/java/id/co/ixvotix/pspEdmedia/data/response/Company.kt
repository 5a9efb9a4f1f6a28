/*
 * Immutable value holding a company's code, id and name, all non-null strings.
 */
package id.co.ixvotix.pspEdmedia.data.response

import androidx.annotation.Keep

@Keep
data class Company(
    val companyCode: String,
    val id: String,
    val name: String
)
