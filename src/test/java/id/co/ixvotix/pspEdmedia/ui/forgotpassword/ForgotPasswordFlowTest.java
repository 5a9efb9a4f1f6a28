/*
 * Runs the forgot-password screen against the backend. It chooses a channel, requests an OTP and
 * enters the code the server last issued. It then sets a new password that the app stores and the
 * server accepts. @Before builds a fresh activity and takes the fragment's view model, whose three
 * result LiveData the tests wait on through await() while requests run on IO threads. Other tests
 * cover the resend countdown, eye toggles, exits and local validation.
 */
package id.co.ixvotix.pspEdmedia.ui.forgotpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.data.repository.UserRepository;
import app.di.scope.ApiService;
import app.di.scope.Result;
import app.di.scope.ServiceFactory;
import app.forgotpassword.ForgotPasswordViewModel;
import app.testing.BackendRule;
import id.co.ixvotix.pspEdmedia.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordFlowTest {
    /**
     * Email of a backend account, used as the OTP target and as the login username after the
     * reset.
     */
    private static final String EMAIL = "siswa1@example.com";

    @Rule
    public final BackendRule backend = new BackendRule();

    private ForgotPasswordActivity activity;
    private ForgotPasswordFragment fragment;
    private ForgotPasswordViewModel viewModel;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        fragment = (ForgotPasswordFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.forgot_password_fragment_container);
        // Taken from the fragment so that the tests observe the same LiveData the screen updates.
        viewModel = fragment.getViewModel();
    }

    @Test
    public void resetsPasswordByEmailOtpThenSignsInWithIt() throws Exception {
        click(R.id.btn_next);
        assertShown(R.id.slide_send_otp);
        // The radio buttons switch which contact field is enabled, WhatsApp or email.
        click(R.id.rb_whatsapp);
        assertTrue(activity.findViewById(R.id.ed_wa_forgot).isEnabled());
        assertFalse(activity.findViewById(R.id.ed_email_forgot).isEnabled());
        click(R.id.rb_email);
        assertTrue(activity.findViewById(R.id.ed_email_forgot).isEnabled());
        type(R.id.ed_email_forgot, EMAIL);
        click(R.id.btn_send_otp);
        await(viewModel.sendOtpResult);
        assertShown(R.id.slide_check_otp);
        // One second after sending, the resend countdown has started from two minutes, so it reads
        // 1:5x.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(R.id.tv_resend_countdown).matches("Anda dapat mengirim ulang OTP dalam 1:5[0-9]"));

        // The code is read from what the server issued for this email, so the check succeeds.
        enterOtp(backend.server().lastOtp(EMAIL));
        click(R.id.btn_check_otp);
        await(viewModel.checkOtpResult);
        assertShown(R.id.slide_new_password);

        type(R.id.ed_new_password, "baru789");
        type(R.id.ed_confirm_new_password, "baru789");
        click(R.id.btn_save_password);
        await(viewModel.resetPasswordResult);

        SharedPreferences prefs = activity.getSharedPreferences("my_shared_prefs", 0);
        // The reset stores the email as username together with the new password, ready for the
        // next sign-in.
        assertEquals(EMAIL, prefs.getString("username", null));
        assertEquals("baru789", prefs.getString("password", null));
        assertEquals(activity.getString(R.string.login_with_new_password), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // Logs in with the stored pair through a new repository, which proves the server accepts
        // the new password.
        UserRepository repository = new UserRepository(new ServiceFactory()
                .createService(activity, ApiService.class, fragment.getUserPreferences()));
        Object login = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> repository.login(prefs.getString("username", null), prefs.getString("password", null), c));
        assertTrue(login instanceof Result.Success);
    }

    @Test
    public void countdownShowsEverySecondToZeroThenTapResends() throws Exception {
        // Records every countdown text with its fixed prefix stripped, leaving only the m:ss part.
        List<String> shown = new ArrayList<>();
        ((TextView) activity.findViewById(R.id.tv_resend_countdown)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                shown.add(text.toString().replace("Anda dapat mengirim ulang OTP dalam ", ""));
            }
            public void afterTextChanged(Editable text) {}
        });
        click(R.id.btn_next);
        type(R.id.ed_email_forgot, EMAIL);
        click(R.id.btn_send_otp);
        await(viewModel.sendOtpResult);
        // Three minutes of looper time cover the whole countdown. One text per second from 1:59 to
        // 0:00 gives 120 entries, and nothing more is shown after zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(120, shown.size());
        assertEquals("1:59", shown.get(0));
        assertEquals("0:00", shown.get(119));
        // Clears the earlier Success; otherwise await() would return at once on the old value.
        viewModel.sendOtpResult.setValue(null);
        click(R.id.tv_resend_countdown);
        await(viewModel.sendOtpResult);
        assertTrue(viewModel.sendOtpResult.getValue() instanceof Result.Success);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The resend restarts the countdown, so entry 120 is 1:59 again.
        assertEquals("1:59", shown.get(120));
    }

    @Test
    public void eyesShowAndHideBothPasswords() {
        EditText password = activity.findViewById(R.id.ed_new_password);
        EditText confirm = activity.findViewById(R.id.ed_confirm_new_password);
        click(R.id.iv_eye_new_password);
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        click(R.id.iv_eye_new_password);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        click(R.id.iv_eye_confirm_password);
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, confirm.getInputType());
    }

    @Test
    public void backCancelCloseAndSupportDialogOpens() {
        click(R.id.tv_contact_cs);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("BottomDialog"));
        click(R.id.iv_back);
        assertTrue(activity.isFinishing());

        // open() builds a new activity, since the back click finished the first one.
        open();
        click(R.id.btn_cancel);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shortOrWrongOtpIsRefused() throws Exception {
        // Four digits for five boxes leave the last box empty, and the check is refused with a
        // toast.
        enterOtp("1234");
        click(R.id.btn_check_otp);
        assertEquals(activity.getString(R.string.please_otp_first), ShadowToast.getTextOfLatestToast());

        type(R.id.ed_email_forgot, EMAIL);
        click(R.id.btn_send_otp);
        await(viewModel.sendOtpResult);
        String otp = backend.server().lastOtp(EMAIL);
        // Picks a five-digit code that differs from the issued one.
        enterOtp(otp.equals("00000") ? "11111" : "00000");
        click(R.id.btn_check_otp);
        await(viewModel.checkOtpResult);
        assertTrue(viewModel.checkOtpResult.getValue() instanceof Result.Failure);
        // After the failure, the loading dialog is closed and the new-password slide stays hidden.
        assertFalse(fragment.loadingDialog.getDialog().isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.slide_new_password).getVisibility());
    }

    @Test
    public void newPasswordMustMatchBeFilledAndStrong() {
        // Each case holds the password, the confirmation and the string resource name of the
        // expected toast. The cases are a mismatch, an empty form and a letters-only password.
        String[][] cases = {{"abc123", "abc124", "password_should_match"}, {"", "", "please_complete_form"},
                {"abcdef", "abcdef", "password_should_valid"}};
        for (String[] c : cases) {
            type(R.id.ed_new_password, c[0]);
            type(R.id.ed_confirm_new_password, c[1]);
            click(R.id.btn_save_password);
            int id = activity.getResources().getIdentifier(c[2], "string", activity.getPackageName());
            assertEquals(activity.getString(id), ShadowToast.getTextOfLatestToast());
        }
        // The reset result stays null, so none of the cases started a reset.
        assertNull(viewModel.resetPasswordResult.getValue());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Advances the looper 400 ms so click handlers and slide changes complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Writes one character per OTP box; a shorter code leaves the remaining boxes empty.
     */
    private void enterOtp(String otp) {
        int[] boxes = {R.id.ed_otp1, R.id.ed_otp2, R.id.ed_otp3, R.id.ed_otp4, R.id.ed_otp5};
        for (int i = 0; i < boxes.length; i++) {
            type(boxes[i], i < otp.length() ? otp.substring(i, i + 1) : "");
        }
    }

    private void assertShown(int id) {
        assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
    }

    /** Lets the request run on its IO thread until the LiveData holds its answer, then the slide. */
    private void await(LiveData<?> data) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Loops until the LiveData holds a Success or a Failure, for up to 10 s of wall time. A
        // null or any other value keeps it waiting. idle() runs due main-thread work without
        // moving the clock.
        while (!(data.getValue() instanceof Result.Success || data.getValue() instanceof Result.Failure)) {
            assertTrue("no answer from the server", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
