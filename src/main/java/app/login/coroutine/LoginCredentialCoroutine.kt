/*
 * Saves the credential response from a successful check into user preferences.
 */
package app.login.coroutine

import app.di.scope.Result
import id.co.ixvotix.pspEdmedia.data.response.CheckCredentialResponse
import id.co.ixvotix.pspEdmedia.ui.login.LoginFragment

suspend fun LoginFragment.saveCompleteProfile(result: Result<CheckCredentialResponse>) {
    // Callers must pass only a Result.Success, because any other result makes this cast throw.
    userPreferences.saveCompleteProfile((result as Result.Success).value)
}
