package cn.braletor.terminalsdk.bean;

/** Response of the user authen call: {"errcode":int,"msg":str}; 403100 and 403200 are refusals. */
public class UserAuthenBean {
    private int errcode;
    private String msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
