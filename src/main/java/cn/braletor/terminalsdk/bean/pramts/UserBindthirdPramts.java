/*
 * Holds the parameters of the request that binds a third-party account (subuuid) to a user's uuid
 * and platform account. The seven-argument constructor sets every field except sign, which stays
 * null until setSign is called. The no-argument constructor leaves all fields at their defaults.
 */
package cn.braletor.terminalsdk.bean.pramts;

/** 用户绑定第三方平台接口信息 */
public class UserBindthirdPramts extends BaseUserPramts {

    /**
     * Uses the same two codes as the authentication request (1 UUID, 2 subuuid). The setter
     * accepts any int, and the default of 0 matches neither code.
     */
    private int datatype; // UUID分配方式, 1:UUID；2:subuuid
    private String channelid; // 渠道编号
    private String uuid;
    private String uniqid; // 平台账号ID
    private String subuuid; // 第三方平台账号
    private long ts; // 时间戳
    private String sign;

    public UserBindthirdPramts(String k1, int datatype, String channelid, String uuid, String uniqid, String subuuid, long ts) {
        this.k1 = k1;
        this.datatype = datatype;
        this.channelid = channelid;
        this.uuid = uuid;
        this.uniqid = uniqid;
        this.subuuid = subuuid;
        this.ts = ts;
    }

    public int getDatatype() {
        return datatype;
    }

    public void setDatatype(int datatype) {
        this.datatype = datatype;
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

    public String getUniqid() {
        return uniqid;
    }

    public void setUniqid(String uniqid) {
        this.uniqid = uniqid;
    }

    public String getSubuuid() {
        return subuuid;
    }

    public void setSubuuid(String subuuid) {
        this.subuuid = subuuid;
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

    public UserBindthirdPramts() {
    }
}
