/*
 * Holds three account balances as longs: coin, diamond and points. Each has a plain getter and
 * setter and stays at zero until set. Nothing checks the sign or range of a value.
 */
package com.im.happyandroid.bean;

/**
 * 余额bean
 */
public class BalanceBean {
    private long coinBalance;
    private long diamondBalance;
    private long pointsBalance;

    public long getCoinBalance() {
        return coinBalance;
    }

    public long getDiamondBalance() {
        return diamondBalance;
    }

    public long getPointsBalance() {
        return pointsBalance;
    }

    public void setCoinBalance(long coinBalance) {
        this.coinBalance = coinBalance;
    }

    public void setDiamondBalance(long diamondBalance) {
        this.diamondBalance = diamondBalance;
    }

    public void setPointsBalance(long pointsBalance) {
        this.pointsBalance = pointsBalance;
    }
}
