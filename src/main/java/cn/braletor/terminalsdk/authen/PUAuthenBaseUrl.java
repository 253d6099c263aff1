/*
 * Holds the base addresses and channel key used by the authentication calls, and builds each
 * endpoint URL. addAuthenUrl takes server-supplied configuration and writes the four base
 * addresses, plus an encoded K1 chosen by channel id, into SharedPreferences. The getters later
 * read each base lazily: the in-memory field first, then the stored value, then the BaseUrlAuthen
 * default. Most URL builders first run the matching HmacSha256AddSign step when the parameter
 * object carries a K1, then append a fixed path, plus a query string for player auth, user auth
 * and user details. Everything is static, so the cached fields are shared by every caller in the
 * process.
 */
package cn.braletor.terminalsdk.authen;

import android.text.TextUtils;

import cn.braletor.terminalsdk.base.utils.HmacSha256AddSign;
import cn.braletor.terminalsdk.base.utils.SharePrefUtils;
import cn.braletor.terminalsdk.base.utils.Utils;
import cn.braletor.terminalsdk.bean.AppParameterBean;
import cn.braletor.terminalsdk.bean.PlayerLogBase;
import cn.braletor.terminalsdk.bean.pramts.PlayerAuthenPramts;
import cn.braletor.terminalsdk.bean.pramts.UserAccesstokenPramts;
import cn.braletor.terminalsdk.bean.pramts.UserAuthenPramts;
import cn.braletor.terminalsdk.bean.pramts.UserBindthirdPramts;
import cn.braletor.terminalsdk.bean.pramts.UserDetailsPramts;
import cn.braletor.terminalsdk.bean.pramts.UserOrdersyncPramts;
import cn.braletor.terminalsdk.bean.pramts.UserPreorderPramts;
import cn.braletor.terminalsdk.bean.pramts.UserRegisterPramts;
import cn.braletor.terminalsdk.bean.pramts.UserSigninPramts;
import cn.braletor.terminalsdk.bean.pramts.UserSignoffPramts;
import cn.braletor.terminalsdk.bean.pramts.UserSignoutPramts;
import cn.braletor.terminalsdk.bean.pramts.UserUnbindthirdPramts;

/**@desc 播放鉴权获取到的地址配置, sign
 */
public class PUAuthenBaseUrl {

    /**
     * In-memory caches of the base addresses. Only an empty value makes the matching getter reload
     * from SharedPreferences, so once set they are not re-read from storage.
     */
    private static String playerAuthenUrl, userAuthenUrl,postLogUrl, productUrl;
    /**
     * k1 is the channel key, set by addAuthenUrl or decoded from storage. k1New is a separately
     * supplied key that falls back to k1.
     */
    private static String k1, k1New;

    public static void setK1New(String key) {
        // Empty keys are ignored, so a k1New that has been set cannot be cleared through this
        // method.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        k1New = key;
    }

    public static String getK1New() {
        if (TextUtils.isEmpty(k1New)) {
            // Copies the k1 field directly, not through getK1(), so before k1 is loaded this
            // returns null or empty. Once a non-empty value has been copied, later changes to k1
            // are not picked up.
            k1New = k1;
        }
        return k1New;
    }

    //以下为播放鉴权，用户鉴权，指令上报，购买接口
    public static void addAuthenUrl(AppParameterBean bean) {
        //播放鉴权路径
        if (!TextUtils.isEmpty(bean.getPlayerAuthenUrl())) {
            // Of the four addresses, only postLogUrl is also updated in memory. The player, user
            // and product fields keep any value already cached, so a new stored address reaches
            // them only while the field is still empty.
            SharePrefUtils.saveString("CIBN_playerAuthenUrl_KEY", (bean.getPlayerAuthenUrl()));
        }
        //用户鉴权路径
        if (!TextUtils.isEmpty(bean.getUserAuthenUrl())) {
            SharePrefUtils.saveString("CIBN_userAuthenUrl_KEY", (bean.getUserAuthenUrl()));
        }
        //指令上报路径
        if (!TextUtils.isEmpty(bean.getPostLogUrl())) {
            SharePrefUtils.saveString("CIBN_postLogUrl_KEY", (bean.getPostLogUrl()));
            postLogUrl = bean.getPostLogUrl();
        }
        //购买量产地址
        if (!TextUtils.isEmpty(bean.getProductUrl())) {
            SharePrefUtils.saveString("CIBN_productUrl_KEY", (bean.getProductUrl()));
        }
        //按渠道选取k1
        String channelid = BaseUrlAuthen.getChnid();
        // Picks the key by channel id: "001", "002" and "003" each map to one getter of the bean,
        // and any other id leaves k1 as it was. A null id would make the string switch throw
        // NullPointerException.
        switch (channelid) {
            case "001":
                k1 = bean.getK1_hawei();
                break;
            case "002":
                k1 = bean.getK1_kangjia();
                break;
            case "003":
                k1 = bean.getK1_leshi();
                break;
            default:
        }

        // Stored encoded under CIBN_Url_Kone so that getK1() can restore it later. With an
        // unmatched channel, a k1 loaded earlier is simply written again.
        if (!TextUtils.isEmpty(k1)) {
            SharePrefUtils.saveString("CIBN_Url_Kone", Utils.encode(k1));
        }
    }

