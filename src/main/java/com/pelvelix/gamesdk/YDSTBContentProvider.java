/*
 * A ContentProvider serves as a startup hook: Android calls onCreate for registered providers when
 * the process starts, and it queues SDK initialization on a background thread while every data
 * operation returns null or 0. The background task initializes MMKV storage, the crash handler,
 * Alibaba HTTP DNS, the game SDK helper, Bugly crash reporting and the file logger, then schedules
 * log uploads, creates the device interface and configures video playback. Because the work is
 * asynchronous, onCreate returns true before any of it finishes, so these services may not be
 * ready when other app code first runs.
 */
package com.pelvelix.gamesdk;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.media3.datasource.DataSink;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.source.MediaSource;

import com.alibaba.pdns.DNSResolver;
import com.pelvelix.gamesdk.base.constant.ApiConstant;
import com.pelvelix.gamesdk.base.constant.Constants;
import com.pelvelix.gamesdk.base.utils.AppUtils;
import com.pelvelix.gamesdk.base.utils.LogUtil;
import com.pelvelix.gamesdk.base.utils.ThreadUtils;
import com.pelvelix.gamesdk.gsyvideo.exo2.ExoMediaSourceInterceptListener;
import com.pelvelix.gamesdk.gsyvideo.exo2.ExoSourceManager;
import com.pelvelix.gamesdk.gsyvideo.exosource.GSYExoHttpDataSourceFactory;
import com.pelvelix.gamesdk.gsyvideo.player.player.IjkPlayerManager;
import com.pelvelix.gamesdk.gsyvideo.player.player.PlayerFactory;
import com.pelvelix.gamesdk.gsyvideo.player.utils.FileUtils;
import com.pelvelix.gamesdk.invoke.DeviceInterface;
import com.pelvelix.gamesdk.invoke.SaHelper;
import com.pelvelix.gamesdk.logservice.LogServiceUtils;
import com.pelvelix.gamesdk.utils.CrashHandler;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.Map;
import java.util.Objects;

public class YDSTBContentProvider extends ContentProvider {
    public String TAG = "---InitContentProvider-->";

    /**
     * Credentials passed to DNSResolver.Init in initALiDNS.
     */
    public String AccountID = "YOUR_ACCOUNT_ID";
    public String AccessKey_ID = "YOUR_ACCESS_KEY_ID";
    public String AccessKey_Secret = "YOUR_ACCESS_KEY_SECRET";

    @Override
    public boolean onCreate() {
        Application context = (Application) getContext().getApplicationContext();
        // Steps run in a fixed order on one background thread; LogUtil is configured only by
        // initXLog, so any logging done by earlier steps happens before the log file path is set.
        ThreadUtils.runOnBackThread(new Runnable() {
            @Override
            public void run() {
                if (context != null) {
                    MMKV.initialize(context);
                    CrashHandler.getInstance().init(context);
                    initALiDNS(context);
                    SaHelper.getInstance().initSdk(context);
                    initBugly(context);
                    initXLog(context);
                    LogUtil.i("InitContentProvider, init>>");
                    // 60 * 60 * 1000 = 3,600,000 ms, so log uploads are scheduled once an hour.
                    LogServiceUtils.setUploadTimer(context, 60 * 60 * 1000);
                    DeviceInterface.getInstance(context);
                    setGsyVideo();
                    LogUtil.i(TAG + "onCreate>>> complete.....");
                }

            }
        });
        return true;
    }

    public final void initALiDNS(Application application) {
        // WS_URL is kept resolved and preloaded; queries use HTTPS with IPv6, logging and caching
        // off and local DNS enabled.
        DNSResolver.Init(application, AccountID, AccessKey_ID, AccessKey_Secret);
        DNSResolver.setKeepAliveDomains(new String[]{ApiConstant.WS_URL});
        DNSResolver.getInstance().preLoadDomains("1", new String[]{ApiConstant.WS_URL});
        DNSResolver.setSchemaType("https");
        DNSResolver.setEnableIPv6(false);
        DNSResolver.setEnableLogger(false);
        DNSResolver.setEnableLocalDns(true);
        DNSResolver.setEnableCache(false);
    }

    public static void initBugly(Application application) {
        String pgName = AppUtils.getPackageName(application);
        // Bugly is skipped entirely when the package name equals this one fixed value; every other
        // package reports under a fixed package name and channel.
        if (!Objects.equals(pgName, "com.hassmedia.games")) {
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
            strategy.setAppVersion(AppUtils.getAppVersionName(application));
            strategy.setAppPackageName("com.pelvelix.gamesdk");
            strategy.setAppChannel("qingNingSdk");
            // Device model is reported as a "brand,model" string joined by a comma.
            strategy.setDeviceModel(Build.BRAND + "," + Build.MODEL);
            //设置应用报ANR的时候拦截并上报
            strategy.setEnableANRCrashMonitor(true);
            //主线程记录
            strategy.setEnableRecordAnrMainStack(true);
            CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", true, strategy);
        }
    }

    public final String initXLog(Application appContext) {
        String makeLogFile = FileUtils.makeLogFileName();
        // The chained assignment stores the private log directory in the static
        // Constants.LOG_SAVE_COMPLETE_PATH and passes it to LogUtil.init with the generated file
        // name; onCreate ignores the returned name.
        String filePath = Constants.LOG_SAVE_COMPLETE_PATH = FileUtils.getPrivateFilePath(appContext, "/hassGameSdk/log");

        System.out.println(TAG + "initXLog> makeLogFile:" + makeLogFile);
        System.out.println(TAG + "initXLog> filePath:" + Constants.LOG_SAVE_COMPLETE_PATH);
        LogUtil.init(appContext, filePath, makeLogFile);
        return makeLogFile;
    }

    public static void setGsyVideo() {
        // Selects the IJK player and installs an Exo interception listener that returns null for
        // the media source and cache sink.
        PlayerFactory.setPlayManager(IjkPlayerManager.class);//ijk模式
        IjkPlayerManager.setLogLevel(8);
        ExoSourceManager.setExoMediaSourceInterceptListener(new ExoMediaSourceInterceptListener() {
            @Override
            public MediaSource getMediaSource(String dataSource, boolean preview, boolean cacheEnable, boolean isLooping, File cacheDir) {
                return null;
            }

            @Override
            public DataSource.Factory getHttpDataSourceFactory(String userAgent, TransferListener listener, int connectTimeoutMillis, int readTimeoutMillis, Map<String, String> mapHeadData, boolean allowCrossProtocolRedirects) {
                // Builds the HTTP source with the given timeouts and redirect flag, and sets the
                // supplied headers as default request properties for every request it makes.
                HttpDataSource.BaseFactory httpDataSourceFactory = new GSYExoHttpDataSourceFactory(userAgent, listener, connectTimeoutMillis, readTimeoutMillis, allowCrossProtocolRedirects);
                httpDataSourceFactory.setDefaultRequestProperties(mapHeadData);
                return httpDataSourceFactory;
            }

            @Override
            public DataSink.Factory cacheWriteDataSinkFactory(String cachePath, String url) {
                return null;
            }
        });
    }

    /**
     * The provider exposes no data: query, getType and insert return null, and delete and update
     * report 0 rows.
     */
    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
