package cn.braletor.terminalsdk.bean;

/** What the AMS error window shows: a message and a level (1: back to the app, 2: back key exits, 3: 60 s countdown). */
public class AmsAuthResultBean {
    private int level;
    private String message;

    public AmsAuthResultBean() {
    }

    public AmsAuthResultBean(AmsAuthResultBean bean) {
        this.level = bean.level;
        this.message = bean.message;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
