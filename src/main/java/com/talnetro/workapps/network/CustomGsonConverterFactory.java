package com.talnetro.workapps.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads response bodies with Gson. Whole numbers read into Object keep their exact value (Long,
 * not Double), an empty body gives null, and a body that is not JSON is given as its text when
 * an Object or String is asked for.
 */
public class CustomGsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory(new GsonBuilder()
                .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                .create());
    }

    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        final boolean textAllowed = type == Object.class || type == String.class;
        return (Converter<ResponseBody, Object>) body -> {
            try {
                String text = body.string();
                if (text.trim().isEmpty()) return null;
                try {
                    return adapter.fromJson(text);
                } catch (JsonParseException | java.io.IOException e) {
                    if (textAllowed) return text;
                    throw e;
                }
            } finally {
                body.close();
            }
        };
    }
}
