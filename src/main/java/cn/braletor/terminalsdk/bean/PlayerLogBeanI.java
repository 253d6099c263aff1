/*
 * Extends PlayerLogBase by also copying actionTime from the InforPlayEventBean after the base
 * addPramts has taken its own parameters.
 */
package cn.braletor.terminalsdk.bean;

public class PlayerLogBeanI extends PlayerLogBase {
    private long actionTime;

    @Override
    public void addPramts(InforPlayEventBean inforPlayEventBean) {
        super.addPramts(inforPlayEventBean);
        this.actionTime=inforPlayEventBean.getActionTime();
    }



    public long getActionTime() {
        return actionTime;
    }

    public void setActionTime(long actionTime) {
        this.actionTime = actionTime;
    }
}
