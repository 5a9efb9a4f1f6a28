package app.di.scope;

import android.content.Context;

import d.d.d.i_2;

import g.p.b.j_2;

import i.b0;
import i.f0;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import app.data.preference.UserPreference;

import k.a0;
import k.e_2;
import k.g_2;
import k.r;
import k.v;
import k.z;

public final class ServiceFactory {

    /**
     * Every call builds a new HTTP client, converter list and proxy. Nothing is cached, so each
     * call returns a separate service instance.
     */
    public final <Api> Api createService(Context context, Class<Api> api, UserPreference pref) {
        j_2.e(context, "context");
        j_2.e(api, "api");
        j_2.e(pref, "pref");
        v platform = v.a;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        j_2.e("https://api.backend.example/", "$this$toHttpUrl");
        b0.a urlBuilder = new b0.a();
        urlBuilder.d(null, "https://api.backend.example/");
        b0 baseUrl = urlBuilder.a();
        List<String> pathSegments = baseUrl.i_3;
        // The last path segment is empty only when the URL ends in "/". Relative endpoint paths
        // such as "katalis/login" must resolve beneath the base URL rather than replace its last
        // segment.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        f0.a clientBuilder = new f0.a();
        AuthInterceptor authInterceptor = new AuthInterceptor(pref);
        j_2.e(authInterceptor, "interceptor");
        clientBuilder.c.add(authInterceptor);
        // the trailing mask leaves the remaining arguments at their defaults
        d.b.a.a.a chuckerInterceptor = new d.b.a.a.a(context, null, null, null, null, 30);
        j_2.e(chuckerInterceptor, "interceptor");
        clientBuilder.c.add(chuckerInterceptor);
        f0 client = new f0(clientBuilder);
        i_2 gson = new i_2();
        converterFactories.add(new k.f0.a.a(gson));
        Executor executor = platform.a();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        k.i_2 defaultCallAdapterFactory = new k.i_2(executor);
        adapterFactories.addAll(platform.b ? Arrays.asList(new e_2.a[]{g_2.a, defaultCallAdapterFactory}) : Collections.singletonList(defaultCallAdapterFactory));
        // The capacity is one built-in converter, plus the factories added above, plus one more
        // when platform.b is set. For example, 1 + 1 + 1 = 3.
        ArrayList converters = new ArrayList<>(converterFactories.size() + 1 + (platform.b ? 1 : 0));
        converters.add(new k.c_2());
        converters.addAll(converterFactories);
        converters.addAll(platform.b ? Collections.singletonList(r.a) : Collections.emptyList());
        a0 retrofit = new a0(client, baseUrl, Collections.unmodifiableList(converters), Collections.unmodifiableList(adapterFactories), executor, false);
        // java.lang.reflect.Proxy can only implement interfaces, so a class argument is rejected
        // here, before any proxy is built.
        if (!api.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // the service interface and all its super-interfaces must not be generic
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(api);
        // This walks the hierarchy breadth-first. A super-interface reached along two paths is
        // checked twice, which only repeats the same test.
        while (!deque.isEmpty()) {
            Class type = (Class) deque.removeFirst();
            if (type.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(type.getName());
                // The message names the root api only when the generic type found is one of its
                // super-interfaces.
                if (type != api) {
                    builder.append(" which is an interface of ");
                    builder.append(api.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, type.getInterfaces());
        }
        if (retrofit.f) {
            v methodPlatform = v.a;
            for (Method method : api.getDeclaredMethods()) {
                if ((methodPlatform.b && method.isDefault() ? 1 : 0) == 0 && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // Every call on the returned object goes to handler z, which holds this retrofit and api.
        // Using api's own class loader keeps the interface visible to the proxy class.
        return (Api) Proxy.newProxyInstance(api.getClassLoader(), new Class[]{api}, new z(retrofit, api));
    }
}
