/*
 * Holds seven non-null strings describing an application registration and its platform and scope;
 * @Keep stops code shrinking from removing or renaming them.
 */
package id.co.ixvotix.pspEdmedia.data.response

import androidx.annotation.Keep

@Keep
data class CheckSubscribedTopics(
    val appSigner: String,
    val application: String,
    val applicationVersion: String,
    val authorizedEntity: String,
    val gmiRegistrationId: String,
    val platform: String,
    val scope: String
)
