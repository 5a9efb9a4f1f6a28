package app.login.coroutine;

import app.di.scope.Result;
import app.ui.logout.CoroutineUtils;

import id.co.ixvotix.pspEdmedia.data.response.LoginResponse;
import id.co.ixvotix.pspEdmedia.ui.login.LoginFragment;

@g.n.j.a.e_2(c = "id.co.ixvotix.pspEdmedia.ui.login.LoginFragment$onViewCreated$9$1", f = "LoginFragment.kt", l = {1, 2}, m = "invokeSuspend")
public final class LoginSuccessCoroutine extends g.n.j.a.h_2 implements g.p.a.p {
    public final LoginFragment fragment;
    public int label;

    public LoginSuccessCoroutine(LoginFragment loginFragment, g.n.d_2<? super LoginSuccessCoroutine> completion) {
        super(2, (g.n.d_2) completion);
        this.fragment = loginFragment;
    }

    @Override
    public Object l(Object scope, Object completion) {
        return ((LoginSuccessCoroutine) (g.n.d_2) b(scope, (g.n.d_2) completion)).m(g.k_2.a);
    }

    @Override
    public final g.n.d_2<g.k_2> b(Object obj, g.n.d_2<?> completion) {
        // Each start gets a new instance tied to the same fragment, so no state carries over
        // between runs.
        return (g.n.d_2<g.k_2>) (g.n.d_2) new LoginSuccessCoroutine(this.fragment, (g.n.d_2) completion);
    }

    @Override
    public final Object m(Object obj) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        LoginFragment fragment = this.fragment;
        switch (this.label) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
                this.label = 1;
                // A new sign-in clears the logged-out flag first.
                if (LoginFragmentCoroutine10Kt.checkDeletedAccount(fragment, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
            case 1:
                CoroutineUtils.throwOnFailure(obj);
                // The token of the login that the observer is handling authorises the credential
                // check that follows.
                Result.Success result = (Result.Success) ((LoginViewModel) fragment.getViewModel()).loginResult.getValue();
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
        return g.k_2.a;
    }
}