    //播放鉴权K1生成sign
    private static String getK1() {
        // Lazy load: the stored key is read and decoded only while the field is empty. If nothing
        // is stored, k1 keeps its current null or empty value and that is returned.
        if (TextUtils.isEmpty(k1)) {
            String k1Str = SharePrefUtils.getString("CIBN_Url_Kone", "");
            if (!TextUtils.isEmpty(k1Str)) {
                k1Str = Utils.decode(k1Str);
                k1 = k1Str;
            }
        }
        return k1;
    }

    /**
     * 用户购买-量产地址
     */
    public static String getOrdersyncUrl() {
        // An empty cache is filled from the stored product address, defaulting to BaseUrlAuthen's.
        // With base P the result is P/corp/1.0/ordersync.
        if (TextUtils.isEmpty(productUrl)) {
            productUrl = SharePrefUtils.getString("CIBN_productUrl_KEY", BaseUrlAuthen.getProductUrl());
        }
        return productUrl + "/corp/1.0/ordersync";
    }

    /**
     * 用户购买-量产地址
     */
    public static String getPreorderUrl() {
        // Uses the same productUrl cache as getOrdersyncUrl and differs only in the path suffix.
        if (TextUtils.isEmpty(productUrl)) {
            productUrl = SharePrefUtils.getString("CIBN_productUrl_KEY", BaseUrlAuthen.getProductUrl());
        }
        return productUrl + "/corp/1.0/preorder";
    }

    public static String getPostLogUrl() {
        if (TextUtils.isEmpty(postLogUrl)) {
            // Loaded like productUrl, but addAuthenUrl also sets this field directly, so a new
            // post-log address takes effect at once.
            postLogUrl = SharePrefUtils.getString("CIBN_postLogUrl_KEY", BaseUrlAuthen.getPostLogUrl());
        }
        return postLogUrl + "/corp/v1/report";
    }

    /**
     * 播放鉴权   /corp/v1/playauth
     */
    protected static String getPlayerAuthenUrl(PlayerAuthenPramts pramts) {
        // Null parameters give an empty URL rather than an exception.
        if (pramts == null) {
            return "";
        }
        //如果传进来的sign为空且传进来的k1不为空，才生成sign
        if (TextUtils.isEmpty(pramts.getSign()) && !TextUtils.isEmpty(pramts.getK1())) {
            // A sign already on pramts is kept; one is generated only when sign is empty and a K1
            // is given. With neither, the URL ends in sign= followed by whatever getSign() holds,
            // and StringBuffer writes "null" for a null String.
            HmacSha256AddSign.getPlayerAuthenSign(pramts);
        }

        if (TextUtils.isEmpty(playerAuthenUrl)) {
            playerAuthenUrl = SharePrefUtils.getString("CIBN_playerAuthenUrl_KEY", BaseUrlAuthen.getPlayerAuthenUrl());
        }
        String playerAuthenUrlTemp = playerAuthenUrl + "/corp/v1/playauth";
        StringBuffer buffer = new StringBuffer(playerAuthenUrlTemp);
        // The query order is fixed, and chnid, uuid, tid, ts and mediacode are always present,
        // appended as-is without URL encoding. Example: chnid 001, uuid u, tid t, ts 10 and
        // mediacode m with no optional fields give
        // base/corp/v1/playauth?chnid=001&uuid=u&tid=t&ts=10&mediacode=m&sign=….
        buffer.append("?chnid=").append(pramts.getChannelid());
        buffer.append("&uuid=").append(pramts.getUuid());
        buffer.append("&tid=").append(pramts.getTid());
        buffer.append("&ts=").append(pramts.getTs());
        buffer.append("&mediacode=").append(pramts.getMediacode());
        // Each optional field is appended only when non-empty, in the order token,
        // uni_product_pkgid, uni_pid, deviceid, termtype.
        if (!TextUtils.isEmpty(pramts.getToken())) {
            buffer.append("&token=").append(pramts.getToken());
        }
        if (!TextUtils.isEmpty(pramts.getUni_product_pkgid())) {
            buffer.append("&uni_product_pkgid=").append(pramts.getUni_product_pkgid());
        }
        if (!TextUtils.isEmpty(pramts.getUni_pid())) {
            buffer.append("&uni_pid=").append(pramts.getUni_pid());
        }
        if (!TextUtils.isEmpty(pramts.getDeviceid())) {
            buffer.append("&deviceid=").append(pramts.getDeviceid());
        }
        if (!TextUtils.isEmpty(pramts.getTermtype())) {
            buffer.append("&termtype=").append(pramts.getTermtype());
        }
        // sign always comes last.
        buffer.append("&sign=").append(pramts.getSign());

        return buffer.toString();
    }

