/*
 * User model that Gson fills from responses and Android passes between components as a Parcelable.
 * It holds two sets of fields: annotated ones read under long JSON keys, and short unannotated
 * ones whose JSON keys are their own field names. writeToParcel and the Parcel constructor must
 * handle every field in the same order with matching types, and CREATOR is the entry point the
 * framework uses to rebuild an instance. Getters and setters cover only part of the fields; the
 * rest are reached directly since every field is public.
 */
package com.talvovo.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.talvovo.baselib.user.UserRanksEntity;

import java.util.List;

/**
 * Each value written to a Parcel is read back by position, not by name, so the field list order
 * matters only in the two parcel methods.
 */
public class UserBean implements Parcelable {

    @SerializedName("uypsvoesmrulIokd") public long userId;

    @SerializedName("uqnswyepgrteScntcerdaiwdnyfgiaIfvd") public String signature;

    @SerializedName("ircmsyIknd") public String mood;

    @SerializedName("nbcixqcztkhhnkmansmmre") public String nickName;

    @SerializedName("axqcaeculorzuimnyut") public String token;

    @SerializedName("psqw") public String password;

    /**
     * Gender is an int here, while the short field r holds it as a string, so the two must be
     * compared separately.
     */
    @SerializedName("irgcvvoiunnfApmuhwdjkioxtqzSfgtxzatetamuohs") public int gender;

    @SerializedName("ifncydorwn") public String intro;

    @SerializedName("mpwidrdgadfqlgreimIrjcvjonun") public String mobile;

    @SerializedName("sgdmhvarqlbzlppIhrcwlouxn") public String screenName;

    @SerializedName("gudendnnqdqyemxr") public String region;

    @SerializedName("sgqiuaggdn") public String group;

    @SerializedName("aojgmge") public int level;

    @SerializedName("cmyopeuvdniztmhrfly") public String country;

    @SerializedName("lrlafrnxjgtoutvaiigtpe") public String language;

    @SerializedName("tjmyljpule") public String type;

    @SerializedName("etkmxfadqijbl") public String email;

    //国籍
    @SerializedName("neyaektimipeoirnbcaodlwzFwrlatamigbeUuerdgl") public String nationality;

    /**
     * Gson builds this as a nested object; it is parceled with writeParcelable, which compiles
     * only because UserRanksEntity is itself Parcelable.
     */
    @SerializedName("lfseedvmxekcljyDzoayptqra") public UserRanksEntity ranks;

    @SerializedName("wozejnivygyhhxwt") public int wealth;

    @SerializedName("hnxesviefguzhtxt") public int honor;

    @SerializedName("rlieyxcbnefanldtakVmeijiscdilctikokerdgSlhinhzvke") public int reviewCount;

    /**
     * Gson creates an ArrayList for this List field, or leaves it null when the key is absent.
     */
    @SerializedName("rnpeuucbweesnuytcvVjjikasnliohtaxoyzrveAkivthaoutpxalfruuUqiroblkvs") public List<String> tags;

    @SerializedName("rcothrcfnTuxyytpmue") public String remark;

    @SerializedName("lofovyovpkqwshnVveifjdjoeftotwAduuniddeilgtbvSmqtnzadhthwuoas") public int lastActive;

    @SerializedName("bbyigjnahdhaDafedrvfqixzckoedrShbtgkapmtgauots") public int bindStatus;

    /**
     * 我被禁言
     */
    @SerializedName("nvfeyeeepdwtMexogxdxgioufanyjcAhkgfue")
    public boolean muted;

    /**
     * 是否雇佣
     */
    @SerializedName("hqqamvsnxAervxsabutrlagtr") public boolean hired;

    /**
     * 是否VIP
     */
    @SerializedName("ibysrmVtzicgp") public boolean vip;

    //出生日期
    @SerializedName("jhkopab") public String birthday;

    @SerializedName("pyyumlrzepjtogesibe") public String phone;

