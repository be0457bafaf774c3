/*
 * Gates the game behind a one-time agreement dialog and a runtime permission request. onCreate
 * reads the stored agreement flag from SharedInfoService. If the flag is set, it goes straight to
 * requestPermissions. Otherwise the dialog either records agreement and then calls
 * requestPermissions, or finishes on refusal. requestPermissions starts the game at once when
 * every permission in PermissionUtil.PERMISSIONS is held, and otherwise asks the system and lets
 * onRequestPermissionsResult start it. startGame is the only place that opens the game screen, and
 * it finishes this activity.
 */
package com.dradavia.nbgla.huawei;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dradavia.nbgla.huawei.util.PermissionUtil;
import com.dradavia.nbgla.huawei.util.SharedInfoService;

/**
 * Asks once for agreement to the user agreement and privacy policy, then for the permissions not
 * yet granted, then starts the game and finishes itself. Refusing the agreement ends the app.
 */
public class LoadActivity extends Activity {

    public static String TAG = "load";

    /**
     * Request code that ties onRequestPermissionsResult back to the request made in
     * requestPermissions; results that carry any other code are ignored.
     */
    private static final int REQUEST_PERMISSIONS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SharedInfoService.getInstance(this).getIsAgreeProtocol()) {
            requestPermissions();
        } else {
            showProtocolDialog();
        }
    }

    private void showProtocolDialog() {
        // setCancelable(false) means Back or a tap outside cannot dismiss the dialog, so the user
        // must press one of the two buttons.
        new AlertDialog.Builder(this).setCancelable(false).setTitle("用户协议和隐私政策")
                .setMessage("请您阅读并同意《用户协议》和《隐私政策》后开始游戏。")
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The flag is stored before permissions are asked for, so the next launch
                        // skips this dialog.
                        SharedInfoService.getInstance(LoadActivity.this).setIsAgreeProtocol(true);
                        requestPermissions();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Log.e(TAG, "protocol refused");
                        // Nothing is stored on refusal, so the flag keeps its false default and
                        // the dialog appears again on the next launch.
                        finish();
                    }
                }).show();
    }

    private void requestPermissions() {
        // The system asks only for those still missing; the game starts whatever the answer.
        if (PermissionUtil.verifyPermissions(this, PermissionUtil.PERMISSIONS)) {
            startGame();
        } else {
            requestPermissions(PermissionUtil.PERMISSIONS, REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults are never read here; only the request code decides whether the game starts.
        if (requestCode == REQUEST_PERMISSIONS) {
            startGame();
        }
    }

    private void startGame() {
        startActivity(new Intent(LoadActivity.this, UnityPlayerActivity.class));
        // Finishing takes this screen off the back stack, so leaving the game does not show it
        // again.
        finish();
    }
}
