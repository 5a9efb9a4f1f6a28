package app.fragment.listener;

import app.di.scope.Result;
import app.ui.logout.CoroutineUtils;
import id.co.ixvotix.pspEdmedia.data.response.LoginResponse;

@g.n.j.a.e_2(c = "id.co.ixvotix.pspEdmedia.MainFragment$login$1", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class LoginCoroutine extends g.n.j.a.h_2 implements g.p.a.p {
    public final LoginViewModel viewModel;
    public final String username;
    public final String password;
    public int label;
    public Result result;

    public LoginCoroutine(LoginViewModel viewModel, String username, String password, g.n.d_2<? super LoginCoroutine> completion) {
        super(2, (g.n.d_2) completion);
        this.viewModel = viewModel;
        this.username = username;
        this.password = password;
    }

    @Override
    public final g.n.d_2<g.k_2> b(Object obj, g.n.d_2<?> completion) {
        return (g.n.d_2<g.k_2>) (g.n.d_2) new LoginCoroutine(this.viewModel, this.username, this.password, (g.n.d_2) completion);
    }

    @Override
    public Object l(Object p1, Object p2) {
        return ((LoginCoroutine) (Object) b(p1, (g.n.d_2) p2)).m(g.k_2.a);
    }

    @Override
    public final Object m(Object obj) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
                this.label = 1;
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
                return g.k_2.a;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.result = (Result) obj;
        if (this.result instanceof Result.Success) {
            // the new session's token is stored before the observers see the result
            String token = ((LoginResponse) ((Result.Success) this.result).value).getToken();
            this.label = 2;
            if (this.viewModel.userPreference.saveAuthToken(token, this) == suspended) {
                return suspended;
            }
        }
        this.viewModel.loginResult.setValue(this.result);
        return g.k_2.a;
    }
}
