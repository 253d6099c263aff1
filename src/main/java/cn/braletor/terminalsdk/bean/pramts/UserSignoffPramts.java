package cn.braletor.terminalsdk.bean.pramts;

/** 用户注销接口信息: the same fields as the sign-out call (channelid, accesstoken, ts, sign). */
public class UserSignoffPramts extends UserSignoutPramts {

    public UserSignoffPramts(String k1, String channelid, String accesstoken, long ts) {
        super(k1, channelid, accesstoken, ts);
    }

    public UserSignoffPramts() {
    }
}
