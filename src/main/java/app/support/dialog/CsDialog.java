/*
 * Dialog fragment for contacting support. onCreateView styles the window, creates the
 * UserPreference and inflates the layout; onStart sizes the window to 85% of the screen width;
 * onViewCreated either leaves the sender fields editable when arguments are present or fills them
 * from the stored profile, read through a blocking coroutine, then wires the buttons.
 * SendMessageClickListener later reads the fields together with adminPhone and appVersion to build
 * the message, and the cancel button only dismisses.
 */
package app.support.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import app.data.preference.UserPreference;
import app.di.scope.ServiceFactory;
import app.ui.logout.CoroutineUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.data.response.Account;
import id.co.ixvotix.pspEdmedia.data.response.CallerIdentitiesList;
import id.co.ixvotix.pspEdmedia.data.response.CheckCredentialResponse;

import java.util.List;
import java.util.Objects;

public final class CsDialog extends DialogFragment {
    /**
     * Recipient number that SendMessageClickListener puts into the chat link.
     */
    public final String adminPhone;
    /**
     * Version text appended to the end of the sent message.
     */
    public final String appVersion;
    /**
     * Sender text; built from the profile in onViewCreated, then replaced with the encoded field
     * text when sending.
     */
    public String parentInfo = "";
    public String companyName = "";
    /**
     * Set in onCreateView; TempProfileTask throws an uninitialized-property exception if it reads
     * this field before then.
     */
    public UserPreference userPreferences;
    public final ServiceFactory repository = new ServiceFactory();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Window window = getDialog().getWindow();
        // checkNotNull throws if the dialog has no window yet.
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawableResource(R.drawable.bg_dialog);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        UserPreference userPreference = new UserPreference(requireContext);
        Intrinsics.checkNotNullParameter(userPreference, "<set-?>");
        // Must be set here, before onViewCreated runs TempProfileTask, which reads it.
        userPreferences = userPreference;
        return inflater.inflate(R.layout.dialog_cs, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // 85% of the screen width, e.g. 1080 px gives 918 px; the height wraps the content.
        int dialogWindowWidth = (int) ((double) screenWidth * 0.85);

        Window window = getDialog().getWindow();
        // Without a window the dialog keeps its default size.
        if (window != null) {
            window.setLayout(dialogWindowWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    /**
     * Suspend lambda run by runBlocking in onViewCreated that returns the stored complete profile;
     * invoke and invokeSuspend both read userPreferences and throw an uninitialized-property
     * exception if onCreateView has not set it.
     */
    @DebugMetadata(c = "id.co.ixvotix.pspEdmedia.ui.dialog.CSDialog$onViewCreated$tempProfile$1", f = "CSDialog.kt", l = {}, m = "invokeSuspend")
    public final class TempProfileTask extends SuspendLambda implements Function2<Object, Object, Object> {
        @Override
        public Object invoke(Object scope, Object continuation) {
            Continuation completion = (Continuation) continuation;
            CsDialog dialog = CsDialog.this;
            if (completion != null) {
                completion.getContext();
            }
            CoroutineUtils.throwOnFailure(Unit.INSTANCE);
            UserPreference userPreference = dialog.userPreferences;
            if (userPreference != null) {
                return userPreference.getCompleteProfile();
            }
            Intrinsics.throwUninitializedPropertyAccessException("userPreferences");
            throw null;
        }

        public TempProfileTask(Continuation<? super TempProfileTask> continuation) {
            // Arity 2: the lambda takes a scope and a continuation.
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Each start gets a new task bound to the given continuation; the first argument is
            // ignored.
            return (Continuation<Unit>) (Continuation) new TempProfileTask((Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // The body has no suspension point, so the profile is returned in a single step.
            CoroutineUtils.throwOnFailure(result);
            UserPreference userPreference = CsDialog.this.userPreferences;
            if (userPreference != null) {
                return userPreference.getCompleteProfile();
            }
            Intrinsics.throwUninitializedPropertyAccessException("userPreferences");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle arguments = getArguments();
        // Any arguments bundle, even the empty one CsDialogOpener passes, selects this branch, and
        // both fields stay enabled for the user to type.
        if (arguments != null) {
            View view2 = this.getView();
            CoroutineUtils.setEnabled(view2 == null ? null : view2.findViewById(R.id.ed_name_cs), true);
            View view3 = this.getView();
            CoroutineUtils.setEnabled(view3 == null ? null : view3.findViewById(R.id.ed_institute_cs), true);
        } else {
            // Without arguments the sender fields are filled from the stored profile
            CheckCredentialResponse profileResponse = (CheckCredentialResponse) CoroutineUtils.runBlocking(null, new TempProfileTask(null), 1, null);
            // runBlocking blocks the calling thread until the profile is read; a null profile
            // leaves parentInfo and companyName empty and the fields unfilled.
            if (profileResponse != null) {
                String parentName = profileResponse.getUser().getName();

                // Only the first account is used, and an empty account list throws here.
                Account selectedStudent = (Account) profileResponse.getUser().getAccounts().get(0);
                List<CallerIdentitiesList> callerIdentities = selectedStudent.getCallerIdentities();

                // The sender text is the parent name, then this fixed addendum, then the caller
                // identity names separated by commas.
                String parentAddendum = "orang tua dari ";
                parentInfo = parentName + " " + parentAddendum;
                for (CallerIdentitiesList callerIdentity : callerIdentities) {
                    // endsWith(parentAddendum) holds only before the first name is added, so that
                    // name gets no comma: identities A and B give the parent name, the addendum,
                    // then "A, B".
                    parentInfo = parentInfo + (parentInfo.endsWith(parentAddendum) ? "" : ", ") + callerIdentity.getName();

                }
                // the send listener reads the sender from the fields, so they show the profile
                ((EditText) view.findViewById(R.id.ed_name_cs)).setText(parentInfo);
                ((EditText) view.findViewById(R.id.ed_institute_cs)).setText(profileResponse.getActiveCompany().getName());
                // Spaces become %20 for the chat link only after the fields were filled with
                // readable text; SendMessageClickListener overwrites both values from the fields
                // anyway.
                parentInfo = parentInfo.replace(" ", "%20");
                companyName = profileResponse.getActiveCompany().getName().replace(" ", "%20");
            }
        }


        // Both buttons are wired in either branch; a missing button makes the setOnClickListener
        // call throw a NullPointerException.
        View view3 = this.getView();
        ((Button) (view3 == null ? null : view3.findViewById(R.id.btn_cancel_cs))).setOnClickListener(new CancelClickListener(this));

        View view4 = this.getView();
        ((Button) (view4 == null ? null : view4.findViewById(R.id.btn_send_cs))).setOnClickListener(new SendMessageClickListener(this));
    }

    /**
     * adminPhone and appVersion are fixed at construction, so every dialog instance sends to the
     * same number with the same version text.
     */
    public CsDialog() {
        Objects.requireNonNull(repository);
        adminPhone = "6280000000000";
        appVersion = "0.2.25";

    }


}
