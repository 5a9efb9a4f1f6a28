/*
 * Overwrites the stored auth token in user preferences with an empty string.
 */
package app.login.coroutine

import id.co.ixvotix.pspEdmedia.ui.login.LoginFragment

suspend fun LoginFragment.emptyCredential() {
    userPreferences.saveAuthToken("")
}
