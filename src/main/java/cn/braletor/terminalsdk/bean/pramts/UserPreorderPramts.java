/*
 * Holds the parameters of the billing check made before an order: channel, terminal, user,
 * product, price and fee type, plus timestamp and token. The thirteen-argument constructor sets
 * all of them except sign, which stays null until setSign is called. Unlike the other request
 * classes in this package, it names the channel chnid rather than channelid and carries a token.
 */
package cn.braletor.terminalsdk.bean.pramts;

/** 计费鉴权（下单前）接口信息 */
public class UserPreorderPramts extends BaseUserPramts {

    private String chnid; // 渠道编号
    private String tid; // 终端代码
    private String uuid;
    private String uid; // 用户ID
    private String uni_pid;
    private String pid; // 产品ID
    private String pname; // 产品名称
    private int ptype; // 产品类型
    /**
     * The price is an int count of fen, so 1 yuan is 100 and a price of 9.90 is passed as 990. The
     * largest value an int holds is 2147483647 fen.
     */
    private int payfee; // 价格（分）
    /**
     * The fee type codes follow the note: 1 yearly, 2 per period, 3 monthly, 4 per use. The setter
     * accepts any int without checking it against these codes.
     */
    private int feetype; // 计费类型 1：包年 2：包期 3：包月 4：包次
    private long ts; // 时间戳
    private String token; // 令牌
    private String sign;

    /**
     * The argument order matters here: uuid comes before uid, and uni_pid before pid. All four are
     * Strings, so swapping two of them still compiles and sends wrong values.
     */
    public UserPreorderPramts(String k1, String chnid, String tid, String uuid, String uid, String uni_pid, String pid, String pname, int ptype, int payfee, int feetype, long ts, String token) {
        this.k1 = k1;
        this.chnid = chnid;
        this.tid = tid;
        this.uuid = uuid;
        this.uid = uid;
        this.uni_pid = uni_pid;
        this.pid = pid;
        this.pname = pname;
        this.ptype = ptype;
        this.payfee = payfee;
        this.feetype = feetype;
        this.ts = ts;
        this.token = token;
    }

    public String getChnid() {
        return chnid;
    }

    public void setChnid(String chnid) {
        this.chnid = chnid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUni_pid() {
        return uni_pid;
    }

    public void setUni_pid(String uni_pid) {
        this.uni_pid = uni_pid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public int getPtype() {
        return ptype;
    }

    public void setPtype(int ptype) {
        this.ptype = ptype;
    }

    public int getPayfee() {
        return payfee;
    }

    public void setPayfee(int payfee) {
        this.payfee = payfee;
    }

    public int getFeetype() {
        return feetype;
    }

    public void setFeetype(int feetype) {
        this.feetype = feetype;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public UserPreorderPramts() {
    }
}
