/*
 * Shows the crash report passed in the intent extra "crash_log". A missing or empty value shows a
 * placeholder message. Otherwise Gson parses the text into the BugInfoBean kept in bugInfo, and
 * the raw text is displayed. Clicks on the submit view go to an IndexedClickListener built with
 * this activity and 18.
 */
package om.im.happayandroid.bug;

import listener.IndexedClickListener;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import om.im.happayandroid.R;
import om.im.happayandroid.bean.BugInfoBean;

public class ShowCrashActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public String crashLog = "";
    public BugInfoBean bugInfo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_crash_show);
        TextView tvText = findViewById(R.id.tv_text);
        TextView tvSubmit = findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(new IndexedClickListener(this,18));
        if (getIntent()!=null){
            crashLog = getIntent().getStringExtra("crash_log");
        }
        // "".equals(null) returns false, so the null test after it still catches a missing extra.
        if ("".equals(crashLog)||crashLog == null){
            tvText.setText("暂无日志信息");
        }else{
            /* * 将字符串转换为BugInfoBean对象 */
            Gson gson = new Gson();
            // Text that isn't valid JSON for BugInfoBean makes fromJson throw before anything is
            // shown.
            bugInfo = gson.fromJson(crashLog, BugInfoBean.class);
            tvText.setText(crashLog);
        }


    }
}
