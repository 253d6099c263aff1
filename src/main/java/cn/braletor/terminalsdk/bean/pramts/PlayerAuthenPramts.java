/*
 * Parameter bean for the playback authorization check. It holds the channel, terminal, CMS uuid
 * and media identifiers, plus a timestamp, token and sign. The constructor fills the identifying
 * fields. Token, sign and the product, version and device ids start null and are filled afterwards
 * through setters. All values are stored as given, with no validation.
 */
package cn.braletor.terminalsdk.bean.pramts;

/** 播放授权验证信息接口 */
public class PlayerAuthenPramts extends BaseUserPramts {

    /** 渠道编号 */
    private String channelid;
    /** 终端代码（大写字母），由渠道商进行定义， 为空时用uuid代替 */
    private String tid;
    /** Cms唯一编码，该编码有Cms产生，首次调用接口Cms会根据传入的tid将生成的uuid返回，之后用该uuid进行鉴权 */
    private String uuid;

    /** 查询参数之一：媒资id,电影/电视剧/综艺等 */
    private String mediacode;

    /**
     * Left null by both constructors; only setSign fills it.
     */
    private String sign;
    //token
    private String token;

    /**
     * Stored as the caller gives it; the no-arg constructor leaves it at 0.
     */
    private long ts;
    //终端类型，1：手机， 2：IPTV,3: OTT_IPTV
    private String termtype;

    /**
     * Runs the base constructor first, so the default k1 is fetched and then replaced by the
     * argument, even when that argument is null or empty.
     */
    public PlayerAuthenPramts(String k1, String channelid, String tid,
            String uuid, String mediacode, long ts, String termtype) {
        this.k1 = k1;
        this.channelid = channelid;
        this.tid = tid;
        this.uuid = uuid;
        this.mediacode = mediacode;
        this.ts = ts;
        this.termtype = termtype;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Like uni_pid and deviceid, this is filled only through its setter; the constructor never
     * sets it.
     */
    private String uni_product_pkgid;
    //指定版本id
    private String uni_pid;
    //设备唯一ID
    private String deviceid;

    public void setUni_product_pkgid(String uni_product_pkgid) {
        this.uni_product_pkgid = uni_product_pkgid;
    }

    public void setUni_pid(String uni_pid) {
        this.uni_pid = uni_pid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getChannelid() {
        return channelid;
    }

    public String getTid() {
        return tid;
    }

    public String getUuid() {
        return uuid;
    }

    public String getMediacode() {
        return mediacode;
    }

    public String getToken() {
        return token;
    }

    public String getUni_product_pkgid() {
        return uni_product_pkgid;
    }

    public String getUni_pid() {
        return uni_pid;
    }

    public String getDeviceid() {
        return deviceid;
    }


    public long getTs() {
        return ts;
    }

    public String getSign() {
        return sign;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setMediacode(String mediacode) {
        this.mediacode = mediacode;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTermtype() {
        return termtype;
    }

    public void setTermtype(String termtype) {
        this.termtype = termtype;
    }

    /**
     * Keeps the k1 default from the base class; every other field stays null, and ts stays 0.
     */
    public PlayerAuthenPramts() {
    }
}
