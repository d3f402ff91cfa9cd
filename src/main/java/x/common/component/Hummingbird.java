/*
 * Hands out one instance per requested type, built by reflection on the first visit. create looks
 * at the type's annotations to choose how. @Core and @Stateful name a class, which newInstance
 * builds through a constructor that takes nothing or the client. @ApiModel goes to createApi,
 * which builds a Retrofit service on a shared OkHttpClient that signs requests. @StoreModel goes
 * to createStore, a dynamic proxy over SharedPreferences. init must run before any type that needs
 * the client is visited.
 */
package x.common.component;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Invocation;
import retrofit2.Retrofit;
import x.common.IClient;
import x.common.component.annotation.ApiModel;
import x.common.component.annotation.Core;
import x.common.component.annotation.Stateful;
import x.common.component.annotation.StoreModel;
import x.common.component.network.MConverterFactory;
import x.common.component.network.Sign;
import x.common.component.network.VCall;
import x.common.component.store.Read;
import x.common.component.store.Write;
import x.common.util.Utils;

/**
 * The component locator: visit(type) hands out the one instance of a type, made on the first
 * visit. A @Core or @Stateful type gets its named implementation, an @ApiModel interface a
 * Retrofit service, a @StoreModel interface a SharedPreferences store, and any other concrete class
 * an instance of itself. Implementations take no constructor argument or the IClient given to
 * init.
 */
public final class Hummingbird {
    /**
     * Instances are keyed by the type passed to visit, so visiting an interface and then its
     * implementing class builds two separate instances.
     */
    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();
    /**
     * This is volatile because newInstance and requireClient read it outside any lock.
     */
    private static volatile IClient sClient;
    /**
     * One client is shared by every API service. It is built lazily, and only from inside visit's
     * lock.
     */
    private static OkHttpClient sHttpClient;

    private Hummingbird() {
    }

    /**
     * Called once by the application in onCreate, before any visit that needs the client.
     */
    public static void init(@NonNull IClient client) {
        sClient = Utils.requireNonNull(client, "client == null");
        // Made now so that it sees every activity from the first one on.
        visit(ContextProvider.class);
    }

    @NonNull
    public static <T> T visit(@NonNull Class<T> type) {
        Object instance = INSTANCES.get(type);
        if (instance == null) {
            synchronized (INSTANCES) {
                // The second lookup, under the lock, means two threads racing on one type build it
                // once. A create that itself visits another type takes the same lock again, which
                // Java monitors allow.
                if ((instance = INSTANCES.get(type)) == null) {
                    try {
                        instance = create(type);
                    } catch (HummingbirdException e) {
                        // Nothing is stored on failure, so a later visit tries again.
                        throw new IllegalStateException(e);
                    }
                    INSTANCES.put(type, instance);
                }
            }
        }
        // Throws ClassCastException if the built object does not implement the requested type.
        return type.cast(instance);
    }

    private static Object create(Class<?> type) throws HummingbirdException {
        // The checks run in a fixed order, so a type carrying several of these annotations follows
        // the first one found.
        final Core core = type.getAnnotation(Core.class);
        if (core != null) return newInstance(core.value());
        final Stateful stateful = type.getAnnotation(Stateful.class);
        if (stateful != null) {
            try {
                return newInstance(Class.forName(stateful.className()));
            } catch (ClassNotFoundException e) {
                throw new HummingbirdException("no class " + stateful.className(), e);
            }
        }
        final ApiModel api = type.getAnnotation(ApiModel.class);
        if (api != null) return createApi(type, api);
        final StoreModel store = type.getAnnotation(StoreModel.class);
        if (store != null) return createStore(type, store);
        // A plain concrete class is built directly; an interface or abstract class with none of
        // the annotations fails.
        if (!type.isInterface() && !Modifier.isAbstract(type.getModifiers())) return newInstance(type);
        throw new HummingbirdException("no implementation for " + type.getName());
    }

