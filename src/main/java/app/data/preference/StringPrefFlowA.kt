/*
 * Maps each upstream Preferences snapshot to its completeProfileKey value by wrapping the
 * collector in StringPrefFlowACollector; a snapshot without the key emits null.
 */
package app.data.preference

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringPrefFlowA(
    private val upstream: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(StringPrefFlowACollector(collector))
    }
}
