/*
 * Sends GET, form POST, JSON POST, multipart upload and PUT requests through the shared
 * OkHttpUtils client and passes each outcome to an IOkHttpResult. Building an instance configures
 * that client with logging and 10-second timeouts. Each request method appends its own query
 * parameters where it adds any, builds the request with an OkHttpUtils builder, and runs it with a
 * StringCallback. That callback forwards transport errors to onError and the body to onSuccessful.
 * Exceptions thrown inside onSuccessful are caught and logged; they do not reach onError.
 */
package com.pelvelix.gamesdk.base.okhttp;

import com.alibaba.fastjson.JSON;
import com.pelvelix.gamesdk.base.okhttp.builder.GetBuilder;
import com.pelvelix.gamesdk.base.okhttp.builder.OtherRequestBuilder;
import com.pelvelix.gamesdk.base.okhttp.builder.PostFormBuilder;
import com.pelvelix.gamesdk.base.okhttp.builder.PostStringBuilder;
import com.pelvelix.gamesdk.base.okhttp.callback.StringCallback;
import com.pelvelix.gamesdk.base.okhttp.listener.IOkHttpResult;
import com.pelvelix.gamesdk.base.okhttp.log.HttpLoggingInterceptor;
import com.pelvelix.gamesdk.base.utils.LogUtil;
import com.pelvelix.gamesdk.utils.UuidUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

@SuppressWarnings("ALL")
public class OkHttpUtilsPlus {
    /**
     * This field is final and null, so the ternary in instance() always takes its constructor
     * branch. Each call builds a new object and hands a new client to OkHttpUtils.
     */
    public static final OkHttpUtilsPlus mInstance = null;
    public String TAG = "--OkHttpUtilsPlus--";

    public OkHttpUtilsPlus() {
        // Logs request and response bodies through LogUtil.i, and asks the interceptor to redact
        // the Authorization header from those logs.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> LogUtil.i("****okHttp****" + message)).setLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.redactHeader("Authorization");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
        OkHttpUtils.initClient(okHttpClient);
    }

    /**
     * 获取 OkHttpUtilsPlus 实例
     *
     * @return OkHttpUtilsPlus
     */
    public static synchronized OkHttpUtilsPlus instance() {
        return null == mInstance ? new OkHttpUtilsPlus() : mInstance;
    }

