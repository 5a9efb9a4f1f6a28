/*
 * Runs UserRepository against the backend that BackendRule provides, building the repository the
 * way LoginFragment.createRepository does. Each suspend call is driven by runBlocking on the test
 * thread. Results are cast to Result.Success or Result.Failure, so an unexpected kind fails the
 * test with a ClassCastException. The tests cover login and its token, a refused password, the OTP
 * flow that resets a password, and the latest-version lookup.
 */
package app.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.preference.UserPreference;
import app.di.scope.ApiService;
import app.di.scope.Result;
import app.di.scope.ServiceFactory;
import app.testing.BackendRule;
import id.co.ixvotix.pspEdmedia.data.model.ModelCheckOtp;
import id.co.ixvotix.pspEdmedia.data.model.ModelSendOtp;
import id.co.ixvotix.pspEdmedia.data.response.CheckCredentialResponse;
import id.co.ixvotix.pspEdmedia.data.response.LoginResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Kept so a test can save the token that the repository's requests then carry.
     */
    private UserPreference prefs;

    /** Built as the fragments build it: ServiceFactory.createService, then UserRepository. */
    private UserRepository repository() {
        Context context = RuntimeEnvironment.getApplication();
        prefs = new UserPreference(context);
        return new UserRepository(new ServiceFactory().createService(context, ApiService.class, prefs));
    }

    private static Object call(Function2<Object, Object, Object> block) throws InterruptedException {
        // Blocks the test thread until the suspend call returns; the raw Function2 is why callers
        // cast c to Continuation.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private static String body(Object result) throws Exception {
        // Only valid for a failure; a success makes the cast throw.
        return ((Result.Failure) result).errorBody.string();
    }

    @Test
    public void loginIssuesTokenThatOpensTheCredentialCheck() throws Exception {
        UserRepository repository = repository();
        Object login = call((s, c) -> repository.login("siswa1", "rahasia1", (Continuation) c));
        LoginResponse response = (LoginResponse) ((Result.Success) login).value;
        assertEquals("Siswa Satu", response.getUser().getName());
        assertEquals(false, response.getFirstLogin());

        Object refused = call((s, c) -> repository.getCredentialInfo((Continuation) c));
        // No token has been saved yet, so the credential check is refused with 401.
        assertEquals(Integer.valueOf(401), ((Result.Failure) refused).errorCode);

        call((s, c) -> prefs.saveAuthToken(response.getToken(), (Continuation) c));
        // The same call succeeds once the token from the login has been saved.
        Object credential = call((s, c) -> repository.getCredentialInfo((Continuation) c));
        CheckCredentialResponse profile = (CheckCredentialResponse) ((Result.Success) credential).value;
        assertEquals("X1", profile.getActiveCompany().getCompanyCode());
        assertTrue(profile.getUser().getAccounts().get(0).getRoles().contains("ROLE_USER"));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        UserRepository repository = repository();
        Object login = call((s, c) -> repository.login("siswa1", "salah", (Continuation) c));
        assertEquals(Integer.valueOf(401), ((Result.Failure) login).errorCode);
        // The error body carries the server's message text.
        assertTrue(body(login).contains("Username atau password salah"));
    }

    @Test
    public void otpIsSentCheckedAndResetsThePassword() throws Exception {
        UserRepository repository = repository();
        Object sent = call((s, c) -> repository.sendOtp(
                new ModelSendOtp("", "", "siswa1@example.com", "", "email"), (Continuation) c));
        assertTrue(sent instanceof Result.Success);
        // lastOtp reads the code the server sent to that address; null would mean none was sent.
        String otp = backend.server().lastOtp("siswa1@example.com");
        assertNotNull(otp);
        // Picks a code sure to differ from the real one: if the OTP is "00000", "11111" is used
        // instead.
        String wrong = otp.equals("00000") ? "11111" : "00000";

        Object refused = call((s, c) -> repository.checkOtp(
                new ModelCheckOtp("", wrong, "siswa1@example.com"), (Continuation) c));
        assertEquals(Integer.valueOf(400), ((Result.Failure) refused).errorCode);
        assertTrue(body(refused).contains("OTP salah"));

        Object checked = call((s, c) -> repository.checkOtp(
                new ModelCheckOtp("", otp, "siswa1@example.com"), (Continuation) c));
        assertTrue(checked instanceof Result.Success);
        // The reset sends the new password baru456 together with the OTP that passed checkOtp.
        Object reset = call((s, c) -> repository.sendNewPasswordForgot(
                new ModelSendOtp("baru456", otp, "siswa1@example.com", "", "email"), (Continuation) c));
        assertTrue(reset instanceof Result.Success);
        Object login = call((s, c) -> repository.login("siswa1", "baru456", (Continuation) c));
        // The new password now logs in.
        assertTrue(login instanceof Result.Success);
    }

    @Test
    public void unsetLatestVersionIsNotFound() throws Exception {
        // With no latest version set, the lookup answers 404.
        backend.server().setLatestVersion(null);
        UserRepository repository = repository();
        Object update = call((s, c) -> repository.getLatestUpdate("id.co.ixvotix.pspEdmedia", (Continuation) c));
        assertEquals(Integer.valueOf(404), ((Result.Failure) update).errorCode);
    }
}
