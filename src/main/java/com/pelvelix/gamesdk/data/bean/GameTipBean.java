package com.pelvelix.gamesdk.data.bean;

/**
 * A tip shown over the game (sticky event 18): 16 recharge notice with a QR picture, 17
 * anti-addiction notice; shown for showTime seconds.
 */
public class GameTipBean {
    public Integer msgType;
    public int showTime;
    public byte[] bitmapByte;

    public Integer getMsgType() {
        return msgType;
    }

    public int getShowTime() {
        return showTime;
    }

    public byte[] getBitmapByte() {
        return bitmapByte;
    }

    @Override
    public String toString() {
        return "GameTipBean{msgType=" + msgType + ", showTime=" + showTime + '}';
    }
}
