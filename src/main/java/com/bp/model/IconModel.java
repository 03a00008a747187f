package com.bp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class IconModel extends NotifyResModel implements Parcelable {
    public String seriesName;

    public String getSeriesName() {
        return seriesName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(new Gson().toJson(this));
    }

    public static final Creator<IconModel> CREATOR = new Creator<IconModel>() {
        @Override
        public IconModel createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), IconModel.class);
        }

        @Override
        public IconModel[] newArray(int size) {
            return new IconModel[size];
        }
    };
}
