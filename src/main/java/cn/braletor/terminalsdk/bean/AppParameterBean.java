/*
 * Mutable holder of string parameters: a version, several URLs and four k1_ values. Every field
 * starts null, and each getter returns whatever its setter last stored, with no validation,
 * trimming or defaults.
 */
package cn.braletor.terminalsdk.bean;

public class AppParameterBean {
    private String version;
    /**
     * The URL fields are plain strings, and nothing checks their format, so an empty or malformed
     * address is stored and returned exactly as given.
     */
    private String playerAuthenUrl;
    private String userAuthenUrl;
    /**
     * The four k1_ fields are independent strings whose accessor names mirror the field names
     * exactly. Renaming a field or accessor changes the bean property name that any
     * reflection-based mapper sees.
     */
    private String k1_hawei;
    private String k1_kangjia;
    private String k1_leshi;
    private String k1_youku;
    private String postLogUrl;
    private String productUrl;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPlayerAuthenUrl() {
        return playerAuthenUrl;
    }

    public void setPlayerAuthenUrl(String playerAuthenUrl) {
        this.playerAuthenUrl = playerAuthenUrl;
    }

    public String getUserAuthenUrl() {
        return userAuthenUrl;
    }

    public void setUserAuthenUrl(String userAuthenUrl) {
        this.userAuthenUrl = userAuthenUrl;
    }


    public String getK1_hawei() {
        return k1_hawei;
    }

    public void setK1_hawei(String k1_hawei) {
        this.k1_hawei = k1_hawei;
    }

    public String getK1_kangjia() {
        return k1_kangjia;
    }

    public void setK1_kangjia(String k1_kangjia) {
        this.k1_kangjia = k1_kangjia;
    }

    public String getK1_leshi() {
        return k1_leshi;
    }

    public void setK1_leshi(String k1_leshi) {
        this.k1_leshi = k1_leshi;
    }

    public String getK1_youku() {
        return k1_youku;
    }

    public void setK1_youku(String k1_youku) {
        this.k1_youku = k1_youku;
    }

    public String getPostLogUrl() {
        return postLogUrl;
    }

    public void setPostLogUrl(String postLogUrl) {
        this.postLogUrl = postLogUrl;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }
}
