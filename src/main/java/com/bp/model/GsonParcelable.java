package com.bp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.lang.reflect.Array;

/** A model that travels in a Parcel as its Gson JSON; its CREATOR is a JsonCreator of its class. */
interface GsonParcelable extends Parcelable {
    @Override
    default int describeContents() {
        return 0;
    }

    @Override
    default void writeToParcel(Parcel out, int flags) {
        // The whole object travels as one JSON string, so fields Gson skips, such as transient
        // ones, do not cross the parcel.
        out.writeString(new Gson().toJson(this));
    }

    class JsonCreator<T> implements Parcelable.Creator<T> {
        private final Class<T> type;

        JsonCreator(Class<T> type) {
            this.type = type;
        }

        @Override
        public T createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), type);
        }

        @SuppressWarnings("unchecked")
        @Override
        public T[] newArray(int size) {
            // Reflection builds an array of the real element type, so the unchecked cast holds at
            // run time.
            return (T[]) Array.newInstance(type, size);
        }
    }
}
