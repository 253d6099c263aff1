/*
 * Declares only constant sets nested in ChOsType, covering picture, sound, 3D, tuning, panel,
 * product and wakeup settings. No enum refers to another, none holds shared state, and no call
 * order is needed. Every enum except ENUMWakeupSource has no fields, so its constants carry only
 * their name and their ordinal. Ordinal is fixed by declaration order, so inserting or reordering
 * a constant shifts the ordinal of every later one in that enum. ENUMWakeupSource is the only type
 * that carries explicit codes and accessor methods.
 */
package com.syvovio.tvos.model;

public class ChOsType {
    /**
     * MANUAL takes ordinal 0, and the three fixed levels rise from LOW at 1 to HIGH at 3.
     */
    public enum ENUM3DComfortable {
        CH_3D_COMFORTABLE_MANUAL,
        CH_3D_COMFORTABLE_LOW,
        CH_3D_COMFORTABLE_MID,
        CH_3D_COMFORTABLE_HIGH,
    }

    /**
     * OFF, AUTO, 2DTO3D and NOTSUPORT are ordinary constants beside the layout modes, so values()
     * returns all nine and any list built from it includes NOTSUPORT unless a caller drops it.
     */
    public enum ENUM3DMode {
        CH_3D_MODE_OFF,
        CH_3D_MODE_SBS,
        CH_3D_MODE_TP,
        CH_3D_MODE_HL,
        CH_3D_MODE_VL,
        CH_3D_MODE_CB,
        CH_3D_MODE_AUTO,
        CH_3D_MODE_2DTO3D,
        CH_3D_MODE_NOTSUPORT,
    }

    /**
     * GRAY_MOVE is its own constant at ordinal 3, not a union of GRAY and MOVE; enum constants
     * cannot be OR-ed together, so a check for gray edges must test both GRAY and GRAY_MOVE.
     */
    public enum ENUM4X3EdgeMode {
        CH_4X3_EDGE_MODE_OFF,
        CH_4X3_EDGE_MODE_GRAY,
        CH_4X3_EDGE_MODE_MOVE,
        CH_4X3_EDGE_MODE_GRAY_MOVE,
    }

    /*************************************************************/
/*****************                         音频通道                    **************************/
/*************************************************************/
public enum EnumAudioChanel {
    E_AUDIO_CHANNEL_SPEAKER,
    E_AUDIO_CHANNEL_HEADPHONE,
    E_AUDIO_CHANNEL_BLUETOOTH,
    E_AUDIO_CHANNEL_ARC,
    E_AUDIO_CHANNEL_SPDIF,
    E_AUDIO_CHANNEL_AVOUT,
    E_AUDIO_CHANNEL_24G,
    E_AUDIO_CHANNEL_I2S0,
    E_AUDIO_CHANNEL_BUTT,
}

    /*************************************************************/
/*****************                         音频解码格式                *************************/
/*************************************************************/
    public enum EnumAudioDecoderFormat {
        E_AUDIO_FMT_UNKNOWN,
        E_AUDIO_FMT_PCM,
        E_AUDIO_FMT_DD,
        E_AUDIO_FMT_DDP,
        E_AUDIO_FMT_DTS,
        E_AUDIO_FMT_DOLBY_ATMOS,
        E_AUDIO_FMT_DTS_EXPRESEE,
        E_AUDIO_FMT_DTS_HD,
    }

    /*************************************************************/
/*****************                         音频IGR双语选择                *************************/
/*************************************************************/
    public enum EnumAudioIGRBilingalSel {
        AUDIO_A2_DUAL_I,
        AUDIO_A2_DUAL_II,
    }


    /*************************************************************/
/*****************                         音频IGR单双声道选择    *******************/
/*************************************************************/
    public enum EnumAudioIGRStereoSel {
        AUDIO_FORCE_MONO,
        AUDIO_A2_STEREO,
    }


    /*************************************************************/
/*****************                         音频NICAM双语选择    *******************/
/*************************************************************/
    public enum EnumAudioNicamBilingalSel {
        /**
         * With three constants, the two dual choices take ordinals 1 and 2, one higher than in
         * EnumAudioIGRBilingalSel, where DUAL_I is 0.
         */
        AUDIO_FORCE_MONO,
        AUDIO_NICAM_DUAL_I,
        AUDIO_NICAM_DUAL_II,
    }

    /*************************************************************/
/*****************                         音频NICAM单声道选择    *******************/
/*************************************************************/
    public enum EnumAudioNicamMonoSel {
        AUDIO_FORCE_MONO,
        AUDIO_NICAM_MONO,
    }

    /*************************************************************/
/*****************                         音频NICAM单双声道选择*******************/
/*************************************************************/
    public enum EnumAudioNicamStereoSel {
        AUDIO_FORCE_MONO,
        AUDIO_NICAM_STEREO,
    }

