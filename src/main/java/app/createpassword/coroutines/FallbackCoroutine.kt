package app.createpassword.coroutines

import id.co.ixvotix.pspEdmedia.ui.createpassword.CreatePasswordFragment

/**
 * Stores an empty auth token
 */
suspend fun CreatePasswordFragment.FallbackCoroutine() {
    // Takes no result, so the empty string is saved whatever triggered the fallback.
    userPreferences.saveAuthToken( "")
}
