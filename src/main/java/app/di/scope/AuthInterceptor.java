/*
 * Reads the token from UserPreference for every request rather than once. A token that the sign-in
 * flows save through saveAuthToken just before a call is therefore sent with that call, and once
 * getAuthToken returns null or empty the header is no longer added.
 */
package app.di.scope;

import java.io.IOException;

import app.data.preference.UserPreference;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored auth token to every request as a bearer Authorization header, when one is
 * stored and not empty.
 */
public final class AuthInterceptor implements Interceptor {
    private final UserPreference pref;

    public AuthInterceptor(UserPreference pref) {
        this.pref = pref;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        String token = pref.getAuthToken();
        if (token != null && token.length() != 0) {
            request.addHeader("Authorization", "Bearer " + token);
        }
        return chain.proceed(request.build());
    }
}
