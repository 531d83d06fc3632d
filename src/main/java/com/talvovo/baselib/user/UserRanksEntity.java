/*
 * Holds one rank record, which Gson fills from the JSON keys named in the annotations, and passes
 * it between Android components as a Parcelable.
 */
package com.talvovo.baselib.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserRanksEntity implements Parcelable {

    @SerializedName("ljxewxvgnerkl")
    public int level;
    @SerializedName("bniislgosIkccfhohyn")
    public String bigIcon;
    @SerializedName("sgdmhvarqlbzlppIhrcwlouxn")
    public String smallIcon;

    /**
     * Reads the fields in the same order writeToParcel writes them: level, then bigIcon, then
     * smallIcon. Changing one order without the other swaps or corrupts the values.
     */
    protected UserRanksEntity(Parcel in) {
        level = in.readInt();
        bigIcon = in.readString();
        smallIcon = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(level);
        dest.writeString(bigIcon);
        dest.writeString(smallIcon);
    }

    /**
     * Android uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<UserRanksEntity> CREATOR = new Creator<UserRanksEntity>() {
        @Override
        public UserRanksEntity createFromParcel(Parcel in) {
            return new UserRanksEntity(in);
        }

        @Override
        public UserRanksEntity[] newArray(int size) {
            return new UserRanksEntity[size];
        }
    };
}
