/*
 * Signs in with the given username and password and publishes the result to loginResult. A success
 * first has its token written through the view model's userPreference; a failure or any other
 * result is published at once. Both the login call and the token write can suspend, so label
 * tracks the step: 0 starts the login, 1 resumes with its result and 2 resumes after the write.
 */
package app.fragment.listener;

import app.di.scope.Result;
import app.ui.logout.CoroutineUtils;
import id.co.ixvotix.pspEdmedia.data.response.LoginResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "id.co.ixvotix.pspEdmedia.MainFragment$login$1", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class LoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginViewModel viewModel;
    public final String username;
    public final String password;
    public int label;
    // Kept as a field because the result must outlive the suspension in saveAuthToken; the resume
    // at label 2 publishes it from here.
    public Result result;

    public LoginCoroutine(LoginViewModel viewModel, String username, String password, Continuation<? super LoginCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.username = username;
        this.password = password;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoginCoroutine(this.viewModel, this.username, this.password, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((LoginCoroutine) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
                this.label = 1;
                // If login returns its value without suspending, the break carries it straight to
                // the code after the switch, the same place a label 1 resume reaches.
                obj = this.viewModel.repository.login(this.username, this.password, this);
                if (obj == suspended) {
                    return suspended;
                }
                break;
            case 1:
                CoroutineUtils.throwOnFailure(obj);
                break;
            case 2:
                CoroutineUtils.throwOnFailure(obj);
                this.viewModel.loginResult.setValue(this.result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.result = (Result) obj;
        if (this.result instanceof Result.Success) {
            // the new session's token is stored before the observers see the result
            String token = ((LoginResponse) ((Result.Success) this.result).value).getToken();
            // Set before the save, so a resume lands in case 2, which publishes the stored result
            // instead of calling login again.
            this.label = 2;
            if (this.viewModel.userPreference.saveAuthToken(token, this) == suspended) {
                return suspended;
            }
        }
        this.viewModel.loginResult.setValue(this.result);
        return Unit.INSTANCE;
    }
}
