/*
 * Holds one user's profile and account state as plain fields: login identity and token, display
 * data, gender and birthday, and counters for followers, likes and posts. It also holds balances,
 * verification codes, the voice signature, the gift wall and online times. Getters and setters
 * only store and return values; no method checks a value or derives one field from another. Most
 * strings start as "", so a fresh instance reads as empty rather than null, while the lists,
 * nested objects and later strings start null. A UserInfo can also hold another UserInfo in its
 * userInfo field.
 */
package com.im.happyandroid.bean;

import java.util.List;

/**
 * 个人信息
 */
public class UserInfo {
    /**
     * The allowed values for gender. The field starts at UNSET, so a profile whose gender was
     * never set reads 0. setGender accepts any int without checking it against these three.
     */
    public static final int UNSET = 0;
    public static final int FEMALE = 1;
    public static final int MALE = 2;
    /**
     * The "" defaults hold only until a setter runs: setX(null) stores null, so a getter that
     * started out empty can later return null.
     */
    private String userId = "";
    private String token = "";
    /**
     * Kept as a string, so any numeric use needs parsing by the caller.
     */
    private String expiresIn = "";
    /**
     * An int flag rather than a boolean; its values are not interpreted anywhere in this class.
     */
    private int isRegister;
    private String nickname = "";
    private String avatar = "";
    /**
     * Independent of avatar; setting one leaves the other untouched, so the two can disagree.
     */
    private String avatar_local_address = "";
    private int gender = UserInfo.UNSET;
    /**
     * A long that defaults to 0, so an unset birthday cannot be told apart from a stored value of
     * 0.
     */
    private long birthday = 0;
    private String location = "";
    private int level;
    private int experience;// 经验值

    private int energy;// 魅力值

    /**
     * Four counters that start at 0 and are only replaced by setters; nothing increments them
     * here.
     */
    private int followerCount;
    private int followingCount;
    private int likeCount;
    private int postCount;

    /**
     * An int rather than a boolean, so any non-zero code is passed through unchanged.
     */
    private int teenMode;// 青少年模式


    /**
     * The Programs and Video lists start null, unlike the string fields, so callers must
     * null-check them before iterating.
     */
    private List<Programs> programs;

    private List<Video> videos;
    /**
     * The accessors isCheck and setCheck name the bean property check, though the field is named
     * isCheck.
     */
    private boolean isCheck;

    /**
     * Two places hold a voice-signature URL: this string and voiceSign.getVoiceSignUrl(). No code
     * here keeps them equal.
     */
    private String voiceSignUrl = "";// 语音签名文件URL地址

    private String voiceSign_local_url = "";// 本地语音签名文件地址

    private String createTime = "";// 注册时间
    private String followStatus = "";// 是否关注对方

    private String signature = "";// 个性签名
    private String province = "";// 所在省份
    private String city = "";// 所在城市
    private String occupation = "";// 职业

    /**
     * Height and weight are strings here, while NearUserBean stores them as ints, so copying
     * between the two needs conversion.
     */
    private String height = "";// 身高
    private String weight = "";// 体重

    private String tags = "";// 资料标签

    private Verify verify;

    /**
     * The same three balances as BalanceBean, stored directly on the profile; nothing here links
     * them to a BalanceBean instance.
     */
    private long coinBalance;

    private long diamondBalance;

    private long pointsBalance;
    /**
     * isFollowing and isFollower are independent flags, set through setFollowing and setFollower.
     * followStatus, a string, is a third record that neither flag updates.
     */
    private boolean isFollowing;


    private VoiceSignBean voiceSign;

    private boolean isFollower; // 是否关注了我

  /**
   * Gift wall summary. total is a count set separately from actives, so it need not equal
   * actives.size(), and actives stays null until set.
   */
  public static class GiftWallBean {
        private int total;
        private List<GiftBean> actives;

        public int getTotal() {
            return total;
        }

        public List<GiftBean> getActives() {
            return actives;
        }

