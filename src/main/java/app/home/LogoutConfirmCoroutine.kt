/*
 * Persists a true logged-out flag through userPreference's saveWasLoggedOut suspend call.
 */
package app.home

import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity

suspend fun HomeActivity.`LogoutConfirmCoroutine`() {
    userPreference.saveWasLoggedOut(true)
}
