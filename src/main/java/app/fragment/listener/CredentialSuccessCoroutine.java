package app.fragment.listener;

import app.di.scope.Result;
import app.ui.logout.CoroutineUtils;
import id.co.ixvotix.pspEdmedia.MainFragment;
import id.co.ixvotix.pspEdmedia.data.response.CheckCredentialResponse;

@g.n.j.a.e_2(c = "id.co.ixvotix.pspEdmedia.MainFragment$onViewCreated$2$1", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class CredentialSuccessCoroutine extends g.n.j.a.h_2 implements g.p.a.p {
    public final MainFragment fragment;
    public final Result result;
    public int label;

    public CredentialSuccessCoroutine(MainFragment fragment, Result result, g.n.d_2<? super CredentialSuccessCoroutine> completion) {
        super(2, (g.n.d_2) completion);
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final g.n.d_2<g.k_2> b(Object obj, g.n.d_2<?> completion) {
        return (g.n.d_2<g.k_2>) (g.n.d_2) new CredentialSuccessCoroutine(this.fragment, this.result, (g.n.d_2) completion);
    }

    @Override
    public Object l(Object p1, Object p2) {
        return ((CredentialSuccessCoroutine) (Object) b(p1, (g.n.d_2) p2)).m(g.k_2.a);
    }

    @Override
    public final Object m(Object obj) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
                int noFlags = MainFragment.NO_FLAGS;
                CheckCredentialResponse profile = (CheckCredentialResponse) ((Result.Success) this.result).value;
                this.label = 1;
                if (this.fragment.getUserPreferences().saveCompleteProfile(profile, this) == suspended) {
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
