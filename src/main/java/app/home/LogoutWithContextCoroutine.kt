/*
 * Runs ClearAccentColor on userPreference, blocking the calling thread with runBlocking until it
 * finishes.
 */
package app.home

import app.data.preference.ClearAccentColor
import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity
import kotlinx.coroutines.runBlocking

fun HomeActivity.`LogoutWithContextCoroutine`() = runBlocking {
    app.data.preference.ClearAccentColor(userPreference)()
}
