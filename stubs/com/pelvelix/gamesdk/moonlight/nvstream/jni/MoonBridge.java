// Stand-in for the streaming engine's native bridge: answers without a native library and contacts no outside host.
// Only a speed probe to this machine (loopback) opens a connection; every other probe answers -1 (not measured).
package com.pelvelix.gamesdk.moonlight.nvstream.jni;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

public class MoonBridge {
    public static final int ML_PORT_FLAG_TCP_RTSP = 0x0001;
    public static final int ML_PORT_FLAG_UDP_VIDEO = 0x0100;
    public static final int ML_PORT_FLAG_UDP_CONTROL = 0x0200;
    public static final int ML_PORT_FLAG_UDP_AUDIO = 0x0400;
    public static final int ML_TEST_RESULT_INCONCLUSIVE = -1;

    private static NDKLogCallback logCallback;
    /** The stream's ports as the server gave them: video, control, audio, RTSP. */
    private static final int[] ports = new int[4];

    public static class AudioConfiguration {
        public static final AudioConfiguration STEREO = new AudioConfiguration(2, 0x3);
        public static final AudioConfiguration SURROUND_51 = new AudioConfiguration(6, 0x3F);
        public static final AudioConfiguration SURROUND_71 = new AudioConfiguration(8, 0x63F);

        public final int channelCount;
        public final int channelMask;

        public AudioConfiguration(int channelCount, int channelMask) {
            this.channelCount = channelCount;
            this.channelMask = channelMask;
        }

        /** Channel mask in the high 16 bits, channel count in the low 16 bits. */
        public int getSurroundAudioInfo() {
            return channelMask << 16 | channelCount;
        }
    }

    public static void setNDKLogCallback(NDKLogCallback callback) {
        logCallback = callback;
    }

    /** Hands a line of the engine's log to the registered callback. */
    public static void log(String message) {
        NDKLogCallback cb = logCallback;
        if (cb != null) {
            cb.onLogReceived(message);
        }
    }

    public static synchronized void setRespPortData(int videoPort, int controlPort, int audioPort, int rtspPort) {
        ports[0] = videoPort;
        ports[1] = controlPort;
        ports[2] = audioPort;
        ports[3] = rtspPort;
        log("stream ports: video " + videoPort + ", control " + controlPort + ", audio " + audioPort + ", rtsp " + rtspPort);
    }

    /** The outside connectivity test host is never contacted: the result is always inconclusive. */
    public static int testClientConnectivity(String testServer, int referencePort, int testFlags) {
        return ML_TEST_RESULT_INCONCLUSIVE;
    }

    /** The stand-in stream ends only with its own error codes, which name no blocked port. */
    public static int getPortFlagsFromTerminationErrorCode(int errorCode) {
        return 0;
    }

    public static synchronized String stringifyPortFlags(int portFlags, String separator) {
        StringBuilder sb = new StringBuilder();
        append(sb, portFlags, ML_PORT_FLAG_TCP_RTSP, "TCP " + ports[3], separator);
        append(sb, portFlags, ML_PORT_FLAG_UDP_VIDEO, "UDP " + ports[0], separator);
        append(sb, portFlags, ML_PORT_FLAG_UDP_CONTROL, "UDP " + ports[1], separator);
        append(sb, portFlags, ML_PORT_FLAG_UDP_AUDIO, "UDP " + ports[2], separator);
        return sb.toString();
    }

    private static void append(StringBuilder sb, int flags, int flag, String text, String separator) {
        if ((flags & flag) != 0) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(text);
        }
    }

    /**
     * Speed probe: the time in ms a TCP connection to host:port takes, within timeoutSeconds; -1 when it fails or
     * when the host is not this machine.
     */
    public static int updSpeedServer(String host, int port, int timeoutSeconds) {
        try {
            if (host == null || !(host.equals("localhost") || host.startsWith("127.") || host.equals("::1"))) {
                return -1;
            }
            InetAddress address = InetAddress.getByName(host);
            long start = System.nanoTime();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(address, port), Math.max(1, timeoutSeconds) * 1000);
            }
            return (int) ((System.nanoTime() - start) / 1_000_000);
        } catch (Exception e) {
            return -1;
        }
    }
}