    /**
     * 用户鉴权路径 /openapi/channel/user/auth
     */
    protected static String getUserAuthenUrl(UserAuthenPramts pramts) {
        if (pramts == null) {
            return "";
        }
        //如果传进来的sign为空且传进来的k1不为空，才生成sign
        if (TextUtils.isEmpty(pramts.getSign()) && !TextUtils.isEmpty(pramts.getK1())) {
            // As with player auth, an existing sign is kept. The builders below instead run their
            // signing step whenever a K1 is present, whatever sign is already set.
            HmacSha256AddSign.getUserAuthenPramtsSign(pramts);
        }
        if (TextUtils.isEmpty(userAuthenUrl)) {
            userAuthenUrl = SharePrefUtils.getString("CIBN_userAuthenUrl_KEY", BaseUrlAuthen.getUserAuthenUrl());
        }
        String userAuthenUrlTemp = userAuthenUrl + "/openapi/channel/user/auth";
        StringBuffer buffer = new StringBuffer(userAuthenUrlTemp);
        // All six query fields are always appended, unencoded, in this order, with sign last.
        buffer.append("?datatype=").append(pramts.getDatatype());
        buffer.append("&channelid=").append(pramts.getChannelid());
        buffer.append("&uniqid=").append(pramts.getUniqid());
        buffer.append("&uuid=").append(pramts.getUuid());
        buffer.append("&ts=").append(pramts.getTs());
        buffer.append("&sign=").append(pramts.getSign());
        return buffer.toString();
    }

    /**
     * 用户注册 /openapi/channel/user/register
     */
    protected static String getUserRegisterUrl(UserRegisterPramts pramts) {
        if (pramts == null) {
            return "";
        }

        //k1不为空时生成sign
        if (!TextUtils.isEmpty(pramts.getK1())) {
            HmacSha256AddSign.getUserRegisterPramtsSign(pramts);
        }
        // Shares the userAuthenUrl cache with the other user endpoints, so the first of them to
        // run loads it for all of them.
        if (TextUtils.isEmpty(userAuthenUrl)) {
            userAuthenUrl = SharePrefUtils.getString("CIBN_userAuthenUrl_KEY", BaseUrlAuthen.getUserAuthenUrl());
        }
        return userAuthenUrl + "/openapi/channel/user/register";
    }

    /**
     * 上报接口签名
     */
    public static String getPlayerLogSign(PlayerLogBase pramts) {
        if (pramts == null) {
            return null;
        }

        // Signs with the stored channel key from getK1(), not with a K1 on the parameters. Without
        // a key the result is null, the same as for null pramts.
        if (!TextUtils.isEmpty(getK1())) {
            return HmacSha256AddSign.getPlayerLogSign(getK1(), pramts);
        }
        return null;
    }

    /**
     * 用户登陆 /openapi/channel/user/signin
     */
    protected static String getUserSigninUrl(UserSigninPramts pramts) {
        if (pramts == null) {
            return "";
        }

        if (!TextUtils.isEmpty(pramts.getK1())) {
            HmacSha256AddSign.getUserSigninPramtsSign(pramts);
        }
        if (TextUtils.isEmpty(userAuthenUrl)) {
            userAuthenUrl = SharePrefUtils.getString("CIBN_userAuthenUrl_KEY", BaseUrlAuthen.getUserAuthenUrl());
        }
        // Signin, signout, accesstoken, signoff, bindthird and unbindthird all follow this
        // pattern: optional signing, the shared user base, a fixed path and no query string.
        return userAuthenUrl + "/openapi/channel/user/signin";
    }

    /**
     * 用户登出 /openapi/channel/user/signout
     */
    protected static String getUserSignoutUrl(UserSignoutPramts pramts) {
        if (pramts == null) {
            return "";
        }

        if (!TextUtils.isEmpty(pramts.getK1())) {
            HmacSha256AddSign.getUserSignoutPramtsSign(pramts);
        }
        if (TextUtils.isEmpty(userAuthenUrl)) {
            userAuthenUrl = SharePrefUtils.getString("CIBN_userAuthenUrl_KEY", BaseUrlAuthen.getUserAuthenUrl());
        }
        return userAuthenUrl + "/openapi/channel/user/signout";
    }

