package com.syvovio.tvos;

/**
 * DTV middleware types. In each enum the native codes come first, in order; the last constant
 * stands for a code out of range.
 */
public final class DTVM {
    public enum EnumAudioMode {
        AUDIO_MODE_STEREO, AUDIO_MODE_LEFT, AUDIO_MODE_RIGHT, AUDIO_MODE_MONO, AUDIO_MODE_UNKNOWN
    }

    public enum EnumVideoEncodeType {
        VIDEO_CODE_MPEG2, VIDEO_CODE_H264, VIDEO_CODE_AVS, VIDEO_CODE_H265, VIDEO_CODE_UNKNOWN
    }

    public enum EnumAudioEncodeType {
        AUDIO_CODE_MPEG, AUDIO_CODE_AC3, AUDIO_CODE_AAC, AUDIO_CODE_EAC3, AUDIO_CODE_DRA, AUDIO_CODE_UNKNOWN
    }

    /** Native 1 is TV and 2 is radio. */
    public enum EnumServiceType {
        DTV_PROGRAM_TYPE_TV, DTV_PROGRAM_TYPE_RADIO, DTV_PROGRAM_TYPE_UNKNOWN
    }
}
