// Stand-in for kotlin.jvm.functions.Function2 under its shrunk name: l(a, b) is invoke. The real
// invoke (called by kotlinx and DataStore on suspend lambdas) hands on to l, with the continuation
// (and a coroutine scope receiver) adapted to the shrunk types the bodies cast to.
package g.p.a;

import g.n.d_2;
import h.a.e0;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public interface p extends Function2<Object, Object, Object> {

    Object l(Object a, Object b);

    @Override
    default Object invoke(Object a, Object b) {
        Object receiver = a instanceof CoroutineScope ? e0.of((CoroutineScope) a) : a;
        Object continuation = b instanceof Continuation ? d_2.of((Continuation<?>) b) : b;
        return l(receiver, continuation);
    }
}
