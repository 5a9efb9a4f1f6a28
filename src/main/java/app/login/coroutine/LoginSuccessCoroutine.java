/*
 * Runs after a successful sign-in on the login screen. It waits for checkDeletedAccount, then
 * takes the token from the login result the view model currently holds and waits for saveAuthToken
 * to store it. label records which wait the coroutine is resuming from: 1 after the account check
 * and 2 after the token write.
 */
package app.login.coroutine;

import app.di.scope.Result;
import app.ui.logout.CoroutineUtils;

import id.co.ixvotix.pspEdmedia.data.response.LoginResponse;
import id.co.ixvotix.pspEdmedia.ui.login.LoginFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "id.co.ixvotix.pspEdmedia.ui.login.LoginFragment$onViewCreated$9$1", f = "LoginFragment.kt", l = {1, 2}, m = "invokeSuspend")
public final class LoginSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginFragment fragment;
    public int label;

    public LoginSuccessCoroutine(LoginFragment loginFragment, Continuation<? super LoginSuccessCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = loginFragment;
    }

    // Starts a run: create makes a fresh instance and invokeSuspend begins it with Unit as the
    // first value.
    @Override
    public Object invoke(Object scope, Object completion) {
        return ((LoginSuccessCoroutine) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each start gets a new instance tied to the same fragment, so no state carries over
        // between runs.
        return (Continuation<Unit>) (Continuation) new LoginSuccessCoroutine(this.fragment, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        LoginFragment fragment = this.fragment;
        switch (this.label) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
                // Set before the call, so a resume after suspension lands in case 1 and goes on to
                // the token step.
                this.label = 1;
                // A new sign-in clears the logged-out flag first.
                if (LoginFragmentCoroutine10Kt.checkDeletedAccount(fragment, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
            // case 0 has no break: when checkDeletedAccount finishes without suspending, execution
            // falls through into this case and the token is saved within the same call.
            case 1:
                CoroutineUtils.throwOnFailure(obj);
                // The token of the login that the observer is handling authorises the credential
                // check that follows.
                Result.Success result = (Result.Success) fragment.getViewModel().loginResult.getValue();
                String token = ((LoginResponse) result.getValue()).getToken();
                this.label = 2;
                if (fragment.getUserPreferences().saveAuthToken(token, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 2:
                CoroutineUtils.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
