/*
 * Overwrites the saved auth token with an empty string via userPreference.saveAuthToken.
 */
package app.home

import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity

suspend fun HomeActivity.`LogoutCoroutine`() {
    userPreference.saveAuthToken("")
}
