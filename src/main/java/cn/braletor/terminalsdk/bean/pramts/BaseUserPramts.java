/*
 * Serializable base class holding k1, the one field every subclass here shares.
 */
package cn.braletor.terminalsdk.bean.pramts;

import android.text.TextUtils;

import cn.braletor.terminalsdk.authen.PUAuthenBaseUrl;

import java.io.Serializable;

public class BaseUserPramts implements Serializable {
    /** 授权字符串，未设置时取默认值 */
    public String k1;


    /**
     * k1 is always null at this point, so it always takes getK1New's value.
     */
    public BaseUserPramts() {
        if (TextUtils.isEmpty(k1))
            k1 = PUAuthenBaseUrl.getK1New();
    }


    public String getK1() {
        return k1;
    }

    public void setK1(String k1) {
        this.k1 = k1;
    }

}
