package com.bp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StickerPack implements Parcelable {
    public String identifier;
    public String name;
    public ArrayList<String> stickers;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(identifier);
        out.writeString(name);
        out.writeStringList(stickers);
    }

    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel in) {
            StickerPack pack = new StickerPack();
            pack.identifier = in.readString();
            pack.name = in.readString();
            pack.stickers = in.createStringArrayList();
            return pack;
        }

        @Override
        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };
}
