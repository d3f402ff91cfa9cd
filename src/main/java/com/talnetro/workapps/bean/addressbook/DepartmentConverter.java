/*
 * Converts a department list to JSON text and back for greenDAO, so the whole list is stored in a
 * single column.
 */
package com.talnetro.workapps.bean.addressbook;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores the department list as one JSON text column. Null maps to null in both directions.
 */
public class DepartmentConverter implements PropertyConverter<List<DepartmentBean>, String> {

    @Override
    public List<DepartmentBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // A new anonymous TypeToken keeps the generic List<DepartmentBean> type; a plain
        // List.class would let Gson return maps instead of DepartmentBean elements.
        return new Gson().fromJson(databaseValue, new TypeToken<List<DepartmentBean>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<DepartmentBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return new Gson().toJson(entityProperty);
    }
}
