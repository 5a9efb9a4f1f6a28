/*
 * Removes accentColorKey in one DataStore edit and returns the updated snapshot; if the key is
 * already absent, nothing changes.
 */
package app.data.preference

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

class ClearAccentColor(private val preference: UserPreference) {
    suspend operator fun invoke(): Preferences =
        preference.dataStore.edit { prefs ->
            prefs.remove(UserPreference.accentColorKey)
        }
}
