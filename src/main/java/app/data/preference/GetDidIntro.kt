/*
 * Returns didIntroKey from the first DataStore snapshot only, then stops collecting; null when
 * unset.
 */
package app.data.preference

import kotlinx.coroutines.flow.first

class GetDidIntro(private val preference: UserPreference) {
    suspend operator fun invoke(): Boolean? =
        BooleanPrefFlowB(preference.dataStore.data).first()
}
