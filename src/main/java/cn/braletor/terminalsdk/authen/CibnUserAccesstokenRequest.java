/*
 * Requests a user access token by posting the parameters as JSON with HttpRequest's
 * requestHeadEpgByPost, passing the parameters' sign along. UserAccesstokenResponseHandler reports
 * back through the static onSuccess and onError helpers, which drop the result when no listener
 * was given.
 */
package cn.braletor.terminalsdk.authen;

import android.util.Log;

import cn.braletor.terminalsdk.authen.interfc.UserAccesstokenListener;
import cn.braletor.terminalsdk.base.jni.HttpRequest;
import cn.braletor.terminalsdk.bean.UserAccesstokenBean;
import cn.braletor.terminalsdk.bean.pramts.UserAccesstokenPramts;

import com.alibaba.fastjson.JSON;

/*
 * 用户accesstoken requestHeadEpgByPost方式
 */

public class CibnUserAccesstokenRequest {


	final static String TAG = CibnUserAccesstokenRequest.class.getName();

	/**
	 * Negative error codes passed to the listener's onError.
	 */
	public static final int error_200 = -200;//get authen failed! 获取鉴权失败
	public static final int error_100 = -100;//pramts can't be null! 请求参数pramts不能为空
	public static final int error_504 = -504;//httpRequest has been destoryed 请求参数httprequest已经销毁！

	private volatile static CibnUserAccesstokenRequest instance;

	static void onError(UserAccesstokenListener listener, int code, String msg) {
		if (listener != null) {
			listener.onError(code, msg);
		}
	}

	/**
	 * Success is always reported with code 0 together with the parsed bean.
	 */
	static void onSuccess(UserAccesstokenListener listener, UserAccesstokenBean bean) {
		if (listener != null) {
			listener.onSuccess(0, bean);
		}
	}

	public static CibnUserAccesstokenRequest getInstance(){
		if (instance == null){
			synchronized (CibnUserAccesstokenRequest.class){
				if (instance == null){
					instance = new CibnUserAccesstokenRequest();
				}
			}
		}
		return instance;
	}


	/**
	 * pramts must be non-null, because getSign is called on it to build the request.
	 */
	protected void getUserAccesstokenRequest(UserAccesstokenPramts pramts, UserAccesstokenListener listener) {

		String authenUrl = PUAuthenBaseUrl.getUserAccesstokenUrl(pramts);

		String json = JSON.toJSONString(pramts);
		Log.d(TAG, "-----json----->>length="+json.length());

		HttpRequest.getInstance().excute("requestHeadEpgByPost", authenUrl, json, "54007", 0, "LogAuth", pramts.getSign(),
				new UserAccesstokenResponseHandler(this, listener));

	}

}
