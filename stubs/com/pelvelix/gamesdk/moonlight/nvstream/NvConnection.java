// Stand-in for the streaming engine's connection (a game-streaming client with a native core and a hardware
// decoder). It opens no stream: start() checks that the RTSP address answers when it is this machine (another host
// is not contacted), reports each stage and connectionStarted() on a worker thread, then runs the stand-in renderer
// and counts the input sent to it. stop() ends it.
package com.pelvelix.gamesdk.moonlight.nvstream;

import android.content.Context;

import com.pelvelix.gamesdk.data.bean.LaunchGameBean;
import com.pelvelix.gamesdk.moonlight.binding.audio.AndroidAudioRenderer;
import com.pelvelix.gamesdk.moonlight.binding.video.MediaCodecDecoderRenderer;
import com.pelvelix.gamesdk.moonlight.nvstream.http.ComputerDetails;
import com.pelvelix.gamesdk.moonlight.nvstream.http.CryptoProvider;
import com.pelvelix.gamesdk.moonlight.nvstream.jni.MoonBridge;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Listener calls come on the daemon thread named NvConnection, not on the caller's thread. stop()
 * only sets flags and stops the renderers, so a running stage loop ends at its next stopped check.
 * No later stage or connectionStarted() is reported after that.
 */
public class NvConnection {
    public static final String STAGE_RTSP = "RTSP handshake";
    public static final String STAGE_VIDEO = "video stream establishment";
    public static final String STAGE_AUDIO = "audio stream establishment";
    public static final String STAGE_INPUT = "input stream establishment";
    /** Error code of a stage that could not reach the stream host. */
    public static final int ERROR_HOST_UNREACHABLE = -1;

    private final Context context;
    private final ComputerDetails.AddressTuple host;
    private final int rtspPort;
    private final String uniqueId;
    private final StreamConfiguration config;
    private final String rtspUrl;
    private final LaunchGameBean.DataBean launch;
    private final AtomicInteger inputEvents = new AtomicInteger();
    private volatile boolean started;
    private volatile boolean stopped;
    private AndroidAudioRenderer audioRenderer;
    private MediaCodecDecoderRenderer videoRenderer;

    /**
     * The cryptoProvider argument is ignored in this stub, which pairs with no host. The real
     * connection uses it to talk to the host over its paired identity.
     */
    public NvConnection(Context context, ComputerDetails.AddressTuple host, int rtspPort, String uniqueId,
                        StreamConfiguration config, CryptoProvider cryptoProvider, String rtspUrl,
                        LaunchGameBean.DataBean launch) {
        this.context = context;
        this.host = host;
        this.rtspPort = rtspPort;
        this.uniqueId = uniqueId;
        this.config = config;
        this.rtspUrl = rtspUrl;
        this.launch = launch;
    }

    public static SecretKey generateRiAesKey() {
        try {
            KeyGenerator keyGen = KeyGenerator.getInstance("AES");
            keyGen.init(128);
            return keyGen.generateKey();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int generateRiKeyId() {
        return new SecureRandom().nextInt();
    }

    public void start(AndroidAudioRenderer audioRenderer, MediaCodecDecoderRenderer videoRenderer,
                      NvConnectionListener listener) {
        this.audioRenderer = audioRenderer;
        this.videoRenderer = videoRenderer;
        Thread t = new Thread(() -> {
            MoonBridge.log("starting stream " + rtspUrl + " for " + uniqueId);
            listener.stageStarting(STAGE_RTSP);
            if (!hostAnswers()) {
                if (!stopped) {
                    listener.stageFailed(STAGE_RTSP, MoonBridge.ML_PORT_FLAG_TCP_RTSP, ERROR_HOST_UNREACHABLE);
                }
                return;
            }
            listener.stageComplete(STAGE_RTSP);
            for (String stage : new String[]{STAGE_VIDEO, STAGE_AUDIO, STAGE_INPUT}) {
                if (stopped) {
                    return;
                }
                listener.stageStarting(stage);
                if (stage.equals(STAGE_VIDEO) && videoRenderer != null) {
                    videoRenderer.start(config);
                } else if (stage.equals(STAGE_AUDIO) && audioRenderer != null) {
                    audioRenderer.start();
                }
                listener.stageComplete(stage);
            }
            if (!stopped) {
                started = true;
                listener.connectionStarted();
            }
        }, "NvConnection");
        t.setDaemon(true);
        t.start();
    }

    /** Only an address of this machine is tried; another host counts as reached, since it is never contacted. */
    private boolean hostAnswers() {
        String address = host.address;
        if (!(address.equals("localhost") || address.startsWith("127.") || address.equals("::1"))) {
            return true;
        }
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(address, rtspPort), 5000);
            return true;
        } catch (Exception e) {
            MoonBridge.log("RTSP host " + host + " did not answer: " + e.getMessage());
            return false;
        }
    }

    public void stop() {
        stopped = true;
        started = false;
        if (videoRenderer != null) {
            videoRenderer.stop();
        }
        if (audioRenderer != null) {
            audioRenderer.stop();
        }
    }

    public boolean isStarted() {
        return started;
    }

    /** Input events sent while the stream ran. */
    public int getInputEventCount() {
        return inputEvents.get();
    }

    /**
     * Every send method below ignores its arguments and only calls this, so the count rises only
     * once connectionStarted() has been reached. The real connection hands each event to the
     * native core to send to the host.
     */
    private void sendInput() {
        if (started) {
            inputEvents.incrementAndGet();
        }
    }

    public void sendMouseMove(short deltaX, short deltaY) {
        sendInput();
    }

    public void sendMouseButtonDown(byte mouseButton) {
        sendInput();
    }

    public void sendMouseButtonUp(byte mouseButton) {
        sendInput();
    }

    public void sendMouseScroll(byte scrollClicks) {
        sendInput();
    }

    public void sendMouseHScroll(byte scrollClicks) {
        sendInput();
    }

    public void sendKeyboardInput(short keyMap, byte keyDirection, byte modifier, byte flags) {
        sendInput();
    }

    public void sendControllerInput(short controllerNumber, short activeGamepadMask, int buttonFlags,
                                    byte leftTrigger, byte rightTrigger, short leftStickX, short leftStickY,
                                    short rightStickX, short rightStickY) {
        sendInput();
    }
}
