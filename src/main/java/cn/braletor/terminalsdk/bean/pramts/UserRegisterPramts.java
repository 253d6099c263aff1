/*
 * Holds the parameters of the user registration request: channel, login type, platform account ID
 * (a phone number or openid, per its note), password, phone and timestamp. The seven-argument
 * constructor sets all of these along with the inherited k1. Sign stays null until setSign is
 * called.
 */
package cn.braletor.terminalsdk.bean.pramts;

/** 用户注册接口信息 */
public class UserRegisterPramts extends BaseUserPramts {

    private String channelid; // 渠道编号
    private int logintype; // 登录类型
    private String uniqid; // 平台账号ID：手机号或openid
    /**
     * The password is stored exactly as it is given and returned unchanged by getPasswd. No
     * hashing or encoding is applied within this class.
     */
    private String passwd; // 密码
    private String mobile; // 手机
    private long ts; // 时间戳
    private String sign;

    public UserRegisterPramts(String k1, String channelid, int logintype, String uniqid, String passwd, String mobile, long ts) {
        this.k1 = k1;
        this.channelid = channelid;
        this.logintype = logintype;
        this.uniqid = uniqid;
        this.passwd = passwd;
        this.mobile = mobile;
        this.ts = ts;
    }

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public int getLogintype() {
        return logintype;
    }

    public void setLogintype(int logintype) {
        this.logintype = logintype;
    }

    public String getUniqid() {
        return uniqid;
    }

    public void setUniqid(String uniqid) {
        this.uniqid = uniqid;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public UserRegisterPramts() {
    }
}
