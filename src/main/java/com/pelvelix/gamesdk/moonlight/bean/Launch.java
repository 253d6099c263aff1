/*
 * Groups the string parameters of a Launch request in package-private fields with no accessors, so
 * only code in this package reads or writes them; every field starts non-null.
 */
package com.pelvelix.gamesdk.moonlight.bean;

/**
 * Launch 请求的参数
 */
public class Launch {


    String appid = "";//应用id
    String mode = "";//分辨率
    String additionalStates = "";
    String sops = "";
    String rikey = "16进制pin码";
    String rikeyid = "context.riKeyId";
    String hdrMode = "";
    String clientHdrCapVersion = "0";
    String clientHdrCapSupportedFlagsInUint32 = "0";
    String clientHdrCapMetaDataId = "NV_STATIC_METADATA_TYPE_1";
    String clientHdrCapDisplayData = "0x0x0x0x0x0x0x0x0x0x0";
    String localAudioPlayMode = "";
    String surroundAudioInfo = "";
    String remoteControllersBitmap = "";
    String gcmap = "";
    String gcpersist = "";
    String steamAppId = "" ;
    String steamUser = "" ;
    String steamPwd = "" ;
    /**
     * Both identifiers below are fixed literals, so every new instance carries the same values
     * until code in this package replaces them.
     */
    String uniqueid = "0123456789ABCDEF";
    String uuid = "82f420fd-0bba-464f-a58d-9a4222672b1b";

}
