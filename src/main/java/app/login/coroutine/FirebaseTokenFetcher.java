package app.login.coroutine;

import app.ui.logout.CoroutineUtils;

import id.co.ixvotix.pspEdmedia.ui.login.LoginFragment;

@g.n.j.a.e_2(c = "id.co.ixvotix.pspEdmedia.ui.login.LoginFragment$saveFirebase$currentToken$1", f = "LoginFragment.kt", l = {}, m = "invokeSuspend")
public final class FirebaseTokenFetcher extends g.n.j.a.h_2 implements g.p.a.p {
    public final LoginFragment fragment;

    public FirebaseTokenFetcher(LoginFragment loginFragment, g.n.d_2<? super FirebaseTokenFetcher> completion) {
        super(2, (g.n.d_2) completion);
        this.fragment = loginFragment;
    }

    @Override
    public Object l(Object scope, Object completion) {
        g.n.d_2 continuation = (g.n.d_2) completion;
        if (continuation != null) {
            continuation.d();
        }
        CoroutineUtils.throwOnFailure(g.k_2.a);
        int defaultIndex = LoginFragment.defaultIndex;
        return this.fragment.getUserPreferences().c();
    }

    @Override
    public final g.n.d_2<g.k_2> b(Object obj, g.n.d_2<?> completion) {
        // Each start gets a new instance tied to the same fragment, so no state carries over
        // between runs.
        return (g.n.d_2<g.k_2>) (g.n.d_2) new FirebaseTokenFetcher(this.fragment, (g.n.d_2) completion);
    }

    @Override
    public final Object m(Object obj) {
        // A failed resume result is rethrown here, before any preference is read.
        CoroutineUtils.throwOnFailure(obj);
        int defaultIndex = LoginFragment.defaultIndex;
        return this.fragment.getUserPreferences().c();
    }
}
