/*
 * Suspend lambda that returns the app language from the activity's user preference as a String via
 * String.valueOf. invoke calls throwOnFailure on Unit.INSTANCE and reads the language on the
 * current instance. create makes a new instance with the same activity and the given continuation.
 * invokeSuspend passes its argument to throwOnFailure before the same read.
 */
package app.home;

import app.ui.logout.CoroutineUtils;
import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c="id.co.ixvotix.pspEdmedia.ui.home.HomeActivity$setLang$3", f="HomeActivity.kt", l = {}, m="invokeSuspend")
public final class SetLangCoroutine3 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;

    @Override
    public Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation)completion;
        if (continuation != null) {
            // getContext runs only when a continuation was passed; its value is not kept.
            continuation.getContext();
        }
        CoroutineUtils.throwOnFailure(Unit.INSTANCE);
        return String.valueOf(activity.getUserPreference().getAppLanguage());
    }

    public SetLangCoroutine3(HomeActivity homeActivity, Continuation<? super SetLangCoroutine3> completion) {
        super(2, (Continuation)completion);
        activity = homeActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A new instance per call keeps each continuation separate while sharing the activity.
        return (Continuation<Unit>)(Continuation)(new SetLangCoroutine3(activity, (Continuation)completion));
    }

    @Override
    public final Object invokeSuspend(Object it) {
        CoroutineUtils.throwOnFailure(it);
        return String.valueOf(activity.getUserPreference().getAppLanguage());
    }
}