    @SerializedName("cuvottnljcupelkpryt") public String createTime;

    @SerializedName("pkalgzashnpvewkt") public String photo;

    @SerializedName("csqodanifssbtypenplbplbfalktuvixiomzn") public String city;

    @SerializedName("fqzizprqesqctcpDgbauitxfegcAojcuzcvmeufpjit") public String avatarUrl;

    @SerializedName("aiofigfjwewucwxtanidxvuneprSsgtaaaomtsae") public int age;

    /**
     * online, busy and openChat stay false when their keys are missing, since Gson leaves Java
     * defaults in place.
     */
    @SerializedName("hodi") public boolean online;

    @SerializedName("blxukosdiy") public boolean busy;

    @SerializedName("oiqncqlvyihenyue") public boolean openChat;

    @SerializedName("czwinjtbxy") public String title;

    @SerializedName("djlivysqztivandntjcwse") public String description;

    @SerializedName("oxrfkmfkfLimihjnbkeonTapivcmdje") public long onlineTime;

    @SerializedName("bnrivmrtntbuhuadolajhy")
    //出生时间戳
    public long bornTime;

    /** nickname */
    public String ne;

    /** numeric user id, the call channel uid */
    public long d;

    /** small avatar URL */
    public String sn;

    /** large picture URL */
    public String in;

    /** list picture URL */
    public String mn;

    /** nationality flag URL */
    public String nl;

    /** gender: "1" man, "2" woman */
    public String r;

    /** age */
    public int e;

    /** signature */
    public String gn;

    /** height, cm */
    public int ht;

    /** weight, kg */
    public int wt;

    /** job */
    public String b;

    /** concept of love */
    public String ct;

    /** dating purpose */
    public String pe;

    /** city */
    public String cy;

    /** location text, shown before the city */
    public String ty;

    /** distance in km */
    public String de;

    /** online */
    public boolean oe;

    /** busy */
    public boolean by;

    /** a hello was already sent */
    public boolean ho;

    /** member (VIP) */
    public boolean vp;

    /** last online time */
    public long ot;

    /** birthday timestamp */
    public long bhy;

    /**
     * The no-argument constructor lets Gson create an instance and fill fields from JSON, with
     * unset fields keeping their defaults (0, false, null).
     */
    public UserBean() {

    }


