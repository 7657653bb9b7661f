/*
 * Holds one entry of a nearby-users list: profile text, age, height and weight, follow and block
 * flags, and online state with last online time. It also carries verification and special flags,
 * the province and city, and a union id and name. Every field is a plain value with a getter and
 * setter, and nothing derives or validates. Only avatar starts as an empty string, so getAvatar
 * returns "" on a fresh instance while the other strings return null.
 */
package com.im.happyandroid.bean;

/**
 * 附近用户
 */
public class NearUserBean {
    private String userId; // 用户ID
    /**
     * The empty default lets code read the avatar of a fresh bean without a null check, but
     * setAvatar(null) still stores null.
     */
    private String avatar = "";// 用户头像
    private String nickname; // 用户昵称
    /**
     * Age, height and weight are ints that default to 0, so an unset value cannot be told apart
     * from a stored zero.
     */
    private int age; // 用户年龄
    private int height;// 身高
    private int weight;// 体重
    /**
     * The two follow flags point in opposite directions: isFollowed says the listed user follows
     * the current one, and isFollowing says the current user follows them. Their accessors drop
     * the is prefix, so setFollowed and setFollowing are the setters.
     */
    private boolean isFollowed;// 是否关注本人
    private boolean isFollowing;// 是否被本人关注
    private boolean online;// 是否在线
    private int lastOnlineTime; // 最近在线时间
    private boolean verified;// 是否认证
    private boolean specialFlag; // 是否是特殊用户
    private boolean canGreet;
    /**
     * Exposed as isBlocked and setBlocked, the same prefix pattern as the follow flags.
     */
    private boolean isBlocked;
    private String signature;// 签名
    private String remark; // 备注信息

    private String province;// 省份
    private String city;// 城市
    private int unionId;
    private String unionName;

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public int getHeight() {
        return height;
    }

    public int getLastOnlineTime() {
        return lastOnlineTime;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProvince() {
        return province;
    }

    public String getRemark() {
        return remark;
    }

    public String getSignature() {
        return signature;
    }

    public int getUnionId() {
        return unionId;
    }

    public String getUnionName() {
        return unionName;
    }

    public String getUserId() {
        return userId;
    }

    public int getWeight() {
        return weight;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public boolean isCanGreet() {
        return canGreet;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isSpecialFlag() {
        return specialFlag;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBlocked(boolean blocked) {
        isBlocked = blocked;
    }

    public void setCanGreet(boolean canGreet) {
        this.canGreet = canGreet;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFollowed(boolean followed) {
        isFollowed = followed;
    }

    public void setFollowing(boolean following) {
        isFollowing = following;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLastOnlineTime(int lastOnlineTime) {
        this.lastOnlineTime = lastOnlineTime;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSpecialFlag(boolean specialFlag) {
        this.specialFlag = specialFlag;
    }

    public void setUnionId(int unionId) {
        this.unionId = unionId;
    }

    public void setUnionName(String unionName) {
        this.unionName = unionName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

}
