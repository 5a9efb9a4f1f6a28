/*
 * Maps each upstream Preferences snapshot to its languageKey value by wrapping the collector in
 * StringPrefFlowBCollector; a snapshot without the key emits null.
 */
package app.data.preference

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringPrefFlowB(
    private val upstream: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(StringPrefFlowBCollector(collector))
    }
}
