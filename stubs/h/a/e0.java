// Stand-in for kotlinx.coroutines.CoroutineScope under its shrunk name; of(...) adapts a real scope.
package h.a;

import kotlinx.coroutines.CoroutineScope;

public interface e0 extends CoroutineScope {

    static e0 of(CoroutineScope scope) {
        if (scope instanceof e0) {
            return (e0) scope;
        }
        return scope::getCoroutineContext;
    }
}
