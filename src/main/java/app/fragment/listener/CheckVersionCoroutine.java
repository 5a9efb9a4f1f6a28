/*
 * Asks the repository for the latest update of the given name and publishes the answer to the view
 * model's latestUpdateResult. As a suspend lambda it is a small state machine: label 0 starts the
 * request, and if the repository suspends, the coroutine is resumed later at label 1 with the
 * result in obj. Either way the result reaches the same setValue call.
 */
package app.fragment.listener;

import app.di.scope.Result;
import app.ui.logout.CoroutineUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "id.co.ixvotix.pspEdmedia.MainFragment$checkVersion$1", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class CheckVersionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginViewModel viewModel;
    public final String name;
    public int label;

    public CheckVersionCoroutine(LoginViewModel viewModel, String name, Continuation<? super CheckVersionCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.name = name;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // A new instance for each start carries the same view model and name, so every run begins
        // at label 0.
        return (Continuation<Unit>) (Continuation) new CheckVersionCoroutine(this.viewModel, this.name, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((CheckVersionCoroutine) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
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
                // Reached only for a label other than 0 or 1, that is a resume on an instance that
                // was never started.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.viewModel.latestUpdateResult.setValue((Result) obj);
        return Unit.INSTANCE;
    }
}
