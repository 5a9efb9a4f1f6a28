package app.fragment.listener;

import app.di.scope.Result;
import app.ui.logout.CoroutineUtils;

@g.n.j.a.e_2(c = "id.co.ixvotix.pspEdmedia.MainFragment$checkVersion$1", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class CheckVersionCoroutine extends g.n.j.a.h_2 implements g.p.a.p {
    public final LoginViewModel viewModel;
    public final String name;
    public int label;

    public CheckVersionCoroutine(LoginViewModel viewModel, String name, g.n.d_2<? super CheckVersionCoroutine> completion) {
        super(2, (g.n.d_2) completion);
        this.viewModel = viewModel;
        this.name = name;
    }

    @Override
    public final g.n.d_2<g.k_2> b(Object obj, g.n.d_2<?> completion) {
        return (g.n.d_2<g.k_2>) (g.n.d_2) new CheckVersionCoroutine(this.viewModel, this.name, (g.n.d_2) completion);
    }

    @Override
    public Object l(Object p1, Object p2) {
        return ((CheckVersionCoroutine) (Object) b(p1, (g.n.d_2) p2)).m(g.k_2.a);
    }

    @Override
    public final Object m(Object obj) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
                this.label = 1;
                obj = this.viewModel.repository.getLatestUpdate(this.name, this);
                if (obj == suspended) {
                    return suspended;
                }
                break;
            case 1:
                CoroutineUtils.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.viewModel.latestUpdateResult.setValue((Result) obj);
        return g.k_2.a;
    }
}
