/*
 * Flat play-event record that can be built from a PlayEventBean or from individual values. The
 * PlayEventBean constructor renames fields: uid becomes uuid, vodId becomes vid, and volumeIndex
 * becomes the string snumber. It also turns the source action into a command id plus either a
 * begin or an end time. The other constructors fill fixed subsets of fields and leave the rest
 * null or zero, and getters and setters expose every field.
 */
package cn.braletor.terminalsdk.bean;

/**
 * <p>
 *     播放事件信息类
 * </p>
 *
 */
public class InforPlayEventBean {

    private String uuid;
    private String tid;
    private String vid;
    private String videoName;
    private String sid;
    private String snumber;
    private String sname;
    private long playDuration;
    private long duration;
    private long bgnTime;
    private long endTime;
    private int action;
    private long actionTime;
    private int cmdid;
    private String chnid;
    private String playerEventID;


    public InforPlayEventBean(PlayEventBean playEventBean) {
       // A null source leaves every field at its default (null strings, zero numbers), the same
       // state the no-argument constructor gives.
       if (playEventBean!=null){
           this.playerEventID=playEventBean.getPlayEventId();
           this.uuid=playEventBean.getUid();
           this.tid=playEventBean.getTid();
           this.vid=playEventBean.getVodId();
           this.videoName=playEventBean.getVodName();
           this.sid=playEventBean.getVolumeId();
           // volumeIndex is an int, so this never yields null; an index of 3 becomes the string 3.
           this.snumber= String.valueOf(playEventBean.getVolumeIndex());
           this.sname=playEventBean.getVolumeName();
           // playDuration and duration are int in PlayEventBean and widen to long here without
           // loss.
           this.playDuration=playEventBean.getPlayDuration();
           this.duration=playEventBean.getDuration();
           long actionTs = playEventBean.getActionTs();
           int action = playEventBean.getAction();
           // Only actions 1 and 4 are mapped: 1 sets cmdid 29 and bgnTime, 4 sets cmdid 30 and
           // endTime. For example, action 4 at actionTs 1000 gives cmdid 30, endTime 1000 and
           // bgnTime 0. Any other action leaves cmdid, bgnTime and endTime at 0. The local action
           // shadows the field, so this.action, actionTime and chnid are never set by this
           // constructor.
           if (action==1){
               this.cmdid=29;//播放开始
               this.bgnTime=actionTs;
           }else if (action==4){
               this.cmdid=30;//播放结束
               this.endTime=actionTs;
           }
       }

    }

    public InforPlayEventBean() {
    }


    /**
     * Sets the descriptive and timing fields; action, actionTime, cmdid, chnid and playerEventID
     * keep their defaults.
     */
    public InforPlayEventBean(String uuid, String tid, String vid, String videoName, String sid, String snumber, String sname, long playDuration, long duration, long bgnTime, long endTime) {
        this.uuid = uuid;
        this.tid = tid;
        this.vid = vid;
        this.videoName = videoName;
        this.sid = sid;
        this.snumber = snumber;
        this.sname = sname;
        this.playDuration = playDuration;
        this.duration = duration;
        this.bgnTime = bgnTime;
        this.endTime = endTime;
    }

    /**
     * Sets identity, video and action fields only. cmdid is not derived from action here, so it
     * stays 0 unless set later.
     */
    public InforPlayEventBean(String uuid, String tid, String vid, String videoName, int action, long actionTime) {
        this.uuid = uuid;
        this.tid = tid;
        this.vid = vid;
        this.videoName = videoName;
        this.action = action;
        this.actionTime = actionTime;
    }

    /**
     * Sets only uuid, tid and actionTime; every other field keeps its default.
     */
    public InforPlayEventBean(String uuid, String tid,long actionTime) {
        this.uuid = uuid;
        this.tid = tid;
        this.actionTime = actionTime;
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

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public long getActionTime() {
        return actionTime;
    }

    public void setActionTime(long actionTime) {
        this.actionTime = actionTime;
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
}
