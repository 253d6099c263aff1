package com.pelvelix.gamesdk;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.pelvelix.gamesdk.base.constant.Constants;
import com.pelvelix.gamesdk.data.bean.GameStateBean;
import com.pelvelix.gamesdk.gamebean.GameModel;
import com.pelvelix.gamesdk.invoke.OnGameConnListener;
import com.pelvelix.gamesdk.invoke.SaHelper;
import com.pelvelix.gamesdk.ui.GameActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A device online at the stand-in server, a listener on the SDK, and the game screen as SaHelper starts it. */
public abstract class GameTestBase extends SdkTestBase {
    /** What the caller's OnGameConnListener heard: "state N" and "error N". */
    public final List<String> heard = new CopyOnWriteArrayList<>();
    public ActivityController<GameActivity> screen;

    @Before
    public void onlineAndListening() {
        server.paid = true;
        assertEquals("ok", initDevice(APP_ID, APP_SECRET));
        await("the WebSocket online", () -> Constants.wsOnline.get());
        SaHelper.getInstance().setConnectListener(new OnGameConnListener() {
            @Override
            public void onGameSateChange(int stateCode, GameStateBean stateBean) {
                heard.add("state " + stateCode);
            }

            @Override
            public void onConnError(int errorCode, GameStateBean errorBean) {
                heard.add("error " + errorCode);
            }
        });
    }

    @After
    public void closeScreen() {
        if (screen != null && !screen.get().isDestroyed()) {
            leave();
        }
    }

    /** SaHelper.startGame, then the game screen it starts. */
    public GameActivity open(int gameId) {
        GameModel game = new GameModel();
        game.setId(gameId);
        game.setName("game " + gameId);
        SaHelper.getInstance().startGame(game);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        screen = Robolectric.buildActivity(GameActivity.class, started).setup();
        return screen.get();
    }

    /** What Android does with a finishing screen: pause, stop, destroy. */
    public void leave() {
        screen.pause().stop().destroy();
    }

    /**
     * The display's part once the stream view shows: its surface appears (Robolectric makes no
     * surfaces), and the screen's surface callbacks start the stream.
     */
    public void surfaceAppears(GameActivity game) {
        await("the stream launch", () -> game.conn != null && shown(game.mBinding.streamView));
        Surface surface = new Surface(new SurfaceTexture(0));
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (proxy, method, args) -> method.getName().equals("getSurface")
                        ? surface : method.getReturnType() == boolean.class ? false : null);
        for (SurfaceHolder.Callback callback : shadowOf(game.mBinding.streamView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 1280, 720);
        }
    }

    public static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