    //CEC UI 命令的消息
    public enum EnumCecUICommand {
        E_CEC_UI_COMMAND_OK,
        E_CEC_UI_COMMAND_UP,
        E_CEC_UI_COMMAND_DOWN,
        E_CEC_UI_COMMAND_LEFT,
        E_CEC_UI_COMMAND_RIGHT,
        E_CEC_UI_COMMAND_EXIT,
        E_CEC_UI_COMMAND_PLAY,
        E_CEC_UI_COMMAND_VOLUP,
        E_CEC_UI_COMMAND_VOLDOWN,
        E_CEC_UI_COMMAND_MUTE,
        E_CEC_UI_COMMAND_STOP,
        E_CEC_UI_COMMAND_PAUSE,
        E_CEC_UI_COMMAND_REWIND,//倒带
        E_CEC_UI_COMMAND_FASTFORWARD,//快进
        E_CEC_UI_COMMAND_FORWARD,
        E_CEC_UI_COMMAND_BACKWARD,
        E_CEC_UI_COMMAND_ROOTMENU,//根菜单
    }

    /**
     * Support for both standards is a fourth constant, not a combination, so a test for cable
     * support must accept both E_DTV_TYPE_DVBC and E_DTV_DVBC_AND_DTMB.
     */
    public enum EnumDtvType {
        E_DTV_SUPPORT_NONE,    //不支持DTV
        E_DTV_TYPE_DVBC,     //DTV为DVBC格式
        E_DTV_TYPE_DTMB,   //DTV为DTMB（国标）格式
        E_DTV_DVBC_AND_DTMB,  //DVBC DTMB都支持
    }

    /**
     * PANELOFF follows HIGH at ordinal 4, so an ordinal comparison treats it as beyond the highest
     * level.
     */
    public enum ENUMEnergySaveMode {
        CH_ENERGR_SAVE_MODE_OFF,
        CH_ENERGR_SAVE_MODE_LOW,
        CH_ENERGR_SAVE_MODE_MIDDLE,
        CH_ENERGR_SAVE_MODE_HIGH,
        CH_ENERGR_SAVE_MODE_PANELOFF,
    }

    public enum ENUMOverScanMode {
        CH_OVERSCAN_MODE_STANDARD,
        CH_OVERSCAN_MODE_HIGH,
    }

    /**
     * All three share a height of 768 and differ only in width; ordinal 0 is the 1024-wide one.
     */
    public enum ENUMResolution {
        CH_SELECT_RESOLUTION_1024,// 1024*768
        CH_SELECT_RESOLUTION_1360,// 1360*768
        CH_SELECT_RESOLUTION_1366,// 1366*768
    }

    /**
     * USER comes last here at ordinal 4, while ENUMPictureMode and ENUMColorTempMode put USER
     * first at ordinal 0, so user slots cannot be located by a shared ordinal.
     */
    public enum ENUMSoundMode {
        CH_SOUND_MODE_STANDARD,
        CH_SOUND_MODE_THEATER,
        CH_SOUND_MODE_MUSIC,
        CH_SOUND_MODE_NEW,
        CH_SOUND_MODE_USER,
    }

    public enum ENUMPictureMode {
        CH_PICTURE_MODE_USER,
        CH_PICTURE_MODE_SOFT,
        CH_PICTURE_MODE_STANDARD,
        CH_PICTURE_MODE_BRIGHT,
    }

    public enum ENUMColorTempMode {
        CH_COLOR_TEMP_USER,
        CH_COLOR_TEMP_COOL,
        CH_COLOR_TEMP_STANDARD,
        CH_COLOR_TEMP_WARM,

    }

    /**
     * Seven items, SKIN at 0 then six hues from RED at 1 to CYAN at 6.
     */
    public enum ENUMColorRoomItem {
        CH_COLOR_ROOM_ITEM_SKIN,
        CH_COLOR_ROOM_ITEM_RED,
        CH_COLOR_ROOM_ITEM_GREEN,
        CH_COLOR_ROOM_ITEM_BLUE,
        CH_COLOR_ROOM_ITEM_YELLOW,
        CH_COLOR_ROOM_ITEM_PURPLE,
        CH_COLOR_ROOM_ITEM_CYAN,
    }

    /**
     * Lists the same five bands in the same order as the first five constants of
     * EnumSndEffectParam, but the two are separate types.
     */
    public enum ENUMSoundModeItem {
        CH_SOUND_MODE_ITEM_120HZ,// 120hz
        CH_SOUND_MODE_ITEM_500HZ,// 500hz
        CH_SOUND_MODE_ITEM_1500HZ,// 1500hz
        CH_SOUND_MODE_ITEM_5KHZ,// 5khz
        CH_SOUND_MODE_ITEM_10KHZ,// 10khz
    }

