/*
 * Retrofit asks FACTORY for an adapter whenever a service method returns VCall, and the adapter
 * wraps each Retrofit Call. Both execute and enqueue pass the Response through unwrap. That single
 * check turns a bad status, a missing body or a failed Result envelope into ApiException. enqueue
 * adds the threading: work runs on Retrofit's background callback, and every ApiCallback method
 * runs through MainXScheduler.
 */
package x.common.component.network;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import x.common.component.Hummingbird;
import x.common.component.schedule.MainXScheduler;
import x.common.entity.Result;

/**
 * The call type of Hummingbird's API models. A call succeeds only with a 2xx status, a body, and,
 * for a Result envelope, errcode 0; anything else becomes an ApiException.
 */
public final class VCall<T> {
    public static final CallAdapter.Factory FACTORY = new CallAdapter.Factory() {
        @Override
        public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations,
                                     @NonNull Retrofit retrofit) {
            // Returning null lets Retrofit try its other adapter factories for return types that
            // are not VCall.
            if (getRawType(returnType) != VCall.class) return null;
            if (!(returnType instanceof ParameterizedType)) {
                throw new IllegalStateException("VCall must be parameterized: VCall<Foo>");
            }
            // For VCall<Result<User>> the response type is Result<User>, which the converter then
            // decodes. For VCall<? extends Foo> the upper bound gives Foo.
            final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, VCall<Object>>() {
                @NonNull
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @NonNull
                @Override
                public VCall<Object> adapt(@NonNull Call<Object> call) {
                    // A Retrofit Call runs only once, so each VCall supports a single execute or
                    // enqueue.
                    return new VCall<>(call);
                }
            };
        }
    };

    private final Call<T> mCall;

    private VCall(Call<T> call) {
        mCall = call;
    }

    /**
     * Runs the call on this thread.
     */
    public T execute() throws IOException {
        // Here network errors surface as plain IOException. enqueue, by contrast, wraps them in
        // ApiException with code -1.
        return unwrap(mCall.execute());
    }

    /**
     * Runs the call in the background and reports to callback on the main thread.
     */
    public void enqueue(@NonNull final ApiCallback<? super T> callback) {
        final Executor main = Hummingbird.visit(MainXScheduler.class);
        // When enqueue is called on the main thread, the scheduler runs onStart at once, before
        // the request starts. From another thread it is posted to the main queue ahead of the
        // later result runnable.
        main.execute(callback::onStart);
        mCall.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                try {
                    final T data = unwrap(response);
                    // Success and onFinish share one runnable, so onFinish always follows directly
                    // after onSuccess.
                    main.execute(() -> {
                        callback.onSuccess(data);
                        callback.onFinish();
                    });
                } catch (ApiException e) {
                    fail(e);
                }
            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                // An ApiException from the converter keeps its code. Anything else, such as a
                // timeout, gets code -1 with the throwable's text as the message.
                fail(t instanceof ApiException ? (ApiException) t : new ApiException(-1, String.valueOf(t), t));
            }

            private void fail(ApiException e) {
                main.execute(() -> {
                    callback.onFailure(e);
                    callback.onFinish();
                });
            }
        });
    }

    private static <T> T unwrap(Response<T> response) throws ApiException {
        if (!response.isSuccessful()) {
            // The HTTP reason phrase is the fallback message. A readable error body replaces it;
            // for example, a 404 with body "not found" gives ApiException(404, "not found").
            // try-with-resources closes the error body, and a failed read keeps the reason phrase.
            String message = response.message();
            try (ResponseBody error = response.errorBody()) {
                if (error != null) message = error.string();
            } catch (IOException ignored) {
            }
            throw new ApiException(response.code(), message, null);
        }
        final T body = response.body();
        // A 2xx with no body, such as 204, still fails, carrying the status code.
        if (body == null) {
            throw new ApiException(response.code(), "empty body", null);
        }
        // Only Result bodies are checked. An envelope with errcode 7 becomes ApiException code 7
        // with its errmsg, even though the HTTP status was 2xx.
        if (body instanceof Result && !((Result<?>) body).isSuccess()) {
            throw new ApiException(((Result<?>) body).getErrcode(), ((Result<?>) body).getErrmsg(), null);
        }
        return body;
    }
}
