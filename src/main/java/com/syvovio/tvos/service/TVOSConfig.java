/*
 * Loads the table of TV app entries (name, package, activity, service, input source, player scene,
 * key codes and flags) from XML config files, records which of them are installed, and answers
 * lookups on that table. getInstance creates one shared instance and keeps the first Context it
 * receives; initTvAppListInfo must then run before any lookup, because it fills mTvAppInfoList,
 * which every lookup reads. To fill it, loadConfigIni parses the permanent file, writing a default
 * built by initConfigXml on first use, and lets same-named entries from the data-directory file
 * replace it. The static LIVECONFIG_STATUS, set from a system setting, decides whether Live_app
 * entries are dropped while parsing or may be taken from the data file. Task and process queries
 * through ActivityManager and scene-to-resource mappings are also provided.
 */
package com.syvovio.tvos.service;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Log;
import android.util.Xml;

import com.syvovio.tvos.model.ENUMPlayerScenes;
import com.syvovio.tvos.model.EnumInputSource;
import com.syvovio.tvos.model.EnumResource;
import com.syvovio.tvos.model.TvosTvAppConfigXmlInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

public final class TVOSConfig {
	/**
	 * Only initTvAppListInfo fills this list, by clearing it and adding the freshly loaded
	 * entries; until it succeeds the list is empty, so the lookups return null, 0 or an empty
	 * list.
	 */
	public List<TvosTvAppConfigXmlInfo> mTvAppInfoList = new ArrayList<TvosTvAppConfigXmlInfo>();
	public final static String TAG = "[TVOS]TVOSConfig";
	/**
	 * volatile so the double-checked locking in getInstance never hands out a reference to a
	 * half-built instance.
	 */
	public static volatile TVOSConfig TVOS_CONFIG;
	/**
	 * Set once, by the first getInstance call; the settings, package manager and activity manager
	 * calls below all go through it.
	 */
	public static Context CONTEXT;
	/** Both folders lie under the system property "tvos.root" (unset on the TV: "/"). */
	public final static String TVOS_DATA_DIR = System.getProperty("tvos.root", "") + "/chperm/tvos";
	public final static String TVOS_DTV_DATA_DIR = System.getProperty("tvos.root", "") + "/data/syvovio/tvos";
	public final static String TVOS_CONFIG_FILE = "tvosConfig.xml";
	public final static String HEAD_ALL = "PlugTvApps";
	public final static String HEAD_APP = "App";
	public final static String DTV_APP_NAME = "Dtv_app";
	public final static String ATV_APP_NAME = "Atv_app";
	public final static String MMP_APP_NAME = "MMP_app";
	public final static String SOURCE_APP_NAME = "Source_app";
	public final static String SETTINGS_APP_NAME = "Settings_app";
	public final static String USB_APP_NAME = "Usb_app";
	public final static String CHTASK_APP_NAME = "CHTask_app";
	
	public final static String FACTORY_APP_NAME = "Factory_app";
	
	public final static String HOTEL_APP_NAME = "Hotel_app";
	public final static String LIVE_APP_NAME = "Live_app";
	/**
	 * Values for LIVECONFIG_STATUS: with CONFIG_NOLIVE the parser skips Live_app entries, and only
	 * with CONFIG_DATA may a data-file Live_app entry replace the permanent one.
	 */
	public final static int CONFIG_PERM = 0;
	public final static int CONFIG_DATA = 1;
	public final static int CONFIG_NOLIVE = 2;
	/**
	 * Keeps CONFIG_DATA until initTvAppListInfo reads the system setting, so parsing done before
	 * that uses data mode.
	 */
	public static int LIVECONFIG_STATUS = CONFIG_DATA;
	
	/**
	 * Attribute and element names shared by the parsers and initConfigXml; they are matched
	 * exactly, including case.
	 */
	public final static String APP_NAME = "name";
	public final static String ITEM_PACKAGE = "package";
	public final static String ITEM_ACTIVITY = "activity";
	public final static String ITEM_SERVICE = "service";
	public final static String ITEM_SOURCE = "source";
	public final static String ITEM_SCENES = "scenes";
	public final static String ITEM_KEYCODE1 = "KeyCode1";
	public final static String ITEM_KEYCODE2 = "KeyCode2";
	public final static String ITEM_KEYCODE3 = "KeyCode3";
	public final static String ITEM_KEYCODE4 = "KeyCode4";
	public final static String ITEM_STARTWAY = "bStartByActivity";
	public final static String ITEM_CHKWAY = "bPlugInChkByActivity";
	public final static String ITEM_SERVICE_PER = "bServicePermanent";
	public final static String ITEM_SETTINGRESET = "bUnResetInSetting";
	public final static String ITEM_FACTORYRESET = "bUnResetInFactory";

	/**
	 * The second null check inside the lock stops two racing callers from each creating an
	 * instance; a context passed after creation is ignored.
	 */
	public static TVOSConfig getInstance(Context context) {
		if (TVOS_CONFIG == null) {
			synchronized (TVOSConfig.class) {
				if (TVOS_CONFIG == null) {
					CONTEXT = context;
					TVOS_CONFIG = new TVOSConfig();
				}
			}
		}
		return TVOS_CONFIG;
	}

