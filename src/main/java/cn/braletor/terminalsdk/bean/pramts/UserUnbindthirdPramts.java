/*
 * Parameter bean holding the channel, uuid, platform account id and subuuid, the mode that selects
 * how the uuid is allocated, and a timestamp. A sign is filled separately. Unlike the other beans
 * here it does not extend BaseUserPramts and is not Serializable, so k1 has no default and stays
 * null unless it is passed in or set.
 */
package cn.braletor.terminalsdk.bean.pramts;

public class UserUnbindthirdPramts {

    /**
     * This is its own field rather than the inherited one, so no default is fetched; the no-arg
     * constructor leaves it null.
     */
    private String k1;// 授权字符串

    private int datatype;// UUID分配方式, 1:UUID；2:csubuuid
    private String channelid;// 渠道编号
    private String uuid;

    private String uniqid;// 平台账号ID = logintype：
                          // PHONE:手机号;WEIXIN:openid;ACCOUNT:操作员帐号;UNIAUTH:用户帐号标识(渠道商编码|用户ID)
    private String subuuid;

    private long ts;// 时间戳
    /**
     * Not a constructor parameter; only setSign fills it.
     */
    private String sign;

    /**
     * Takes every field except sign and stores each as given.
     */
    public UserUnbindthirdPramts(String k1, int datatype,
        String channelid, String uuid, String uniqid, String subuuid, long ts) {

        this.k1 =  k1;
        this.datatype = datatype;
        this.channelid = channelid;
        this.uuid = uuid;
        this.uniqid = uniqid;
        this.subuuid = subuuid;
        this.ts = ts;

    }

    public String getK1() {
        return k1;
    }

    public void setK1(String k1) {
        this.k1 = k1;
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

    public UserUnbindthirdPramts() {
    }

}