    /**
     * 获取accesstoken   /openapi/channel/user/accesstoken
     */
    protected static String getUserAccesstokenUrl(UserAccesstokenPramts pramts) {
        if (pramts == null) {
            return "";
        }

        if (!TextUtils.isEmpty(pramts.getK1())) {
            HmacSha256AddSign.getUserAccesstokenPramtsSign(pramts);
        }
        if (TextUtils.isEmpty(userAuthenUrl)) {
            userAuthenUrl = SharePrefUtils.getString("CIBN_userAuthenUrl_KEY", BaseUrlAuthen.getUserAuthenUrl());
        }
        return userAuthenUrl + "/openapi/channel/user/accesstoken";
    }

    /**
     * 获取用户信息  /openapi/channel/user
     */
    protected static String getUserDetailsUrl(UserDetailsPramts pramts) {
        if (pramts == null) {
            return "";
        }
        if (!TextUtils.isEmpty(pramts.getK1())) {
            // Besides user auth, this is the only user endpoint with a query string: channelid,
            // accesstoken, ts and sign, always present and unencoded.
            HmacSha256AddSign.getUserDetailsPramtsSign(pramts);
        }
        if (TextUtils.isEmpty(userAuthenUrl)) {
            userAuthenUrl = SharePrefUtils.getString("CIBN_userAuthenUrl_KEY", BaseUrlAuthen.getUserAuthenUrl());
        }
        String userDetailsUrlTemp = userAuthenUrl + "/openapi/channel/user";
        StringBuffer buffer = new StringBuffer(userDetailsUrlTemp);
        buffer.append("?channelid=").append(pramts.getChannelid());
        buffer.append("&accesstoken=").append(pramts.getAccesstoken());
        buffer.append("&ts=").append(pramts.getTs());
        buffer.append("&sign=").append(pramts.getSign());
        return buffer.toString();
    }

    /**
     * 用户注销 /openapi/channel/user/signoff
     */
    protected static String getUserSignoffUrl(UserSignoffPramts pramts) {
        if (pramts == null) {
            return "";
        }
        if (!TextUtils.isEmpty(pramts.getK1())) {
            HmacSha256AddSign.getUserSignoffPramtsSign(pramts);
        }
        if (TextUtils.isEmpty(userAuthenUrl)) {
            userAuthenUrl = SharePrefUtils.getString("CIBN_userAuthenUrl_KEY", BaseUrlAuthen.getUserAuthenUrl());
        }
        return userAuthenUrl + "/openapi/channel/user/signoff";
    }

    /**
     * 购买/包时同步
     */
    protected static String getUserOrdersyncUrl(UserOrdersyncPramts pramts) {
        if (pramts == null) {
            return "";
        }
        // Signing follows the K1 rule. The address comes from the product base that is shared with
        // getPreorderUrl.
        if (!TextUtils.isEmpty(pramts.getK1())) {
            HmacSha256AddSign.getUserOrdersyncPramtsSign(pramts);
        }
        return getOrdersyncUrl();
    }

    /**
     * 计费鉴权
     */
    protected static String getUserPreorderUrl(UserPreorderPramts pramts) {
        if (pramts == null) {
            return "";
        }

        if (!TextUtils.isEmpty(pramts.getK1())) {
            HmacSha256AddSign.getUserPreorderPramtsSign(pramts);
        }
        return getPreorderUrl();
    }

    /**
     * 用户绑定第三方平台 /openapi/channel/user/bindthird
     */
    public static String getUserBindthirdUrl(UserBindthirdPramts pramts) {
        // Public, unlike most builders here; otherwise built the same way as signin.
        if (pramts == null) {
            return "";
        }

        if (!TextUtils.isEmpty(pramts.getK1())) {
            HmacSha256AddSign.getUserBindthirdPramtsSign(pramts);
        }
        if (TextUtils.isEmpty(userAuthenUrl)) {
            userAuthenUrl = SharePrefUtils.getString("CIBN_userAuthenUrl_KEY", BaseUrlAuthen.getUserAuthenUrl());
        }
        return userAuthenUrl + "/openapi/channel/user/bindthird";
    }

    /**
     * 用户解绑第三方平台 /openapi/channel/user/unbindthird
     */
    public static String getUserUnbindthirdUrl(UserUnbindthirdPramts pramts) {
        if (pramts == null) {
            return "";
        }

        if (!TextUtils.isEmpty(pramts.getK1())) {
            HmacSha256AddSign.getUserUnbindthirdPramtsSign(pramts);
        }
        if (TextUtils.isEmpty(userAuthenUrl)) {
            userAuthenUrl = SharePrefUtils.getString("CIBN_userAuthenUrl_KEY", BaseUrlAuthen.getUserAuthenUrl());
        }
        return userAuthenUrl + "/openapi/channel/user/unbindthird";
    }

}