	/**
	 * Collects every App element below the root, at any depth, in document order, with one entry
	 * built per element. The stream is closed in every case. On an IOException or SAXException the
	 * error is only printed, and the entries built before it are returned.
	 */
	public final List<TvosTvAppConfigXmlInfo> getTvAppInfoFromXml(InputStream inStream) {
		List<TvosTvAppConfigXmlInfo> items = new ArrayList<TvosTvAppConfigXmlInfo>();
		
		Log.v(TAG, "getTvAppInfoFromXml ");
		DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
		try {
			// refuse DOCTYPE declarations so no external entities are resolved
			domfac.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			// If the parser does not support this feature the failure is only printed, and parsing
			// goes on with the factory's default settings.
			e.printStackTrace();
		}

		try {
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			Document doc = dombuilder.parse(inStream);
			// 得到XML的根元素
			Element root = doc.getDocumentElement();
			// 得到App这个节点列表
			NodeList lists = root.getElementsByTagName(HEAD_APP);
			// 遍历这个子节点
			Node node;
			for (int i = 0; i < lists.getLength(); i++) {
				Element satelliteInfo = (Element) lists.item(i);
				String strItemName = satelliteInfo.getAttribute(APP_NAME);
				// In no-live mode a Live_app entry is skipped before anything is read from it, so
				// it never reaches the table.
				if (LIVECONFIG_STATUS == CONFIG_NOLIVE && strItemName.equals(LIVE_APP_NAME)) {
					continue;
				}
				TvosTvAppConfigXmlInfo installedTvosTvAppInfo = new TvosTvAppConfigXmlInfo();
				installedTvosTvAppInfo.strTvAppName = strItemName;

				// Each text field takes the first matching descendant element and the text of its
				// first child; a missing element or an empty one causes a NullPointerException,
				// which is caught and stored as null.
				node = (Element) satelliteInfo.getElementsByTagName(ITEM_PACKAGE).item(0);
				try {
					installedTvosTvAppInfo.strPackageName = node.getFirstChild().getNodeValue();
				} catch (java.lang.NullPointerException e) {
					installedTvosTvAppInfo.strPackageName = null;
				}

				node = (Element) satelliteInfo.getElementsByTagName(ITEM_ACTIVITY).item(0);
				try {
					installedTvosTvAppInfo.strMainActivity = node.getFirstChild().getNodeValue();
				} catch (java.lang.NullPointerException e) {
					installedTvosTvAppInfo.strMainActivity = null;
				}

				node = (Element) satelliteInfo.getElementsByTagName(ITEM_SERVICE).item(0);
				try {
					installedTvosTvAppInfo.strService = node.getFirstChild().getNodeValue();
				} catch (java.lang.NullPointerException e) {
					installedTvosTvAppInfo.strService = null;
				}

				node = (Element) satelliteInfo.getElementsByTagName(ITEM_SOURCE).item(0);
				EnumInputSource inputSource;
				try {
					// valueOf needs the exact enum constant name; unknown text gives
					// IllegalArgumentException and a missing or empty element gives
					// NullPointerException, and both fall back to E_INPUT_SOURCE_NONE.
					inputSource = EnumInputSource.valueOf(node.getFirstChild().getNodeValue());
				} catch (java.lang.IllegalArgumentException e) {
					inputSource = EnumInputSource.E_INPUT_SOURCE_NONE;
				} catch (java.lang.NullPointerException e) {
					inputSource = EnumInputSource.E_INPUT_SOURCE_NONE;
				}

				if (inputSource != null) {
					installedTvosTvAppInfo.eInputSource = inputSource;
				} else {
					installedTvosTvAppInfo.eInputSource = EnumInputSource.E_INPUT_SOURCE_NONE;
				}

				node = (Element) satelliteInfo.getElementsByTagName(ITEM_SCENES).item(0);
				ENUMPlayerScenes inputScenes;
				try {
					// Scenes follow the same rule as the source and fall back to
					// EN_PLAYER_SCENES_OTHER.
					inputScenes = ENUMPlayerScenes.valueOf(node.getFirstChild().getNodeValue());
				} catch (java.lang.IllegalArgumentException e) {
					inputScenes = ENUMPlayerScenes.EN_PLAYER_SCENES_OTHER;
				} catch (java.lang.NullPointerException e) {
					inputScenes = ENUMPlayerScenes.EN_PLAYER_SCENES_OTHER;
				}

				if (inputScenes != null) {
					installedTvosTvAppInfo.ePlayerSense = inputScenes;
				} else {
					installedTvosTvAppInfo.ePlayerSense = ENUMPlayerScenes.EN_PLAYER_SCENES_OTHER;
				}

				node = (Element) satelliteInfo.getElementsByTagName(ITEM_KEYCODE1).item(0);
				try{
				// parseInt does not trim, so text such as " 4125" or "abc" throws and is stored as
				// -1, the same value a missing element gets; -1 therefore marks "no key code".
				installedTvosTvAppInfo.iKeyCode1 = Integer.parseInt(node.getFirstChild().getNodeValue());
				}catch (NumberFormatException e) {
					installedTvosTvAppInfo.iKeyCode1 = -1;
				}catch (NullPointerException e) {
					installedTvosTvAppInfo.iKeyCode1 = -1;
				}

				node = (Element) satelliteInfo.getElementsByTagName(ITEM_KEYCODE2).item(0);
				try{
				installedTvosTvAppInfo.iKeyCode2 = Integer.parseInt(node.getFirstChild().getNodeValue());
				}catch (NumberFormatException e) {
					installedTvosTvAppInfo.iKeyCode2 = -1;
				}catch (NullPointerException e) {
					installedTvosTvAppInfo.iKeyCode2 = -1;
				}

				node = (Element) satelliteInfo.getElementsByTagName(ITEM_KEYCODE3).item(0);
				try{
				installedTvosTvAppInfo.iKeyCode3 = Integer.parseInt(node.getFirstChild().getNodeValue());
				}catch (NumberFormatException e) {
					installedTvosTvAppInfo.iKeyCode3 = -1;
				}catch (NullPointerException e) {
					installedTvosTvAppInfo.iKeyCode3 = -1;
				}

				node = (Element) satelliteInfo.getElementsByTagName(ITEM_KEYCODE4).item(0);
				try{
					installedTvosTvAppInfo.iKeyCode4 = Integer.parseInt(node.getFirstChild().getNodeValue());
				}catch (NumberFormatException e) {
					installedTvosTvAppInfo.iKeyCode4 = -1;
				}catch (NullPointerException e) {
					installedTvosTvAppInfo.iKeyCode4 = -1;
				}

				//将不会被恢复为初始版本的 APP 名字写入
				node = (Element) satelliteInfo.getElementsByTagName(ITEM_SETTINGRESET).item(0);
				// An absent element means false; a present one is true only for the exact text
				// "true", so "True" or "1" reads as false.
				if (node != null) {
					installedTvosTvAppInfo.bUnResetInSetting = node.getFirstChild().getNodeValue().equals("true");
				} else {
					installedTvosTvAppInfo.bUnResetInSetting = false;
				}				
				
				//将不会被恢复为初始版本的 APP 名字写入
				node = (Element) satelliteInfo.getElementsByTagName(ITEM_FACTORYRESET).item(0);
				if (node != null) {
					installedTvosTvAppInfo.bUnResetInFactory = node.getFirstChild().getNodeValue().equals("true");
				} else {
					installedTvosTvAppInfo.bUnResetInFactory = false;
				}
				
				
				node = (Element) satelliteInfo.getElementsByTagName(ITEM_STARTWAY).item(0);
				// This field and bPlugInChkByActivity have no fallback: each App element needs
				// these elements with text, or a NullPointerException escapes the method, which
				// catches only the checked parse exceptions.
				installedTvosTvAppInfo.bStartByActivity = node.getFirstChild().getNodeValue().equals("true");
				
				node = (Element) satelliteInfo.getElementsByTagName(ITEM_SERVICE_PER).item(0);
				if (node != null) {
					installedTvosTvAppInfo.bServicePermanent = node.getFirstChild().getNodeValue().equals("true");
				} else {
					installedTvosTvAppInfo.bServicePermanent = false;
				}
				
				node = (Element) satelliteInfo.getElementsByTagName(ITEM_CHKWAY).item(0);
				installedTvosTvAppInfo.bPlugInChkByActivity = node.getFirstChild().getNodeValue().equals("true");
				
				// Every parsed entry starts as not installed; initTvAppListInfo sets the flag
				// later by looking at the installed packages.
				installedTvosTvAppInfo.bAppInstalled = false;

				items.add(installedTvosTvAppInfo);
			}

			// ==================end==================
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} finally {
			try {
				inStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return items;
	}

	/**
	 * Parses like getTvAppInfoFromXml but keeps only entries named Dtv_app, every one of them, and
	 * ignores LIVECONFIG_STATUS. The package and both reset elements are not read here.
	 */
	public final List<TvosTvAppConfigXmlInfo> getDTVAppInfoFromXml(InputStream inStream) {
		List<TvosTvAppConfigXmlInfo> items = new ArrayList<TvosTvAppConfigXmlInfo>();
		// 创建一个解析xml的工厂对象
		DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
		try {
			// refuse DOCTYPE declarations so no external entities are resolved
			domfac.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}

		try {
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();
			Document doc = dombuilder.parse(inStream);
			// 得到XML的根元素
			Element root = doc.getDocumentElement();
			// 得到App这个节点列表
			NodeList lists = root.getElementsByTagName(HEAD_APP);
			// 遍历这个子节点
			for (int i = 0; i < lists.getLength(); i++) {
				TvosTvAppConfigXmlInfo installedTvosTvAppInfo = new TvosTvAppConfigXmlInfo();
				Element satelliteInfo = (Element) lists.item(i);
				String strItemName = satelliteInfo.getAttribute(APP_NAME);
				if (strItemName.equals(DTV_APP_NAME)) {
					installedTvosTvAppInfo.strTvAppName = satelliteInfo.getAttribute(APP_NAME);

					Node node_name = (Element) satelliteInfo.getElementsByTagName(ITEM_ACTIVITY).item(0);
					try {
						installedTvosTvAppInfo.strMainActivity = node_name.getFirstChild().getNodeValue();
					} catch (java.lang.NullPointerException e) {
						installedTvosTvAppInfo.strMainActivity = null;
					}
					node_name = (Element) satelliteInfo.getElementsByTagName(ITEM_SERVICE).item(0);
					try {
						installedTvosTvAppInfo.strService = node_name.getFirstChild().getNodeValue();
					} catch (java.lang.NullPointerException e) {
						installedTvosTvAppInfo.strService = null;
					}
					node_name = (Element) satelliteInfo.getElementsByTagName(ITEM_SOURCE).item(0);
					EnumInputSource inputSource;
					try {
						inputSource = EnumInputSource.valueOf(node_name.getFirstChild().getNodeValue());
					} catch (java.lang.IllegalArgumentException e) {
						inputSource = EnumInputSource.E_INPUT_SOURCE_NONE;
					} catch (java.lang.NullPointerException e) {
						inputSource = EnumInputSource.E_INPUT_SOURCE_NONE;
					}

					if (inputSource != null) {
						installedTvosTvAppInfo.eInputSource = inputSource;
					} else {
						installedTvosTvAppInfo.eInputSource = EnumInputSource.E_INPUT_SOURCE_NONE;
					}

					node_name = (Element) satelliteInfo.getElementsByTagName(ITEM_SCENES).item(0);
					ENUMPlayerScenes inputScenes;
					try {
						inputScenes = ENUMPlayerScenes.valueOf(node_name.getFirstChild().getNodeValue());
					} catch (java.lang.IllegalArgumentException e) {
						inputScenes = ENUMPlayerScenes.EN_PLAYER_SCENES_OTHER;
					} catch (java.lang.NullPointerException e) {
						inputScenes = ENUMPlayerScenes.EN_PLAYER_SCENES_OTHER;
					}

					if (inputScenes != null) {
						installedTvosTvAppInfo.ePlayerSense = inputScenes;
					} else {
						installedTvosTvAppInfo.ePlayerSense = ENUMPlayerScenes.EN_PLAYER_SCENES_OTHER;
					}

					node_name = (Element) satelliteInfo.getElementsByTagName(ITEM_KEYCODE1).item(0);
					try{
						installedTvosTvAppInfo.iKeyCode1 = Integer.parseInt(node_name.getFirstChild().getNodeValue());
					}catch (NumberFormatException e) {
						installedTvosTvAppInfo.iKeyCode1 = -1;
					}catch (NullPointerException e) {
						installedTvosTvAppInfo.iKeyCode1 = -1;
					}
					
					node_name = (Element) satelliteInfo.getElementsByTagName(ITEM_KEYCODE2).item(0);
					try{
						installedTvosTvAppInfo.iKeyCode2 = Integer.parseInt(node_name.getFirstChild().getNodeValue());
					}catch (NumberFormatException e) {
						installedTvosTvAppInfo.iKeyCode2 = -1;
					}catch (NullPointerException e) {
						installedTvosTvAppInfo.iKeyCode2 = -1;
					}
					
					node_name = (Element) satelliteInfo.getElementsByTagName(ITEM_KEYCODE3).item(0);
					try{
						installedTvosTvAppInfo.iKeyCode3 = Integer.parseInt(node_name.getFirstChild().getNodeValue());
					}catch (NumberFormatException e) {
						installedTvosTvAppInfo.iKeyCode3 = -1;
					}catch (NullPointerException e) {
						installedTvosTvAppInfo.iKeyCode3 = -1;
					}
					
					node_name = (Element) satelliteInfo.getElementsByTagName(ITEM_KEYCODE4).item(0);
					try{
						installedTvosTvAppInfo.iKeyCode4 = Integer.parseInt(node_name.getFirstChild().getNodeValue());
					}catch (NumberFormatException e) {
						installedTvosTvAppInfo.iKeyCode4 = -1;
					}catch (NullPointerException e) {
						installedTvosTvAppInfo.iKeyCode4 = -1;
					}
					
					node_name = (Element) satelliteInfo.getElementsByTagName(ITEM_STARTWAY).item(0);
					installedTvosTvAppInfo.bStartByActivity = node_name.getFirstChild().getNodeValue().equals("true");

					node_name = (Element) satelliteInfo.getElementsByTagName(ITEM_SERVICE_PER).item(0);
					if (node_name != null) {
						installedTvosTvAppInfo.bServicePermanent = node_name.getFirstChild().getNodeValue()
								.equals("true");
					} else {
						installedTvosTvAppInfo.bServicePermanent = false;
					}
					
					node_name = (Element) satelliteInfo.getElementsByTagName(ITEM_CHKWAY).item(0);
					installedTvosTvAppInfo.bPlugInChkByActivity = node_name.getFirstChild().getNodeValue()
							.equals("true");

					installedTvosTvAppInfo.bAppInstalled = false;

					items.add(installedTvosTvAppInfo);
				}
			}
			// ==================end==================
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} finally {
			try {
				inStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return items;
	}

	/**
	 * Builds in memory the default config, with three App entries (Dtv_app, Atv_app and
	 * Settings_app), and returns it as a string. None of them writes KeyCode4, so it parses back
	 * as -1. Settings_app has no source or scenes element, so it reads back as E_INPUT_SOURCE_NONE
	 * and EN_PLAYER_SCENES_OTHER. Any serializer failure is rethrown as a RuntimeException.
	 */
	public final String initConfigXml() {
		XmlSerializer serializer = Xml.newSerializer();
		StringWriter stringWriter = new StringWriter();
		try {
			// 指定输出流
			serializer.setOutput(stringWriter);
			// The second argument writes standalone="yes" into the XML declaration.
			serializer.startDocument("UTF-8", true);
			serializer.startTag("", HEAD_ALL);

			// ---------Dtv App----------
			serializer.startTag("", HEAD_APP);
			serializer.attribute("", APP_NAME, DTV_APP_NAME);

			serializer.startTag("", ITEM_PACKAGE);
			serializer.text("com.syvovio.tvos.dtv");
			serializer.endTag("", ITEM_PACKAGE);

			serializer.startTag("", ITEM_ACTIVITY);
			serializer.text("com.syvovio.tvos.dtv.DtvRoot");
			serializer.endTag("", ITEM_ACTIVITY);

			serializer.startTag("", ITEM_SERVICE);
			serializer.text("com.syvovio.tvos.dtv.service.DTVService");
			serializer.endTag("", ITEM_SERVICE);

			serializer.startTag("", ITEM_SOURCE);
			serializer.text(EnumInputSource.E_INPUT_SOURCE_DTV.toString());
			serializer.endTag("", ITEM_SOURCE);

			serializer.startTag("", ITEM_SCENES);
			serializer.text(ENUMPlayerScenes.EN_PLAYER_SCENES_DTV.toString());
			serializer.endTag("", ITEM_SCENES);

			serializer.startTag("", ITEM_KEYCODE1);
			serializer.text(String.valueOf(-1));
			serializer.endTag("", ITEM_KEYCODE1);

			serializer.startTag("", ITEM_KEYCODE2);
			serializer.text(String.valueOf(-1));
			serializer.endTag("", ITEM_KEYCODE2);

			serializer.startTag("", ITEM_KEYCODE3);
			serializer.text(String.valueOf(-1));
			serializer.endTag("", ITEM_KEYCODE3);

			serializer.startTag("", ITEM_STARTWAY);
			serializer.text("true");
			serializer.endTag("", ITEM_STARTWAY);
			
			// Only the Dtv_app default is written with bServicePermanent set; the other defaults
			// read back as false.
			serializer.startTag("", ITEM_SERVICE_PER);
			serializer.text("true");
			serializer.endTag("", ITEM_SERVICE_PER);
			
			serializer.startTag("", ITEM_CHKWAY);
			serializer.text("true");
			serializer.endTag("", ITEM_CHKWAY);

			serializer.endTag("", HEAD_APP);
			// ============end==============
			// ---------Atv App----------
			serializer.startTag("", HEAD_APP);
			serializer.attribute("", APP_NAME, ATV_APP_NAME);

			serializer.startTag("", ITEM_PACKAGE);
			serializer.text("com.syvovio.tvap.atv.activity");
			serializer.endTag("", ITEM_PACKAGE);

			serializer.startTag("", ITEM_ACTIVITY);
			serializer.text("com.syvovio.tvap.atv.activity.AtvMainActivity");
			serializer.endTag("", ITEM_ACTIVITY);

			 serializer.startTag("", ITEM_SERVICE);
			 serializer.text("com.syvovio.tvap.atv.activity.TVMenuService");
			 serializer.endTag("", ITEM_SERVICE);

			serializer.startTag("", ITEM_SOURCE);
			serializer.text(EnumInputSource.E_INPUT_SOURCE_ATV.toString());
			serializer.endTag("", ITEM_SOURCE);

			serializer.startTag("", ITEM_SCENES);
			serializer.text(ENUMPlayerScenes.EN_PLAYER_SCENES_ATV.toString());
			serializer.endTag("", ITEM_SCENES);

			serializer.startTag("", ITEM_KEYCODE1);
			serializer.text(String.valueOf(-1));
			serializer.endTag("", ITEM_KEYCODE1);

			serializer.startTag("", ITEM_KEYCODE2);
			serializer.text(String.valueOf(-1));
			serializer.endTag("", ITEM_KEYCODE2);

			serializer.startTag("", ITEM_KEYCODE3);
			serializer.text(String.valueOf(-1));
			serializer.endTag("", ITEM_KEYCODE3);

			// Atv_app is the only default entry kept out of settings resets, so
			// getSettingUnResetPackages returns just its package when the config is this default.
			serializer.startTag("", ITEM_SETTINGRESET);
			serializer.text("true");
			serializer.endTag("", ITEM_SETTINGRESET);

			serializer.startTag("", ITEM_STARTWAY);
			serializer.text("true");
			serializer.endTag("", ITEM_STARTWAY);
			
			serializer.startTag("", ITEM_CHKWAY);
			serializer.text("true");
			serializer.endTag("", ITEM_CHKWAY);

			serializer.endTag("", HEAD_APP);
			// ============end==================
			// ---------------settings----------
			serializer.startTag("", HEAD_APP);
			serializer.attribute("", APP_NAME, SETTINGS_APP_NAME);

			serializer.startTag("", ITEM_PACKAGE);
			serializer.text("com.syvovio.easysetting");
			serializer.endTag("", ITEM_PACKAGE);

			serializer.startTag("", ITEM_ACTIVITY);
			serializer.text("com.syvovio.easysetting.MainActivity");
			serializer.endTag("", ITEM_ACTIVITY);

			 serializer.startTag("", ITEM_SERVICE);
			 serializer.text("com.syvovio.easysetting.MainService");
			 serializer.endTag("", ITEM_SERVICE);

			// Key codes are written as decimal text so that the parser's parseInt reads them back
			// as the same integers.
			serializer.startTag("", ITEM_KEYCODE1);
			serializer.text(String.valueOf(4125));
			serializer.endTag("", ITEM_KEYCODE1);

			serializer.startTag("", ITEM_KEYCODE2);
			serializer.text(String.valueOf(4119));
			serializer.endTag("", ITEM_KEYCODE2);

			serializer.startTag("", ITEM_KEYCODE3);
			serializer.text(String.valueOf(2001));
			serializer.endTag("", ITEM_KEYCODE3);

			serializer.startTag("", ITEM_STARTWAY);
			serializer.text("false");
			serializer.endTag("", ITEM_STARTWAY);
			
			serializer.startTag("", ITEM_CHKWAY);
			serializer.text("false");
			serializer.endTag("", ITEM_CHKWAY);

			serializer.endTag("", HEAD_APP);
			// ==================end==================
			
			serializer.endTag("", HEAD_ALL);
			serializer.endDocument();
			return stringWriter.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	/**
	 * Reads the permanent config and overlays it with the data config, if one exists. An
	 * IOException from creating, writing or opening a file propagates to the caller;
	 * initTvAppListInfo turns it into a false result.
	 */
	public final List<TvosTvAppConfigXmlInfo> loadConfigIni() throws IOException {
		FileInputStream inStream;
		File tvosDir = new File(TVOS_DATA_DIR);
		
		if( false == tvosDir.exists()){
			// The result of mkdirs is not checked; if the folder cannot be created, the
			// FileOutputStream below throws FileNotFoundException, which is an IOException.
			tvosDir.mkdirs();
		}		
		
		File xml = new File(TVOS_DATA_DIR, TVOS_CONFIG_FILE);
		if (!xml.exists()) {
			// The default is written only when the file is missing, so later edits to the file are
			// kept; initConfigXml runs twice here, for the log and for the write, and both runs
			// yield the same text.
			FileOutputStream fos = new FileOutputStream(xml);
			try {
				Log.d(TAG,"xml:"+initConfigXml());
				// getBytes uses the platform default charset, which is UTF-8 on Android and
				// matches the encoding declared in the document.
				fos.write(initConfigXml().getBytes());
			} finally {
				fos.close();
			}
		}

		inStream = new FileInputStream(xml);
		List<TvosTvAppConfigXmlInfo> items = new ArrayList<TvosTvAppConfigXmlInfo>();
		items = getTvAppInfoFromXml(inStream);
		// getTvAppInfoFromXml has already closed this stream; closing a closed FileInputStream
		// again has no effect.
		inStream.close();
		
		// entries in the data config replace the same-named entries of the permanent config
		File xmlData = new File(TVOS_DTV_DATA_DIR, TVOS_CONFIG_FILE);
		if (xmlData.exists()) {
			inStream = new FileInputStream(xmlData);
			List<TvosTvAppConfigXmlInfo> itemsData = getTvAppInfoFromXml(inStream);
			inStream.close();
			// Only names already present in the permanent list are replaced; a data-file entry
			// whose name is not found there is dropped. If the data file repeats a name, the later
			// entry replaces the earlier one, because that one now sits in the searched range.
			for (TvosTvAppConfigXmlInfo dataInfo : itemsData) {
				String strItemName = dataInfo.strTvAppName;
				Log.d(TAG, "loadConfigIni find new config in data:" + strItemName);
				// In no-live mode the parser has already dropped Live_app, so this check matters
				// in permanent mode, where the permanent Live_app entry is kept.
				if (strItemName.equals(LIVE_APP_NAME) && LIVECONFIG_STATUS != CONFIG_DATA) {
					Log.d(TAG, "skip:" + strItemName + ", not config data");
					continue;
				}
				// replaced entries are appended at the end and not visited again
				int size = items.size();
				int i = 0;
				while (i < size) {
					TvosTvAppConfigXmlInfo permInfo = items.get(i);
					// Trace: items [Dtv, Atv, Settings] with a data Atv' gives size 3; Atv matches
					// at index 1, and after the remove and add the list is [Dtv, Settings, Atv']
					// with size 2. The loop then checks Settings at index 1 and stops at 2, never
					// reaching Atv'. Every same-named permanent entry is replaced, each time by a
					// fresh append of the same data object.
					if (permInfo.strTvAppName.equals(strItemName)) {
						items.remove(permInfo);
						items.add(dataInfo);
						size--;
						Log.d(TAG, "add:" + strItemName);
						continue;
					}
					i++;
				}
			}
		}

		return items;
	}

	/**
	 * Returns false and leaves mTvAppInfoList untouched if the config cannot be read. Otherwise it
	 * replaces the list with the new entries, marked by install state. CONTEXT must have been set
	 * by getInstance before this is called.
	 */
	public boolean initTvAppListInfo() {
		List<TvosTvAppConfigXmlInfo> tvAppList = new ArrayList<TvosTvAppConfigXmlInfo>();
		//get chosen config
		int configStatus = Settings.System.getInt(CONTEXT.getContentResolver(),"sys.live.risk.config", 3);
		switch(configStatus)
		{
			case 1:
				LIVECONFIG_STATUS = CONFIG_DATA;
				break;
			case 2:
				LIVECONFIG_STATUS = CONFIG_PERM;
				break;
			case 3:
				LIVECONFIG_STATUS = CONFIG_NOLIVE;
				break;
				default:
					LIVECONFIG_STATUS = CONFIG_DATA;
					break;
		}
		Log.d(TAG,"initTvAppListInfo mConfigStatus:"+LIVECONFIG_STATUS);
		
		//read xml with specified path
		try {
			tvAppList = loadConfigIni();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}

		// apps not checked by activity are matched against the packages listed with services
		PackageManager pm = CONTEXT.getPackageManager();
		// Both passes below call equals on strPackageName, so every loaded entry must have a
		// package element; an entry from a missing one holds null and throws here.
		ArrayList<PackageInfo> appsinforArrayList = (ArrayList<PackageInfo>) pm.getInstalledPackages(
				PackageManager.GET_SERVICES);
		Log.d(TAG, "initTvAppListInfo pm.getInstalledPackages");
		for (PackageInfo packageinfo : appsinforArrayList) {
			if (packageinfo != null) {
				Log.d(TAG, packageinfo.toString());
			} else {
				continue;
			}

			for (TvosTvAppConfigXmlInfo installedTvosTvAppInfo : tvAppList) {
				if (!installedTvosTvAppInfo.bPlugInChkByActivity) {
					// The flag is only ever set to true here; since loadConfigIni builds fresh
					// entries that start false, each run recomputes install state from scratch.
					if (installedTvosTvAppInfo.strPackageName.equals(packageinfo.packageName)) {
						installedTvosTvAppInfo.bAppInstalled = true;
						Log.d(TAG, "--------App: " + installedTvosTvAppInfo.strTvAppName + " installed------------");
					}
				}
			}
		}
		// apps checked by activity are matched against the packages listed with activities
		ArrayList<PackageInfo> appsinforArrayListNoFilter = (ArrayList<PackageInfo>) pm
				.getInstalledPackages(PackageManager.GET_ACTIVITIES);
		for (PackageInfo packageinfo : appsinforArrayListNoFilter) {
			if (packageinfo != null) {
				Log.d(TAG, packageinfo.toString());
			} else {
				continue;
			}

			for (TvosTvAppConfigXmlInfo installedTvosTvAppInfo : tvAppList) {
				if (installedTvosTvAppInfo.bPlugInChkByActivity) {
					if (installedTvosTvAppInfo.strPackageName.equals(packageinfo.packageName)) {
						installedTvosTvAppInfo.bAppInstalled = true;
						Log.d(TAG, "--------App: " + installedTvosTvAppInfo.strTvAppName + " installed--------");
					}
				}
			}
		}

		mTvAppInfoList.clear();
		// The shared list changes only at this point, after both package passes have finished.
		mTvAppInfoList.addAll(tvAppList);

		return true;
	}

	/**
	 * iCount is 1-based and counts matching names whether installed or not: with two Atv_app
	 * entries, 2 returns the second one, while 0, a negative value or 3 returns null.
	 */
	public TvosTvAppConfigXmlInfo getTvAppWithNameCount(String strAppName, int iCount) {
		int count = 0;
		for (TvosTvAppConfigXmlInfo tvAppInfo : mTvAppInfoList) {
			if (tvAppInfo.strTvAppName.equals(strAppName)) {
				count++;
				if (count == iCount) {
					Log.v(TAG, "equal return " + tvAppInfo.strPackageName);
					return tvAppInfo;
				}
			}
		}
		return null;
	}

	/**
	 * Counts installed entries of every name, so two installed entries sharing a name count twice.
	 */
	public int getInstalledTvAppCount() {
		int nAppCnt = 0;
		for (TvosTvAppConfigXmlInfo tvAppInfo : mTvAppInfoList) {
			if (tvAppInfo.bAppInstalled) {
				++nAppCnt;
			}
		}
		return nAppCnt;
	}

	/**
	 * Returns a new list on each call, so changing it does not affect mTvAppInfoList.
	 */
	public List<TvosTvAppConfigXmlInfo> getInstalledTvAppListWithName(String strAppName) {
		List<TvosTvAppConfigXmlInfo> tvAppList = new ArrayList<TvosTvAppConfigXmlInfo>();

		for (TvosTvAppConfigXmlInfo tvAppInfo : mTvAppInfoList) {
			if (tvAppInfo.bAppInstalled && tvAppInfo.strTvAppName.equals(strAppName)) {
				tvAppList.add(tvAppInfo);
			}
		}
		return tvAppList;
	}

	public int getInstalledTvAppCountWithName(String strAppName) {
		int nAppCnt = 0;
		for (TvosTvAppConfigXmlInfo tvAppInfo : mTvAppInfoList) {
			if (tvAppInfo.bAppInstalled && tvAppInfo.strTvAppName.equals(strAppName)) {
				++nAppCnt;
			}
		}
		return nAppCnt;
	}

	/**
	 * Like getTvAppWithNameCount but counts only installed entries, so iCount 1 is the first
	 * installed match even if an uninstalled entry with that name comes before it.
	 */
	public TvosTvAppConfigXmlInfo getInstalledTvAppWithNameCount(String strAppName, int iCount) {
		int nAppCnt = 0;
		for (TvosTvAppConfigXmlInfo tvAppInfo : mTvAppInfoList) {
			if (tvAppInfo.bAppInstalled && tvAppInfo.strTvAppName.equals(strAppName)) {
				++nAppCnt;
				if (iCount == nAppCnt) {
					return tvAppInfo;
				}
			}
		}
		return null;
	}

	/**
	 * True when at least one installed entry is named Atv_app.
	 */
	public boolean isAtvAppInstalled() {
		if (getInstalledTvAppCountWithName(ATV_APP_NAME) > 0) {
			return true;
		}
		return false;
	}

	public boolean isDtvAppInstalled() {
		if (getInstalledTvAppCountWithName(DTV_APP_NAME) > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the first installed match in list order; entries replaced from the data file sit at
	 * the end, so a permanent entry with the same source wins over them.
	 */
	public TvosTvAppConfigXmlInfo getInstalledTvAppWithSourceMatch(EnumInputSource inputSource) {
		for (TvosTvAppConfigXmlInfo tvAppInfo : mTvAppInfoList) {
			if (tvAppInfo.bAppInstalled && tvAppInfo.eInputSource.equals(inputSource)) {
				return tvAppInfo;
			}
		}
		return null;
	}

	/**
	 * Since missing key codes are stored as -1, a lookup with -1 matches the first installed entry
	 * that lacks any one of its four codes.
	 */
	public TvosTvAppConfigXmlInfo getInstalledTvAppWithKeyCodeMatch(int iKeyCode) {
		for (TvosTvAppConfigXmlInfo tvAppInfo : mTvAppInfoList) {
			if (tvAppInfo.bAppInstalled
					&& (tvAppInfo.iKeyCode1 == iKeyCode 
					|| tvAppInfo.iKeyCode2 == iKeyCode
					|| tvAppInfo.iKeyCode3 == iKeyCode
					|| tvAppInfo.iKeyCode4 == iKeyCode
					)) {
				return tvAppInfo;
			}
		}
		return null;
	}

	/**
	 * Keeps installed entries whose source is neither NONE nor ATV; with the default config that
	 * is Dtv_app, if installed, while Atv_app and Settings_app (NONE) are left out.
	 */
	public List<TvosTvAppConfigXmlInfo> getInstalledExtSource() {
		List<TvosTvAppConfigXmlInfo> tvAppList = new ArrayList<TvosTvAppConfigXmlInfo>();

		for (TvosTvAppConfigXmlInfo tvAppInfo : mTvAppInfoList) {
			if (tvAppInfo.bAppInstalled) {
				EnumInputSource inputSource = tvAppInfo.eInputSource;
				if (inputSource != EnumInputSource.E_INPUT_SOURCE_NONE
						&& inputSource != EnumInputSource.E_INPUT_SOURCE_ATV) {
					tvAppList.add(tvAppInfo);
				}
			}
		}
		return tvAppList;
	}

	/**
	 * Looks at up to three tasks and returns the top package of the first task that has a running
	 * process whose name contains it, which also matches a process such as "pkg:remote". If none
	 * matches, it returns the package of the last task checked, or null when there are no tasks.
	 */
	public String getTopTaskPackageName() {
		String packageName = null;
		ActivityManager actManager = (ActivityManager) CONTEXT.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningTaskInfo> taskInfo = actManager.getRunningTasks(3);
		List<RunningAppProcessInfo> procInfo = actManager.getRunningAppProcesses();
		for (RunningTaskInfo task : taskInfo) {
			packageName = task.topActivity.getPackageName();
			if (packageName != null) {
				for (RunningAppProcessInfo runningProc : procInfo) {
					if (runningProc.processName.equals(packageName) || runningProc.processName.contains(packageName)) {
						return packageName;
					}
				}
			}
		}
		return packageName;
	}

	/**
	 * Needs at least two running tasks; with fewer, get(1) throws IndexOutOfBoundsException.
	 */
	public String getSecondTaskPackageName() {
		ActivityManager actManager = (ActivityManager) CONTEXT.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningTaskInfo> taskInfo = actManager.getRunningTasks(2);
		RunningTaskInfo task = taskInfo.get(1);
		return task.topActivity.getPackageName();
	}

	/**
	 * Uses the same match as getTopTaskPackageName over up to ten tasks, but returns the process
	 * id; with no match it falls back to the pid of the first listed process, which requires the
	 * process list to be non-empty.
	 */
	public int getTopTaskPID() {
		String packageName = null;
		ActivityManager actManager = (ActivityManager) CONTEXT.getSystemService(Context.ACTIVITY_SERVICE);

		List<RunningTaskInfo> taskInfo = actManager.getRunningTasks(10);
		List<RunningAppProcessInfo> procInfo = actManager.getRunningAppProcesses();

		for (RunningTaskInfo task : taskInfo) {
			packageName = task.topActivity.getPackageName();
			if (packageName != null) {
				for (RunningAppProcessInfo runningProc : procInfo) {
					if (runningProc.processName.equals(packageName) || runningProc.processName.contains(packageName)) {
						return runningProc.pid;
					}
				}
			}
		}

		Log.d(TAG, "current running pid--- 0");
		return procInfo.get(0).pid;
	}

	/**
	 * Returns the class name of the top activity of the first task and needs at least one task in
	 * the list.
	 */
	public String getTopTaskActivityName() {
		ActivityManager actManager = (ActivityManager) CONTEXT.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningTaskInfo> taskInfo = actManager.getRunningTasks(1);
		RunningTaskInfo task = taskInfo.get(0);
		return task.topActivity.getClassName();
	}

	/**
	 * Returns the name of the first process in the list returned by getRunningAppProcesses, which
	 * must not be empty.
	 */
	public String getTopTaskProcessName() {
		ActivityManager actManager = (ActivityManager) CONTEXT.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> procInfo = actManager.getRunningAppProcesses();
		RunningAppProcessInfo proc = procInfo.get(0);
		return proc.processName;
	}

	public ENUMPlayerScenes getPlayerScenes(EnumInputSource source) {
		return null;
	}

	/**
	 * ATV, DTV, MMP and NET map to the scene of the same kind; every other resource maps to
	 * EN_PLAYER_SCENES_OTHER.
	 */
	public ENUMPlayerScenes getPlayerScenes(EnumResource resource) {
		switch (resource) {
		case CH_RESOURCE_ATV:
			return ENUMPlayerScenes.EN_PLAYER_SCENES_ATV;

		case CH_RESOURCE_DTV:
			return ENUMPlayerScenes.EN_PLAYER_SCENES_DTV;

		case CH_RESOURCE_MMP:
			return ENUMPlayerScenes.EN_PLAYER_SCENES_MMP;

		case CH_RESOURCE_NET:
			return ENUMPlayerScenes.EN_PLAYER_SCENES_NET;

		default:
			return ENUMPlayerScenes.EN_PLAYER_SCENES_OTHER;

		}
	}

	/**
	 * The inverse of getPlayerScenes(EnumResource): for example, EN_PLAYER_SCENES_DTV gives
	 * CH_RESOURCE_DTV, which maps back to EN_PLAYER_SCENES_DTV, and any scene without its own case
	 * gives CH_RESOURCE_OTHER.
	 */
	public EnumResource getPlayerResource(ENUMPlayerScenes ePlayerSense) {
		switch (ePlayerSense) {
		case EN_PLAYER_SCENES_ATV:
			return EnumResource.CH_RESOURCE_ATV;
		case EN_PLAYER_SCENES_DTV:
			return EnumResource.CH_RESOURCE_DTV;
		case EN_PLAYER_SCENES_MMP:
			return EnumResource.CH_RESOURCE_MMP;
		case EN_PLAYER_SCENES_NET:
			return EnumResource.CH_RESOURCE_NET;
		case EN_PLAYER_SCENES_OTHER:
		default:
			return EnumResource.CH_RESOURCE_OTHER;
		}
	}

	/**
	 * Collects packages from every entry flagged bUnResetInSetting, installed or not, so the array
	 * can hold the package of an app that is absent. It returns null rather than an empty array
	 * when no entry is flagged.
	 */
	public String[] getSettingUnResetPackages() {
		List<String> settingUnResetApp = new ArrayList<String>();
		for (TvosTvAppConfigXmlInfo tvAppInfo : mTvAppInfoList) {
			if(tvAppInfo.bUnResetInSetting){
				settingUnResetApp.add(tvAppInfo.strPackageName);
				Log.v(TAG, "UnReset strPackageName ="+tvAppInfo.strPackageName);
			}
			
		}
		
		String[] resultArray = null;
		if (settingUnResetApp.size()>0) {
			resultArray = new String[settingUnResetApp.size()];
			settingUnResetApp.toArray(resultArray);
		}
		return resultArray;
		
	}

	/**
	 * Same rules as getSettingUnResetPackages, using bUnResetInFactory; the default config flags
	 * no entry, so this returns null unless a config file sets the element to "true".
	 */
	public String[] getFactoryUnResetPackages() {
		List<String> settingUnResetApp = new ArrayList<String>();
		for (TvosTvAppConfigXmlInfo tvAppInfo : mTvAppInfoList) {
			if(tvAppInfo.bUnResetInFactory){
				settingUnResetApp.add(tvAppInfo.strPackageName);
				Log.v(TAG, "UnReset strPackageName ="+tvAppInfo.strPackageName);
			}
			
		}

		String[] resultArray = null;
		if (settingUnResetApp.size()>0) {
			resultArray = new String[settingUnResetApp.size()];
			settingUnResetApp.toArray(resultArray);
		}
		return resultArray;

	}

}