    /**
     * STEREO takes ordinal 0, ahead of the single-side choices, and AUTO is last at 3.
     */
    public enum ENUMSoundChannle {
        CH_SOUND_CHANNEL_STEREO,
        CH_SOUND_CHANNEL_LEFT,// 左声道
        CH_SOUND_CHANNEL_RIGHT,// 右声道
        CH_SOUND_CHANNEL_AUTO,// 自动
    }

    public enum ENUMSpdifMode {
        E_SOUND_SPDIFMODE_OFF,
        E_SOUND_SPDIFMODE_PCM,
        E_SOUND_SPDIFMODE_RAW,
        E_SOUND_SPDIFMODE_AUTO,
    }

    /**
     * INT_BOTH_EXT is a fifth constant of its own rather than a mix of INTERNAL and EXTERNAL, so
     * checks for either speaker must also accept it.
     */
    public enum ENUMSpeckerMode {
        E_SOUND_INTERNAL_SPEAKERTYPE, //内部喇叭
        E_SOUND_EXTERNAL_SPEAKERTYPE, //外部喇叭
        E_SOUND_HEADPHONE_SPEAKERTYPE, //耳机
        E_SOUND_OTHERDEV_SPEAKERTYPE, //其他设备
        E_SOUND_INT_BOTH_EXT_SPEAKERTYPE, //内外同开
    }
    public enum ENUMMicPhone {
        CH_MICROPHONE_RF,
        CH_MICROPHONE_USB,
    }
    /**
     * Each constant carries an explicit code, which matches its ordinal only up to WAKEUPSRC_USB
     * (0x10, ordinal 16); from WAKEUPSRC_CEC_PORT1 on, the two diverge, for example CEC_PORT1 is
     * ordinal 17 but code 0x14, and WAKEUPSRC_VOICE is ordinal 20 but code 0x1A. All 24 codes are
     * distinct, and each description string equals the constant's own name().
     */
    public enum ENUMWakeupSource {
        /**
         * none
         */
        WAKEUPSRC_NONE(0x00, "WAKEUPSRC_NONE"),
        /**
         * ir wakeup enable
         */
        WAKEUPSRC_IR(0x01, "WAKEUPSRC_IR"),
        /**
         * dvi wakeup enable
         */
        WAKEUPSRC_DVI(0x02, "WAKEUPSRC_DVI"),
        /**
         * dvi2 wakeup enable
         */
        WAKEUPSRC_DVI2(0x03, "WAKEUPSRC_DVI2"),
        /**
         * cec wakeup enable
         */
        WAKEUPSRC_CEC(0x04, "WAKEUPSRC_CEC"),
        /**
         * sar wakeup enable
         */
        WAKEUPSRC_SAR(0x05, "WAKEUPSRC_SAR"),
        /**
         * e-sync wakeup enable
         */
        WAKEUPSRC_ESYNC(0x06, "WAKEUPSRC_ESYNC"),
        /**
         * sync wakeup enable
         */
        WAKEUPSRC_SYNC(0x07, "WAKEUPSRC_SYNC"),
        /**
         * rtc wakeup enable for trigger the timer to wake up from MCU Off
         * mode
         */
        WAKEUPSRC_RTC(0x08, "WAKEUPSRC_RTC"),
        /**
         * rtc2 wakeup enable for trigger the timer to wake up from DC Off
         * mode
         */
        WAKEUPSRC_RTC2(0x09, "WAKEUPSRC_RTC2"),
        /**
         * avlink wakeup enable
         */
        WAKEUPSRC_AVLINK(0x0A, "WAKEUPSRC_AVLINK"),
        /**
         * uart wakeup enable
         */
        WAKEUPSRC_UART(0x0B, "WAKEUPSRC_UART"),
        /**
         * gpio wakeup enable
         */
        WAKEUPSRC_GPIO(0x0C, "WAKEUPSRC_GPIO"),
        /**
         * mhl wakeup enable
         */
        WAKEUPSRC_MHL(0x0D, "WAKEUPSRC_MHL"),
        /**
         * wol wakeup enable
         */
        WAKEUPSRC_WOL(0x0E, "WAKEUPSRC_WOL"),
        /**
         * SW0 wakeup enable
         */
        WAKEUPSRC_SW0(0x0F, "WAKEUPSRC_SW0"),
        /**
         * USB wakeup enable
         */
        WAKEUPSRC_USB(0x10, "WAKEUPSRC_USB"),
        /**
         * cec_port1 wakeup enable
         */
        WAKEUPSRC_CEC_PORT1(0x14, "WAKEUPSRC_CEC_PORT1"),
        /**
         * cec_port2 wakeup enable
         */
        WAKEUPSRC_CEC_PORT2(0x24, "WAKEUPSRC_CEC_PORT2"),
        /**
         * cec_port3 wakeup enable
         */
        WAKEUPSRC_CEC_PORT3(0x34, "WAKEUPSRC_CEC_PORT3"),
        /**
         * voice wakeup enable
         */
        WAKEUPSRC_VOICE(0x1A, "WAKEUPSRC_VOICE"),
        /**
         * gpio_wowlan wakeup enable
         */
        WAKEUPSRC_GPIO_WOWLAN(0x1C, "WAKEUPSRC_GPIO_WOWLAN"),
        /**
         * gpio_wobt wakeup enable
         */
        WAKEUPSRC_GPIO_WOBT(0x2C, "WAKEUPSRC_GPIO_WOBT"),
        /**
         * gpio_ewbs wakeup enable
         */
        WAKEUPSRC_GPIO_EWBS(0x3C, "WAKEUPSRC_GPIO_EWBS");
        /**
         * The code given to the constructor; no lookup from a code back to a constant is declared,
         * so mapping a raw value needs a scan over values() comparing getCode().
         */
        public int code;
        public String description;

