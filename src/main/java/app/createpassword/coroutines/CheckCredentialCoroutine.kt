/*
 * Saves the payload of a successful credential check into the fragment's user preferences as the
 * complete profile.
 */
package app.createpassword.coroutines

import id.co.ixvotix.pspEdmedia.ui.createpassword.CreatePasswordFragment
import app.di.scope.Result
import id.co.ixvotix.pspEdmedia.data.response.CheckCredentialResponse

/**
 * Handles successful credential response
 */
suspend fun CreatePasswordFragment.CheckCredentialCoroutine(result: Result.Success<CheckCredentialResponse>) {
    // Only Success results are accepted, so no loading or error case is handled here.
    userPreferences.saveCompleteProfile(result.value)
}
