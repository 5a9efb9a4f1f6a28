// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its shrunk name: b is create,
// m is invokeSuspend, d() is getContext (subclasses implement g.p.a.p, whose l is invoke). Extends
// the real SuspendLambda, so kotlinx and DataStore run these classes like compiled Kotlin lambdas.
package g.n.j.a;

import g.k_2;
import g.n.d_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class h_2 extends SuspendLambda implements d_2<Object> {

    @SuppressWarnings("unchecked")
    public h_2(int arity, d_2 completion) {
        super(arity, (Continuation<Object>) completion);
    }

    public abstract d_2<k_2> b(Object value, d_2<?> completion);

    public abstract Object m(Object result);

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) b(value, d_2.of(completion));
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return m(result);
    }
}
