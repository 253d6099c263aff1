package cn.braletor.terminalsdk.bean.pramts;

/** 用户注销接口信息 */
public class UserSignoffPramts extends BaseUserPramts {

    private String channelid; // 渠道编号
    private String accesstoken; // 令牌
    private long ts; // 时间戳
    private String sign;

    public UserSignoffPramts(String k1, String channelid, String accesstoken, long ts) {
        this.k1 = k1;
        this.channelid = channelid;
        this.accesstoken = accesstoken;
        this.ts = ts;
    }

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public String getAccesstoken() {
        return accesstoken;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public UserSignoffPramts() {
    }
}
