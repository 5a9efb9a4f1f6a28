package app.fragment.listener;

import app.ui.logout.CoroutineUtils;
import id.co.ixvotix.pspEdmedia.MainFragment;

@g.n.j.a.e_2(c = "id.co.ixvotix.pspEdmedia.MainFragment$onViewCreated$1$1", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class IntroLaunchCoroutine extends g.n.j.a.h_2 implements g.p.a.p {
    public final MainFragment fragment;
    public int label;

    public IntroLaunchCoroutine(MainFragment fragment, g.n.d_2<? super IntroLaunchCoroutine> completion) {
        super(2, (g.n.d_2) completion);
        this.fragment = fragment;
    }

    @Override
    public final g.n.d_2<g.k_2> b(Object obj, g.n.d_2<?> completion) {
        return (g.n.d_2<g.k_2>) (g.n.d_2) new IntroLaunchCoroutine(this.fragment, (g.n.d_2) completion);
    }

    @Override
    public Object l(Object p1, Object p2) {
        return ((IntroLaunchCoroutine) (Object) b(p1, (g.n.d_2) p2)).m(g.k_2.a);
    }

    @Override
    public final Object m(Object obj) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
                int noFlags = MainFragment.NO_FLAGS;
                this.label = 1;
                if (this.fragment.getUserPreferences().saveDidIntro(true, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                CoroutineUtils.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return g.k_2.a;
    }
}
