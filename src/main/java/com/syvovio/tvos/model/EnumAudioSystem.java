package com.syvovio.tvos.model;

/**
 * Audio system of the ATV channel playing; the chip reports it by ordinal.
 */
public enum EnumAudioSystem {
    AUDIO_MONO, AUDIO_A2_STEREO, AUDIO_A2_DUAL, AUDIO_NICAM_MONO, AUDIO_NICAM_STEREO, AUDIO_NICAM_DUAL,
    AUDIO_IGR_STEREO, AUDIO_IGR_BILINGAL
}
