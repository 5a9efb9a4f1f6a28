/*
 * Returns autoLoginKey from the first DataStore snapshot only, then stops collecting; null when
 * unset.
 */
package app.data.preference

import kotlinx.coroutines.flow.first

class GetAutoLogin(private val preference: UserPreference) {
    suspend operator fun invoke(): Boolean? =
        BooleanPrefFlowA(preference.dataStore.data).first()
}
