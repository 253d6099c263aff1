/*
 * Concrete builder that makes sure the shared SaHelper has a context, passes the listener to it,
 * and checks a GameModel before SaHelper launches the game activity. Check failures go through
 * Builder.setConnState, so a listener must be set first or an IllegalArgumentException is thrown.
 */
package com.pelvelix.gamesdk.invoke;

import android.content.Context;

import com.pelvelix.gamesdk.R;
import com.pelvelix.gamesdk.base.utils.AppUtils;
import com.pelvelix.gamesdk.base.utils.LogUtil;
import com.pelvelix.gamesdk.gamebean.GameModel;

import java.util.Objects;

public class SaGameBuilder extends Builder {
    public Context mContext;
    public String TAG = "--SaGameBuilder-->";

    /**
     * 通过context 初始化SDK
     */
    public SaGameBuilder(Context context) {
        if (Objects.isNull(context)) {
            throw new IllegalArgumentException("The context cannot be null when initializing SDK.");
        }
        this.mContext = context;

        // Only the first builder's context initializes the SDK; later builders keep the helper's
        // existing context.
        if (SaHelper.getInstance().mContext == null) {
            SaHelper.getInstance().initSdk(context);
        }
    }

    @Override
    public SaGameBuilder setOnSaGameStateListener(OnGameConnListener listener) {
        // A null listener is ignored and the previous one kept. The listener is stored on
        // SaHelper and in the base class field that setConnState reads.
        if (listener != null) {
            this.gameConnListener = listener;
            getSaHelper().setConnectListener(listener);
        }
        return this;
    }

    /**
     * 校验参数并启动游戏
     */
    @Override
    public SaGameBuilder startGame(GameModel gameModel) {
        // gameModel is dereferenced here, so a null model throws NullPointerException before any
        // check.
        LogUtil.i("startGame>>> mContext" + gameModel.getName());

        // Stored before the check below, so getGameModel returns the model even when the check
        // fails.
        setGameModel(gameModel);
        //参数校验
        if (gameModel.getGameResourceList() == null || gameModel.getGameResourceList().isEmpty()
                || Objects.isNull(gameModel.getGameResourceList().get(0).getGameId())) {
            // Reached for a null or empty resource list or a null first game id; the bean's state
            // carries 105 while the callback code is 103.
            setConnState(105, AppUtils.getUsString(mContext, R.string.gameIdNotEmpty));
        } else {
            getSaHelper().startGame(gameModel);
        }
        return this;


    }

    /**
     * 统一获取处理 类的SaHelper
     */
    public final SaHelper getSaHelper() {
        if (!Objects.isNull(SaHelper.getInstance())) {
            return SaHelper.getInstance();
        } else {
            setConnState(103, AppUtils.getUsString(mContext, R.string.saHelperInitError));
        }
        return null;
    }
}
