/*
 * Records whether the intro has been shown, as a DataStore preferences edit written as a
 * two-argument suspend lambda. create copies the flag into a new instance holding the
 * MutablePreferences receiver, and invokeSuspend writes the flag under UserPreference.didIntroKey.
 * invoke writes the same key directly from its own argument. Each path returns Unit.
 */
package app.data.preference;

import app.ui.logout.CoroutineUtils;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "id.co.ixvotix.pspEdmedia.data.preference.UserPreference$saveDidIntro$2", f = "UserPreference.kt", l = {}, m = "invokeSuspend")
public final class SaveDidIntro extends SuspendLambda implements Function2<Object, Object, Object> {
    // Filled in only by create; invokeSuspend reads it, so calling invokeSuspend on an instance
    // not made by create writes to a null receiver.
    public Object preferences;
    public final boolean didIntro;

    public SaveDidIntro(boolean didIntro, Continuation<? super SaveDidIntro> continuation) {
        super(2, (Continuation) continuation);
        this.didIntro = didIntro;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> continuation) {
        SaveDidIntro saveDidIntro = new SaveDidIntro(this.didIntro, (Continuation) continuation);
        saveDidIntro.preferences = receiver;
        return (Continuation<Unit>) (Continuation) saveDidIntro;
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        MutablePreferences mutablePreferences = (MutablePreferences) receiver;
        Continuation completion = (Continuation) continuation;
        boolean value = this.didIntro;
        if (completion != null) {
            completion.getContext();
        }
        Unit unit = Unit.INSTANCE;
        CoroutineUtils.throwOnFailure(unit);
        mutablePreferences.set(UserPreference.didIntroKey, value);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure runs on the resume value first, so if it throws, didIntroKey is left
        // unwritten.
        CoroutineUtils.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(UserPreference.didIntroKey, this.didIntro);
        return Unit.INSTANCE;
    }
}
