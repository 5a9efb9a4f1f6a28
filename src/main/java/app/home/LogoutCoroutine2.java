/*
 * Suspend lambda that clears the stored session through the activity's user preference and returns
 * the result of clearSession. invoke calls throwOnFailure on Unit.INSTANCE and runs the body on
 * the current instance. create returns a new instance bound to the same activity and the given
 * continuation. invokeSuspend passes its argument to throwOnFailure and then runs the same body.
 */
package app.home;

import app.ui.logout.CoroutineUtils;
import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "id.co.ixvotix.pspEdmedia.ui.home.HomeActivity$logout$temp$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class LogoutCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        if(continuation != null) {
            // Only touched when a continuation is present; the returned context is discarded.
            continuation.getContext();
        }
        CoroutineUtils.throwOnFailure(Unit.INSTANCE);
        return activity.getUserPreference().clearSession();
    }

    public LogoutCoroutine2(HomeActivity homeActivity, Continuation<? super LogoutCoroutine2> continuation) {
        super(2, (Continuation) continuation);
        activity = homeActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per call keeps each run tied to its own continuation.
        return (Continuation<Unit>) (Continuation) (new LogoutCoroutine2(activity, (Continuation) continuation));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        return activity.getUserPreference().clearSession();
    }
}
