/*
 * Parameter bean for the sign-in request. It carries the channel, login type and user identifier,
 * an optional password, mobile and verification key, and a nested Srclogininfo block describing
 * the terminal and user. It also holds a timestamp and sign. Most string fields start as empty
 * strings rather than null. The constructor covers only the identity fields, so password, mobile
 * and key stay empty unless their setters are called.
 */
package cn.braletor.terminalsdk.bean.pramts;

/**
 * 登录接口信息
 */
public class UserSigninPramts extends BaseUserPramts {

    /** 渠道编号 */
    private String channelid = "";
    /** 登录类型 */
    private int logintype;
    /** 用于标识登录用户的唯一性，手机登陆模式传手机号；微信登陆模式传openid */
    private String uniqid = "";
    /** 密码：登陆方式为手机时填写 */
    private String passwd = "";
    /** 手机：限手机登录且需要发送短信验证码才传此参数， 密码登录和游客登录都不需要传该参数 */
    private String mobile = "";
    /** 验证码key */
    private String ukey = "";
    /** 其它第三方登陆信息 */
    private Srclogininfo srclogininfo;
    /**
     * Given by the caller, like logints inside Srclogininfo; neither is read from the clock here.
     */
    private long ts;
    /**
     * Left null by both constructors; only setSign fills it.
     */
    private String sign;

    /**
     * Keeps the field initialisers, so the string fields are empty, srclogininfo and sign are
     * null, and k1 holds the base default.
     */
    public UserSigninPramts() {

    }

    /**
     * Replaces k1, channelid and uniqid with the arguments, so passing null turns their
     * empty-string defaults into null; passwd, mobile and ukey keep their empty defaults.
     */
    public UserSigninPramts(String k1, String channelid, int logintype, String uniqid,
            long ts, Srclogininfo srclogininfo) {
        this.k1 = k1;
        this.channelid = channelid;
        this.logintype = logintype;
        this.uniqid = uniqid;
        this.ts = ts;
        this.srclogininfo = srclogininfo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getUkey() {
        return ukey;
    }

    public void setUkey(String ukey) {
        this.ukey = ukey;
    }

    /**
     * Returns the held instance, not a copy, so changes made through it affect this bean.
     */
    public Srclogininfo getSrclogininfo() {
        return srclogininfo;
    }

    public void setSrclogininfo(Srclogininfo srclogininfo) {
        this.srclogininfo = srclogininfo;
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

    /**
     * Static nested holder for the terminal-side login details; its only constructor takes five
     * arguments, so it cannot be built without those values.
     */
    public static class Srclogininfo {
        /** 登录时间戳 */
        private long logints;
        /** 终端的出口IP地址 */
        private String loginip;
        /** 终端机标识 */
        private String tid;
        /** 终端机型号 */
        private String tmodel;
        /** 登录昵称 */
        private String nickname;
        /** 登录用户头像 */
        private String headimgurl = "";

        /**
         * Headimgurl is not a parameter and stays an empty string until setHeadimgurl is called.
         */
        public Srclogininfo(long logints, String loginip, String tid,
                String tmodel, String nickname) {
            this.logints = logints;
            this.loginip = loginip;
            this.tid = tid;
            this.tmodel = tmodel;
            this.nickname = nickname;
        }

        public long getLogints() {
            return logints;
        }

        public void setLogints(long logints) {
            this.logints = logints;
        }

        public String getLoginip() {
            return loginip;
        }

        public void setLoginip(String loginip) {
            this.loginip = loginip;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getTmodel() {
            return tmodel;
        }

        public void setTmodel(String tmodel) {
            this.tmodel = tmodel;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

    }

}
