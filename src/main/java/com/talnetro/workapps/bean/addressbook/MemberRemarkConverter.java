package com.talnetro.workapps.bean.addressbook;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores the member remark list as one JSON text column. Null maps to null in both directions.
 */
public class MemberRemarkConverter implements PropertyConverter<List<AllMemberRemarkBean>, String> {

    @Override
    public List<AllMemberRemarkBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return new Gson().fromJson(databaseValue, new TypeToken<List<AllMemberRemarkBean>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<AllMemberRemarkBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return new Gson().toJson(entityProperty);
    }
}
