/*
 * Carries the parameters of the access-token request. The four-argument constructor sets the
 * channel, user ID and timestamp together with the inherited k1. It leaves sign null until setSign
 * is called, so sign must be set before the object is used. The no-argument constructor leaves
 * every field at its default.
 */
package cn.braletor.terminalsdk.bean.pramts;

/** 获取accesstoken接口信息 */
public class UserAccesstokenPramts extends BaseUserPramts {

    private String channelid; // 渠道编号
    private String uuid; // 用户ID
    private long ts; // 时间戳
    private String sign;

    public UserAccesstokenPramts(String k1, String channelid, String uuid, long ts) {
        this.k1 = k1;
        this.channelid = channelid;
        this.uuid = uuid;
        this.ts = ts;
    }

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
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

    public UserAccesstokenPramts() {
    }
}
