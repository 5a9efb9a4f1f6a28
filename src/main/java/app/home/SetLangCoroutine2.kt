/*
 * Applies SaveAppLanguage(language, null), cast to the suspend lambda type edit expects, as one
 * edit of userPreference's DataStore.
 */
package app.home

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.data.preference.SaveAppLanguage
import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity

suspend fun HomeActivity.`SetLangCoroutine2`(language: String) {
    userPreference.dataStore.edit(SaveAppLanguage(language, null) as suspend (MutablePreferences) -> Unit)
}
