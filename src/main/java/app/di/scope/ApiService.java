package app.di.scope;

import g.k_2;

import id.co.ixvotix.pspEdmedia.data.model.ModelChangePassword;
import id.co.ixvotix.pspEdmedia.data.model.ModelCheckOtp;
import id.co.ixvotix.pspEdmedia.data.model.ModelCreatePassword;
import id.co.ixvotix.pspEdmedia.data.model.ModelFirebaseToken;
import id.co.ixvotix.pspEdmedia.data.model.ModelLogin;
import id.co.ixvotix.pspEdmedia.data.model.ModelSendOtp;
import id.co.ixvotix.pspEdmedia.data.response.CheckCredentialResponse;
import id.co.ixvotix.pspEdmedia.data.response.LatestUpdateResponse;
import id.co.ixvotix.pspEdmedia.data.response.LoginResponse;

import k.g0.f_2;
import k.g0.o;
import k.g0.p;
import k.g0.s;

/**
 * Each method takes a trailing continuation and returns Object, which is the shape of a Kotlin
 * suspend function. Paths are relative and resolve against the base URL.
 */
public interface ApiService {
    /**
     * Only login carries this header string explicitly.
     */
    @k.g0.k_2("Content-Type: application/json")
    @o("katalis/login")
    Object login(@k.g0.a ModelLogin body, g.n.d_2<? super LoginResponse> continuation);

    @p("katalis/sso/credential/change")
    Object changePassword(@k.g0.a ModelChangePassword body, g.n.d_2<? super k_2> continuation);

    @f_2("main_a/info/google-play/{name}")
    Object getLatestUpdate(@s("name") String name, g.n.d_2<? super LatestUpdateResponse> continuation);

    /**
     * Same path as resendOtp and sendForgetOtp, but with a different annotation and body type.
     */
    @o("katalis/sso/credential/forget")
    Object verifyForgetOtp(@k.g0.a ModelCheckOtp body, g.n.d_2<? super k_2> continuation);

    @p("katalis/sso/credential/forget")
    Object resendOtp(@k.g0.a ModelSendOtp body, g.n.d_2<? super k_2> continuation);

    /**
     * Annotation, path and body type are identical to resendOtp, so the two requests look the same
     * on the wire.
     */
    @p("katalis/sso/credential/forget")
    Object sendForgetOtp(@k.g0.a ModelSendOtp body, g.n.d_2<? super k_2> continuation);

    /**
     * Sends no body. The continuation is the only parameter.
     */
    @f_2("katalis/user/credential/check")
    Object checkCredential(g.n.d_2<? super CheckCredentialResponse> continuation);

    @p("katalis/sso/credential/create")
    Object createPassword(@k.g0.a ModelCreatePassword body, g.n.d_2<? super k_2> continuation);

    @p("katalis/user/firebase/token")
    Object updateFirebaseToken(@k.g0.a ModelFirebaseToken body, g.n.d_2<? super k_2> continuation);
}
