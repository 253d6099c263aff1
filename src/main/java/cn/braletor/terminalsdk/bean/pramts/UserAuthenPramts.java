/*
 * Holds the query parameters of the user authentication request. The six-argument constructor
 * fills k1, datatype, channel, platform account, uuid and ts. Sign is not among them and stays
 * null until setSign is called, so it is set after the other fields hold their final values.
 */
package cn.braletor.terminalsdk.bean.pramts;

/** 用户鉴权接口信息 (GET query of /openapi/channel/user/auth) */
public class UserAuthenPramts extends BaseUserPramts {

    /**
     * Its note gives 1 for the UUID and 2 for subuuid. The field is a plain int, no check here
     * limits it to those values, and the no-argument constructor leaves it 0.
     */
    private int datatype; // UUID分配方式, 1:UUID；2:subuuid
    private String channelid; // 渠道编号
    private String uniqid; // 平台账号ID
    private String uuid;
    private long ts; // 时间戳
    private String sign;

    public UserAuthenPramts(String k1, int datatype, String channelid, String uniqid, String uuid, long ts) {
        this.k1 = k1;
        this.datatype = datatype;
        this.channelid = channelid;
        this.uniqid = uniqid;
        this.uuid = uuid;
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

    public String getUniqid() {
        return uniqid;
    }

    public void setUniqid(String uniqid) {
        this.uniqid = uniqid;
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

    public UserAuthenPramts() {
    }
}
