package com.bp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IconModel extends NotifyResModel implements Parcelable {
    public static final Creator<IconModel> CREATOR = new GsonCreator<>(IconModel.class);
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
        GsonCreator.write(this, out);
    }
}