    /**
     * 发起一个get请求
     *
     * @param url
     * @param headers
     * @param params
     * @param result
     */
    public void getData(String url, Map<String, Object> headers, Map<String, String> params, IOkHttpResult result) {
        url = url + "&src_uuid=" + UuidUtils.getUuid() + "&requestid=" + UuidUtils.getRequestId();
        GetBuilder getBuilder = OkHttpUtils.get();
        getBuilder.url(url);
        // A null headers map is skipped. A null key or value inside it throws NullPointerException
        // at toString before the request is built.
        if (headers != null) {
            Iterator<Map.Entry<String, Object>> iterator = headers.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                LogUtil.d("--------" + entry.getKey().toString() + "--------" + entry.getValue().toString());
                getBuilder.addHeader(entry.getKey().toString(), entry.getValue().toString());
            }
        }
        getBuilder.params(params);
        // execute takes a callback, so this method returns without waiting for the response.
        getBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                result.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // Any exception thrown by the caller's handler is only logged here, so the
                    // caller gets neither onError nor a rethrow.
                    result.onSuccessful(response);
                } catch (Exception e) {
                    LogUtil.e(TAG + "getData:" + e.getMessage());
                }
            }
        });
    }

    /**
     * 以表单方式提交参数
     *
     * @param url
     * @param param
     * @param result
     */
    public void postData(String url, Map<String, String> param, IOkHttpResult result) {
        // Unlike getData and postJson, this method starts the query itself with "?", so the url
        // passed in must have no query. The timestamp is in whole seconds, for example
        // 1700000000123 ms becomes 1700000000.
        url = url + "?src_uuid=" + UuidUtils.getUuid() + "&dst_uuid=pelvelix" + "-upload" + "&timestamp=" + (System.currentTimeMillis() / 1000) + "&requestid=" + UuidUtils.getRequestId();
        PostFormBuilder builder = OkHttpUtils.post();
        builder.url(url);
        builder.params(param);
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                result.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    result.onSuccessful(response);
                } catch (Exception e) {
                    LogUtil.e(TAG + "postData : " + e.getMessage());
                }
            }
        });
    }

    /**
     * 以Json提交参数
     *
     * @param url
     * @param headers
     * @param params
     * @param requestId
     * @param result
     */
    public void postJson(String url, Map<String, Object> headers, Map<String, Object> params, String requestId, IOkHttpResult result) {
        // The url must already hold a "?" query, as in getData, but here the request id comes from
        // the caller instead of UuidUtils.
        url = url + "&src_uuid=" + UuidUtils.getUuid() + "&requestid=" + requestId;
        PostStringBuilder builder = OkHttpUtils.postString();
        builder.url(url);
        if (headers != null) {
            Iterator<Map.Entry<String, Object>> iterator = headers.entrySet().iterator();
            //遍历获取key, value
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                LogUtil.d("--------" + entry.getKey().toString() + "--------" + entry.getValue().toString());
                builder.addHeader(entry.getKey().toString(), entry.getValue().toString());
            }
        }
        // The params map is serialized with fastjson and sent as a UTF-8 JSON body.
        builder.content(JSON.toJSON(params).toString());
        builder.mediaType(MediaType.parse("application/json;charset=utf-8"));
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                result.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    result.onSuccessful(response);
                } catch (Exception e) {
                    LogUtil.e(TAG + "postJson : " + e.getMessage());
                }
            }
        });
    }

    /**
     * 上传文件
     *
     * @param url
     * @param param
     * @param result
     */
    public void postFiles(String url, Map<String, String> param, IOkHttpResult result) {
        PostFormBuilder builder = OkHttpUtils.post();
        builder.url(url);
        //是一个文件
        builder.addFile(param.get("picture"), param.get("filename"), new File(param.get("filepath")));
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                result.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    result.onSuccessful(response);
                } catch (Exception e) {
                    LogUtil.e(TAG + "postFiles : " + e.getMessage());
                }
            }
        });
    }

    /**
     * 上传Object
     */
    public void putObject(String url, Map<String, Object> headerMap, String mediaType, String content, IOkHttpResult result) {
        try {
            OtherRequestBuilder builder = OkHttpUtils.put();
            builder.url(url);
            // headerMap is iterated directly, so it must not be null; an empty map sends no extra
            // headers.
            for (Map.Entry<String, Object> entry : headerMap.entrySet()) {
                builder.addHeader(entry.getKey().toString(), entry.getValue().toString());
            }
            MediaType md = MediaType.parse(mediaType);
            // Leading and trailing whitespace is trimmed from content before it is encoded as
            // UTF-8.
            byte[] con = content.trim().getBytes("UTF-8");
            if (Objects.isNull(con)) {
                return;
            }
            // MediaType.parse returns null for a malformed type string, and the body is then sent
            // without a content type.
            RequestBody bb = RequestBody.create(md, con);
            builder.requestBody(bb);
            builder.build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    result.onError(call, e, id);
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        LogUtil.i(response);
                        result.onSuccessful(response);
                    } catch (Exception e) {
                        LogUtil.e("putObject>> " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            LogUtil.e("putObject>>> Error: " + e.getMessage());
        }
    }

    public final byte[] fileToByte(String fileName) {
        File dd = new File(fileName);
        byte[] bt = null;
        FileInputStream fn = null;
        try {
            fn = new FileInputStream(dd);
            // The array is sized from the file length cast to int, so an empty file gives an empty
            // array. A missing file fails first in the FileInputStream constructor, and that
            // failure is rethrown as RuntimeException.
            bt = new byte[(int) dd.length()];
            fn.read(bt);
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            try {
                // the stream stays null when the file could not be opened
                if (fn != null) {
                    fn.close();
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return bt;
    }

    /**
     * 上传文件
     */
    public void putFiles(String url, Map<String, Object> headerMap, String mediaType, String fileName, IOkHttpResult result) {
        OtherRequestBuilder builder = OkHttpUtils.put();
        builder.url(url);
        for (Map.Entry<String, Object> entry : headerMap.entrySet()) {
            builder.addHeader(entry.getKey().toString(), entry.getValue().toString());
        }
        // The whole file is read into memory before the request is built. An exception from
        // fileToByte propagates to the caller of putFiles, and result is never called.
        RequestBody requestBody = RequestBody.create(MediaType.parse(mediaType), fileToByte(fileName));
        builder.requestBody(requestBody);
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                result.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    LogUtil.i(response);
                    result.onSuccessful(response);
                } catch (Exception e) {
                    LogUtil.e("putFiles>> " + e.getMessage());
                }
            }
        });
    }
}
