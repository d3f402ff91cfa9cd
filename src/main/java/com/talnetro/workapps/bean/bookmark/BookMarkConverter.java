/*
 * A greenDAO property converter that stores a BookMarkBean as a JSON string column through Gson.
 * Null maps to null in both directions.
 */
package com.talnetro.workapps.bean.bookmark;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

public class BookMarkConverter  implements PropertyConverter<BookMarkBean, String> {

    @Override
    public BookMarkBean convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }

        TypeToken<BookMarkBean> token = new TypeToken<BookMarkBean>() {
        };
        // Each call creates a new Gson. Malformed stored text makes fromJson throw
        // JsonSyntaxException, and that exception reaches the greenDAO read.
        return  new Gson().fromJson(databaseValue, token.getType());
    }

    @Override
    public String convertToDatabaseValue(BookMarkBean entityProperty) {
        if (entityProperty == null) {
            return null;
        }

        // Default Gson leaves out null fields, so a bean whose Folders is null serializes without
        // a Folders key.
        return new Gson().toJson(entityProperty);
    }
}
