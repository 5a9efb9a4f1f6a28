package app.data.preference;

import app.ui.logout.CoroutineUtils;

import androidx.datastore.preferences.core.MutablePreferences;

import g.p.a.p;

@g.n.j.a.e_2(c = "id.co.ixvotix.pspEdmedia.data.preference.UserPreference$saveAppLanguage$2", f = "UserPreference.kt", l = {}, m = "invokeSuspend")
public final class SaveAppLanguage extends g.n.j.a.h_2 implements p {
    public Object preferences;
    public final String language;

    public SaveAppLanguage(String language, g.n.d_2<? super SaveAppLanguage> continuation) {
        super(2, (g.n.d_2) continuation);
        this.language = language;
    }

    @Override
    public final g.n.d_2<g.k_2> b(Object receiver, g.n.d_2<?> continuation) {
        SaveAppLanguage saveAppLanguage = new SaveAppLanguage(this.language, (g.n.d_2) continuation);
        saveAppLanguage.preferences = receiver;
        return (g.n.d_2<g.k_2>) (g.n.d_2) saveAppLanguage;
    }

    @Override
    public Object l(Object receiver, Object continuation) {
        MutablePreferences mutablePreferences = (MutablePreferences) receiver;
        g.n.d_2 completion = (g.n.d_2) continuation;
        String value = this.language;
        // This path writes through its own receiver argument, not the stored field, but writes the
        // same key and value as m.
        if (completion != null) {
            completion.d();
        }
        g.k_2 unit = g.k_2.a;
        CoroutineUtils.throwOnFailure(unit);
        mutablePreferences.set(UserPreference.languageKey, value);
        return unit;
    }

    @Override
    public final Object m(Object result) {
        // The check runs before the write, so nothing is written if it throws.
        CoroutineUtils.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(UserPreference.languageKey, this.language);
        return g.k_2.a;
    }
}
