/*
 * Suspend lambda body that reads the auth token from the login fragment's user preferences and
 * returns it as the coroutine's result, finishing on its first step. Each launch goes through
 * create to get an instance bound to the same fragment, then invokeSuspend performs the read.
 */
package app.login.coroutine;

import app.ui.logout.CoroutineUtils;

import id.co.ixvotix.pspEdmedia.ui.login.LoginFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "id.co.ixvotix.pspEdmedia.ui.login.LoginFragment$onViewCreated$11$token$1", f = "LoginFragment.kt", l = {}, m = "invokeSuspend")
public final class LoginTokenFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginFragment fragment;

    public LoginTokenFetcher(LoginFragment loginFragment, Continuation<? super LoginTokenFetcher> completion) {
        super(2, (Continuation) completion);
        this.fragment = loginFragment;
    }

    // Returns the token at once instead of creating an instance and resuming it. The context read
    // from the completion is discarded.
    @Override
    public Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        if (continuation != null) {
            continuation.getContext();
        }
        CoroutineUtils.throwOnFailure(Unit.INSTANCE);
        return this.fragment.getUserPreferences().getAuthToken();
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoginTokenFetcher(this.fragment, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        return this.fragment.getUserPreferences().getAuthToken();
    }
}
