package app.data.preference

import kotlinx.coroutines.flow.first

class GetWasLoggedOut(private val preference: UserPreference) {
    /**
     * Returns the logged-out flag (wasLoggedInKey) of the first snapshot, or null when unset.
     */
    suspend operator fun invoke(): Boolean? =
        preference.dataStore.data.first()[UserPreference.wasLoggedInKey]
}
