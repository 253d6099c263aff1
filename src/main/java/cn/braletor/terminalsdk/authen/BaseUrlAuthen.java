/*
 * Holds fixed service endpoints for product billing info, user authentication, playback
 * authentication, user info and log upload. It also holds a channel id, with three named channel
 * constants.
 */
package cn.braletor.terminalsdk.authen;

import cn.braletor.terminalsdk.base.BaseUrl;

public class BaseUrlAuthen {

	//渠道号
	private static String chnid = "000";
	public static final String chnid_leshi = "003";
	public static final String chnid_hawei = "001";
	public static final String chnid_kangjia = "002";



	/**
	 * 产品信息地址 url
	 *
	 */
	private static String productUrl = "http://int.billing.example";

	public static String getProductUrl() {
		return productUrl;
	}

	/**
	 * 用户鉴权地址 url
	 *
	 */
	private static String utermUrlAuthen = "http://mc.auth.example";

	public static String getUtermUrlAuthen() {
		return utermUrlAuthen;
	}

	/**
	 * 播放鉴权地址 url
	 * 
	 */
	private static String playerAuthenUrl = "http://playauth.auth.example";

	public static String getPlayerAuthenUrl() {
		return playerAuthenUrl;
	}
	
	/**
	 * 用户信息获取地址 url
	 * 
	 */
	private static String userAuthenUrl = "http://int.auth.example";
	
	public static String getUserAuthenUrl() {

		return userAuthenUrl;
	}

	/**
	 * 日志转存服务器地址 post
	 * 
	 */
	private static String postLogUrl = "http://userlog.auth.example:8184";
	public static String getPostLogUrl() {
		return postLogUrl;
	}


	public static String getChnid(){

		// Only a null channel id is resolved, by calling BaseUrl.returnUtermUrl and then reading
		// the package-based channel from BaseUrl.
		if (null == chnid){

			BaseUrl.returnUtermUrl();

			chnid = BaseUrl.getChnid_packageName();
		}


		return chnid;
	}

}
