// Stand-in for Huawei's app update service: the answer says there is no update. A test may set
// upgradeInfo, which then comes with the answer as an available update; the update dialog is a plain
// dialog.
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    private static final int STATUS_NO_UPGRADE = 3;
    private static final int STATUS_UPGRADE = 7;
    public static ApkUpgradeInfo upgradeInfo;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callback) {
        Intent answer = new Intent();
        if (upgradeInfo != null) {
            answer.putExtra("status", STATUS_UPGRADE).putExtra("updatesdk_update_info", upgradeInfo);
        } else {
            answer.putExtra("status", STATUS_NO_UPGRADE);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onUpdateInfo(answer));
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        // Update only closes the dialog; nothing is downloaded, unlike the SDK's dialog.
        new AlertDialog.Builder(context).setCancelable(!forceUpdate)
                .setMessage("A new version is available.")
                .setPositiveButton("Update", null).show();
    }
}
