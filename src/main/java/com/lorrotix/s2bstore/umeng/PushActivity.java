/*
 * Handles taps on Umeng push notifications. On creation it restarts MainActivity in a fresh task.
 * When the Umeng base class delivers a message, it logs the "body" extra and relaunches that same
 * intent with the same task flags.
 */
package com.lorrotix.s2bstore.umeng;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lorrotix.s2bstore.MainActivity;
import com.umeng.message.UmengNotifyClickActivity;

public class PushActivity extends UmengNotifyClickActivity {

    private static String TAG = PushActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK clears the existing task, so MainActivity starts as
        // its root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onMessage(Intent intent){
        super.onMessage(intent);
        String body = intent.getStringExtra("body");

        Log.i(TAG, "onMessage::" + body);

        // The flags set here overwrite any flags the incoming intent already carried.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