        public void setActives(List<GiftBean> actives) {
            this.actives = actives;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * Null until set; giftWall, verify and voiceSign are all nested objects with no default
     * instance.
     */
    private GiftWallBean giftWall;

    /**
     * Unlike the earlier strings, wsUri, label and onlineTimeText have no "" default and start
     * null.
     */
    private String wsUri;

    /**
     * A nested object of the same type, null by default. Each level has its own fields, so the
     * outer and inner profiles can differ.
     */
    private UserInfo userInfo;

    private String label;// 标签

    private String onlineTimeText;

    /**
     * onlineStart, onlineEnd and lastOnlineTime are longs that default to 0, and onlineTimeText is
     * a separate string; none is computed from the others.
     */
    private long onlineStart;

    private long onlineEnd;

    private boolean online;

    private long lastOnlineTime;

    public String getAvatar() {
        return avatar;
    }

    public String getAvatar_local_address() {
        return avatar_local_address;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public long getCoinBalance() {
        return coinBalance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getDiamondBalance() {
        return diamondBalance;
    }

    public int getEnergy() {
        return energy;
    }

    public int getExperience() {
        return experience;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public int getGender() {
        return gender;
    }

    public GiftWallBean getGiftWall() {
        return giftWall;
    }

    public String getHeight() {
        return height;
    }

    public int getIsRegister() {
        return isRegister;
    }

    public String getLabel() {
        return label;
    }

    public long getLastOnlineTime() {
        return lastOnlineTime;
    }

    public int getLevel() {
        return level;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getLocation() {
        return location;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOccupation() {
        return occupation;
    }

    public long getOnlineEnd() {
        return onlineEnd;
    }

    public long getOnlineStart() {
        return onlineStart;
    }

    public String getOnlineTimeText() {
        return onlineTimeText;
    }

    public long getPointsBalance() {
        return pointsBalance;
    }

    public int getPostCount() {
        return postCount;
    }

    public List<Programs> getPrograms() {
        return programs;
    }

    public String getProvince() {
        return province;
    }

    public String getSignature() {
        return signature;
    }

    public String getTags() {
        return tags;
    }

    public int getTeenMode() {
        return teenMode;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public Verify getVerify() {
        return verify;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public VoiceSignBean getVoiceSign() {
        return voiceSign;
    }

    public String getVoiceSignUrl() {
        return voiceSignUrl;
    }

    public String getVoiceSign_local_url() {
        return voiceSign_local_url;
    }

    public String getWeight() {
        return weight;
    }

    public String getWsUri() {
        return wsUri;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isFollower() {
        return isFollower;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public boolean isOnline() {
        return online;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatar_local_address(String avatar_local_address) {
        this.avatar_local_address = avatar_local_address;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCoinBalance(long coinBalance) {
        this.coinBalance = coinBalance;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDiamondBalance(long diamondBalance) {
        this.diamondBalance = diamondBalance;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public void setFollower(boolean follower) {
        isFollower = follower;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public void setFollowing(boolean following) {
        isFollowing = following;
    }

    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGiftWall(GiftWallBean giftWall) {
        this.giftWall = giftWall;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLastOnlineTime(long lastOnlineTime) {
        this.lastOnlineTime = lastOnlineTime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setOnlineEnd(long onlineEnd) {
        this.onlineEnd = onlineEnd;
    }

    public void setOnlineStart(long onlineStart) {
        this.onlineStart = onlineStart;
    }

    public void setOnlineTimeText(String onlineTimeText) {
        this.onlineTimeText = onlineTimeText;
    }

    public void setPointsBalance(long pointsBalance) {
        this.pointsBalance = pointsBalance;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public void setPrograms(List<Programs> programs) {
        this.programs = programs;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTeenMode(int teenMode) {
        this.teenMode = teenMode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setVerify(Verify verify) {
        this.verify = verify;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    public void setVoiceSign(VoiceSignBean voiceSign) {
        this.voiceSign = voiceSign;
    }

    public void setVoiceSignUrl(String voiceSignUrl) {
        this.voiceSignUrl = voiceSignUrl;
    }

    public void setVoiceSign_local_url(String voiceSign_local_url) {
        this.voiceSign_local_url = voiceSign_local_url;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWsUri(String wsUri) {
        this.wsUri = wsUri;
    }

  /**
   * Four verification fields stored as ints rather than booleans, so each can carry a status code.
   * The gender here is separate from the outer gender field and is not checked against UNSET,
   * FEMALE or MALE.
   */
  public static class Verify {
        private int gender;
        private int mobile;
        private int identify;
        private int avatar;

        public int getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }

        public int getIdentify() {
            return identify;
        }

        public int getMobile() {
            return mobile;
        }

        public void setAvatar(int avatar) {
            this.avatar = avatar;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setIdentify(int identify) {
            this.identify = identify;
        }

        public void setMobile(int mobile) {
            this.mobile = mobile;
        }

        /**
         * Prints all four codes on one line. For example, with gender and avatar set to 1 it gives
         * Verify{gender=1, mobile=0, identify=0, avatar=1}.
         */
        @Override
        public String toString() {
            return "Verify{" +
                    "gender=" + gender +
                    ", mobile=" + mobile +
                    ", identify=" + identify +
                    ", avatar=" + avatar +
                    '}';
        }
    }
}
