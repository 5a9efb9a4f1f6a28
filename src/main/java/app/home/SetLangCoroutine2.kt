package app.home

import app.data.preference.SaveAppLanguage
import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity

suspend fun HomeActivity.`SetLangCoroutine2`(language: String) {
    // Stores the language through the preference function, not through userPreference.
    app.data.preference.SaveAppLanguage(language)
}
