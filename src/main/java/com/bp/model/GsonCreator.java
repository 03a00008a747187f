package com.bp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.lang.reflect.Array;

/** Creator of the models that travel in a Parcel as their Gson JSON (write them with write). */
class GsonCreator<T> implements Parcelable.Creator<T> {
    private final Class<T> type;

    GsonCreator(Class<T> type) {
        this.type = type;
    }

    static void write(Object model, Parcel out) {
        out.writeString(new Gson().toJson(model));
    }

    @Override
    public T createFromParcel(Parcel in) {
        return new Gson().fromJson(in.readString(), type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T[] newArray(int size) {
        return (T[]) Array.newInstance(type, size);
    }
}
