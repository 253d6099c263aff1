/*
 * addPramts copies all fourteen fields from the event bean, overwriting any earlier values. The
 * record is then signed with bodySign, which reads the getters' JSON names. The int and long
 * fields always appear in the signed text, even when 0, while a null String field is left out.
 * Signing must come after every setter call, because a field changed later no longer matches the
 * sign.
 */
package cn.braletor.terminalsdk.bean;

/**
 * One play-log record for the report URL ({@code PUAuthenBaseUrl.getPostLogUrl()}), signed with
 * {@code PUAuthenBaseUrl.getPlayerLogSign}. Filled from an {@link InforPlayEventBean}.
 */
public class PlayerLogBase {
    /**
     * A primitive, so an unset value is 0 and is still signed and sent.
     */
    private int cmdid;
    private String chnid;
    private String playerEventID;
    private String uuid;
    private String tid;
    private String vid;
    private String videoName;
    private String sid;
    private String snumber;
    private String sname;
    /**
     * The long fields are copied as the event bean gives them, with no unit conversion here.
     */
    private long playDuration;
    private long duration;
    private long bgnTime;
    private long endTime;

    /**
     * Takes every value from the event with no null checks on its fields, so null Strings stay
     * null; a null event throws NullPointerException.
     */
    public void addPramts(InforPlayEventBean inforPlayEventBean) {
        this.cmdid = inforPlayEventBean.getCmdid();
        this.chnid = inforPlayEventBean.getChnid();
        this.playerEventID = inforPlayEventBean.getPlayerEventID();
        this.uuid = inforPlayEventBean.getUuid();
        this.tid = inforPlayEventBean.getTid();
        this.vid = inforPlayEventBean.getVid();
        this.videoName = inforPlayEventBean.getVideoName();
        this.sid = inforPlayEventBean.getSid();
        this.snumber = inforPlayEventBean.getSnumber();
        this.sname = inforPlayEventBean.getSname();
        this.playDuration = inforPlayEventBean.getPlayDuration();
        this.duration = inforPlayEventBean.getDuration();
        this.bgnTime = inforPlayEventBean.getBgnTime();
        this.endTime = inforPlayEventBean.getEndTime();
    }

    public int getCmdid() {
        return cmdid;
    }

    public void setCmdid(int cmdid) {
        this.cmdid = cmdid;
    }

    public String getChnid() {
        return chnid;
    }

    public void setChnid(String chnid) {
        this.chnid = chnid;
    }

    public String getPlayerEventID() {
        return playerEventID;
    }

    public void setPlayerEventID(String playerEventID) {
        this.playerEventID = playerEventID;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSnumber() {
        return snumber;
    }

    public void setSnumber(String snumber) {
        this.snumber = snumber;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public long getPlayDuration() {
        return playDuration;
    }

    public void setPlayDuration(long playDuration) {
        this.playDuration = playDuration;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getBgnTime() {
        return bgnTime;
    }

    public void setBgnTime(long bgnTime) {
        this.bgnTime = bgnTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
