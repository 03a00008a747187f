/*
 * A named list of stickers that crosses Parcels as Gson JSON through JsonCreator.
 */
package com.bp.model;

import java.util.ArrayList;

public class StickerPack implements GsonParcelable {
    public static final Creator<StickerPack> CREATOR = new JsonCreator<>(StickerPack.class);
    public String name;
    public ArrayList<String> stickers;
}