        /**
         * Called once for each constant at class load with the pair written in its declaration.
         */
        private ENUMWakeupSource(int code, String description) {
            this.code = code;
            this.description = description;
        }

        /**
         * Returns the declared code, not ordinal(), the two differing from CEC_PORT1 onward.
         */
        public int getCode() {
            return this.code;
        }

        /**
         * Returns the declared label, which for every constant spells the same text as name().
         */
        public String getDescription() {
            return this.description;
        }
    }


    /**
     * Seven modes from FULl at 0 to MOVIES at 6; the constant name is spelled FULl and must be
     * referenced exactly that way.
     */
    public enum ENUMZoomMode {
        CH_ZOOM_MODE_FULl, // full mode
        CH_ZOOM_MODE_4X3,// 4x3
        CH_ZOOM_MODE_PANO,// panorama mode
        CH_ZOOM_MODE_CINEMA,// cinema zoom
        CH_ZOOM_MODE_ORIGINAL,// compatible
        CH_ZOOM_MODE_FIT,// fit
        CH_ZOOM_MODE_MOVIES,
    }

    public enum ENUMTaskType {
        CH_TASK_DTV_PLAY_TARGET_ONCE,
        CH_TASK_DTV_PLAY_TARGET_EVERYDAY,
    }

    /**
     * NULL and INVALID are distinct states, so only VALID at ordinal 0 means a usable PID.
     */
    public enum ENUMPIDStatus {
        CH_PID_STATUS_VALID,
        CH_PID_STATUS_NULL,
        CH_PID_STATUS_INVALID,
    }


    public enum ENUMPictureItem {
        CH_PICTURE_ITEM_BRIGHTNESS,
        CH_PICTURE_ITEM_CONTRAST,
        CH_PICTURE_ITEM_SATURATION,
        CH_PICTURE_ITEM_SHARPNESS,
        CH_PICTURE_ITEM_HUE,
    }

    /**
     * Gains for R, G and B take ordinals 0 to 2 and offsets take 3 to 5, so the offset for a
     * channel sits three places after its gain.
     */
    public enum ENUMColorTempItem {
        CH_COLOR_TEMP_ITEM_RGAIN,
        CH_COLOR_TEMP_ITEM_GGAIN,
        CH_COLOR_TEMP_ITEM_BGAIN,
        CH_COLOR_TEMP_ITEM_ROFFSET,
        CH_COLOR_TEMP_ITEM_GOFFSET,
        CH_COLOR_TEMP_ITEM_BOFFSET,

    }

    public enum EnumTvUsingType {
        E_TV_TYPE_DOMESTIC,      //国内标准电视
        E_TV_TYPE_EDUCATION,    //教育
        E_TV_TYPE_HOTEL,        // 酒店
        E_TV_TYPE_PROJECT,      //工程机
        E_TV_TYPE_ADVERTISING,  //广告机
        E_TV_TYPE_LASER,        //激光电视
        E_TV_TYPE_LEDPROJECTOR,      //LED投影

    }

    /**
     * NONE is ordinal 0, so the non-laser case is the first constant.
     */
    public enum EnumTvLaserType {
        E_TV_LASER_NONE,           //非激光电视
        E_TV_LASER_DOMESTIC,      //国内标准投影
        E_TV_LASER_COMMERCIAL,    //商务投影
        E_TV_LASER_NO_SYVOVIO, //其他品牌投影
        E_TV_LASER_WHITEBOARD,    //白板投影

    }

    public enum EnumLedProjectionDirection {
        E_DIR_DESKTOP,    //桌面
        E_DIR_WALL,       //挂壁
    }

    public enum EnumPipInputSource {
        E_MAIN_INPUT_SOURCE,
        E_SUB_INPUT_SOURCE,
    }

    /**
     * E_MAX_WINDOW is a declared constant at ordinal 2, so values() returns three entries, not
     * only the two windows.
     */
    public enum EnumScalerWindow {
        E_MAIN_WINDOW,
        E_SUB_WINDOW,
        E_MAX_WINDOW,
    }


