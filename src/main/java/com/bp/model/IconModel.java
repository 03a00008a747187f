/*
 * An icon resource with a series name that crosses Parcels as Gson JSON through JsonCreator.
 */
package com.bp.model;

public class IconModel extends NotifyResModel implements GsonParcelable {
    public static final Creator<IconModel> CREATOR = new JsonCreator<>(IconModel.class);
    public String seriesName;

    public String getSeriesName() {
        return seriesName;
    }
}
