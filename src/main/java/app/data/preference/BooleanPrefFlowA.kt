/*
 * Maps each upstream Preferences snapshot to its autoLoginKey value by wrapping the collector in
 * BooleanPrefFlowACollector; a snapshot without the key emits null.
 */
package app.data.preference

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanPrefFlowA(
    private val upstream: Flow<Preferences>
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(BooleanPrefFlowACollector(collector))
    }
}
