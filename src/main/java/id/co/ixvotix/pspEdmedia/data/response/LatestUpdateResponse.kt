/*
 * Carries one version string, which may be null, so callers must handle its absence.
 */
package id.co.ixvotix.pspEdmedia.data.response

import androidx.annotation.Keep

@Keep
data class LatestUpdateResponse(
    val version: String?
)
