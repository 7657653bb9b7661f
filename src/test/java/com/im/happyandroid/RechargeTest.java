package com.im.happyandroid;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.im.happyandroid.pay.DiamondRechargeDialog;
import com.im.happyandroid.pay.H5PayActivity;
import com.im.happyandroid.ui.MainActivity;
import com.im.happyandroid.ui.fragment.MineTabFragment;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import om.im.happayandroid.R;
import om.im.happayandroid.databinding.FragmentMineTabBinding;
import om.im.happayandroid.pay.HappyJSInterface;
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

/** Diamond recharge from the Mine tab and the balance after the H5 pay page closes. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private JsonObject me;
    private ActivityController<MainActivity> controller;
    private FragmentMineTabBinding mine;

    /** A signed-in user on the main screen's Mine tab. */
    @Before
    public void openMineTab() throws Exception {
        server = Backend.start();
        me = server.addUser("13800000000", "Me");
        Backend.signIn(me);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.tv_mine).performClick();
        ShadowLooper.idleMainLooper();
        mine = controller.get().getSupportFragmentManager().getFragments().stream()
            .filter(f -> f instanceof MineTabFragment).map(f -> ((MineTabFragment) f).getBinding()).findFirst().get();
    }

    @After
    public void stop() throws Exception {
        controller.pause().stop().destroy();
        server.stop();
    }

    private static View row(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void rechargeCreatesAnUnpaidOrderForTheChosenProductAndChannelOnlyWithTheAgreementTicked() throws Exception {
        mine.tvCharge.performClick();
        DiamondRechargeDialog dialog = (DiamondRechargeDialog) shadowOf(app).getLatestPopupWindow();
        Backend.waitFor("products and channels", () -> dialog.getSelectedProduct() != null && dialog.getPaymentAdapter().getItemCount() == 3);
        assertEquals("the first product, shown selected, is the one to pay", 1, dialog.getSelectedProduct().getId());
        row(dialog.getChargeList(), 1).performClick();
        RecyclerView channels = dialog.getContentView().findViewById(R.id.rv_payment_list);
        channels.scrollToPosition(2);
        row(channels, 2).performClick();
        assertEquals("h5", dialog.getSelectedPayId());

        View pay = dialog.getContentView().findViewById(R.id.tv_layout_charge_now);
        pay.performClick();
        assertEquals(app.getString(R.string.toast_charge_privacy_message), Backend.toast());
        dialog.getContentView().findViewById(R.id.cl_checkbox).performClick();
        assertNull(shadowOf(app).peekNextStartedActivity());
        pay.performClick();
        Backend.waitFor("H5 pay page", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent h5 = shadowOf(app).getNextStartedActivity();
        assertEquals(H5PayActivity.class.getName(), h5.getComponent().getClassName());
        assertFalse(dialog.isShowing());

        try (Response answer = new OkHttpClient().newCall(new Request.Builder().url(h5.getStringExtra("WEB_LINK")).build()).execute()) {
            JsonObject order = JsonParser.parseString(answer.body().string()).getAsJsonObject().getAsJsonObject("data");
            assertEquals(2, order.get("productId").getAsInt());
            assertEquals("h5", order.get("payType").getAsString());
            assertEquals(me.get("userId").getAsString(), order.get("userId").getAsString());
            assertEquals("unpaid", order.get("status").getAsString());
        }
    }

    @Test
    public void closingTheH5PayPageShowsTheServerBalanceOnTheMineTab() throws Exception {
        assertEquals("0", mine.s.getText().toString());
        server.users.get(me.get("userId").getAsString()).addProperty("diamondBalance", 500);
        Intent intent = new Intent(app, H5PayActivity.class).putExtra("WEB_LINK", server.url() + "pay");
        ActivityController<H5PayActivity> page = Robolectric.buildActivity(H5PayActivity.class, intent).setup();
        ((HappyJSInterface) shadowOf(page.get().binding.webView).getJavascriptInterface("happyIm")).closeActivity();
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
        Backend.waitFor("balance on the Mine tab", () -> "500".equals(mine.s.getText().toString()));
    }
}
