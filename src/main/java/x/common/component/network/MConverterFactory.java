/*
 * Serves as Retrofit's body converter. Response bodies of type String are returned as raw text.
 * Other response types are decoded with Gson, and a parse error becomes an ApiException, the
 * exception type VCall's callers already handle. Request values are serialised to JSON under a
 * UTF-8 JSON media type.
 */
package x.common.component.network;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Bodies as JSON through Gson; a String response is passed on as the raw text. RequestBody and
 * ResponseBody are left to Retrofit's own converters.
 */
public final class MConverterFactory extends Converter.Factory {
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");

    private final Gson mGson;

    private MConverterFactory(Gson gson) {
        mGson = gson;
    }

    @NonNull
    public static MConverterFactory create() {
        return new MConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(@NonNull Type type, @NonNull Annotation[] annotations,
                                                            @NonNull Retrofit retrofit) {
        if (type == String.class) {
            // string() reads the whole body as text, without any JSON parsing.
            return ResponseBody::string;
        }
        return body -> {
            try {
                // charStream decodes with the charset the response declares, so Gson reads
                // characters rather than raw bytes.
                return mGson.fromJson(body.charStream(), type);
            } catch (JsonParseException e) {
                // Code -1 here carries Gson's message. An IOException while reading is not caught
                // and reaches VCall unchanged.
                throw new ApiException(-1, "malformed body: " + e.getMessage(), e);
            } finally {
                // The body is closed whether decoding succeeds or throws, so the response is not
                // left open.
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(@NonNull Type type, @NonNull Annotation[] parameterAnnotations,
                                                          @NonNull Annotation[] methodAnnotations, @NonNull Retrofit retrofit) {
        // Serialising against the declared type, not the runtime class, keeps generic parameter
        // types intact.
        return value -> RequestBody.create(JSON, mGson.toJson(value, type));
    }
}
