package com.talnetro.workapps.bean.addressbook;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores the member list as one JSON text column. Null maps to null in both directions.
 */
public class MemberConverter implements PropertyConverter<List<MemberBean>, String> {

    @Override
    public List<MemberBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return new Gson().fromJson(databaseValue, new TypeToken<List<MemberBean>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<MemberBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return new Gson().toJson(entityProperty);
    }
}