    public enum EnumPanelScanFreqType {
        PANEL_SCAN_5060HZ,    //5060HZ
        PANEL_SCAN_100120HZ,       //100120HZ
        PANEL_SCAN_240HZ, //240HZ
    }

    /**
     * Ordinals 0 to 4 are the five equaliser bands, matching ENUMSoundModeItem's order, and 5 to 8
     * are the other effect parameters.
     */
    public enum EnumSndEffectParam {
        E_SND_EFFECT_PARAM_EQ120HZ, //120HZ
        E_SND_EFFECT_PARAM_EQ500HZ, //500HZ
        E_SND_EFFECT_PARAM_EQ1500HZ,//1500HZ
        E_SND_EFFECT_PARAM_EQ5KHZ,  //5KHZ
        E_SND_EFFECT_PARAM_EQ10KHZ, //10KHZ
        E_SND_EFFECT_PARAM_SURROUND,//环绕声
        E_SND_EFFECT_PARAM_BASSBOOST,//低音增强
        E_SND_EFFECT_PARAM_TREBLEBOOST,//高音增强
        E_SND_EFFECT_PARAM_DIALOGCLARITY,//对话清晰
    }


    public enum EnumLedBreatheMode {
        E_LED_BREATHE_MODE_FLIKER,//频闪
        E_LED_BREATHE_MODE_BREATHE, //呼吸
        E_LED_BREATHE_MODE_LIGHTING, //闪电
    }

    public enum EnumLedMode {
        E_LED_MODE_LEDOFF,
        E_LED_MODE_LEDON,
        E_LED_MODE_LEDSMART,

    }


    /**
     * Ordinals equal the numbers in the trailing notes, from 0 to 9; the last constant, ordinal
     * 10, has no note.
     */
    public enum EnumProductType {
        E_PRODUCT_TYPE_SYVOVIO,         //0
        E_PRODUCT_TYPE_OBONI,             //1
        E_PRODUCT_TYPE_CHIQ,              //2
        E_PRODUCT_TYPE_SANYO,             //3
        E_PRODUCT_TYPE_ADERVERTISE,       //广告机  4
        E_PRODUCT_TYPE_ADERVERTISE1,      //广告机  5
        E_PRODUCT_TYPE_SWAROVSKI,         //6
        E_PRODUCT_TYPE_GUOMEI,            //7
        E_PRODUCT_TYPE_GUSTOMER_DEFAULT,  //8
        E_PRODUCT_TYPE_IQIYI,             //9
        E_PRODUCT_TYPE_ADDFUN,

    }


    public enum EnumProductKeypadType {
        E_KEYPAD_SEVEN_KEYS,            //7个按键
        E_KEYPAD_FIVE_KEYS,             //5个按键
        E_KEYPAD_ONE_KEY,               //1个按键

    }


    public enum EnumProductWifiType {
        E_WIFI_TYPE1,
        E_WIFI_TYPE2,
        E_WIFI_TYPE3,

    }


    public enum EnumMicphoneOrder {
        E_MICPHONE_ORDER_NORMAL,     //常规默认顺序
        E_MICPHONE_ORDER_INVERSED,   //UI反转顺序

    }

    public enum EnumMusicMode {
        E_MUSIC_MODE_STANDARD,       //标准
        E_MUSIC_MODE_POP,            //流行
        E_MUSIC_MODE_CALSSIC,        //古典
        E_MUSIC_MODE_ROCK,           //摇滚
        E_MUSIC_MODE_USER,           //自定义

    }


    public enum EnumPanelType {
        PANEL_LCD,   //PANEL_LCD
        PANEL_OLED, //PANEL_OLED
    }


    public enum EnumPanel3DType {
        PANEL_LCD_2D,   //PANEL_LCD_2D
        PANEL_LCD_PR_3D, //PANEL_LCD_PR_3D
        PANEL_LCD_SG_3D, //PANEL_LCD_SG_3D
    }


    /**
     * SDR takes ordinal 0, ahead of the HDR formats at 1 to 5.
     */
    public enum EnumHdrType {
        E_HDR_TYPE_SDR,           //SDR
        E_HDR_TYPE_OPEN,          //OPEN
        E_HDR_TYPE_DOLBY_VISION,  //DOLBY_VISION
        E_HDR_TYPE_HLG,           //HLG
        E_HDR_TYPE_HDR10_PLUS,    //HDR10_PLUS
        E_HDR_TYPE_TCH,           //TCH
    }


    public enum EnumPqDemoType {
        E_PQ_DEMO_SUPER_RESOLUTION,           //超分
        E_PQ_DEMO_NATURAL_COLOR,          //天然色
        E_PQ_DEMO_MEMC,  //MEMC
        E_PQ_DEMO_LOCOL_DIMMING,           //local_dimming
        E_PQ_DEMO_LOCOL_UMAX,          //umax
        E_PQ_DEMO_LOCOL_DOLBY_VISION,  //dolby_vision
    }


