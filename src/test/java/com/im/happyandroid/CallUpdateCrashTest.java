package com.im.happyandroid;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.im.happyandroid.im.CallListenerExampleActivity;
import com.im.happyandroid.im.chat.NewChatActivity;
import com.im.happyandroid.im.viewholder.CallMsgViewHolder;
import com.im.happyandroid.privacy.TipsDialog;
import com.im.happyandroid.privacy.TipsDialogFragment;
import com.im.happyandroid.ui.MainActivity;
import com.im.happyandroid.version.UpdateInfo;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.CallVideoLayout;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.SingleCallVideoLayout;
import java.security.Permission;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import om.im.happayandroid.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import standin.server.StandInServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Calls from the chat on the call stand-in, the version update, the crash report, the album permission. */
@RunWith(RobolectricTestRunner.class)
public class CallUpdateCrashTest {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private JsonObject me;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        me = server.addUser("13800000000", "Me");
        Backend.signIn(me);
        System.setProperty("happy.callSeconds", "2");
        System.setProperty("happy.callTimeout", "1");
    }

    @After
    public void stop() throws Exception {
        for (String p : new String[]{"happy.callSeconds", "happy.callTimeout", "happy.latestVersion"}) System.clearProperty(p);
        Backend.stop(server);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return Backend.open(type, intent).get();
    }

    private static String id(JsonObject user) {
        return user.get("userId").getAsString();
    }

    /** The main screen, which signs in to IM and the call service as the app does. */
    private void signInToIm() throws Exception {
        open(MainActivity.class, null);
        Backend.waitFor("IM sign-in", () -> Backend.call(me, "user/online/batch", "userIds", id(me)).toString().contains("\"online\":true"));
    }

    private NewChatActivity chat(JsonObject peer) {
        return open(NewChatActivity.class, new Intent(app, NewChatActivity.class).putExtra("CHAT_OBJ_ID", id(peer))
            .putExtra("CHAT_USERNAME", peer.get("nickname").getAsString()).putExtra("CHAT_CONVERSATION_ID", "c2c_" + id(peer)));
    }

    /** The status text of the chat's last row when it is a call message. */
    private static String lastCallText(NewChatActivity chat) {
        RecyclerView list = chat.binder.rvChat;
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        return row instanceof CallMsgViewHolder ? ((CallMsgViewHolder) row).getStatusText().getText().toString() : null;
    }

    /** The content of the last message the peer has from me, as the server keeps it. */
    private String lastReceived(JsonObject peer) {
        return Backend.call(peer, "tim/messages", "userId", id(me), "count", "1").getAsJsonArray("data").get(0).getAsJsonObject().get("content").getAsString();
    }

    @Test
    public void callToASignedInUserBeginsFillsTheCallLayoutAndEndsWithItsDurationOtherwiseNoAnswer() throws Exception {
        JsonObject bob = server.addUser("13800000001", "Bob");
        JsonObject carol = server.addUser("13800000002", "Carol");
        server.users.get(id(bob)).addProperty("onlineTimeText", "20:00-22:00");
        signInToIm();
        NewChatActivity chat = chat(bob);
        Backend.call(bob, "tim/sync");
        chat.binder.ivVideoCall.performClick();
        Backend.waitFor("call begins", () -> CallVideoLayout.getSingleCallVideoLayoutInstance() != null);
        SingleCallVideoLayout layout = CallVideoLayout.getSingleCallVideoLayoutInstance();
        Backend.waitFor("call message", () -> "Call duration 00:02".equals(lastCallText(chat)));
        assertNull(CallVideoLayout.getSingleCallVideoLayoutInstance());
        assertEquals("the callee's profile in the call's layout", "20:00-22:00", layout.onlineTimeText);
        assertTrue(lastReceived(bob), lastReceived(bob).matches(".*\"type\":2.*\"actionType\":1.*\"totalTime\":2.*"));
        Backend.close(chat);

        NewChatActivity other = chat(carol);
        other.binder.ivAudioCall.performClick();
        Backend.waitFor("no answer", () -> "Missed call".equals(lastCallText(other)));
        assertTrue(lastReceived(carol), lastReceived(carol).matches(".*\"type\":3.*\"actionType\":3.*"));
    }

    @Test
    public void callTestScreenHearsAChatCallJoinAndEndThenItsTestUserLeavesItsOwnCallUnanswered() throws Exception {
        JsonObject bob = server.addUser("13800000001", "Bob");
        signInToIm();
        CallListenerExampleActivity screen = open(CallListenerExampleActivity.class, null);
        NewChatActivity chat = chat(bob);
        Backend.call(bob, "tim/sync");
        chat.binder.ivVideoCall.performClick();
        Backend.waitFor("joined", () -> ShadowToast.showedToast("用户 " + id(bob) + " 加入通话"));
        Backend.waitFor("ended", () -> ShadowToast.showedToast("视频通话 已结束\n原因: 通话挂断\n时长: 2秒"));
        Backend.close(chat);

        screen.findViewById(R.id.btn_test_audio_call).performClick();
        screen.findViewById(R.id.btn_get_call_status).performClick();
        assertTrue(screen.callStatusView.getText().toString().contains("role: Caller"));
        Backend.waitFor("not connected", () -> "通话未连接: 对方未应答".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("对方无回应"));
        screen.findViewById(R.id.btn_get_call_status).performClick();
        assertTrue(screen.callStatusView.getText().toString().contains("role: None"));
    }

    private static String text(Dialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private void upload(String fileUrl, byte[] bytes) throws Exception {
        HTTP.newCall(new Request.Builder().url(fileUrl.replace("/files/", "/upload/")).put(RequestBody.create(bytes)).build()).execute().close();
    }

    @Test
    public void mainScreenFindsAnUpdateAWrongMd5FailsItsDownloadAndARetryInstallsIt() throws Exception {
        System.setProperty("happy.latestVersion", "1.1");
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // FileProvider keeps its folders for the process; each test has other folders
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        MainActivity main = open(MainActivity.class, null);
        Backend.waitFor("update dialog", () -> main.getAppUpdateUtil().getUpdateInfo() != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Version 1.1 is available.", text(ask, R.id.tvContent));
        UpdateInfo info = main.getAppUpdateUtil().getUpdateInfo();
        byte[] apk;
        try (Response r = HTTP.newCall(new Request.Builder().url(info.getUrl()).build()).execute()) {
            apk = r.body().bytes();
        }
        upload(info.getUrl(), "not the package".getBytes());
        ask.findViewById(R.id.btnConfirm).performClick();
        Backend.waitFor("failure dialog", () -> "File check failed".equals(text(ShadowDialog.getLatestDialog(), R.id.tvContent)));

        upload(info.getUrl(), apk);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        Intent[] install = new Intent[1];
        Backend.waitFor("install", () -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals(100, ((ProgressBar) main.getAppUpdateUtil().getDialog().findViewById(R.id.progressBar)).getProgress());
    }

    /** Stands for the end of the process: System.exit throws instead of ending the test JVM. */
    private static final class NoExit extends SecurityManager {
        @Override
        public void checkPermission(Permission permission) {
        }

        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    public void crashReportsDeviceVersionUserAndStackToTheServerAndEndsTheProcess() throws Exception {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        try {
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("boom");
            });
            crashing.start();
            crashing.join();
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
            assertEquals(1, server.logs.size());
            Map<String, String> report = server.logs.get(0);
            assertEquals(id(me), report.get("UserId"));
            assertTrue(report.get("DeviceInfo"), report.get("DeviceInfo").contains("SDK Version: 35"));
            assertEquals("versionName = 1.0, versionCode = 1", report.get("AppVersion"));
            assertTrue(report.get("StackTrace").startsWith("java.lang.IllegalStateException: boom"));
            assertThrows("the report's answer ends the process", SecurityException.class,
                () -> Backend.waitFor("report answered", () -> false));
        } finally {
            System.setSecurityManager(before);
        }
    }

    private static boolean tipsShown() {
        TipsDialogFragment tips = TipsDialog.INSTANCE.getFragment();
        return tips != null && tips.getDialog() != null && tips.getDialog().isShowing();
    }

    /** Answers the activity's permission request as the system's permission screen does: with what is granted now. */
    private static void answer(Activity activity) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = Arrays.stream(names).mapToInt(activity::checkSelfPermission).toArray();
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        ShadowLooper.idleMainLooper();
    }

    /** Whether the chat opened the album since the last look (asking the system for a permission is a start too). */
    private static boolean albumOpened(Activity activity) {
        boolean album = false;
        for (ShadowActivity.IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            album |= Intent.ACTION_PICK.equals(started.intent.getAction());
        }
        return album;
    }

    @Test
    public void albumPermissionDeniedThenGrantedClosesTheTipsEachTimeAlsoWhenAlreadyGranted() throws Exception {
        signInToIm();
        NewChatActivity chat = chat(server.addUser("13800000001", "Bob"));
        chat.binder.ivPicture.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(tipsShown());
        answer(chat);
        assertFalse(tipsShown());
        assertEquals("请先同意获取相册权限", Backend.toast());
        assertFalse(albumOpened(chat));

        chat.binder.ivPicture.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(tipsShown());
        // the user grants all that the screen asks for
        shadowOf(app).grantPermissions(shadowOf(chat).peekNextStartedActivityForResult().intent
            .getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        answer(chat);
        assertFalse(tipsShown());
        assertTrue(albumOpened(chat));

        // it asked for all that the check counts, so the album now opens with no tips at all
        TipsDialog.INSTANCE.setFragment(null);
        chat.binder.ivPicture.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNull(TipsDialog.INSTANCE.getFragment());
        assertTrue(albumOpened(chat));
    }
}
