/*
 * Wraps a read of the complete profile from the fragment's user preferences as a coroutine body,
 * which CheckCredentialObserver uses to get the stored Firebase token. Both entry points, invoke
 * and invokeSuspend, return the same lookup directly without suspending.
 */
package app.createpassword.coroutines;

import app.ui.logout.CoroutineUtils;
import id.co.ixvotix.pspEdmedia.ui.createpassword.CreatePasswordFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "id.co.ixvotix.pspEdmedia.ui.createpassword.CreatePasswordFragment$saveFirebase$currentToken$1", f = "CreatePasswordFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadCurrentTokenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CreatePasswordFragment fragment;

    // Each start gets a fresh instance bound to the same fragment; the value argument is ignored.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadCurrentTokenCoroutine(this.fragment, (Continuation) completion);
    }

    public LoadCurrentTokenCoroutine(CreatePasswordFragment fragment, Continuation<? super LoadCurrentTokenCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // invoke goes through neither create nor invokeSuspend; the continuation's context is read
        // and discarded, and the profile is returned at once.
        Continuation continuation = (Continuation) completion;
        if (continuation != null) {
            continuation.getContext();
        }
        CoroutineUtils.throwOnFailure(Unit.INSTANCE);
        return this.fragment.getUserPreferences().getCompleteProfile();
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        return this.fragment.getUserPreferences().getCompleteProfile();
    }
}
