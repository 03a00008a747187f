package com.bp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StickerPack implements Parcelable {
    public static final Creator<StickerPack> CREATOR = new GsonCreator<>(StickerPack.class);
    public String name;
    public ArrayList<String> stickers;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        GsonCreator.write(this, out);
    }
}