    /**
     * Returns 0, the value for content without file descriptors; this class writes only
     * primitives, strings, a string list and a nested Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed order that the Parcel constructor reads back one for one;
     * inserting, removing or reordering a line here without the same change there shifts every
     * later value, for example a String read where a long was written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // userId comes first and is read first with readLong.
        dest.writeLong(this.userId);
        dest.writeString(this.signature);
        dest.writeString(this.mood);
        dest.writeString(this.nickName);
        dest.writeString(this.token);
        dest.writeString(this.password);
        dest.writeInt(this.gender);
        dest.writeString(this.intro);
        dest.writeString(this.mobile);
        dest.writeString(this.screenName);
        dest.writeString(this.region);
        dest.writeString(this.group);
        dest.writeInt(this.level);
        dest.writeString(this.country);
        dest.writeString(this.language);
        dest.writeString(this.type);
        dest.writeString(this.email);
        dest.writeString(this.nationality);
        // writeParcelable records the object's class and then its content, or a null marker when
        // ranks is null, so a missing ranks round-trips as null.
        dest.writeParcelable(this.ranks, flags);
        dest.writeInt(this.wealth);
        dest.writeInt(this.honor);
        dest.writeInt(this.reviewCount);
        // writeStringList writes a length of -1 for null, so createStringArrayList on the other
        // side returns null rather than an empty list.
        dest.writeStringList(this.tags);
        dest.writeString(this.remark);
        dest.writeInt(this.lastActive);
        dest.writeInt(this.bindStatus);
        // Booleans go out as one byte each, 1 for true and 0 for false, since this writer uses no
        // boolean call.
        dest.writeByte(this.muted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hired ? (byte) 1 : (byte) 0);
        dest.writeByte(this.vip ? (byte) 1 : (byte) 0);
        dest.writeString(this.birthday);
        dest.writeString(this.phone);
        dest.writeString(this.createTime);
        dest.writeString(this.photo);
        dest.writeString(this.city);
        dest.writeString(this.avatarUrl);
        // age is written as an int with no checks; any value, including a negative one, is kept as
        // is.
        dest.writeInt(this.age);
        dest.writeByte(this.online ? (byte) 1 : (byte) 0);
        dest.writeByte(this.busy ? (byte) 1 : (byte) 0);
        dest.writeByte(this.openChat ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeLong(this.onlineTime);
        dest.writeLong(this.bornTime);
        // The short unannotated fields start here and follow the annotated ones in the same order
        // as the reads.
        dest.writeString(this.ne);
        // d is a long, so it must be read back with readLong, not readInt.
        dest.writeLong(this.d);
        dest.writeString(this.sn);
        dest.writeString(this.in);
        dest.writeString(this.mn);
        dest.writeString(this.nl);
        dest.writeString(this.r);
        dest.writeInt(this.e);
        dest.writeString(this.gn);
        dest.writeInt(this.ht);
        dest.writeInt(this.wt);
        dest.writeString(this.b);
        dest.writeString(this.ct);
        dest.writeString(this.pe);
        dest.writeString(this.cy);
        dest.writeString(this.ty);
        dest.writeString(this.de);
        // The four short flags use the same 1 or 0 byte encoding as the earlier booleans.
        dest.writeByte(this.oe ? (byte) 1 : (byte) 0);
        dest.writeByte(this.by ? (byte) 1 : (byte) 0);
        dest.writeByte(this.ho ? (byte) 1 : (byte) 0);
        dest.writeByte(this.vp ? (byte) 1 : (byte) 0);
        dest.writeLong(this.ot);
        // bhy is the last value; a new field must be appended after this line and after the
        // matching read at the end of the constructor.
        dest.writeLong(this.bhy);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them; it is
     * protected because CREATOR is the only caller shown.
     */
    protected UserBean(Parcel in) {
        this.userId = in.readLong();
        this.signature = in.readString();
        this.mood = in.readString();
        this.nickName = in.readString();
        this.token = in.readString();
        this.password = in.readString();
        this.gender = in.readInt();
        this.intro = in.readString();
        this.mobile = in.readString();
        this.screenName = in.readString();
        this.region = in.readString();
        this.group = in.readString();
        this.level = in.readInt();
        this.country = in.readString();
        this.language = in.readString();
        this.type = in.readString();
        this.email = in.readString();
        this.nationality = in.readString();
        // The class loader of UserRanksEntity is passed so the Parcel can find that class when
        // rebuilding the nested object; a null marker yields null.
        this.ranks = in.readParcelable(UserRanksEntity.class.getClassLoader());
        this.wealth = in.readInt();
        this.honor = in.readInt();
        this.reviewCount = in.readInt();
        // Produces a new ArrayList, or null when the writer stored a null list.
        this.tags = in.createStringArrayList();
        this.remark = in.readString();
        this.lastActive = in.readInt();
        this.bindStatus = in.readInt();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.muted = in.readByte() != 0;
        this.hired = in.readByte() != 0;
        this.vip = in.readByte() != 0;
        this.birthday = in.readString();
        this.phone = in.readString();
        this.createTime = in.readString();
        this.photo = in.readString();
        this.city = in.readString();
        this.avatarUrl = in.readString();
        this.age = in.readInt();
        // These three compare with == 1 while other booleans use != 0; both agree because
        // writeToParcel writes only 1 or 0.
        this.online = in.readByte() == 1;
        this.busy = in.readByte() == 1;
        this.openChat = in.readByte() == 1;
        this.title = in.readString();
        this.description = in.readString();
        this.onlineTime = in.readLong();
        this.bornTime = in.readLong();
        this.ne = in.readString();
        // Read with readLong to match writeLong for d; a mismatch would misalign all later reads.
        this.d = in.readLong();
        this.sn = in.readString();
        this.in = in.readString();
        this.mn = in.readString();
        this.nl = in.readString();
        this.r = in.readString();
        this.e = in.readInt();
        this.gn = in.readString();
        this.ht = in.readInt();
        this.wt = in.readInt();
        this.b = in.readString();
        this.ct = in.readString();
        this.pe = in.readString();
        this.cy = in.readString();
        this.ty = in.readString();
        this.de = in.readString();
        this.oe = in.readByte() != 0;
        this.by = in.readByte() != 0;
        this.ho = in.readByte() != 0;
        this.vp = in.readByte() != 0;
        this.ot = in.readLong();
        // Last read, matching the last write of bhy.
        this.bhy = in.readLong();
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so
     * renaming or removing it breaks unparceling.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads the fields in write order.
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new UserBean[size];
        }
    };

    /**
     * Plain accessors; since the fields are public, direct writes bypass them and no value is
     * checked either way.
     */
    public int getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public long getBornTime() {
        return bornTime;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public String getCity() {
        return city;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCountry() {
        return country;
    }

    public long getUserId() {
        return userId;
    }

    public String getDescription() {
        return description;
    }

    public int getLevel() {
        return level;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getGroup() {
        return group;
    }

    public int getHonor() {
        return honor;
    }

    public String getIntro() {
        return intro;
    }

    public UserRanksEntity getRanks() {
        return ranks;
    }

    public int getLastActive() {
        return lastActive;
    }

    public String getLanguage() {
        return language;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNationality() {
        return nationality;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRegion() {
        return region;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns the stored list itself, not a copy, so changes by the caller alter this bean.
     */
    public List<String> getTags() {
        return tags;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPassword() {
        return password;
    }

    public int getWealth() {
        return wealth;
    }

    public int getGender() {
        return gender;
    }

    public String getMood() {
        return mood;
    }

    public String getSignature() {
        return signature;
    }

    public boolean isBusy() {
        return busy;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isHired() {
        return hired;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isOpenChat() {
        return openChat;
    }

    public boolean isVip() {
        return vip;
    }

    /**
     * Setters store values as given, with no range checks; setAge(-1) keeps -1 and parcels it as
     * -1.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBornTime(long bornTime) {
        this.bornTime = bornTime;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    /**
     * setCity changes only city; the short field cy is separate and stays as it was.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Only avatarUrl changes; the short picture fields sn, in and mn are not touched.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * setOnline updates online only; the short flag oe is independent.
     */
    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setHired(boolean hired) {
        this.hired = hired;
    }

    public void setHonor(int honor) {
        this.honor = honor;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setRanks(UserRanksEntity ranks) {
        this.ranks = ranks;
    }

    public void setLastActive(int lastActive) {
        this.lastActive = lastActive;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Changes nickName only; the short field ne keeps its own value.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setOpenChat(boolean openChat) {
        this.openChat = openChat;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show up here.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * setVip changes vip only; the short flag vp is separate.
     */
    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setWealth(int wealth) {
        this.wealth = wealth;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Only eight short fields have getters (ne, sn, in, r, e, cy, ty, de); the others are read
     * directly.
     */
    public String getNe() {
        return ne;
    }

    public String getSn() {
        return sn;
    }

    public String getIn() {
        return in;
    }

    /**
     * Gender here is a String, unlike getGender's int, so compare it with equals rather than ==.
     */
    public String getR() {
        return r;
    }

    /**
     * Age from the short field e, separate from getAge; the two can differ if only one was filled.
     */
    public int getE() {
        return e;
    }

    public String getCy() {
        return cy;
    }

    public String getTy() {
        return ty;
    }

    /**
     * Distance is a String, so it must be parsed before any arithmetic, and it may be null when
     * absent.
     */
    public String getDe() {
        return de;
    }
}
