/*
 * Suspend lambda that reads the auto-login flag from the fragment's user preferences and hands it
 * back as a Boolean. LoginStateObserver runs it through CoroutineUtils.runBlocking when a
 * credential check fails, and uses the answer to choose between retrying stored credentials and
 * going to the login screen. Both entry points read the flag through an inner runBlocking around
 * GetAutoLogin, so the value comes back synchronously.
 */
package app.fragment.listener;

import app.data.preference.GetAutoLogin;
import app.data.preference.UserPreference;
import app.ui.base.BaseFragment;
import app.ui.logout.CoroutineUtils;
import id.co.ixvotix.pspEdmedia.MainFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "id.co.ixvotix.pspEdmedia.MainFragment$onViewCreated$3$autoLogin$1", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class AutoLoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Fragment whose user preferences hold the flag; create passes it on to every new instance.
    public final MainFragment fragment;

    public AutoLoginCoroutine(MainFragment fragment, Continuation<? super AutoLoginCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AutoLoginCoroutine(this.fragment, (Continuation) completion);
    }

    // Runs the body directly instead of going through create and resume; the completion is only
    // asked for its context, and the result is returned, not delivered to it.
    @Override
    public Object invoke(Object p1, Object p2) {
        Continuation completion = (Continuation) p2;
        BaseFragment fragment = this.fragment;
        if (completion != null) {
            completion.getContext();
        }
        CoroutineUtils.throwOnFailure(Unit.INSTANCE);
        UserPreference userPreferences = fragment.getUserPreferences();
        return (Boolean) CoroutineUtils.runBlocking(null, (scope, c) -> new GetAutoLogin(userPreferences).invoke(c), 1, null);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        BaseFragment fragment = this.fragment;
        UserPreference userPreferences = fragment.getUserPreferences();
        // Callers compare this with areEqual against true, so a false or null flag both count as
        // auto-login being off.
        Boolean valueOf = (Boolean) CoroutineUtils.runBlocking(null, (scope, c) -> new GetAutoLogin(userPreferences).invoke(c), 1, null);
        return valueOf;
    }

}
