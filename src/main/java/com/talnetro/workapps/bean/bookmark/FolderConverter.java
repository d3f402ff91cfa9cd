/*
 * A greenDAO converter that stores a List<FoldersBean> as one JSON string column through Gson.
 */
package com.talnetro.workapps.bean.bookmark;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class FolderConverter implements PropertyConverter<List<FoldersBean>, String> {
    @Override
    public List<FoldersBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }

        // The TypeToken keeps the element type. With a raw List type, Gson would fill the list
        // with LinkedTreeMap objects instead of FoldersBean.
        TypeToken<List<FoldersBean>> token = new TypeToken<List<FoldersBean>>() {
        };
        return  new Gson().fromJson(databaseValue, token.getType());
    }

    @Override
    public String convertToDatabaseValue(List<FoldersBean> entityProperty) {
        // Null and empty lists are both stored as null. For example, saving an empty list and
        // reading it back yields null rather than an empty list, so readers must null-check.
        if (entityProperty == null|| entityProperty.size()==0) {
            return null;
        }

        return new Gson().toJson(entityProperty);
    }
}
