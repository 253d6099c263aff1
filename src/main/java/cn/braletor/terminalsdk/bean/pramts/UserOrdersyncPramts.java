/*
 * Parameter bean for syncing an order. It holds the order, user and product ids, payment and fee
 * data, an order_rights list, one right's id, name, duration and validity times, plus token and
 * sign. The long constructor fills most fields. Paystatus, tradeno, right_duration and sign are
 * left at 0 or null there and come only from their setters. Every accessor is a plain get or set
 * with no checks.
 */
package cn.braletor.terminalsdk.bean.pramts;

import java.util.List;

public class UserOrdersyncPramts extends BaseUserPramts {

    private String chnid;
    private String tid;
    private String orderid;
    private String uuid;
    private String uid;
    private String uni_pid;
    private String pid;
    private String pname;
    private int ptype;
    private int payfee;
    private String paytype;
    /**
     * Not a constructor parameter; stays 0 until setPaystatus is called.
     */
    private int paystatus;
    /**
     * Not a constructor parameter; stays null until setTradeno is called.
     */
    private String tradeno;
    private String ordertime;
    private int feetype;
    /**
     * Passed in by the caller; nothing here reads the clock.
     */
    private long ts;
    /**
     * Raw List with no element type, so objects of any type can be put in it without a
     * compile-time check.
     */
    private List order_rights;

    private String right_id;
    private String right_name;
    /**
     * The only right field the constructor does not take; stays 0 unless setRight_duration is
     * called.
     */
    private int right_duration;
    private String rightstarttime;
    private String rightendtime;

    /**
     * Left null by both constructors; only setSign fills it.
     */
    private String sign;
    private String token;

    /**
     * @param feetype 计费类型 1：包年 2：包期 3：包月 4：包次
     */
    public UserOrdersyncPramts(String k1, String chnid, String tid,
        String orderid, String uuid, String uid, String uni_pid, String pid,
        String pname, int ptype, int payfee, String paytype,
        String ordertime, int feetype, long ts,List order_rights,
        String right_id,String right_name,String rightstarttime, String rightendtime,
        String token) {

        // Overwrites the k1 default that the base constructor has already fetched, even with a
        // null or empty argument.
        this.k1 =  k1;
        this.chnid = chnid;
        this.tid = tid;
        this.orderid = orderid;
        this.uuid = uuid;
        this.uid = uid;
        this.uni_pid = uni_pid;
        this.pid = pid;
        this.pname = pname;
        this.ptype = ptype;
        this.payfee = payfee;
        this.paytype = paytype;
        this.ordertime = ordertime;
        this.feetype = feetype;
        this.ts = ts;
        // Stores the caller's list reference, so later changes to that list show through
        // getOrder_rights.
        this.order_rights = order_rights;
        
        // Start and end times are kept as strings exactly as passed, with no parsing and no check
        // that start comes before end.
        this.right_id = right_id;
        this.right_name = right_name;
        this.rightstarttime = rightstarttime;
        this.rightendtime = rightendtime;
        
        // Token is the last constructor argument; sign, though declared beside it, is not taken
        // here.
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

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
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

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public int getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(int paystatus) {
        this.paystatus = paystatus;
    }

    public String getTradeno() {
        return tradeno;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public int getFeetype() {
        return feetype;
    }

    public void setFeetype(int feetype) {
        this.feetype = feetype;
    }

    /**
     * Returns the stored reference itself, so callers can modify the list this object holds.
     */
    public List getOrder_rights() {
        return order_rights;
    }

    public void setOrder_rights(List order_rights) {
        this.order_rights = order_rights;
    }

    public String getRight_id() {
        return right_id;
    }

    public void setRight_id(String right_id) {
        this.right_id = right_id;
    }

    public String getRight_name() {
        return right_name;
    }

    public void setRight_name(String right_name) {
        this.right_name = right_name;
    }

    public int getRight_duration() {
        return right_duration;
    }

    public void setRight_duration(int right_duration) {
        this.right_duration = right_duration;
    }

    public String getRightstarttime() {
        return rightstarttime;
    }

    public void setRightstarttime(String rightstarttime) {
        this.rightstarttime = rightstarttime;
    }

    public String getRightendtime() {
        return rightendtime;
    }

    public void setRightendtime(String rightendtime) {
        this.rightendtime = rightendtime;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Leaves the base k1 default in place; all strings and the list stay null and all numbers stay
     * 0.
     */
    public UserOrdersyncPramts() {
    }

}
