/*
 * Login result that Gson parses and that Android components pass as a Parcelable. It holds two
 * access tokens, three profile-state flags, a device binding status and the UserBean. The Parcel
 * constructor and writeToParcel must read and write the fields in the same order, because a Parcel
 * carries no field names.
 */
package com.talvovo.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LoginResponse implements Parcelable {

    @SerializedName("axncdhcfnehssxdsjhTzuohbkwuejzn")
    public String accessToken;

    @SerializedName("iogmpcAdicvjcmhesnslysrfTlooklkifelun")
    public String imAccessToken;

    @SerializedName("dcqatytwaalhCjlotsmylpfpllleeuteqe")
    public boolean dataComplete;

    @SerializedName("hihahmseaPylw")
    public boolean hasPw;

    @SerializedName("pcpwkgMztodtduxizufliitferpd")
    public boolean pwModified;

    @SerializedName("bbyigjnahdhaDafedrvfqixzckoedrShbtgkapmtgauots")
    public int bindDeviceStatus;

    @SerializedName("uafsucegcr")
    public UserBean user;

    /**
     * Reads the fields in the order writeToParcel wrote them; each boolean returns from one byte,
     * and any nonzero value counts as true.
     */
    protected LoginResponse(Parcel in) {
        accessToken = in.readString();
        imAccessToken = in.readString();
        dataComplete = in.readByte() != 0;
        hasPw = in.readByte() != 0;
        pwModified = in.readByte() != 0;
        bindDeviceStatus = in.readInt();
        // Passing UserBean's class loader lets the Parcel find that class when it rebuilds the
        // nested object.
        user = in.readParcelable(UserBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
        dest.writeString(imAccessToken);
        // Each boolean is written as one byte, 1 for true and 0 for false, which matches the != 0
        // check on read.
        dest.writeByte((byte) (dataComplete ? 1 : 0));
        dest.writeByte((byte) (hasPw ? 1 : 0));
        dest.writeByte((byte) (pwModified ? 1 : 0));
        dest.writeInt(bindDeviceStatus);
        // The user is written as a nested Parcelable using the same flags.
        dest.writeParcelable(user, flags);
    }

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors.
        return 0;
    }

    /**
     * Android calls CREATOR to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Creator<LoginResponse> CREATOR = new Creator<LoginResponse>() {
        @Override
        public LoginResponse createFromParcel(Parcel in) {
            return new LoginResponse(in);
        }

        @Override
        public LoginResponse[] newArray(int size) {
            return new LoginResponse[size];
        }
    };
}
