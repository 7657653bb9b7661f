/*
 * Describes one gift as plain fields: id and type codes, display name, image and animation URLs,
 * price, coin value, and counters for received gifts and achievements. All numeric fields are ints
 * that default to zero, and the strings default to null. No method derives one field from another
 * or checks a value.
 */
package com.im.happyandroid.bean;

public class GiftBean {
    private int achievementCount;
    private String animationUrl;
    private int coinValue;
    private int giftId;
    private int giftType;
    private String imageUrl;
    /**
     * The accessors isAchieved and setAchieved expose this as the bean property achieved, while
     * the field itself is named isAchieved. A mapper that reads fields uses the key isAchieved,
     * and one that reads accessors uses achieved.
     */
    private boolean isAchieved;// 送礼成就点亮
    private int isWall;
    private String name;
    private int price;// 礼物价格
    private int receivedCount;// 收到的礼物数量
    private int type;

    public int getAchievementCount() {
        return achievementCount;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }

    public int getCoinValue() {
        return coinValue;
    }

    public int getGiftId() {
        return giftId;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * An int rather than a boolean; its getter returns the raw code unchanged, so callers must
     * interpret the value themselves.
     */
    public int getIsWall() {
        return isWall;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getReceivedCount() {
        return receivedCount;
    }

    public int getType() {
        return type;
    }

    public boolean isAchieved() {
        return isAchieved;
    }

    public void setAchieved(boolean achieved) {
        isAchieved = achieved;
    }

    public void setAchievementCount(int achievementCount) {
        this.achievementCount = achievementCount;
    }

    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    public void setCoinValue(int coinValue) {
        this.coinValue = coinValue;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsWall(int isWall) {
        this.isWall = isWall;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setReceivedCount(int receivedCount) {
        this.receivedCount = receivedCount;
    }

    public void setType(int type) {
        this.type = type;
    }
}
