package app.support.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import c.o.b.l;

import app.data.preference.UserPreference;
import app.di.scope.ServiceFactory;
import app.ui.logout.CoroutineUtils;

import g.k_2;
import g.n.d_2;
import g.n.j.a.e_2;
import g.n.j.a.h_2;
import g.p.a.p;
import g.p.b.j_2;
import g.u.g_2;

import h.a.e0;

import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.data.response.Account;
import id.co.ixvotix.pspEdmedia.data.response.CallerIdentitiesList;
import id.co.ixvotix.pspEdmedia.data.response.CheckCredentialResponse;

import java.util.List;
import java.util.Objects;

public final class CsDialog extends l {
    public final String adminPhone;
    public final String appVersion;
    public String parentInfo = "";
    public String companyName = "";
    public UserPreference userPreferences;
    public final ServiceFactory repository = new ServiceFactory();
    public static final int ZERO = 0;

    @Override
    public View O(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j_2.e(inflater, "inflater");
        Window window = this.k0.getWindow();
        j_2.c(window);
        window.setBackgroundDrawableResource(R.drawable.bg_dialog);
        Object authTokenKey = UserPreference.authTokenKey;
        Context requireContext = m0();
        j_2.d(requireContext, "requireContext()");
        UserPreference userPreference = new UserPreference(requireContext);
        j_2.e(userPreference, "<set-?>");
        userPreferences = userPreference;
        return inflater.inflate(R.layout.dialog_cs, container, false);
    }

    @Override
    public void d0() {
        super.d0();
        int screenWidth = v().getDisplayMetrics().widthPixels;
        int screenHeight = v().getDisplayMetrics().heightPixels;
        int dialogWindowWidth = (int) ((double) screenWidth * 0.85);

        Window window = this.k0.getWindow();
        if (window != null) {
            window.setLayout(dialogWindowWidth, -2);
        }

    }

    @e_2(c = "id.co.ixvotix.pspEdmedia.ui.dialog.CSDialog$onViewCreated$tempProfile$1", f = "CSDialog.kt", l = {}, m = "invokeSuspend")
    public final class TempProfileTask extends h_2 implements p {
        @Override
        public Object l(Object scope, Object continuation) {
            e0 coroutineScope = (e0) scope;
            d_2 completion = (d_2) continuation;
            CsDialog dialog = CsDialog.this;
            if (completion != null) {
                completion.d();
            }
            CoroutineUtils.throwOnFailure(k_2.a);
            UserPreference userPreference = dialog.userPreferences;
            if (userPreference != null) {
                return userPreference.getCompleteProfile();
            }
            j_2.l("userPreferences");
            throw null;
        }

        public TempProfileTask(d_2<? super TempProfileTask> continuation) {
            super(2, (d_2) continuation);
        }

        @Override
        public final d_2<k_2> b(Object obj, d_2<?> continuation) {
            return (d_2<k_2>) (d_2) new TempProfileTask((d_2) continuation);
        }

        @Override
        public final Object m(Object result) {
            CoroutineUtils.throwOnFailure(result);
            UserPreference userPreference = CsDialog.this.userPreferences;
            if (userPreference != null) {
                return userPreference.getCompleteProfile();
            }
            j_2.l("userPreferences");
            throw null;
        }
    }

    @Override
    public void f0(View view, Bundle savedInstanceState) {
        j_2.e(view, "view");
        Bundle arguments = this.l;
        if (arguments != null) {
            View view2 = this.K;
            CoroutineUtils.setEnabled(view2 == null ? null : view2.findViewById(R.id.ed_name_cs), true);
            View view3 = this.K;
            CoroutineUtils.setEnabled(view3 == null ? null : view3.findViewById(R.id.ed_institute_cs), true);
        } else {
            // Without arguments the sender fields are filled from the stored profile
            CheckCredentialResponse profileResponse = (CheckCredentialResponse) CoroutineUtils.runBlocking(null, new TempProfileTask(null), 1, null);
            if (profileResponse != null) {
                String parentName = profileResponse.getUser().getName();

                Account selectedStudent = (Account) profileResponse.getUser().getAccounts().get(0);
                List<CallerIdentitiesList> callerIdentities = selectedStudent.getCallerIdentities();

                String parentAddendum = "orang tua dari ";
                parentInfo = parentName + " " + parentAddendum;
                for (CallerIdentitiesList callerIdentity : callerIdentities) {
                    parentInfo = parentInfo + (parentInfo.endsWith(parentAddendum) ? "" : ", ") + callerIdentity.getName();

                }
                // the send listener reads the sender from the fields, so they show the profile
                ((EditText) view.findViewById(R.id.ed_name_cs)).setText(parentInfo);
                ((EditText) view.findViewById(R.id.ed_institute_cs)).setText(profileResponse.getActiveCompany().getName());
                parentInfo = g_2.t(parentInfo, " ", "%20", false, 4);
                companyName = g_2.t(profileResponse.getActiveCompany().getName(), " ", "%20", false, 4);
            }
        }


        View view3 = this.K;
        ((Button) (view3 == null ? null : view3.findViewById(R.id.btn_cancel_cs))).setOnClickListener(new CancelClickListener(this));

        View view4 = this.K;
        ((Button) (view4 == null ? null : view4.findViewById(R.id.btn_send_cs))).setOnClickListener(new SendMessageClickListener(this));
    }

    public CsDialog() {
        Objects.requireNonNull(repository);
        adminPhone = "6280000000000";
        appVersion = "0.2.25";

    }


}
