/*
 * Theme data that moves between screens as a Parcelable. writeToParcel writes the five fields in a
 * fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.bp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A theme of the theme store: its package, title, preview images and background image.
 */
public class ThemeBean implements Parcelable {
    public String pkgName;
    public String title;
    public List<String> previewList;
    public String bgPath;
    public boolean isGoogleAd;

    public ThemeBean() {
    }

    protected ThemeBean(Parcel in) {
        pkgName = in.readString();
        title = in.readString();
        previewList = in.createStringArrayList();
        bgPath = in.readString();
        // The boolean travels as a byte, 1 for true and 0 for false; on reading, any nonzero byte
        // counts as true.
        isGoogleAd = in.readByte() != 0;
    }

    public String getBgPath() {
        return bgPath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly, or every later field reads the
        // wrong value; a new field has to go in at the same place in both.
        dest.writeString(pkgName);
        dest.writeString(title);
        dest.writeStringList(previewList);
        dest.writeString(bgPath);
        dest.writeByte((byte) (isGoogleAd ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The system uses this creator to rebuild ThemeBeans from a Parcel, such as the "theme_info"
     * extra.
     */
    public static final Creator<ThemeBean> CREATOR = new Creator<ThemeBean>() {
        @Override
        public ThemeBean createFromParcel(Parcel in) {
            return new ThemeBean(in);
        }

        @Override
        public ThemeBean[] newArray(int size) {
            return new ThemeBean[size];
        }
    };
}
