package com.im.happyandroid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.im.happyandroid.im.chat.NewChatActivity;
import com.im.happyandroid.library.ws.AdvancedWebSocketManager;
import com.im.happyandroid.library.ws.WebSocketManager;
import com.im.happyandroid.model.HomePageModel;
import com.im.happyandroid.ui.MainActivity;
import com.im.happyandroid.ui.fragment.AllianceTabFragment;
import com.im.happyandroid.ui.fragment.HomePageTabFragment;
import com.im.happyandroid.ui.fragment.MessageTabFragment;
import com.im.happyandroid.ui.fragment.MineTabFragment;
import com.im.happyandroid.ui.recommend.RecommendPartnerPopup;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import om.im.happayandroid.R;
import om.im.happayandroid.databinding.FragmentHomepageTabBinding;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import standin.server.StandInServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, the home tab's recommended users, search by user id and the daily recommend popup. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static final String DAY_KEY = "recommend_dialog_last_show_day";
    private StandInServer server;
    private JsonObject me;
    private final List<JsonObject> others = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity act;
    private HomePageModel home;
    private FragmentHomepageTabBinding tab;

    /** A signed-in user; the daily popup counts as shown today unless a test clears that. */
    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        me = server.addUser("13800000000", "Me");
        Backend.signIn(me);
        prefs().edit().putLong(DAY_KEY, today()).commit();
    }

    @After
    public void stop() throws Exception {
        if (controller != null && !act.isDestroyed()) controller.pause().stop().destroy();
        server.stop();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("happyAndroid", Context.MODE_PRIVATE);
    }

    private static long today() {
        return System.currentTimeMillis() / (24 * 60 * 60 * 1000);
    }

    /** Adds other users, then launches the main screen and waits for its first page (up to 20 rows). */
    private void launch(int otherUsers) throws Exception {
        for (int i = 0; i < otherUsers; i++) others.add(server.addUser("139" + (10000000 + i), "U" + i));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        act = controller.get();
        home = act.getHomePageTabFragment().getHomeModel();
        tab = act.getHomePageTabFragment().getBinding();
        if (otherUsers > 0) Backend.waitFor("first page", () -> home.getAdapter().getItemCount() == Math.min(otherUsers, 20));
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Class<?> shownTab() {
        List<Fragment> shown = act.getSupportFragmentManager().getFragments().stream()
            .filter(f -> !f.isHidden()).collect(Collectors.toList());
        assertEquals(1, shown.size());
        return shown.get(0).getClass();
    }

    /** Waits until the refresh layout has finished its last refresh or load-more. */
    private void settle() throws Exception {
        Backend.waitFor("refresh layout idle", () -> tab.h.getState() == RefreshState.None);
    }

    /** Pulls to refresh and waits until page 1 has replaced the list. */
    private void refresh() throws Exception {
        settle();
        List<?> before = home.getRecommendList();
        assertTrue(tab.h.autoRefresh());
        Backend.waitFor("refresh", () -> home.getRecommendList() != before);
    }

    private void pressBack() {
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void mainScreenSwitchesTabsKeepsHeartbeatShowsUnreadBadgeGoesHomeAndClosesSocket() throws Exception {
        JsonObject alice = server.addUser("13800000001", "Alice");
        launch(0);
        act.findViewById(R.id.tv_message).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MessageTabFragment.class, shownTab());
        act.findViewById(R.id.tv_mine).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MineTabFragment.class, shownTab());
        act.findViewById(R.id.tv_alliance).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(AllianceTabFragment.class, shownTab());
        act.findViewById(R.id.tv_homepage).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(HomePageTabFragment.class, shownTab());

        Backend.waitFor("heartbeat", () -> !server.heartbeats.isEmpty());
        AdvancedWebSocketManager socket = WebSocketManager.INSTANCE.getInstance();
        assertNotNull(socket);

        Backend.call(alice, "tim/send", "toUserId", me.get("userId").getAsString(), "msgType", "TIMTextElem", "content", "{\"Text\":\"hi\"}");
        Backend.waitFor("unread badge", () -> act.getMainModel().badge.getBadgeNumber() == 1);

        pressBack();
        Intent intent = nextStarted();
        assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(act.isFinishing());

        controller.pause().stop().destroy();
        assertNull(WebSocketManager.INSTANCE.getInstance());
        assertTrue(socket.getManuallyStopped());
        assertNull(socket.getWebSocket());
    }

    @Test
    public void homeListPagesRefreshesOpensChatAndGreets() throws Exception {
        launch(25);
        assertEquals(View.GONE, tab.ivEmpty.getVisibility());
        assertTrue(tab.h.autoLoadMore());
        Backend.waitFor("second page", () -> home.getAdapter().getItemCount() == 25);
        settle();
        assertFalse("all 25 shown: no more to load", tab.h.autoLoadMore());
        refresh();
        assertEquals(20, home.getAdapter().getItemCount());

        row(home.getRecyclerView(), 0).performClick();
        Intent chat = nextStarted();
        assertEquals(NewChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(others.get(0).get("userId").getAsString(), chat.getStringExtra("CHAT_OBJ_ID"));

        View hello = row(home.getRecyclerView(), 1).findViewById(R.id.tv_sayhello);
        hello.performClick();
        Backend.waitFor("greeted", () -> !home.getRecommendList().get(1).isCanGreet());
        assertEquals(act.getString(R.string.toast_greet), Backend.toast());
        hello.performClick();
        assertEquals(act.getString(R.string.toast_say_hello_finished_message), Backend.toast());
    }

    @Test
    public void searchByUserIdShowsAndGreetsTheUserOrSaysTheIdDoesNotExist() throws Exception {
        JsonObject bob = server.addUser("13800000002", "Bob");
        launch(0);
        tab.f.performClick();
        assertEquals(View.VISIBLE, tab.llLayoutSearch.getVisibility());
        tab.etSearchinfo.setText(bob.get("userId").getAsString());
        tab.k.performClick();
        Backend.waitFor("search result", () -> home.getSearchResults().size() == 1);
        View result = row(tab.j, 0);
        assertEquals("Bob", ((TextView) result.findViewById(R.id.tv_nickname)).getText().toString());
        result.findViewById(R.id.tv_sayhello).performClick();
        Backend.waitFor("greeted", () -> !home.getSearchResults().get(0).isCanGreet());

        tab.etSearchinfo.setText("999");
        tab.k.performClick();
        Backend.waitFor("not found", () -> "用户id不存在".equals(Backend.toast()));
    }

    @Test
    public void searchClosesWhenClearedOrOnBackBeforeBackGoesHome() throws Exception {
        launch(0);
        tab.f.performClick();
        tab.etSearchinfo.setText("1");
        tab.ivDelete.performClick();
        assertEquals(View.GONE, tab.llLayoutSearch.getVisibility());
        assertEquals(View.VISIBLE, tab.h.getVisibility());

        tab.f.performClick();
        pressBack();
        assertEquals(View.GONE, tab.llLayoutSearch.getVisibility());
        assertEquals(View.VISIBLE, tab.llLayoutTop.getVisibility());
        assertNull("the first Back only closes the search", nextStarted());
    }

    @Test
    public void dailyPopupShowsOnceADaySaysHelloAndCloses() throws Exception {
        prefs().edit().remove(DAY_KEY).commit();
        launch(20);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        RecommendPartnerPopup popup = home.getPartnerPopup();
        assertTrue(popup.isShowing());
        assertEquals("U0", ((TextView) popup.getContentView().findViewById(R.id.tv_name)).getText().toString());
        assertEquals(today(), prefs().getLong(DAY_KEY, 0));

        popup.getContentView().findViewById(R.id.rl_say_hello).performClick();
        assertFalse(popup.isShowing());
        for (int i = 0; i < 20 && home.getRecommendList().get(0).isCanGreet(); i++) refresh();
        assertFalse("the popup's greeting reached the server", home.getRecommendList().get(0).isCanGreet());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertSame("not shown again the same day", popup, home.getPartnerPopup());
        assertFalse(popup.isShowing());

        prefs().edit().putLong(DAY_KEY, today() - 1).commit();
        refresh();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        RecommendPartnerPopup next = home.getPartnerPopup();
        assertNotSame(popup, next);
        assertTrue(next.isShowing());
        next.getContentView().findViewById(R.id.tv_reject).performClick();
        assertFalse(next.isShowing());
    }

    @Test
    public void emptyFirstPageShowsEmptyViewAndNoPopup() throws Exception {
        prefs().edit().remove(DAY_KEY).commit();
        launch(0);
        Backend.waitFor("empty view", () -> tab.ivEmpty.getVisibility() == View.VISIBLE);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(0, home.getAdapter().getItemCount());
        assertNull(home.getPartnerPopup());
    }

    @Test
    public void failedLoadMoreKeepsRowsAndToastsFailedRefreshShowsEmptyView() throws Exception {
        launch(25);
        server.stop();
        int toasts = ShadowToast.shownToastCount();
        assertTrue(tab.h.autoLoadMore());
        Backend.waitFor("load-more failure toast", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals(20, home.getAdapter().getItemCount());
        settle();
        assertTrue(tab.h.autoRefresh());
        Backend.waitFor("empty view", () -> tab.ivEmpty.getVisibility() == View.VISIBLE);
    }
}
