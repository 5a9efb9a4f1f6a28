/*
 * Maps each upstream Preferences snapshot to its authTokenKey value by wrapping the collector in
 * StringPrefFlowCCollector; a snapshot without the key emits null.
 */
package app.data.preference

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringPrefFlowC(
    private val upstream: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(StringPrefFlowCCollector(collector))
    }
}
