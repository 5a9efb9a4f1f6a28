package app.data.preference

import kotlinx.coroutines.flow.first

class GetWasLoggedOut(private val preference: UserPreference) {
    /**
     * Returns the first value emitted by BooleanPrefFlowB, or null when its key is unset.
     */
    suspend operator fun invoke(): Boolean? =
        BooleanPrefFlowB(preference.dataStore.data).first()
}