    /**
     * Holds a single constant, so values() has length one.
     */
    public enum ENUMAqDemoType {
        E_CHTV_AQ_DEMO_DOLBY_ATMOS_ENABLE,      //DOLBY_ATMOS_ENABLE
    }


    /**
     * AUTO takes ordinal 0, ahead of the six fixed gamut modes.
     */
    public enum EnumColorGamut {
        E_CHTV_COLORGAMUT_MODE_AUTO,      //自动AUTO
        E_CHTV_COLORGAMUT_MODE_NATIVE,    //原生模式NATIVE
        E_CHTV_COLORGAMUT_MODE_BT709,     //709模式BT709
        E_CHTV_COLORGAMUT_MODE_BT2020,    //2020模式BT2020
        E_CHTV_COLORGAMUT_MODE_DCI_P3,    //P3模式DCI_P3
        E_CHTV_COLORGAMUT_MODE_SRGB,      //srgb模式
        E_CHTV_COLORGAMUT_MODE_ADOBE_RGB, //Adobe模式
    }


    public enum EnumScanErrType {
        E_SCAN_ERR_LOCK_TIMEOUT,      //锁频超时
        E_SCAN_ERR_NO_CHANNEL,    //未扫描到可用频点
        E_SCAN_ERR_HW_FAIL,     //硬件失败（如tuner、demod等出错导致）
    }


    /**
     * The hex in each trailing note equals the ordinal, for example COLOR_SYSTEM_PAL_60 is ordinal
     * 7 and noted 0x07.
     */
    public enum EnumColorSystem {
        COLOR_SYSTEM_AUTO,//     0x00
        COLOR_SYSTEM_PAL,//      0x01
        COLOR_SYSTEM_NTSC,//     0x02
        COLOR_SYSTEM_SECAM,//    0x03
        COLOR_SYSTEM_NTSC443,//  0x04
        COLOR_SYSTEM_PAL_M,//   0x05
        COLOR_SYSTEM_PAL_N,//   0x06
        COLOR_SYSTEM_PAL_60,//   0x07

    }


    /**
     * As with EnumColorSystem, the noted hex equals the ordinal, so SOUND_SYSTEM_LL is 6 and noted
     * 0x06.
     */
    public enum EnumSoundSystem {
        SOUND_SYSTEM_AUTO,//    0x00
        SOUND_SYSTEM_DK,  //  0x01,
        SOUND_SYSTEM_BG,//  0x02,
        SOUND_SYSTEM_I,// 0x03,
        SOUND_SYSTEM_M,// 0x04,
        SOUND_SYSTEM_L,// 0x05,
        SOUND_SYSTEM_LL,// 0x06,

    }


    /**
     * NORMAL takes ordinal 0 here, so AUTOSCAN is 1, while in EnumATVScanMode ATV_SCAN_AUTOSCAN is
     * 0; the scan constants are one ordinal apart between the two types.
     */
    public enum EnumATVPlayMode {

        ATV_PLAY_NORMAL,//                                0,
        ATV_PLAY_AUTOSCAN,//                          1,
        ATV_PLAY_MANUALSCAN_UP,//                2,
        ATV_PLAY_MANUALSCAN_DN//               3,


    }

    /**
     * Ordinals match the trailing notes, from NORMAL at 0 to UN_SURPPORTED at 4.
     */
    public enum EnumTVPlaySt {

        TV_PLAY_NORMAL,//   0,
        TV_PLAY_CHANNEL_INFO_CHANGED,//                                 1 ,
        TV_PLAY_LOCKED,//   2 ,
        TV_PLAY_NO_SIGNAL,//                                             3 ,
        TV_PLAY_UN_SURPPORTED,//    4


    }

    public enum EnumATVScanMode {

        ATV_SCAN_AUTOSCAN,//     0,
        ATV_SCAN_MANUALSCAN_UP,// 1,
        ATV_SCAN_MANUALSCAN_DN,// 2,
    }


    /**
     * NONE takes ordinal 0; the other seven constants follow.
     */
    public enum EnumCameraType {
        E_CAMERA_NONE,     ///非摄像功能
        E_CAMERA_HI3516,
        E_CAMERA_EXTERNAL,
        E_CAMERA_HI3556,
        E_CAMERA_RV1109,
        E_CAMERA_SSC9341,
        E_CAMERA_OS9341,
        E_CAMERA_COMMON,
    }


    public enum EnumCaptureOutputFmt {
        E_CAP_OUTPUT_FMT_YUV422, // CAM_DMA_YUV422
        E_CAP_OUTPUT_FMT_RGB565,
        E_CAP_OUTPUT_FMT_ARGB8888,
        E_CAP_OUTPUT_FMT_YUV420,
        E_CAP_OUTPUT_FMT_YC422,//SRC_CAP_DMA_YC422
        E_CAP_OUTPUT_FMT_NV12,

    }


