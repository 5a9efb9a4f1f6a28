/*
 * Forwards the lastResetEmailPhonePasswordKey value of each received Preferences snapshot
 * downstream, one emission per snapshot, or null when unset.
 */
package app.data.preference

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class StringPrefFlowDCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[UserPreference.lastResetEmailPhonePasswordKey])
    }
}
