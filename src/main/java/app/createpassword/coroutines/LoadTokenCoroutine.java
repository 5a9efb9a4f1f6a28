/*
 * Wraps a read of the auth token from the fragment's user preferences as a coroutine body;
 * CheckCredentialObserver casts its result to String. invoke and invokeSuspend perform the same
 * lookup and return it directly, with no suspension point.
 */
package app.createpassword.coroutines;

import app.ui.logout.CoroutineUtils;
import id.co.ixvotix.pspEdmedia.ui.createpassword.CreatePasswordFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "id.co.ixvotix.pspEdmedia.ui.createpassword.CreatePasswordFragment$onViewCreated$14$token$1", f = "CreatePasswordFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadTokenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CreatePasswordFragment fragment;

    // create ignores its value argument and builds a new instance for the same fragment, so no
    // state carries over between runs.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadTokenCoroutine(this.fragment, (Continuation) completion);
    }

    public LoadTokenCoroutine(CreatePasswordFragment fragment, Continuation<? super LoadTokenCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The continuation may be null here, which skips the context read; either way the token is
        // returned without calling invokeSuspend.
        Continuation continuation = (Continuation) completion;
        if (continuation != null) {
            continuation.getContext();
        }
        CoroutineUtils.throwOnFailure(Unit.INSTANCE);
        return this.fragment.getUserPreferences().getAuthToken();
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        return this.fragment.getUserPreferences().getAuthToken();
    }
}