    /**
     * Support for both effect families is its own constant at ordinal 3, so tests for either
     * family must accept it.
     */
    public enum EnumIcSupportAudioType {
        E_IC_SUPPORT_NONE,    //不支持音效处理
        E_IC_SUPPORT_DTS,     //IC支持DTS音效
        E_IC_SUPPORT_DOBLY,   //IC支持杜比音效
        E_IC_SUPPORT_DTS_AND_DOBLY,   //DTS音效处理和杜比音效处理的IC
    }

    /**
     * Twenty-two constants with E_IC_MAX last at ordinal 21; the blank line before E_IC_FS2105E
     * does not affect ordinals, so FS2105E is 16.
     */
    public enum EnumAmpIcType {
        E_IC_5707,
        E_IC_5711_2CH1,
        E_IC_5711_2CH,
        E_IC_5707_AND_5711,
        E_IC_5711_AND_5711,
        E_IC_5719,
        E_IC_5719_AND_5719,
        E_IC_ANALOG,
        E_IC_NPCP215,        ///< NPCP215
        E_IC_NPCP215X,       ///< NPCP215X
        E_IC_NPCP215F,       ///< NPCP215F
        E_IC_5751,
        E_IC_5805,
        E_IC_AD82120,
        E_IC_Three_5805,
        E_IC_Two_5805,

        E_IC_FS2105E,
        E_IC_Two_FS2105E,
        E_IC_Two_AD82120,
        E_IC_ACM8625M,
        E_IC_Two_ACM8625M,
        E_IC_MAX,
    }

    /**
     * Ordinals match the trailing notes, IR at 0, BT at 1 and RF at 2.
     */
    public enum EnumRcEmitType {
        E_RC_EMIT_TYPE_IR,//0,
        E_RC_EMIT_TYPE_BT,//1,
        E_RC_EMIT_TYPE_RF,//2,

    }


    public enum EnumI2cDeviceType {
        E_I2C_DEVICE_EEPROM,
        E_I2C_DEVICE_TUNER,
        E_I2C_DEVICE_PANEL,
        E_I2C_DEVICE_AUDIO_AMP,
        E_I2C_DEVICE_MEMC,
        E_I2C_DEVICE_TCON,
        E_I2C_DEVICE_TCON_PMIC,
        E_I2C_DEVICE_TCON_PGAMMA,
        E_I2C_DEVICE_XIRI_IC,
        E_I2C_DEVICE_SERIES,
    }

    /**
     * Ordinal times 90 gives the degrees in each name, for example E_PANEL_ROTATION_180 is ordinal
     * 2, and 2 × 90 = 180.
     */
    public enum EnumPanleRotationType {
        E_PANEL_ROTATION_NONE,  //none
        E_PANEL_ROTATION_90,    //90
        E_PANEL_ROTATION_180,   //180
        E_PANEL_ROTATION_270,   //270
    }

    /**
     * Thirty items from SURROUND_DECODER_ENABLE at 0 to SPEAKER_DELAY at 29, mixing on/off
     * switches with amounts, frequencies and gains; the enum carries no value type or range, so it
     * only names which item is meant.
     */
    public enum EnumDolbyAtmosTestMenuType {
        /// 输出环绕解码器
        E_ATMOS_AUDIO_SURROUND_DECODER_ENABLE,
        /// 环绕虚拟器
        E_ATMOS_AUDIO_VIRTUALIZER_ENABLE,
        /// 扬声器角度
        E_ATMOS_AUDIO_SPEAKER_ANGLE,
        /// 环绕增强
        E_ATMOS_AUDIO_SURROUND_BOOST,
        /// 使能调音
        E_ATMOS_AUDIO_REGULATOR_ENABLE,
        /// 使能优化
        E_ATMOS_AUDIO_OPTIMIZER_ENABLE,
        /// 音量控制
        E_ATMOS_AUDIO_LEVELER_ENABLE,
        /// 调整量
        E_ATMOS_AUDIO_LEVELER_AMOUNT,
        /// 输入范围
        E_ATMOS_AUDIO_LEVELER_INPUT,
        /// 输出范围
        E_ATMOS_AUDIO_LEVELER_OUTPUT,
        /// 建模
        E_ATMOS_AUDIO_MODELER_ENABLE,
        /// EQ
        E_ATMOS_AUDIO_IEQ_ENABLE,
        /// 对话增强
        E_ATMOS_AUDIO_DE_ENABLE,
        /// 对话增强数量
        E_ATMOS_AUDIO_DE_AMOUNT,
        /// 低音增强
        E_ATMOS_AUDIO_BASS_ENABLE,
        /// 低音增强的量
        E_ATMOS_AUDIO_BASS_BOOST,
        /// 低音增强限制
        E_ATMOS_AUDIO_BASS_CUTOFF,
        /// 适配参数
        E_ATMOS_AUDIO_BASS_WIDTH,
        /// VIRTUAL_BASS模式
        E_ATMOS_AUDIO_VIRTUAL_BASS_MODE,
        /// 源文件的低频限制
        E_ATMOS_AUDIO_VIRTUAL_BASS_LOW_SRC_FREQ,
        /// 源文件高频限制
        E_ATMOS_AUDIO_VIRTUAL_BASS_HIGH_SRC_FREQ,
        /// 输出增益
        E_ATMOS_AUDIO_VIRTUAL_BASS_OVERALL_GAIN,
        /// 增益斜度
        E_ATMOS_AUDIO_VIRTUAL_BASS_SLOPE_GAIN,
        /// 增益
        E_ATMOS_AUDIO_VIRTUAL_BASS_SUBGAIN0,
        /// 增益
        E_ATMOS_AUDIO_VIRTUAL_BASS_SUBGAIN1,
        /// 增益
        E_ATMOS_AUDIO_VIRTUAL_BASS_SUBGAIN2,
        /// 混合低频
        E_ATMOS_AUDIO_VIRTUAL_BASS_MIX_LOW_FREQ,
        /// 混合高频
        E_ATMOS_AUDIO_VIRTUAL_BASS_MIX_HIGH_FREQ,
        /// ac4对话增量
        E_ATMOS_AUDIO_AC4_DIALOG_ENHANCE,
        /// 设置扬声器延迟
        E_ATMOS_AUDIO_SPEAKER_DELAY,

    }


