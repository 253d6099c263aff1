/*
 * Collects the app's used permissions and wraps them, with the device model and manufacturer, in
 * an AppPermissionList. It serializes that with fastjson, logs the JSON and sends it through
 * HttpRequest under the comcaPermissionSdkLog key.
 */
package cn.braletor.terminalsdk.base.utils;

import android.content.Context;
import android.os.Build;

import cn.braletor.terminalsdk.base.jni.HttpRequest;
import cn.braletor.terminalsdk.bean.AppPermissionList;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * content:  这是权限列表上报的任务类
 */

final class PermissionReportTask implements Runnable {

    final Context appContext;

    PermissionReportTask(Context context) {
        appContext = context;
    }

    @Override
    public final void run() {
        // Any Exception from gathering, serializing or sending is printed and swallowed, so none
        // escapes run to the executing thread.
        try {
            //第一步拿数据
            List mAppsPermission = Utils.getUsesPermission(appContext);
            // A null permission list ends the run before anything is logged or sent.
            if (mAppsPermission == null) return;
            //第二步封Bean
            AppPermissionList mAppPermissionList = new AppPermissionList();
            mAppPermissionList.setAppPermission(mAppsPermission);
            mAppPermissionList.setModel(Build.MODEL);
            mAppPermissionList.setManufacturer(Build.MANUFACTURER);
            //第三部发送日志
            String params = JSON.toJSONString(mAppPermissionList);
            Lg.d("54007", "comcaPermissionSdkLog-->" + params);
            // The listener gets a reference to this task, so the task stays reachable for as long
            // as the request holds its callback.
            HttpRequest.getInstance().excute("comcaPermissionSdkLog", params, new PermissionReportListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
