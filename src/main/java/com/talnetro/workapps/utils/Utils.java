/*
 * Gathers stateless static helpers: a reflective toString, a group-by into an ArrayMap of lists,
 * lenient string-to-number parsers that fall back to a default, a copied read-only map,
 * null-tolerant RxJava 1 unsubscribing and a null-default selector. genericToString calls
 * hasDeclareToString to choose between the class's own toString and printing its fields. It may
 * call itself on field values. unsubscribe is reused by batchUnsubscribe for each subscription.
 */
package com.talnetro.workapps.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.collection.ArrayMap;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class Utils {

    /**
     * 提供 {@link Object#toString()} 的深度解释版本
     *
     * @param obj       对象
     * @param recursive 是否递归调用
     * @return 字符串拼装的信息
     */
    public static String genericToString(Object obj, boolean recursive) {
        if (obj == null) {
            return "null";
        }

        Class<?> clz = obj.getClass();
        // Uses the class's own toString when it declares one, so only classes that inherit
        // toString are printed field by field.
        if (hasDeclareToString(clz)) {
            return obj.toString();
        }

        try {
            StringBuilder sb = new StringBuilder(clz.getSimpleName()).append('{');
            // getDeclaredFields covers fields declared in this class, static ones included, but
            // not inherited fields.
            Field[] fields = clz.getDeclaredFields();
            for (int i = 0, len = fields.length; i < len; i++) {
                Field field = fields[i];
                // Makes private fields readable; if access is refused, the throw ends the loop and
                // the catch falls back to obj.toString().
                field.setAccessible(true);
                if (i != 0) {
                    sb.append(", ");
                }
                Object fieldObj = field.get(obj);
                sb.append(field.getName()).append('=');
                // Numbers print bare and everything else is quoted, e.g. fields count=3 and name=a
                // give Foo{count=3, name='a'}; a null field prints as 'null' in quotes.
                boolean isNotNumber = !(fieldObj instanceof Number);
                if (isNotNumber) {
                    sb.append('\'');
                }
                if (recursive) {
                    // The quoting was decided from the original value, so a Number field stays
                    // unquoted after it is turned into a string here.
                    fieldObj = genericToString(fieldObj, true);
                }
                sb.append(fieldObj);
                if (isNotNumber) {
                    sb.append('\'');
                }
            }
            sb.append('}');
            return sb.toString();
        } catch (Throwable e) {
            // ignore
        }

        return obj.toString();
    }

    private static boolean hasDeclareToString(Class<?> clz) {
        try {
            // getMethod finds the public toString, searching superclasses, so its declaring class
            // equals clz only when clz declares toString itself; for a plain Object this holds,
            // and its own toString is used.
            return clz == clz.getMethod("toString").getDeclaringClass();
        } catch (Throwable e) {
            // ignore
        }
        return false;
    }

    /**
     * 基于 Lambda 表达式封装的 Group By 方法。
     *
     * @param collection 集合
     * @param function   分组 {@link Function}
     * @param <K>        分组的实例键值
     * @param <V>        分组的实例
     * @return 返回分组后的 {@link ArrayMap}
     */
    public static <K, V> ArrayMap<K, List<V>> group(List<? extends V> collection, Function<V, K> function) {
        // A null or empty list gives a new empty map rather than null.
        if (collection == null || collection.isEmpty()) {
            return new ArrayMap<>();
        }
        ArrayMap<K, List<V>> map = new ArrayMap<>();
        for (V v : collection) {
            // Items keep their input order within each group, and each distinct value returned by
            // function becomes one key.
            K key = function.apply(v);
            List<V> vs = map.get(key);
            if (vs == null) {
                vs = new ArrayList<>();
                map.put(key, vs);
            }
            vs.add(v);
        }
        return map;
    }

    public static long quiteToLong(String string, long defaultValue) {
        // Null or empty input returns the default without logging; unparsable or out-of-range
        // text, e.g. quiteToInt("12a", 0) or a value above Integer.MAX_VALUE, is passed to L.e and
        // gives the default.
        if (TextUtils.isEmpty(string)) return defaultValue;
        try {
            // Long.parseLong accepts no surrounding spaces, so " 12" falls back to the default.
            return Long.parseLong(string);
        } catch (Exception e) {
            L.e(e);
        }
        return defaultValue;
    }

    public static int quiteToInt(String string, int defaultValue) {
        if (TextUtils.isEmpty(string)) return defaultValue;
        try {
            return Integer.parseInt(string);
        } catch (Exception e) {
            L.e(e);
        }
        return defaultValue;
    }

    public static float quiteToFloat(String string, float defaultValue) {
        // Float.parseFloat ignores surrounding whitespace and accepts exponents, so quiteToFloat("
        // 1e3 ", 0f) gives 1000.0.
        if (TextUtils.isEmpty(string)) return defaultValue;
        try {
            return Float.parseFloat(string);
        } catch (Exception e) {
            L.e(e);
        }
        return defaultValue;
    }

    /**
     * 返回只读的Map。
     */
    @NonNull
    public static <K, V> Map<K, V> immutable(Map<K, V> m) {
        // Copies m into a new HashMap first, so later changes to m do not show through; a null map
        // gives the shared empty map.
        return m == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>(m));
    }

    public static void unsubscribe(@Nullable Subscription subscription) {
        // Null-safe, and skips subscriptions that are already unsubscribed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public static void batchUnsubscribe(Subscription... subscriptions) {
        // A null array is ignored; null elements inside it are handled by unsubscribe.
        if (subscriptions == null) {
            return;
        }
        for (Subscription subscription : subscriptions) {
            unsubscribe(subscription);
        }
    }

    public static <T> T nullElse(T value, T defaultValue) {
        // Only null is replaced, so an empty string or zero is returned as given.
        return value == null ? defaultValue : value;
    }
}
