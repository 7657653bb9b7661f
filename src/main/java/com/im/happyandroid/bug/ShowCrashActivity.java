/*
 * Shows the JSON crash report from the "crash_log" intent extra as raw text in tv_text and also
 * parses it with Gson into bugInfo. A missing or empty extra shows a fixed placeholder message
 * instead. Clicks on tv_submit go to a DispatchClickListener built with this activity and 14.
 */
package com.im.happyandroid.bug;

import app.im.click.DispatchClickListener;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.im.happyandroid.bean.BugInfoBean;

import om.im.happayandroid.AppResources;

public class ShowCrashActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 0;

    public String crashLog = "";
    public BugInfoBean bugInfo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_crash_show);
        final TextView logTv = findViewById(AppResources.id.tv_text);
        TextView submitBtn = findViewById(AppResources.id.tv_submit);
        submitBtn.setOnClickListener(new DispatchClickListener(this, 14));

        if (getIntent() != null) {
            crashLog = getIntent().getStringExtra("crash_log");
        }

        if (!"".equals(crashLog) && crashLog != null) {
            Gson gson = new Gson();
            // Malformed JSON makes fromJson throw before the text is shown.
            bugInfo = gson.fromJson(crashLog, BugInfoBean.class);
            logTv.setText(crashLog);

        } else {
            logTv.setText("暂无日志信息");
        }

    }
}
