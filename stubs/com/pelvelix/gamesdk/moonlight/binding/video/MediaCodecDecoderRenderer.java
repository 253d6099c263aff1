// Stand-in for the streaming engine's hardware video decoder. It decodes nothing: it reports H.264 support only,
// paints a plain frame onto the render target at the stream's frame rate, and once a second reports the frames it
// drew and the average time a frame took as "帧率：<fps>,延迟：<ms>" to the perf listener.
package com.pelvelix.gamesdk.moonlight.binding.video;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;

import com.pelvelix.gamesdk.moonlight.nvstream.StreamConfiguration;
import com.pelvelix.gamesdk.moonlight.preferences.PreferenceConfiguration;

public class MediaCodecDecoderRenderer {
    public static final int VIDEO_FORMAT_H264 = 0x0001;
    public static final int COLORSPACE_REC_601 = 0;
    public static final int COLORSPACE_REC_709 = 1;
    public static final int COLOR_RANGE_LIMITED = 0;

    private final PreferenceConfiguration prefs;
    private final CrashListener crashListener;
    private final PerfOverlayListener perfListener;
    private volatile SurfaceHolder renderTarget;
    private volatile boolean running;
    private volatile boolean background;
    private volatile int activeVideoFormat;
    private volatile int averageFrameMs;
    private boolean hdrMode;
    private Thread renderThread;

    /**
     * Only prefs, the crash listener and the perf listener are kept; the activity, crash count,
     * metered flag, HDR request and GL renderer are ignored.
     */
    public MediaCodecDecoderRenderer(Activity activity, PreferenceConfiguration prefs, CrashListener crashListener,
                                     int consecutiveCrashCount, boolean meteredData, boolean requestedHdr,
                                     String glRenderer, PerfOverlayListener perfListener) {
        this.prefs = prefs;
        this.crashListener = crashListener;
        this.perfListener = perfListener;
    }

    public boolean isAvcSupported() {
        return true;
    }

    /**
     * Fixed false here, as are the HEVC HDR and both AV1 checks below, whatever the device has;
     * the real decoder probes the device's codecs.
     */
    public boolean isHevcSupported() {
        return false;
    }

    public boolean isHevcMain10Hdr10Supported() {
        return false;
    }

    public boolean isAv1Supported() {
        return false;
    }

    public boolean isAv1Main10Supported() {
        return false;
    }

    public int getPreferredColorSpace() {
        return prefs != null && prefs.height >= 720 ? COLORSPACE_REC_709 : COLORSPACE_REC_601;
    }

    public int getPreferredColorRange() {
        return COLOR_RANGE_LIMITED;
    }

    public int getActiveVideoFormat() {
        return activeVideoFormat;
    }

    /**
     * Both latency getters give the average time to paint one plain frame, not a measured stream
     * latency as in the real decoder.
     */
    public int getAverageEndToEndLatency() {
        return averageFrameMs;
    }

    public int getAverageDecoderLatency() {
        return averageFrameMs;
    }

    /**
     * Only the flag is kept; the HDR metadata is ignored, and drawing does not change either way.
     */
    public void setHdrMode(boolean enabled, byte[] hdrMetadata) {
        hdrMode = enabled;
    }

    public void setRenderTarget(SurfaceHolder renderTarget) {
        this.renderTarget = renderTarget;
    }

    public void notifyVideoBackground() {
        background = true;
    }

    public void notifyVideoForeground() {
        background = false;
    }

    public void prepareForStop() {
        running = false;
    }

    /** Starts drawing frames at the configured frame rate (called by the stand-in connection). */
    public synchronized void start(StreamConfiguration config) {
        if (running) {
            return;
        }
        running = true;
        activeVideoFormat = VIDEO_FORMAT_H264;
        int fps = Math.max(1, config.getLaunchRefreshRate());
        renderThread = new Thread(() -> renderLoop(fps), "StandInRenderer");
        renderThread.setDaemon(true);
        renderThread.start();
    }

    public synchronized void stop() {
        running = false;
        if (renderThread != null) {
            renderThread.interrupt();
            renderThread = null;
        }
    }

    private void renderLoop(int fps) {
        long frameNanos = 1_000_000_000L / fps;
        long windowStart = System.nanoTime();
        int frames = 0;
        long drawNanos = 0;
        while (running) {
            long start = System.nanoTime();
            if (!background && drawFrame()) {
                frames++;
                drawNanos += System.nanoTime() - start;
            }
            long now = System.nanoTime();
            if (now - windowStart >= 1_000_000_000L) {
                averageFrameMs = frames == 0 ? 0 : (int) (drawNanos / frames / 1_000_000);
                if (perfListener != null) {
                    perfListener.onPerfUpdate("帧率：" + frames + ",延迟：" + averageFrameMs);
                }
                windowStart = now;
                frames = 0;
                drawNanos = 0;
            }
            long sleep = frameNanos - (System.nanoTime() - start);
            if (sleep > 0) {
                try {
                    Thread.sleep(sleep / 1_000_000, (int) (sleep % 1_000_000));
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    private boolean drawFrame() {
        SurfaceHolder holder = renderTarget;
        if (holder == null) {
            return false;
        }
        try {
            Canvas canvas = holder.lockCanvas();
            if (canvas == null) {
                return true;
            }
            canvas.drawColor(Color.rgb(16, 32, 48));
            holder.unlockCanvasAndPost(canvas);
            return true;
        } catch (RuntimeException e) {
            if (crashListener != null) {
                crashListener.notifyCrash(e);
            }
            running = false;
            return false;
        }
    }
}
