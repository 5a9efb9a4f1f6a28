/*
 * Saves the profile from a successful credential check into user preferences, waiting until the
 * write is done. The result is captured when the coroutine is built and read once at label 0. If
 * saveCompleteProfile suspends, the coroutine comes back at label 1, rethrows any failure carried
 * in obj and finishes with nothing more to do.
 */
package app.fragment.listener;

import app.di.scope.Result;
import app.ui.logout.CoroutineUtils;
import id.co.ixvotix.pspEdmedia.MainFragment;
import id.co.ixvotix.pspEdmedia.data.response.CheckCredentialResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "id.co.ixvotix.pspEdmedia.MainFragment$onViewCreated$2$1", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class CredentialSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment fragment;
    public final Result result;
    public int label;

    public CredentialSuccessCoroutine(MainFragment fragment, Result result, Continuation<? super CredentialSuccessCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CredentialSuccessCoroutine(this.fragment, this.result, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((CredentialSuccessCoroutine) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
                // Precondition: result must be a Result.Success holding a CheckCredentialResponse;
                // a Failure or Loading here throws ClassCastException before anything is saved.
                CheckCredentialResponse profile = (CheckCredentialResponse) ((Result.Success) this.result).value;
                this.label = 1;
                // label is set to 1 before the call, so a resume after suspension skips the save
                // instead of repeating it.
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
        return Unit.INSTANCE;
    }
}
