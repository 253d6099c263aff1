// Stand-in for the streaming engine: the settings a stream is started with.
package com.pelvelix.gamesdk.moonlight.nvstream;

import com.pelvelix.gamesdk.moonlight.nvstream.http.NvApp;
import com.pelvelix.gamesdk.moonlight.nvstream.jni.MoonBridge;

/**
 * Holds the settings the Builder writes straight into one instance. Client refresh rate, packet
 * size, remote mode, SOPS, codec bitrate multipliers, audio encryption, color space and color
 * range are stored here but have no getter, unlike the real configuration, which exposes them.
 */
public class StreamConfiguration {
    private NvApp app;
    private int width = 1280, height = 720;
    private int refreshRate = 60, launchRefreshRate = 60;
    private int clientRefreshRateX100;
    private int bitrate = 10000;
    private int maxPacketSize = 1392;
    private int remote;
    private boolean sops = true;
    private boolean playLocalAudio;
    private int hevcBitratePercentageMultiplier = 100;
    private int av1BitratePercentageMultiplier = 100;
    private int supportedVideoFormats = 1;
    private int attachedGamepadMask;
    private MoonBridge.AudioConfiguration audioConfiguration = MoonBridge.AudioConfiguration.STEREO;
    private boolean audioEncryption;
    private int colorSpace, colorRange;
    private boolean persistGamepadsAfterDisconnect;

    private StreamConfiguration() {
    }

    public NvApp getApp() { return app; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getRefreshRate() { return refreshRate; }
    public int getLaunchRefreshRate() { return launchRefreshRate; }
    public int getBitrate() { return bitrate; }
    public boolean getPlayLocalAudio() { return playLocalAudio; }
    public int getSupportedVideoFormats() { return supportedVideoFormats; }
    public int getAttachedGamepadMask() { return attachedGamepadMask; }
    public MoonBridge.AudioConfiguration getAudioConfiguration() { return audioConfiguration; }
    public boolean getPersistGamepadsAfterDisconnect() { return persistGamepadsAfterDisconnect; }

    public static class Builder {
        private final StreamConfiguration c = new StreamConfiguration();

        public Builder setApp(NvApp app) { c.app = app; return this; }
        public Builder setResolution(int width, int height) { c.width = width; c.height = height; return this; }
        public Builder setRefreshRate(int refreshRate) { c.refreshRate = refreshRate; return this; }
        public Builder setLaunchRefreshRate(int refreshRate) { c.launchRefreshRate = refreshRate; return this; }
        public Builder setClientRefreshRateX100(int rateX100) { c.clientRefreshRateX100 = rateX100; return this; }
        public Builder setBitrate(int bitrate) { c.bitrate = bitrate; return this; }
        public Builder setMaxPacketSize(int size) { c.maxPacketSize = size; return this; }
        public Builder setRemoteConfiguration(int remote) { c.remote = remote; return this; }
        public Builder setEnableSops(boolean enable) { c.sops = enable; return this; }
        public Builder enableLocalAudioPlayback(boolean enable) { c.playLocalAudio = enable; return this; }
        public Builder setHevcBitratePercentageMultiplier(int p) { c.hevcBitratePercentageMultiplier = p; return this; }
        public Builder setAv1BitratePercentageMultiplier(int p) { c.av1BitratePercentageMultiplier = p; return this; }
        public Builder setSupportedVideoFormats(int formats) { c.supportedVideoFormats = formats; return this; }
        public Builder setAttachedGamepadMask(int mask) { c.attachedGamepadMask = mask; return this; }
        public Builder setAudioConfiguration(MoonBridge.AudioConfiguration audio) { c.audioConfiguration = audio; return this; }
        public Builder setAudioEncryption(boolean encrypt) { c.audioEncryption = encrypt; return this; }
        public Builder setColorSpace(int colorSpace) { c.colorSpace = colorSpace; return this; }
        public Builder setColorRange(int colorRange) { c.colorRange = colorRange; return this; }
        public Builder setPersistGamepadsAfterDisconnect(boolean persist) { c.persistGamepadsAfterDisconnect = persist; return this; }

        public StreamConfiguration build() {
            return c;
        }
    }
}