    /**
     * NONE takes ordinal 0 as in ENUMVideoAiScenesType, but the scene lists differ, so CARTOON is
     * ordinal 4 here and 2 there, and ordinals cannot be passed between the two.
     */
    public enum ENUMAudioAiScenesType {

        CHTV_AUDIO_AI_SCENES_NONE,
        CHTV_AUDIO_AI_SCENES_MOVIES,
        CHTV_AUDIO_AI_SCENES_SPORTS,
        CHTV_AUDIO_AI_SCENES_VARIETY,
        CHTV_AUDIO_AI_SCENES_CARTOON,
        CHTV_AUDIO_AI_SCENES_NEWS,
        CHTV_AUDIO_AI_SCENES_MUSIC,
    }


    public enum ENUMVideoAiScenesType {
        CHTV_VIDEO_AI_SCENES_NONE,
        CHTV_VIDEO_AI_SCENES_FOOTBALL,
        CHTV_VIDEO_AI_SCENES_CARTOON,
        CHTV_VIDEO_AI_SCENES_MOVIE,
        CHTV_VIDEO_AI_SCENES_VARIETY,
    }


    /**
     * Covers only the first six formats of EnumAudioDecoderFormat, at the same ordinals, and has
     * no constant for its two DTS variants.
     */
    public enum ENUMAudioType {
        CH_AUDIO_FMT_UNKNOWN,
        CH_AUDIO_FMT_PCM,
        CH_AUDIO_FMT_DD,
        CH_AUDIO_FMT_DDP,
        CH_AUDIO_FMT_DTS,
        CH_AUDIO_FMT_DOLBY_ATMOS,
    }


    /**
     * Thirteen models from STANDARD at 0 to USER at 12; the three DOLBY modes take ordinals 8 to
     * 10.
     */
    public enum ENUMContextualModel {
        CHTV_CONTEXTUAL_MODEL_STANDARD, /**标准模式 符合REC.709国际标准色域**/
        CHTV_CONTEXTUAL_MODEL_MOVIE, /**巨幕模式**/
        CHTV_CONTEXTUAL_MODEL_UMAX, /**动感模式**/
        CHTV_CONTEXTUAL_MODEL_READING, /**阅读模式**/
        CHTV_CONTEXTUAL_MODEL_MV, /**MV模式**/
        CHTV_CONTEXTUAL_MODEL_SPORTS, /**体育SPORT**/
        CHTV_CONTEXTUAL_MODEL_GAME, /**游戏GAME**/
        CHTV_CONTEXTUAL_MODEL_SDR2HDR, /**HDR**/
        CHTV_CONTEXTUAL_MODEL_DOLBY_BRIGHTNESS, /**DOLBY BRIGHTNESS声光享受**/
        CHTV_CONTEXTUAL_MODEL_DOLBY_DARK, /**DOLBY DARK超级震撼**/
        CHTV_CONTEXTUAL_MODEL_DOLBY_VIVID, /**DOLBY VIVID超媒体**/
        CHTV_CONTEXTUAL_MODEL_AI_MODE, /**AI MODE**/
        CHTV_CONTEXTUAL_MODEL_USER,/**用户模式: 用户保存**/
    }
}
