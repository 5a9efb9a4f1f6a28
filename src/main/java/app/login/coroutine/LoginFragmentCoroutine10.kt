/*
 * Stores false as the was-logged-out flag in user preferences.
 */
package app.login.coroutine

import id.co.ixvotix.pspEdmedia.ui.login.LoginFragment

suspend fun LoginFragment.checkDeletedAccount() {
    userPreferences.saveWasLoggedOut(false)
}
