/*
 * A service whose start and bind callbacks only log the time as HHmmss. onBind returns null, so
 * clients get no binder, and onStartCommand returns the base class result.
 */
package com.pelvelix.gamesdk.logservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.pelvelix.gamesdk.base.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class LogServices extends Service {


    public Timer timer;
    public TimerTask timerTask;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        LogUtil.d("-----------------onStartCommand = " + new SimpleDateFormat("HHmmss").format(new Date()));


        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {


        LogUtil.d("-----------------onStartCommand = " + new SimpleDateFormat("HHmmss").format(new Date()));


        return null;
    }


}
