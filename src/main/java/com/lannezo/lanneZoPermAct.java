/*
 * Launch screen that asks at runtime for every permission in the manifest that is not granted yet,
 * then opens lanneZoSplashAct and finishes. The splash opens whether the user grants or refuses,
 * so later code cannot count on any permission.
 */
package com.lannezo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lannezo.channel_ad.lanneZoSplashAct;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页：申请权限后打开闪屏
 */
public class lanneZoPermAct extends Activity {
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult does not check it.
     */
    static final int PERMISSION_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Normal permissions are granted at install, so what the manifest asks for and is not
        // granted yet is the dangerous ones.
        List<String> missing = new ArrayList<String>();
        try {
            String[] requested = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (requested != null) {
                for (String permission : requested) {
                    if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // With nothing missing, which includes a failed package lookup, the splash opens at once
        // with no dialog.
        if (missing.isEmpty()) {
            openSplash();
        } else {
            requestPermissions(missing.toArray(new String[0]), PERMISSION_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for any result, so a refused permission still leads on to the splash.
        openSplash();
    }

    void openSplash() {
        startActivity(new Intent(this, lanneZoSplashAct.class));
        finish();
    }
}
