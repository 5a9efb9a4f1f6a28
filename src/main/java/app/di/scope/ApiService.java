/*
 * Declares the backend's HTTP endpoints for Retrofit, which turns each method into a request.
 * Every method takes a trailing Continuation, the Java form of a Kotlin suspend function, and
 * yields the parsed body, or Unit where the body is ignored. Paths have no leading slash, so they
 * resolve under the base URL's path: a base ending in /v1/ sends login to /v1/katalis/login.
 */
package app.di.scope;

import kotlin.Unit;

import id.co.ixvotix.pspEdmedia.data.model.ModelChangePassword;
import id.co.ixvotix.pspEdmedia.data.model.ModelCheckOtp;
import id.co.ixvotix.pspEdmedia.data.model.ModelCreatePassword;
import id.co.ixvotix.pspEdmedia.data.model.ModelFirebaseToken;
import id.co.ixvotix.pspEdmedia.data.model.ModelLogin;
import id.co.ixvotix.pspEdmedia.data.model.ModelSendOtp;
import id.co.ixvotix.pspEdmedia.data.response.ActiveBroadcastResponse;
import id.co.ixvotix.pspEdmedia.data.response.CheckCredentialResponse;
import id.co.ixvotix.pspEdmedia.data.response.LatestUpdateResponse;
import id.co.ixvotix.pspEdmedia.data.response.LoginResponse;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ApiService {
    /**
     * Only login declares Content-Type here; the other bodies carry whatever type the Gson
     * converter sets.
     */
    @Headers("Content-Type: application/json")
    @POST("katalis/login")
    Object login(@Body ModelLogin body, Continuation<? super LoginResponse> continuation);

    @PUT("katalis/sso/credential/change")
    Object changePassword(@Body ModelChangePassword body, Continuation<? super Unit> continuation);

    /**
     * name fills the {name} segment and Retrofit URL-encodes it, so a value containing a slash
     * does not add a path level.
     */
    @GET("main_a/info/google-play/{name}")
    Object getLatestUpdate(@Path("name") String name, Continuation<? super LatestUpdateResponse> continuation);

    /**
     * Shares its path with resendOtp and sendForgetOtp but uses POST with a ModelCheckOtp body,
     * while those two use PUT.
     */
    @POST("katalis/sso/credential/forget")
    Object verifyForgetOtp(@Body ModelCheckOtp body, Continuation<? super Unit> continuation);

    @PUT("katalis/sso/credential/forget")
    Object resendOtp(@Body ModelSendOtp body, Continuation<? super Unit> continuation);

    /**
     * Sends the same method, path and body type as resendOtp, so the two calls are identical in
     * request shape.
     */
    @PUT("katalis/sso/credential/forget")
    Object sendForgetOtp(@Body ModelSendOtp body, Continuation<? super Unit> continuation);

    @GET("katalis/user/credential/check")
    Object checkCredential(Continuation<? super CheckCredentialResponse> continuation);

    @PUT("katalis/sso/credential/create")
    Object createPassword(@Body ModelCreatePassword body, Continuation<? super Unit> continuation);

    @PUT("katalis/user/firebase/token")
    Object updateFirebaseToken(@Body ModelFirebaseToken body, Continuation<? super Unit> continuation);

    /**
     * The broadcast shown on the login screen; content is empty when none is active.
     */
    @GET("katalis/broadcast/active")
    Object getActiveBroadcast(Continuation<? super ActiveBroadcastResponse> continuation);
}
