/*
 * Records in user preferences that the intro has been seen by calling saveDidIntro(true) and
 * waiting for it. It runs as a two-state machine: label 0 makes the call and returns the
 * suspension marker if the write has to wait. The resume lands at label 1, where a failure carried
 * in obj is rethrown, and both paths end with Unit.
 */
package app.fragment.listener;

import app.ui.logout.CoroutineUtils;
import id.co.ixvotix.pspEdmedia.MainFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "id.co.ixvotix.pspEdmedia.MainFragment$onViewCreated$1$1", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class IntroLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment fragment;
    public int label;

    public IntroLaunchCoroutine(MainFragment fragment, Continuation<? super IntroLaunchCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Builds a fresh instance for each start, so a second run begins at label 0 and writes the
        // flag again.
        return (Continuation<Unit>) (Continuation) new IntroLaunchCoroutine(this.fragment, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((IntroLaunchCoroutine) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Any label above 1 means the instance was resumed without being started, and it is
        // rejected.
        switch (this.label) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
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
        return Unit.INSTANCE;
    }
}
