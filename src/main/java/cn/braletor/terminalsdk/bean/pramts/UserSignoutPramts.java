/*
 * Parameter bean for the sign-out request, carrying channel, access token and timestamp, with sign
 * added later through setSign.
 */
package cn.braletor.terminalsdk.bean.pramts;

public class UserSignoutPramts extends BaseUserPramts {

    private String channelid;
    
    /** 令牌，用于访问第三方的接口 */
    private String accesstoken;
    private long ts;
    private String sign;
    
    /**
     * The argument k1 replaces the base-class default even when it is null or empty.
     */
    public UserSignoutPramts(String k1, String channelid,String accesstoken, long ts) {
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

    /**
     * Leaves the base k1 default in place and all other fields at null or 0.
     */
    public UserSignoutPramts() {
    }
    
 
}