    private static Object newInstance(Class<?> impl) throws HummingbirdException {
        final IClient client = sClient;
        for (Constructor<?> constructor : impl.getDeclaredConstructors()) {
            final Class<?>[] params = constructor.getParameterTypes();
            // Before init the client is null, and isInstance(null) is false, so only no-argument
            // constructors qualify. Of the constructors that fit, the first one returned is used;
            // Java does not fix that order.
            if (params.length > 1 || (params.length == 1 && !params[0].isInstance(client))) continue;
            try {
                // This lets private constructors be used, such as the one taking IClient in
                // ContextProviderImpl.
                constructor.setAccessible(true);
                return params.length == 0 ? constructor.newInstance() : constructor.newInstance(client);
            } catch (InvocationTargetException e) {
                // The constructor's own exception is passed on as the cause, not the reflection
                // wrapper.
                throw new HummingbirdException("creating " + impl.getName() + " failed", e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new HummingbirdException("creating " + impl.getName() + " failed", e);
            }
        }
        throw new HummingbirdException(impl.getName() + " has no constructor taking nothing or "
                + (client == null ? "an IClient (Hummingbird.init not called yet)" : client.getClass().getName()));
    }

    private static IClient requireClient() throws HummingbirdException {
        if (sClient == null) throw new HummingbirdException("Hummingbird.init not called yet");
        return sClient;
    }

    private static Object createApi(Class<?> type, ApiModel api) throws HummingbirdException {
        // An empty baseUrl in the annotation means the client's base URL.
        final String baseUrl = api.baseUrl().isEmpty() ? requireClient().getBaseUrl() : api.baseUrl();
        if (sHttpClient == null) {
            // Adds the Authorization header of the token type named by the method's @Sign.
            sHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // Retrofit tags each request it makes with the interface method called. A
                        // request without that tag, or whose method has no @Sign, is sent
                        // unchanged.
                        final Invocation invocation = request.tag(Invocation.class);
                        final Sign sign = invocation == null ? null : invocation.method().getAnnotation(Sign.class);
                        if (sign != null) {
                            final String authorization = sign.value().getAuthorization();
                            if (Utils.isNotEmpty(authorization)) {
                                request = request.newBuilder().header("Authorization", authorization).build();
                            }
                        }
                        return chain.proceed(request);
                    })
                    .build();
        }
        // Each @ApiModel interface gets its own Retrofit instance, all sharing sHttpClient.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(sHttpClient)
                .addConverterFactory(MConverterFactory.create())
                .addCallAdapterFactory(VCall.FACTORY)
                .build()
                .create(type);
    }

    /**
     * Each value is kept as JSON under its key. A @Read method returns the stored value, or null
     * when there is none or it no longer parses; a call with a @Write parameter stores it.
     */
    private static Object createStore(Class<?> type, StoreModel store) throws HummingbirdException {
        // store.name() is the preferences file, so models with the same name share one file and
        // its keys.
        final SharedPreferences preferences = requireClient().asAppClient().getApplication()
                .getSharedPreferences(store.name(), Context.MODE_PRIVATE);
        final Gson gson = new Gson();
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Calls to Object methods are answered here, not treated as reads or writes.
            if (method.getDeclaringClass() == Object.class) return objectMethod(proxy, method, args, store);
            final Read read = method.getAnnotation(Read.class);
            if (read != null) {
                final String json = preferences.getString(read.value(), null);
                try {
                    // Parsing to the generic return type lets a method declared to return a
                    // parameterised type such as a List of beans come back whole.
                    return json == null ? null : gson.fromJson(json, method.getGenericReturnType());
                } catch (JsonParseException e) {
                    return null;
                }
            }
            final Annotation[][] annotations = method.getParameterAnnotations();
            // One editor per call stores all of the call's @Write parameters together. apply
            // updates memory at once and writes the file in the background.
            final SharedPreferences.Editor editor = preferences.edit();
            for (int i = 0; i < annotations.length; i++) {
                for (Annotation annotation : annotations[i]) {
                    if (annotation instanceof Write) {
                        final String key = ((Write) annotation).value();
                        if (args[i] == null) {
                            // A null argument deletes the key, so a later @Read of it returns
                            // null.
                            editor.remove(key);
                        } else {
                            editor.putString(key, gson.toJson(args[i]));
                        }
                    }
                }
            }
            editor.apply();
            return null;
        });
    }

    private static Object objectMethod(Object proxy, Method method, Object[] args, StoreModel store) {
        switch (method.getName()) {
            case "equals":
                // Equality is by identity: a proxy equals only itself.
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                return "StoreModel{" + store.name() + "}";
        }
    }
}
