/*
 * Client for the game SDK's HTTP backend, shared through getInstance, which keeps the first
 * context it is given. initDevices checks and stores the partner device UUID, app id and secret,
 * checks the network, then calls startInitDevice, which signs and posts a device report and stores
 * the token from the reply. getGameType, getGameList with its three wrappers, and getGameDetail
 * send GET requests with that token as a Bearer header, parse the data field of a code-200 reply
 * and hand it to the matching callback interface. upLoadFile and upLoadObject first ask for an
 * upload URL and headers, then PUT a file or text there.
 */
package com.pelvelix.gamesdk.data.api;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvelix.gamesdk.base.constant.ApiConstant;
import com.pelvelix.gamesdk.base.constant.Constants;
import com.pelvelix.gamesdk.base.okhttp.OkHttpUtilsPlus;
import com.pelvelix.gamesdk.base.okhttp.listener.IOkHttpResult;
import com.pelvelix.gamesdk.base.utils.AppUtils;
import com.pelvelix.gamesdk.base.utils.LogUtil;
import com.pelvelix.gamesdk.base.utils.MacUtils;
import com.pelvelix.gamesdk.base.utils.NetUtilsHttps;
import com.pelvelix.gamesdk.base.utils.SPUtils;
import com.pelvelix.gamesdk.base.utils.ScreenUtils;
import com.pelvelix.gamesdk.base.utils.Sha1Utils;
import com.pelvelix.gamesdk.base.utils.Systemutil;
import com.pelvelix.gamesdk.gamebean.GameModel;
import com.pelvelix.gamesdk.gamebean.GameTypeModel;
import com.pelvelix.gamesdk.gsyvideo.player.utils.FileUtils;
import com.pelvelix.gamesdk.invoke.SaHelper;
import com.pelvelix.gamesdk.netconn.WsClientManager;
import com.pelvelix.gamesdk.utils.UuidUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GameListApi {

    /**
     * Filled lazily by getInstance; once it is set, later context arguments are ignored.
     */
    public static GameListApi instance;
    /**
     * startInitDevice reads this for app version and screen values; the no-argument constructor
     * leaves it null.
     */
    public Context context;

    public GameListApi(Context context) {
        this.context = context;
    }

    public GameListApi() {
    }

    /**
     * synchronized so that two first callers cannot each create an instance; the context from the
     * first call is the one kept.
     */
    public static synchronized GameListApi getInstance(Context context) {
        if (instance == null) {
            instance = new GameListApi(context);
        }
        return instance;
    }

    /**
     * 初始化设备，进行相关参数的校验
     *
     * @param partnerDevicesUuid
     * @param sdkAppId
     * @param sdkAppSecret
     * @param result             初始化结果回调
     */
    public void initDevices(final String partnerDevicesUuid, final String sdkAppId, final String sdkAppSecret, final IOkHttpResult result) {


        //partnerDevicesUuid 如果为空，直接返回
        if (TextUtils.isEmpty(partnerDevicesUuid)) {

            LogUtil.e("hassgame sdk init error,partnerDevicesUuid is  empty ！ ");
            // Argument errors reach onError with a null Call and id -1, since no request was made.
            result.onError(null, new IllegalArgumentException("hassgame sdk init error,partnerDevicesUuid is  empty ！ "), -1);
            return;
        }
        // Each value is stored as soon as it passes its check, so a later failed check still
        // leaves earlier values saved; for example, a valid UUID with an empty sdkAppId stores
        // only the UUID.
        SPUtils.getInstance().putString("partnerDevicesUuid", partnerDevicesUuid);


        //1，先讲sdkAppId保存
        if (TextUtils.isEmpty(sdkAppId)) {

            LogUtil.e("hassgame sdk init error,sdkAppId is  empty ！ ");
            result.onError(null, new IllegalArgumentException("hassgame sdk init error,sdkAppId is  empty ！ "), -1);
            return;
        }
        SPUtils.getInstance().putString("sdkAppId", sdkAppId);


        //2，保存sdk扩展信息
        if (TextUtils.isEmpty(sdkAppSecret)) {
            LogUtil.e("hassgame sdk init error,sdkAppSecret is empty ！ ");
            result.onError(null, new IllegalArgumentException("hassgame sdk init error,sdkAppSecret is empty ！ "), -1);
            return;
        }
        // The secret is stored just below but kept out of this log line.
        LogUtil.i("initDevices>>> 参数,partnerDevicesUuid:" + partnerDevicesUuid + ",sdkAppId:" + sdkAppId);
        SPUtils.getInstance().putString("sdkAppSecret", sdkAppSecret);
        //3,检查网络是否连通
        NetUtilsHttps.checkNetHtps(new IOkHttpResult() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e("hassgame sdk check net is failed");
                LogUtil.e("init device  stop!");
                result.onError(call, new IllegalArgumentException("hassgame sdk check net is failed：" + e.getMessage()), id);
            }

            @Override
            public void onSuccessful(String results) throws Exception {
                try {
                    LogUtil.d("hassgame sdk check net is success!");

                    LogUtil.d("now start init device!");
                    // Exceptions thrown from here on, including from startInitDevice, are
                    // logged and passed to result.
                    Thread.sleep(1000);
                    //网络初始化成功后，在开始初始化
                    startInitDevice(partnerDevicesUuid, sdkAppId, sdkAppSecret, result);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("hassgame sdk " + e.getMessage());
                    result.onError(null, e, -1);
                }

            }
        });

    }

    /**
     * 开始进行初始化
     *
     * @param partnerDevicesUuid ：
     * @param sdkAppId           ：
     * @param sdkAppSecret       ：
     * @param result             ：回调答应初始化的真实信息
     */
    public void startInitDevice(String partnerDevicesUuid, String sdkAppId, String sdkAppSecret, IOkHttpResult result) {

        // Six inputs to the signature: app id, secret, device UUID, service name, timestamp and
        // request id.
        String[] arr = new String[6];
        arr[0] = sdkAppId;
        arr[1] = sdkAppSecret;
        // The same request id is signed and passed to postJson.
        String requestId = UuidUtils.getRequestId();
        // Seconds since the epoch as a decimal string; the same value goes into the query and into
        // the signature.
        String timestamp = System.currentTimeMillis() / 1000 + "";
        String url = ApiConstant.host("https://api.gamesdk.example/") + "v1/pelvelix-device-auth/api/tvsdk/init?dst_uuid=pelvelix-device-auth&timestamp=" + timestamp;

        LogUtil.i("startInitDevice>>  uuid:" + UuidUtils.getUuid());
        arr[2] = UuidUtils.getUuid();
        arr[3] = "pelvelix-device-auth";
        arr[4] = timestamp;
        arr[5] = requestId;
        //字典排序
        Arrays.sort(arr);
        // The array is now in String.compareTo order, by UTF-16 code unit, so slot order does not
        // matter: for example "b2", "a1", "c3" become "a1", "b2", "c3" and are joined as "a1b2c3"
        // before SHA-1 hashing.
        LogUtil.i("startInitDevice>> requestId ：" + requestId);
        //加密后的sign信息
        String signValue = Sha1Utils.getSHA1(String.join("", arr));
        //对应的请求头信息
        HashMap<String, Object> headMap = new HashMap<>();
        // Only the app id and the hash are sent; the secret enters the hash but no header or body.
        headMap.put("X-SDK-APP-ID", sdkAppId);
        headMap.put("X-SDK-SIGN", signValue);


        //请求体body信息
        HashMap<String, Object> bodyMap = new HashMap<>();
        // The body reports device identity (UUID, partner UUID, two MAC addresses, IP), board,
        // brand, app and Android versions, and screen size and DPI; context must be non-null for
        // the app and screen values.
        bodyMap.put("uuid", UuidUtils.getUuid());
        bodyMap.put("partnerDeviceUuid", partnerDevicesUuid);
        bodyMap.put("mac", MacUtils.getEth0Mac());
        bodyMap.put("mac2", MacUtils.getWlan0Mac());
        bodyMap.put("ip", Systemutil.getHostIp());
        bodyMap.put("model", Build.BOARD);
        bodyMap.put("brand", Build.BRAND);
        bodyMap.put("appVersionCode", AppUtils.getAppVersionCode(context));
        bodyMap.put("appVersionName", AppUtils.getAppVersionName(context));
        bodyMap.put("androidVersion", Build.VERSION.RELEASE);
        bodyMap.put("displayWidth", ScreenUtils.getScreenWidth(context));
        bodyMap.put("displayHeight", ScreenUtils.getScreenHeight(context));
        bodyMap.put("dpi", ScreenUtils.getScreenDPI(context));

        LogUtil.i("startInitDevice>> postJson   headMap：" + headMap.toString() + ",bodyMap: " + bodyMap.toString());
        OkHttpUtilsPlus.instance().postJson(url, headMap, bodyMap, requestId, new IOkHttpResult() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // initSdk is cleared on a transport error and set only when a code-200 response
                // carries a token.
                Constants.initSdk.set(false);
                LogUtil.e("-----------initDevices GameSdk init error! : " + e.getMessage());
                result.onError(call, e, id);
            }

            @Override
            public void onSuccessful(String results) throws Exception {
                // Success requires code 200, a non-empty data field and a token key inside data;
                // any other reply, including one that parses to null, falls through to the error
                // at the end.
                JSONObject resJson = JSON.parseObject(results);
                if (resJson != null) {
                    if (resJson.containsKey("code") && resJson.getInteger("code") == 200) {
                        if (resJson.containsKey("data") && !TextUtils.isEmpty(resJson.getString("data"))) {
                            // The flag is set only once a token is present; otherwise result
                            // receives an error.
                            if (resJson.getJSONObject("data").containsKey("token")) {
                                Constants.initSdk.set(true);
                                String token = resJson.getJSONObject("data").getString("token");
                                // The token is saved under the Constants.token key, which every
                                // later request in this class reads back for its Bearer header.
                                SPUtils.getInstance().putString(Constants.token, token);
                                LogUtil.d("GameSdk init success!");
                                // result is told of success before the WebSocket connection
                                // starts, and connWs gets SaHelper's context rather than this
                                // instance's context field.
                                result.onSuccessful("GameSdk init success!");
                                WsClientManager.getInstance().connWs(SaHelper.getInstance().getContext(), ApiConstant.WS_URL);
                                return;
                            }
                        }
                    }
                }
                LogUtil.e("-----------initDevices GameSdk init error! : " + results);
                // The raw response is put into the exception message in full.
                result.onError(null, new IllegalStateException("hassgame sdk init error,response: " + results), -1);
            }
        });


    }


    /**
     * 游戏标签
     */
    public void getGameType(GameTypeResult gameTypeResult) {
        // The timestamp goes only into the query; this and the other GET requests are not signed.
        String timestamp = System.currentTimeMillis() / 1000 + "";
        String url = ApiConstant.host("https://api.gamesdk.example/") + "v1/pelvelix-schedule/api/game/tag?dst_uuid=pelvelix-schedule&timestamp=" + timestamp;

        //对应的请求头信息
        HashMap<String, Object> headMap = new HashMap<>();
        // This relies on startInitDevice having stored a token first.
        String token = SPUtils.getInstance().getString(Constants.token);
        headMap.put("Authorization", "Bearer " + token);

        OkHttpUtilsPlus.instance().getData(url, headMap, null, new IOkHttpResult() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A null callback is allowed; the error is still logged.
                if (gameTypeResult != null) {
                    gameTypeResult.onError(call, e, id);
                }
                LogUtil.e("getGameType parameter is null! " + e.getMessage());
            }

            @Override
            public void onSuccessful(String results) throws Exception {
                // Only a code-200 reply with non-empty data is parsed, as a JSON array of
                // GameTypeModel, and the list goes to onSuccessful.
                JSONObject resJson = JSON.parseObject(results);
                if (resJson != null) {
                    if (resJson.containsKey("code") && resJson.getInteger("code") == 200) {
                        if (resJson.containsKey("data") && !TextUtils.isEmpty(resJson.getString("data"))) {
                            List<GameTypeModel> typesList = JSON.parseArray(resJson.getString("data"), GameTypeModel.class);
                            if (gameTypeResult != null) {
                                gameTypeResult.onSuccessful(typesList);
                            }

                        }
                    }
                }
            }
        });

    }


    /**
     * 获取所有游戏列表
     */
    public void getAllGameList(GameListInfoResult gameInfoResult) {

        // Empty strings encode to empty values, so the query ends with "&name=&tagName=".
        getGameList("", "", gameInfoResult);
    }

    /**
     * 根据搜索内容，搜索返回游戏列表
     *
     * @param searchText
     * @param gameInfoResult
     */
    public void searchGame(String searchText, GameListInfoResult gameInfoResult) {
        // Filters by name only; tagName is sent empty.
        getGameList(searchText, "", gameInfoResult);
    }

    /**
     * 获取指定tag的游戏列表
     */
    public void getGameListByTag(String tagName, GameListInfoResult gameInfoResult) {
        // Filters by tag only; name is sent empty.
        getGameList("", tagName, gameInfoResult);
    }

    /**
     * 按名称和标签获取游戏列表
     */
    public final void getGameList(String searchText, String tagName, GameListInfoResult gameInfoResult) {
        // The three wrappers above share this method, and both filters can also be given together;
        // for example, searchText "a b" is sent as name=a%20b.
        String timestamp = System.currentTimeMillis() / 1000 + "";
        // searchText and tagName are URL-encoded into the query, and a null becomes the
        // literal text "null".
        String url = ApiConstant.host("https://api.gamesdk.example/") + "v1/pelvelix-schedule/api/game/list?dst_uuid=pelvelix-schedule&timestamp=" + timestamp + "&name=" + Uri.encode(searchText) + "&tagName=" + Uri.encode(tagName);

        //对应的请求头信息
        HashMap<String, Object> headMap = new HashMap<>();
        // Same Bearer token, read back from where startInitDevice stored it.
        String token = SPUtils.getInstance().getString(Constants.token);
        headMap.put("Authorization", "Bearer " + token);

        OkHttpUtilsPlus.instance().getData(url, headMap, null, new IOkHttpResult() {
            @Override
            public void onError(Call call, Exception e, int id) {

                if (gameInfoResult != null) {
                    gameInfoResult.onError(call, e, id);
                }
                LogUtil.e("-----------getGameList error : " + e.getMessage());
            }

            @Override
            public void onSuccessful(String results) throws Exception {
                // data is parsed as a JSON array of GameModel; a null callback just drops the
                // list.
                JSONObject resJson = JSON.parseObject(results);
                if (resJson != null) {
                    if (resJson.containsKey("code") && resJson.getInteger("code") == 200) {
                        if (resJson.containsKey("data") && !TextUtils.isEmpty(resJson.getString("data"))) {
                            List<GameModel> gameList = JSON.parseArray(resJson.getString("data"), GameModel.class);
                            if (gameInfoResult != null) {
                                gameInfoResult.onSuccessful(gameList);
                            }

                        }
                    }
                }
            }
        });
    }


    /**
     * [游戏]根据游戏id，获取游戏详细信息
     */
    public void getGameDetail(int gameId, GameDetailResult gameDetailResult) {

        String timestamp = System.currentTimeMillis() / 1000 + "";
        // gameId is appended in decimal, so 42 gives "&id=42".
        String url = ApiConstant.host("https://api.gamesdk.example/") + "v1/pelvelix-schedule/api/game/info?dst_uuid=pelvelix-schedule&timestamp=" + timestamp + "&id=" + gameId;

        //对应的请求头信息
        HashMap<String, Object> headMap = new HashMap<>();
        String token = SPUtils.getInstance().getString(Constants.token);
        headMap.put("Authorization", "Bearer " + token);

        OkHttpUtilsPlus.instance().getData(url, headMap, null, new IOkHttpResult() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (gameDetailResult != null) {
                    gameDetailResult.onError(call, e, id);
                }
                LogUtil.e("getGameDetail parameter is null! " + e.getMessage());

            }

            @Override
            public void onSuccessful(String results) throws Exception {
                JSONObject resJson = JSON.parseObject(results);
                if (resJson != null) {
                    if (resJson.containsKey("code") && resJson.getInteger("code") == 200) {
                        if (resJson.containsKey("data") && !TextUtils.isEmpty(resJson.getString("data"))) {
                            // Here data is parsed as a single GameModel object, not an array.
                            GameModel game = JSON.parseObject(resJson.getString("data"), GameModel.class);
                            if (gameDetailResult != null) {
                                gameDetailResult.onSuccessful(game);
                            }
                        }
                    }
                }

            }
        });


    }

    /**
     * Two steps: POST the fileType to get an upload URL and headers, then PUT the file through the
     * five-argument overload. Failures at either step are only logged, and the caller receives no
     * result.
     */
    public void upLoadFile(boolean needReleaseLocaleFile, String fileType, String filePath) {
        // This request is not signed; requestId is only passed to postJson.
        String requestId = UuidUtils.getRequestId();
        String timestamp = System.currentTimeMillis() / 1000 + "";
        String url = ApiConstant.host("https://api.gamesdk.example/") + "v1/pelvelix-upload/api/pri/get-upload-url?dst_uuid=pelvelix-upload&timestamp=" + timestamp;

        HashMap<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("fileType", fileType);

        //对应的请求头信息
        HashMap<String, Object> headMap = new HashMap<>();
        String token = SPUtils.getInstance().getString(Constants.token);
        headMap.put("Authorization", "Bearer " + token);

        OkHttpUtilsPlus.instance().postJson(url, headMap, bodyMap, requestId, new IOkHttpResult() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e("getUpLoadUrl error : " + e.getMessage());
            }

            @Override
            public void onSuccessful(String results) throws Exception {
                LogUtil.d("getUpLoadUrl success : " + results);
                JSONObject resJson = JSON.parseObject(results);
                //请求成功
                if (resJson.getInteger("code") == 200) {
                    // data is expected to hold uploadUrl and a header value that parses into a map
                    // of header names to values.
                    JSONObject dataJson = resJson.getJSONObject("data");

                    String uploadUrl = dataJson.getString("uploadUrl");
                    HashMap<String, Object> header = new HashMap<>();
                    Map headData = JSON.parseObject(dataJson.getString("header"), Map.class);
                    // Every server-supplied header is copied into a fresh map first.
                    for (Object key : headData.keySet()) {
                        header.put((String) key, headData.get(key));
                    }
                    // Put after the copy, so this Authorization replaces any header of that name
                    // from the server.
                    header.put("Authorization", "Bearer " + SPUtils.getInstance().getString(Constants.token));
                    // The server's Content-Type header becomes the content type of the PUT; if it
                    // is absent, null is passed.
                    upLoadFile(needReleaseLocaleFile, uploadUrl, header, (String) header.get("Content-Type"), filePath);
                }

            }
        });

    }

    /**
     * PUTs the file at filePath to uploadUrl with the given headers, and can delete the local file
     * afterwards.
     */
    public void upLoadFile(boolean needReleaseLocaleFile, String uploadUrl, HashMap<String, Object> headers, String contextType, String filePath) {
        OkHttpUtilsPlus.instance().putFiles(uploadUrl, headers, contextType, filePath, new IOkHttpResult() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e("upLoadFile filePath error = " + e.getMessage());
            }

            @Override
            public void onSuccessful(String results) throws Exception {
                LogUtil.d("upLoadFile filePath success = " + results);
                if (needReleaseLocaleFile) {
                    // Deletion runs 2000 ms later through a Handler bound to the current thread's
                    // Looper, so this callback must run on a thread that has one; the log shows
                    // deleteFile's result and the path.
                    new Handler().postDelayed(() -> LogUtil.d("-------------------upLoadFile filePath success = " + FileUtils.deleteFile(filePath) + "===" + filePath), 2000);
                }
            }
        });
    }

    /**
     * Same two-step flow as upLoadFile, but asks for a "txt" upload slot and sends objectString as
     * text; errors are only logged.
     */
    public void upLoadObject(String objectString) {
        String requestId = UuidUtils.getRequestId();
        String timestamp = System.currentTimeMillis() / 1000 + "";
        String url = ApiConstant.host("https://api.gamesdk.example/") + "v1/pelvelix-upload/api/pri/get-upload-url?dst_uuid=pelvelix-upload&timestamp=" + timestamp;

        HashMap<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("fileType", "txt");

        //对应的请求头信息
        HashMap<String, Object> headMap = new HashMap<>();
        String token = SPUtils.getInstance().getString(Constants.token);
        headMap.put("Authorization", "Bearer " + token);

        OkHttpUtilsPlus.instance().postJson(url, headMap, bodyMap, requestId, new IOkHttpResult() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e("upLoadObject>> getUpLoadUrl error : " + e.getMessage());
            }

            @Override
            public void onSuccessful(String results) throws Exception {
                LogUtil.d("upLoadObject>> getUpLoadUrl success : " + results);
                JSONObject resJson = JSON.parseObject(results);
                //请求成功
                if (resJson.getInteger("code") == 200) {
                    JSONObject dataJson = resJson.getJSONObject("data");

                    String uploadUrl = dataJson.getString("uploadUrl");
                    HashMap<String, Object> header = new HashMap<>();
                    Map headData = JSON.parseObject(dataJson.getString("header"), Map.class);
                    for (Object key : headData.keySet()) {
                        header.put((String) key, headData.get(key));
                    }
                    // Added after the copy, so it replaces any Authorization header from the
                    // server.
                    header.put("Authorization", "Bearer " + SPUtils.getInstance().getString(Constants.token));

                    upLoadObject(uploadUrl, header, (String) header.get("Content-Type"), objectString);
                }

            }
        });
    }

    /**
     * Sends the text with putObject; unlike the file overload, nothing local is removed
     * afterwards.
     */
    public void upLoadObject(String uploadUrl, HashMap<String, Object> headers, String contextType, String text) {
        OkHttpUtilsPlus.instance().putObject(uploadUrl, headers, contextType, text, new IOkHttpResult() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e("upLoadObject  error = " + e.getMessage());
            }

            @Override
            public void onSuccessful(String results) throws Exception {
                LogUtil.d("upLoadObject success: " + results);
            }
        });
    }

}
