package com.bp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An icon pack; seriesName names its icon series.
 */
public class IconModel extends NotifyResModel implements Parcelable {
    public String seriesName;

    protected IconModel(Parcel in) {
        pkgName = in.readString();
        title = in.readString();
        resId = in.readString();
        seriesName = in.readString();
    }

    public String getSeriesName() {
        return seriesName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pkgName);
        dest.writeString(title);
        dest.writeString(resId);
        dest.writeString(seriesName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IconModel> CREATOR = new Creator<IconModel>() {
        @Override
        public IconModel createFromParcel(Parcel in) {
            return new IconModel(in);
        }

        @Override
        public IconModel[] newArray(int size) {
            return new IconModel[size];
        }
    };
}
