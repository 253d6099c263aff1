/*
 * Callback for the permission-list report request: it keeps the task that created it, and both
 * result callbacks have empty bodies.
 */
package cn.braletor.terminalsdk.base.utils;

import cn.braletor.terminalsdk.base.jni.HttpResponseListener;

/**
 * content: 权限列表 日志上报 监听类
 */

final class PermissionReportListener implements HttpResponseListener {

    final PermissionReportTask task;

    PermissionReportListener(PermissionReportTask task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(String result) {
    }

    @Override
    public final void onError(String error) {
    }
}
