package com.bp.model;

import android.os.Parcel;
import android.os.Parcelable;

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
        out.writeStringArray(new String[]{pkgName, title, resId, icon, seriesName});
    }

    public static final Creator<IconModel> CREATOR = new Creator<IconModel>() {
        @Override
        public IconModel createFromParcel(Parcel in) {
            String[] s = in.createStringArray();
            IconModel model = new IconModel();
            model.pkgName = s[0];
            model.title = s[1];
            model.resId = s[2];
            model.icon = s[3];
            model.seriesName = s[4];
            return model;
        }

        @Override
        public IconModel[] newArray(int size) {
            return new IconModel[size];
        }
    };
}
