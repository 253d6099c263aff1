/*
 * Carries a speed-test reply: its DataBean holds three int delays set one by one, and Gson writes
 * it under "data". toString joins the delays with super.toString() for logging.
 */
package com.pelvelix.gamesdk.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The reply to a speed test ("ack/tvsdk/speed") with the three measured delays.
 */
public class WsSendSpeedHostBean extends BaseWsSeqBean {

    @SerializedName("data")
    public DataBean data;

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "WsSendSpeedHostBean{data=" + data + ", " + super.toString() + '}';
    }

    /**
     * The delays are plain ints with a default of 0, so an unset delay goes out as 0 instead of
     * being left out of the JSON.
     */
    public static class DataBean {
        @SerializedName("delay1")
        public int delay1;
        @SerializedName("delay2")
        public int delay2;
        @SerializedName("delay3")
        public int delay3;

        public void setDelay1(int delay1) {
            this.delay1 = delay1;
        }

        public void setDelay2(int delay2) {
            this.delay2 = delay2;
        }

        public void setDelay3(int delay3) {
            this.delay3 = delay3;
        }

        @Override
        public String toString() {
            return "DataBean{delay1=" + delay1 + ", delay2=" + delay2 + ", delay3=" + delay3 + '}';
        }
    }
}
