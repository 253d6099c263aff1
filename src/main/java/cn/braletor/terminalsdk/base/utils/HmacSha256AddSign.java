/*
 * Each public method builds a name-sorted map of the fields it signs. GET calls list their fields
 * by hand, while POST bodies and play logs take them from the bean's JSON form. sign turns the map
 * into text and an HMAC. Every method except getPlayerLogSign writes the result back with setSign,
 * so call it after all other fields, k1 and ts included, are set. Changing a signed field
 * afterwards leaves a stale sign.
 */
package cn.braletor.terminalsdk.base.utils;

import android.text.TextUtils;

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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs the requests. sign = lowercase hex of HMAC-SHA256, keyed with k1 (UTF-8), over the request's
 * fields written "name=value", sorted by name and joined with "&amp;":
 * <ul>
 * <li>GET calls (player authen, user authen, user details): the query parameters of the URL, sign left out,
 * each value as the URL writes it;</li>
 * <li>POST calls and play logs: the top-level fields of the JSON body whose value is not null, an object or an
 * array, with k1 and sign left out.</li>
 * </ul>
 * The stand-in server (stubs/standin/auth) checks the sign by the same rule.
 */
public class HmacSha256AddSign {

    public static void getPlayerAuthenSign(PlayerAuthenPramts pramts) {
        // TreeMap orders keys by plain String comparison, which gives the name order the signed
        // text needs.
        Map<String, Object> fields = new TreeMap<>();
        // The player call signs the channel under "chnid", while user authen and details sign it
        // as "channelid".
        fields.put("chnid", pramts.getChannelid());
        fields.put("uuid", pramts.getUuid());
        fields.put("tid", pramts.getTid());
        // Required fields go in even when null; StringBuilder then writes the text "null", as in
        // "ts=null".
        fields.put("ts", pramts.getTs());
        fields.put("mediacode", pramts.getMediacode());
        // Optional fields that are null or "" are left out of the text entirely, not signed as
        // "token=".
        putIfNotEmpty(fields, "token", pramts.getToken());
        putIfNotEmpty(fields, "uni_product_pkgid", pramts.getUni_product_pkgid());
        putIfNotEmpty(fields, "uni_pid", pramts.getUni_pid());
        putIfNotEmpty(fields, "deviceid", pramts.getDeviceid());
        putIfNotEmpty(fields, "termtype", pramts.getTermtype());
        pramts.setSign(sign(pramts.getK1(), fields));
    }

    public static void getUserAuthenPramtsSign(UserAuthenPramts pramts) {
        Map<String, Object> fields = new TreeMap<>();
        fields.put("datatype", pramts.getDatatype());
        fields.put("channelid", pramts.getChannelid());
        fields.put("uniqid", pramts.getUniqid());
        fields.put("uuid", pramts.getUuid());
        fields.put("ts", pramts.getTs());
        pramts.setSign(sign(pramts.getK1(), fields));
    }

    public static void getUserDetailsPramtsSign(UserDetailsPramts pramts) {
        Map<String, Object> fields = new TreeMap<>();
        fields.put("channelid", pramts.getChannelid());
        fields.put("accesstoken", pramts.getAccesstoken());
        fields.put("ts", pramts.getTs());
        pramts.setSign(sign(pramts.getK1(), fields));
    }

    public static void getUserRegisterPramtsSign(UserRegisterPramts pramts) {
        pramts.setSign(bodySign(pramts.getK1(), pramts));
    }

    public static void getUserSigninPramtsSign(UserSigninPramts pramts) {
        pramts.setSign(bodySign(pramts.getK1(), pramts));
    }

    public static void getUserSignoutPramtsSign(UserSignoutPramts pramts) {
        pramts.setSign(bodySign(pramts.getK1(), pramts));
    }

    public static void getUserAccesstokenPramtsSign(UserAccesstokenPramts pramts) {
        pramts.setSign(bodySign(pramts.getK1(), pramts));
    }

    public static void getUserSignoffPramtsSign(UserSignoffPramts pramts) {
        pramts.setSign(bodySign(pramts.getK1(), pramts));
    }

    public static void getUserOrdersyncPramtsSign(UserOrdersyncPramts pramts) {
        pramts.setSign(bodySign(pramts.getK1(), pramts));
    }

    public static void getUserPreorderPramtsSign(UserPreorderPramts pramts) {
        pramts.setSign(bodySign(pramts.getK1(), pramts));
    }

    public static void getUserBindthirdPramtsSign(UserBindthirdPramts pramts) {
        pramts.setSign(bodySign(pramts.getK1(), pramts));
    }

    public static void getUserUnbindthirdPramtsSign(UserUnbindthirdPramts pramts) {
        pramts.setSign(bodySign(pramts.getK1(), pramts));
    }

    /**
     * Unlike the other methods it only returns the sign; the caller must store it.
     */
    public static String getPlayerLogSign(String k1, PlayerLogBase pramts) {
        return bodySign(k1, pramts);
    }

    private static void putIfNotEmpty(Map<String, Object> fields, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            fields.put(name, value);
        }
    }

    private static String bodySign(String k1, Object body) {
        Map<String, Object> fields = new TreeMap<>();
        // fastjson turns the bean into a JSONObject whose keys are the names its getters give, so
        // renaming a getter changes the signed text.
        for (Map.Entry<String, Object> field : ((JSONObject) JSON.toJSON(body)).entrySet()) {
            Object value = field.getValue();
            // JSONObject is a Map and JSONArray is a Collection, so nested objects and arrays are
            // skipped along with nulls, k1 and sign.
            if (value == null || value instanceof Map || value instanceof Collection
                    || "k1".equals(field.getKey()) || "sign".equals(field.getKey())) {
                continue;
            }
            // Primitive fields are never null, so they are always signed, with 0 or false when
            // unset.
            fields.put(field.getKey(), value);
        }
        return sign(k1, fields);
    }

    private static String sign(String k1, Map<String, Object> sortedFields) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> field : sortedFields.entrySet()) {
            // Pairs are joined in key order: fields {ts=5, chnid=a} give "chnid=a&ts=5".
            text.append(text.length() == 0 ? "" : "&").append(field.getKey()).append('=').append(field.getValue());
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // A null k1 throws inside the try and comes out as IllegalStateException.
            mac.init(new SecretKeySpec(k1.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            // The 32-byte digest becomes 64 lowercase hex characters.
            for (byte b : mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure, whether a missing algorithm or a bad key, is rethrown unchecked, so
            // signing never yields a partial sign.
            throw new IllegalStateException("HmacSHA256", e);
        }
    }
}
