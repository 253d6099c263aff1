// Stand-in for the video player library's player view. It decodes no video: startPlayLogic() opens the clip to check
// that it can be read (android.resource clips only after GSYVideoManager.enableRawPlay), reports start, prepared or
// error to the callback, and while it "plays" shows a plain frame in its surface container until it is released.
package com.pelvelix.gamesdk.gsyvideo.player.video.base;

import android.content.Context;
import android.content.ContentResolver;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvelix.gamesdk.gsyvideo.player.GSYVideoManager;
import com.pelvelix.gamesdk.gsyvideo.player.listener.GSYSampleCallBack;

import java.io.InputStream;

public class GSYVideoPlayer extends FrameLayout {
    public static final int STATE_NORMAL = 0, STATE_PREPARING = 1, STATE_PLAYING = 2, STATE_PAUSE = 5, STATE_ERROR = 7;

    protected String url;
    protected String title = "";
    protected boolean looping;
    protected boolean cacheWithPlay;
    protected GSYSampleCallBack callBack;
    protected int currentState = STATE_NORMAL;
    private View frame;

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cache flag is only stored in this stub; in the library it selects caching while the clip
     * plays.
     */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Looping is only stored here: the stub never finishes a clip, so onAutoComplete never fires
     * and nothing replays, unlike the library's player.
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public int getCurrentState() {
        return currentState;
    }

    /** The view the frames go into; subclasses with their own layout return its surface container. */
    protected ViewGroup getSurfaceContainer() {
        return this;
    }

    /** The stand-in has no full-window player. */
    public GSYVideoPlayer getFullWindowPlayer() {
        return null;
    }

    public void startPlayLogic() {
        GSYVideoManager.instance().setCurrent(this);
        currentState = STATE_PREPARING;
        if (callBack != null) {
            callBack.onStartPrepared(url, title, this);
        }
        if (!canOpen()) {
            currentState = STATE_ERROR;
            if (callBack != null) {
                callBack.onPlayError(url, title, this);
            }
            return;
        }
        currentState = STATE_PLAYING;
        showFrame(true);
        if (callBack != null) {
            callBack.onPrepared(url, title, this);
        }
    }

    private boolean canOpen() {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme()) && !GSYVideoManager.instance().isRawPlay()) {
            return false;
        }
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            return in != null && in.read() != -1;
        } catch (Exception e) {
            return false;
        }
    }

    private void showFrame(boolean show) {
        ViewGroup container = getSurfaceContainer();
        if (show && frame == null) {
            frame = new View(getContext());
            frame.setBackgroundColor(Color.rgb(24, 24, 40));
            container.addView(frame, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else if (!show && frame != null) {
            container.removeView(frame);
            frame = null;
        }
    }

    public void onVideoPause() {
        if (currentState == STATE_PLAYING) {
            currentState = STATE_PAUSE;
        }
    }

    /**
     * Pause and resume only change the state here, and the seek flag is ignored, while the
     * library's player also pauses and resumes the media.
     */
    public void onVideoResume(boolean seek) {
        if (currentState == STATE_PAUSE) {
            currentState = STATE_PLAYING;
        }
    }

    public void release() {
        currentState = STATE_NORMAL;
        showFrame(false);
        GSYVideoManager.onReleased(this);
    }
}
