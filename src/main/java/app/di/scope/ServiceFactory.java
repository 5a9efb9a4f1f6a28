/*
 * Builds a Retrofit implementation of a given API interface. createService first checks the base
 * URL. It then builds an OkHttp client that runs AuthInterceptor, made from the given
 * UserPreference, ahead of Chucker's inspection interceptor, and adds Gson conversion. Finally it
 * checks that the API type is a non-generic interface and returns the proxy. Each call builds a
 * new client and a new Retrofit.
 */
package app.di.scope;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;

import app.data.preference.UserPreference;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceFactory {

    /**
     * The server address: the system property app.base.url, else the address written here.
     */
    public final String BASE_URL_DEBUG = System.getProperty("app.base.url", "https://api.backend.example/");

    public final <Api> Api createService(Context context, Class<Api> api, UserPreference pref) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(pref, "pref");
        Intrinsics.checkNotNullParameter(BASE_URL_DEBUG, "$this$toHttpUrl");
        // HttpUrl.get throws IllegalArgumentException when the string is not a valid http or https
        // URL.
        HttpUrl baseUrl = HttpUrl.get(BASE_URL_DEBUG);
        List<String> pathSegments = baseUrl.pathSegments();
        // The last path segment is empty only when the URL ends in a slash. A path /api/ gives
        // segments api and an empty one and passes, while /api gives only api and throws, because
        // relative endpoint paths would otherwise replace that last segment.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        AuthInterceptor authInterceptor = new AuthInterceptor(pref);
        Intrinsics.checkNotNullParameter(authInterceptor, "interceptor");
        // Interceptors run in the order added, so Chucker sees each request after AuthInterceptor
        // has handled it.
        clientBuilder.addInterceptor(authInterceptor);
        ChuckerInterceptor chuckerInterceptor = new ChuckerInterceptor(context);
        Intrinsics.checkNotNullParameter(chuckerInterceptor, "interceptor");
        clientBuilder.addInterceptor(chuckerInterceptor);
        OkHttpClient client = clientBuilder.build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create()).build();
        if (!api.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // the service interface and all its super-interfaces must not be generic
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(api);
        while (!deque.isEmpty()) {
            Class type = (Class) deque.removeFirst();
            if (type.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(type.getName());
                // The extra clause names the root API when the generic type is one of its
                // inherited interfaces.
                if (type != api) {
                    builder.append(" which is an interface of ");
                    builder.append(api.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, type.getInterfaces());
        }
        return retrofit.create(api);
    }
}
