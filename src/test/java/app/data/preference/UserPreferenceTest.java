/*
 * Checks UserPreference against the Robolectric application context. Its suspend functions are
 * called through CoroutineUtils.runBlocking, so each write is finished before the next read.
 */
package app.data.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.logout.CoroutineUtils;

@RunWith(RobolectricTestRunner.class)
public class UserPreferenceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** saveDidIntro edits through the Java SaveDidIntro transform; the logged-out flag stays apart. */
    @Test
    public void introFlagIsStoredAndReadApartFromLoggedOut() {
        UserPreference pref = new UserPreference(context);
        // An unset flag reads as null, not false.
        assertNull(CoroutineUtils.runBlocking(null, (scope, c) -> new GetDidIntro(pref).invoke(c), 1, null));

        CoroutineUtils.runBlocking(null, (scope, c) -> pref.saveDidIntro(true, c), 1, null);

        assertEquals(true, CoroutineUtils.runBlocking(null, (scope, c) -> new GetDidIntro(pref).invoke(c), 1, null));
        // Saving the intro flag leaves the logged-out flag unset.
        assertNull(CoroutineUtils.runBlocking(null, (scope, c) -> new GetWasLoggedOut(pref).invoke(c), 1, null));
        CoroutineUtils.runBlocking(null, (scope, c) -> pref.saveWasLoggedOut(true, c), 1, null);
        assertEquals(true, CoroutineUtils.runBlocking(null, (scope, c) -> pref.getWasLoggedOut(c), 1, null));
    }

    /** Every screen builds its own UserPreference: they share the one DataStore of the file. */
    @Test
    public void twoPreferencesShareOneStore() {
        UserPreference first = new UserPreference(context);
        UserPreference second = new UserPreference(context);
        // Nothing has been saved yet, so the token is null.
        assertNull(second.getAuthToken());

        CoroutineUtils.runBlocking(null, (scope, c) -> first.saveAuthToken("abc", c), 1, null);

        // The value written through first is visible through second.
        assertEquals("abc", second.getAuthToken());
    }
}
