package com.im.happyandroid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.im.happyandroid.bean.Config;
import com.im.happyandroid.bean.UserInfo;
import com.im.happyandroid.bean.event.UserInfoRefresh;
import com.im.happyandroid.im.chat.NewChatActivity;
import com.im.happyandroid.im.helper.ActivityMessageNotifier;
import com.im.happyandroid.model.MessageTabModel;
import com.im.happyandroid.pay.DiamondRechargeDialog;
import com.im.happyandroid.ui.MainActivity;
import com.im.happyandroid.ui.SplashActivity;
import com.im.happyandroid.ui.fragment.MessageTabFragment;
import com.im.happyandroid.ui.fragment.MineTabFragment;
import com.im.happyandroid.ui.settings.AgreementActivity;
import com.im.happyandroid.ui.settings.BeautyFilterSettingActivity;
import com.im.happyandroid.ui.settings.SettingActivity;
import com.im.happyandroid.ui.settings.TeenagerModeActivity;
import com.im.happyandroid.ui.task.ScoreTaskActivity;
import com.im.happyandroid.ui.user.ActiveManagerActivity;
import com.im.happyandroid.ui.user.CertificationActivity;
import com.im.happyandroid.ui.user.EditorInfoActivity;
import com.im.happyandroid.ui.user.NewUserInfoActivity;
import com.im.happyandroid.utils.MMKVUtils;
import com.im.happyandroid.utils.SharepreferencesUtils;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import om.im.happayandroid.R;
import om.im.happayandroid.databinding.FragmentMessageTabBinding;
import om.im.happayandroid.databinding.FragmentMineTabBinding;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import standin.server.StandInServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The message tab's conversations and follow list, the mine tab, and the new-message banner. */
@RunWith(RobolectricTestRunner.class)
public class MessageMineTabTest {
    private StandInServer server;
    private JsonObject me;
    private JsonObject alice;
    private JsonObject bob;
    private ActivityController<MainActivity> controller;
    private MainActivity act;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        me = server.addUser("13800000000", "Me");
        alice = server.addUser("13800000001", "Alice");
        bob = server.addUser("13800000002", "Bob");
        Backend.signIn(me);
        // no daily recommend popup over the tabs
        prefs().edit().putLong("recommend_dialog_last_show_day", System.currentTimeMillis() / 86_400_000L).commit();
    }

    @After
    public void stop() throws Exception {
        if (controller != null && !act.isDestroyed()) controller.pause().stop().destroy();
        server.stop();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("happyAndroid", Context.MODE_PRIVATE);
    }

    private void send(JsonObject from, String text) throws Exception {
        Backend.call(from, "tim/send", "toUserId", id(me), "msgType", "TIMTextElem", "content", "{\"Text\":\"" + text + "\"}");
    }

    private static String id(JsonObject user) {
        return user.get("userId").getAsString();
    }

    private void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        act = controller.get();
    }

    private <T> T fragment(Class<T> type) {
        return type.cast(act.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertNotNull(screen.getSimpleName() + " not started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void conversationsShowSendersAndOnlineDotOpenChatAndDeleteKeepsRowsInStep() throws Exception {
        send(alice, "hi");
        send(bob, "yo");
        Backend.call(alice, "tim/sync");
        launch();
        act.findViewById(R.id.tv_message).performClick();
        MessageTabModel model = fragment(MessageTabFragment.class).getMessageModel();
        FragmentMessageTabBinding tab = model.mBinding;
        Backend.waitFor("two conversations", () -> model.chatListAdapter.getItemCount() == 2);
        Backend.waitFor("alice's online dot", () -> model.getConversations().get(1).getOnline());
        assertEquals("Bob", text(row(tab.rvConversation, 0), R.id.tv_nickname));
        assertEquals("Alice", text(row(tab.rvConversation, 1), R.id.tv_nickname));
        assertFalse(model.getConversations().get(0).getOnline());

        row(tab.rvConversation, 1).performClick();
        Intent chat = nextStarted();
        assertOpens(NewChatActivity.class, chat);
        assertEquals(id(alice), chat.getStringExtra("CHAT_OBJ_ID"));

        RecyclerView.ViewHolder aliceRow = tab.rvConversation.findViewHolderForAdapterPosition(1);
        row(tab.rvConversation, 0).performLongClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_delete).performClick();
        Backend.waitFor("bob's row deleted", () -> model.chatListAdapter.getItemCount() == 1);
        assertEquals("alice's row moves up, not removed too", 0, aliceRow.getAbsoluteAdapterPosition());
        assertEquals(1, Backend.call(me, "tim/sync").getAsJsonObject("data").getAsJsonArray("conversations").size());
        row(tab.rvConversation, 0).performClick();
        assertEquals("the row left is alice's", id(alice), nextStarted().getStringExtra("CHAT_OBJ_ID"));
    }

    @Test
    public void followListShowsAgeAndOnlineAndOpensProfile() throws Exception {
        Backend.call(me, "social/follow", "userId", id(alice));
        Backend.call(me, "social/follow", "userId", id(bob));
        Backend.call(alice, "tim/sync");
        launch();
        act.findViewById(R.id.tv_message).performClick();
        MessageTabModel model = fragment(MessageTabFragment.class).getMessageModel();
        model.mBinding.k.performClick();
        Backend.waitFor("two follows", () -> model.followListAdapter.getItemCount() == 2);
        ShadowLooper.idleMainLooper();
        View first = row(model.mBinding.i, 0);
        assertEquals("Alice", text(first, R.id.tv_nickname));
        long age = (System.currentTimeMillis() - 946684800000L) / (365L * 24 * 3600 * 1000);
        assertEquals(age + act.getString(R.string.age_unit), text(first, R.id.tv_user_info));
        assertEquals(act.getString(R.string.online), text(first, R.id.tv_online_time));
        assertEquals("", text(row(model.mBinding.i, 1), R.id.tv_online_time));

        first.findViewById(R.id.iv_user_icon).performClick();
        Intent profile = nextStarted();
        assertOpens(NewUserInfoActivity.class, profile);
        assertEquals(id(alice), profile.getStringExtra("CHAT_OBJ_ID"));
    }

    @Test
    public void mineTabShowsUserAndRefreshesPrivacyPagesAndEveryRowReachableAndOpensItsScreen() throws Exception {
        MMKVUtils.INSTANCE.removeValue("privacyPages");
        MMKVUtils.INSTANCE.removeValue("profileOptions");
        MMKVUtils.INSTANCE.saveValue("privacy_guide_agree", true);
        SharepreferencesUtils.saveUserInfo(new Gson().fromJson(me, UserInfo.class));
        Robolectric.buildActivity(SplashActivity.class).setup();
        Backend.waitFor("the start opens the main screen", () -> {
            Intent next = nextStarted();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Backend.waitFor("the config", () -> MMKVUtils.INSTANCE.getMmkv().decodeParcelable("privacyPages", Config.class) != null
            && MMKVUtils.INSTANCE.getMmkv().decodeParcelable("profileOptions", Config.class) != null);
        launch();
        act.findViewById(R.id.tv_mine).performClick();
        ShadowLooper.idleMainLooper();
        FragmentMineTabBinding mine = fragment(MineTabFragment.class).getModel().getBinding();
        assertEquals("Me", mine.r.getText().toString());
        assertEquals(act.getString(R.string.default_id) + id(me), mine.q.getText().toString());
        assertEquals("0", mine.s.getText().toString());
        SharepreferencesUtils.getUserInfo().setDiamondBalance(500);
        SharepreferencesUtils.getUserInfo().setPointsBalance(7);
        EventBus.getDefault().post(new UserInfoRefresh());
        ShadowLooper.idleMainLooper();
        assertEquals("500", mine.s.getText().toString());
        assertEquals(act.getString(R.string.cash_available_score, "7"), mine.t.getText().toString());

        Backend.waitFor("privacy pages", () -> mine.rvPrivacySetting.getAdapter().getItemCount() == 3);
        ShadowLooper.idleMainLooper();
        Map<View, Class<?>> rows = new LinkedHashMap<>();
        rows.put(mine.ivSetting, SettingActivity.class);
        rows.put(mine.rlLayoutMineInfo, NewUserInfoActivity.class);
        rows.put(mine.ivEditor, EditorInfoActivity.class);
        rows.put(mine.tvCharge, DiamondRechargeDialog.class);
        rows.put(mine.rlLayoutCertification, CertificationActivity.class);
        rows.put(mine.rlLayoutTaskcore, ScoreTaskActivity.class);
        rows.put(mine.rlLayoutActivitymanager, ActiveManagerActivity.class);
        rows.put(mine.rlLayoutBeautyfilterSetting, BeautyFilterSettingActivity.class);
        rows.put(mine.rlLayoutTeenagerSetting, TeenagerModeActivity.class);
        rows.put(mine.rlLayoutService, AgreementActivity.class);
        for (int i = 0; i < 3; i++) rows.put(row(mine.rvPrivacySetting, i), AgreementActivity.class);
        for (Map.Entry<View, Class<?>> e : rows.entrySet()) {
            View v = e.getKey();
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            ShadowLooper.idleMainLooper();
            Rect shown = new Rect();
            assertTrue(e.getValue().getSimpleName() + " row reachable",
                v.getGlobalVisibleRect(shown) && shown.height() == v.getHeight());
            v.performClick();
            if (e.getValue() == DiamondRechargeDialog.class) {
                PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                assertTrue(dialog instanceof DiamondRechargeDialog && dialog.isShowing());
                dialog.dismiss();
                continue;
            }
            Intent started = nextStarted();
            assertOpens(e.getValue(), started);
            if (v == mine.rlLayoutService) assertTrue(started.getStringExtra("WEB_LINK").endsWith("service.html"));
        }
        // the first page row opens the user agreement
        row(mine.rvPrivacySetting, 0).performClick();
        assertTrue(nextStarted().getStringExtra("WEB_LINK").endsWith("protocol.html"));
    }

    @Test
    public void bannerShowsForAnotherUsersMessageUpdatesRepliesHidesAndStaysOffWithPushOff() throws Exception {
        // the notifier lives as long as the process: a banner of an earlier test's screen must not count as shown
        ActivityMessageNotifier.INSTANCE.setVisible(false);
        ActivityMessageNotifier.INSTANCE.setLastMessageId(null);
        launch();
        View banner = ActivityMessageNotifier.INSTANCE.getViewsByActivity().get(act);
        send(alice, "hi");
        Backend.waitFor("alice's banner", () -> banner.getVisibility() == View.VISIBLE);
        assertEquals("Alice", text(banner, R.id.tv_nickname));
        send(bob, "yo");
        Backend.waitFor("the banner shows bob", () -> "Bob".equals(text(banner, R.id.tv_nickname)));
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.findViewById(R.id.tv_reply).performClick();
        Intent chat = nextStarted();
        assertOpens(NewChatActivity.class, chat);
        assertEquals(id(bob), chat.getStringExtra("CHAT_OBJ_ID"));
        Backend.waitFor("hidden after reply", () -> banner.getVisibility() == View.GONE);

        send(alice, "again");
        Backend.waitFor("the banner again", () -> banner.getVisibility() == View.VISIBLE);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, banner.getVisibility());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("hidden after its 3 s", View.GONE, banner.getVisibility());

        prefs().edit().putInt("push_switch", 1).commit();
        send(bob, "quiet");
        Backend.waitFor("the unread badge counts it", () -> act.getMainModel().badge.getBadgeNumber() == 4);
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(ActivityMessageNotifier.INSTANCE.getVisible());
    }
}
