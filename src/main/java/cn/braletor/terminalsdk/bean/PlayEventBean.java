/*
 * Mutable play-event record holding terminal, user and event ids, an action code, spId, and the
 * on-demand resource and episode being played, with offset, durations and an action timestamp. The
 * full constructor assigns all fourteen fields in declaration order, while the no-argument one
 * leaves strings null and numbers zero for setters to fill. InforPlayEventBean reads this record
 * through its getters to build its own flattened form.
 */
package cn.braletor.terminalsdk.bean;

/**
 * <p>
 * 播放事件信息类
 * </p>
 *
 */
public class PlayEventBean {

    private String tid;            //机型ID
    private String uid;            //用户ID
    private String playEventId;    //播放事件ID
    /**
     * InforPlayEventBean recognizes only action values 1 and 4 when deriving its command id and
     * begin or end time. Other values are carried without those fields being set.
     */
    private int action;        //播放事件ID--action
    private int spId;
    private String vodId;            //点播资源ID
    private String vodName;            //点播资源名称
    private String volumeId;            //点播资源集id
    private String volumeName;            //点播资源集名称
    private int volumeIndex;            //点播资源集索引
    /**
     * The offset and both durations are int while actionTs is long, and their units are not fixed
     * by this class. Consumers that store them as long widen them without loss.
     */
    private int playOffset;            //播放位置
    private int playDuration;            //播放时长
    private int duration;            //资源时长
    private long actionTs;            //行为发生时间



    /**
     * Arguments are positional, with runs of adjacent Strings and ints (volumeIndex, playOffset,
     * playDuration, duration). Swapped arguments compile without error, and no value is checked.
     */
    public PlayEventBean(String tid, String uid, String playEventId, int action, int spId, String vodId, String vodName, String volumeId, String volumeName, int volumeIndex, int playOffset, int playDuration, int duration, long actionTs) {
        this.tid = tid;
        this.uid = uid;
        this.playEventId = playEventId;
        this.action = action;
        this.spId = spId;
        this.vodId = vodId;
        this.vodName = vodName;
        this.volumeId = volumeId;
        this.volumeName = volumeName;
        this.volumeIndex = volumeIndex;
        this.playOffset = playOffset;
        this.playDuration = playDuration;
        this.duration = duration;
        this.actionTs = actionTs;
    }

    /**
     * Leaves every field at its default so the bean can be filled field by field through setters.
     */
    public PlayEventBean() {
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPlayEventId() {
        return playEventId;
    }

    public void setPlayEventId(String playEventId) {
        this.playEventId = playEventId;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getSpId() {
        return spId;
    }

    public void setSpId(int spId) {
        this.spId = spId;
    }

    public String getVodId() {
        return vodId;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    public String getVodName() {
        return vodName;
    }

    public void setVodName(String vodName) {
        this.vodName = vodName;
    }

    public String getVolumeId() {
        return volumeId;
    }

    public void setVolumeId(String volumeId) {
        this.volumeId = volumeId;
    }

    public String getVolumeName() {
        return volumeName;
    }

    public void setVolumeName(String volumeName) {
        this.volumeName = volumeName;
    }

    public int getVolumeIndex() {
        return volumeIndex;
    }

    public void setVolumeIndex(int volumeIndex) {
        this.volumeIndex = volumeIndex;
    }

    public int getPlayOffset() {
        return playOffset;
    }

    public void setPlayOffset(int playOffset) {
        this.playOffset = playOffset;
    }

    public int getPlayDuration() {
        return playDuration;
    }

    public void setPlayDuration(int playDuration) {
        this.playDuration = playDuration;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getActionTs() {
        return actionTs;
    }

    public void setActionTs(long actionTs) {
        this.actionTs = actionTs;
    }
}
