package app.fragment.listener;

import app.data.preference.GetDidIntro;
import app.data.preference.UserPreference;
import app.ui.logout.CoroutineUtils;
import app.ui.base.BaseFragment;
import id.co.ixvotix.pspEdmedia.MainFragment;

@g.n.j.a.e_2(c = "id.co.ixvotix.pspEdmedia.MainFragment$onViewCreated$1$didIntro$1", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class IsIntroDoneCoroutine extends g.n.j.a.h_2 implements g.p.a.p {
    public final MainFragment fragment;

    public IsIntroDoneCoroutine(MainFragment fragment, g.n.d_2<? super IsIntroDoneCoroutine> completion) {
        super(2, (g.n.d_2) completion);
        this.fragment = fragment;
    }

    @Override
    public final g.n.d_2<g.k_2> b(Object obj, g.n.d_2<?> completion) {
        return (g.n.d_2<g.k_2>) (g.n.d_2) new IsIntroDoneCoroutine(this.fragment, (g.n.d_2) completion);
    }

    @Override
    public Object l(Object p1, Object p2) {
        g.n.d_2 completion = (g.n.d_2) p2;
        BaseFragment fragment = this.fragment;
        if (completion != null) {
            completion.d();
        }
        CoroutineUtils.throwOnFailure(g.k_2.a);
        int noFlags = MainFragment.NO_FLAGS;
        UserPreference userPreferences = fragment.getUserPreferences();
        return (Boolean) CoroutineUtils.runBlocking(null, (scope, c) -> new GetDidIntro(userPreferences).invoke((kotlin.coroutines.Continuation) c), 1, null);
    }

    @Override
    public final Object m(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        BaseFragment fragment = this.fragment;
        int noFlags = MainFragment.NO_FLAGS;
        UserPreference userPreferences = fragment.getUserPreferences();
        Boolean valueOf = (Boolean) CoroutineUtils.runBlocking(null, (scope, c) -> new GetDidIntro(userPreferences).invoke((kotlin.coroutines.Continuation) c), 1, null);
        return valueOf;
    }
}
