/*
 * Persists the given WebView token as the auth token through userPreference.saveAuthToken.
 */
package app.home

import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity

suspend fun HomeActivity.`SaveWebviewTokenCoroutine`(token: String) {
    userPreference.saveAuthToken(token)
}
