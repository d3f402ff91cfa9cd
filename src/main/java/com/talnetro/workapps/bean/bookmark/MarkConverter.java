/*
 * A greenDAO converter that turns a List<MarksBean> into a JSON string column through Gson and
 * back again.
 */
package com.talnetro.workapps.bean.bookmark;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class MarkConverter implements PropertyConverter<List<MarksBean>, String> {


    @Override
    public List<MarksBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }

        // Reading through an anonymous TypeToken subclass makes each element come back as a
        // MarksBean rather than a generic map.
        TypeToken<List<MarksBean>> token = new TypeToken<List<MarksBean>>() {
        };
            return new Gson().fromJson(databaseValue, token.getType());
    }

    @Override
    public String convertToDatabaseValue(List<MarksBean> entityProperty) {
        // An empty list is written the same as null. A list saved with zero marks therefore loads
        // back as null, not as an empty list.
        if (entityProperty == null|| entityProperty.size()==0) {
            return null;
        }

            return new Gson().toJson(entityProperty);
    }
}
