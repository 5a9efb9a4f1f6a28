package app.createpassword.coroutines;

import app.ui.logout.CoroutineUtils;
import id.co.ixvotix.pspEdmedia.ui.createpassword.CreatePasswordFragment;

/**
 * Reads the stored credential from the fragment's user preferences. The caller casts it to
 * CheckCredentialResponse and treats null as having no saved device token.
 */
@g.n.j.a.e_2(c = "id.co.ixvotix.pspEdmedia.ui.createpassword.CreatePasswordFragment$saveFirebase$currentToken$1", f = "CreatePasswordFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadCurrentTokenCoroutine extends g.n.j.a.h_2 implements g.p.a.p {
    public final CreatePasswordFragment fragment;

    @Override
    public final g.n.d_2<g.k_2> b(Object value, g.n.d_2<?> completion) {
        return (g.n.d_2<g.k_2>) (g.n.d_2) new LoadCurrentTokenCoroutine(this.fragment, (g.n.d_2) completion);
    }

    public LoadCurrentTokenCoroutine(CreatePasswordFragment fragment, g.n.d_2<? super LoadCurrentTokenCoroutine> completion) {
        super(2, (g.n.d_2) completion);
        this.fragment = fragment;
    }

    @Override // g.p.a.p
    public Object l(Object scope, Object completion) {
        g.n.d_2 continuation = (g.n.d_2) completion;
        if (continuation != null) {
            continuation.d();
        }
        CoroutineUtils.throwOnFailure(g.k_2.a);
        int requestCode = CreatePasswordFragment.initMarker;
        return this.fragment.getUserPreferences().getCredential();
    }

    @Override
    public final Object m(Object result) {
        CoroutineUtils.throwOnFailure(result);
        int requestCode = CreatePasswordFragment.initMarker;
        return this.fragment.getUserPreferences().getCredential();
    }
}
