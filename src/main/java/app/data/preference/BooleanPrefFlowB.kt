/*
 * Maps each upstream Preferences snapshot to its didIntroKey value by wrapping the collector in
 * BooleanPrefFlowBCollector; a snapshot without the key emits null.
 */
package app.data.preference

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanPrefFlowB(
    private val upstream: Flow<Preferences>
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(BooleanPrefFlowBCollector(collector))
    }
}
