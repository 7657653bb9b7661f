package com.im.happyandroid;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.im.happyandroid.bean.TIMCustomMsgBean;
import com.im.happyandroid.im.MessageType;
import com.im.happyandroid.im.bean.ChatMessage;
import com.im.happyandroid.im.chat.NewChatActivity;
import com.im.happyandroid.im.model.NewChatModel;
import com.im.happyandroid.pay.DiamondRechargeDialog;
import com.im.happyandroid.ui.MainActivity;
import com.im.happyandroid.ui.gift.GiftSuperDetailDialogFragment;
import com.im.happyandroid.ui.gift.GiftWallDialogFragment;
import com.im.happyandroid.utils.SharepreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import java.io.File;
import java.io.FileOutputStream;
import om.im.happayandroid.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import standin.server.StandInServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** One-to-one chat, sending a gift, and the gift wall with a gift's supporters. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private StandInServer server;
    private JsonObject me;
    private JsonObject bob;
    private ActivityController<MainActivity> main;
    private ActivityController<NewChatActivity> controller;
    private NewChatActivity chat;
    private NewChatModel model;

    @Before
    public void signIn() throws Exception {
        server = Backend.start();
        me = server.addUser("13800000000", "Me");
        bob = server.addUser("13800000001", "Bob");
        Backend.signIn(me);
    }

    @After
    public void stop() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        if (main != null) main.pause().stop().destroy();
        server.stop();
    }

    /** As the app opens a chat: the main screen signs in to IM, then a home row opens the chat with Bob. */
    private void openChat() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView home = main.get().getHomePageTabFragment().getHomeModel().getRecyclerView();
        Backend.waitFor("IM login and home row", () -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED
            && home.findViewHolderForAdapterPosition(0) != null);
        home.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller = Robolectric.buildActivity(NewChatActivity.class, intent).setup();
        chat = controller.get();
        model = chat.getModel();
        Backend.waitFor("history loaded", () -> !model.isLoadingHistory());
    }

    private JsonArray messagesOf(JsonObject user, JsonObject peer) throws Exception {
        return Backend.call(user, "tim/messages", "userId", peer.get("userId").getAsString(), "count", "20").getAsJsonArray("data");
    }

    private long diamonds(JsonObject user) {
        return server.users.get(user.get("userId").getAsString()).get("diamondBalance").getAsLong();
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void chatSendsTextAndImageReceivesAReplyAndDeletesAMessage() throws Exception {
        openChat();
        chat.binder.etMsg.setText("hello Bob");
        chat.binder.tvSend.performClick();
        Backend.waitFor("text echo", () -> model.getMessages().size() == 1);

        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chat.binder.ivPicture.performClick();
        Intent album = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Backend.waitFor("image echo", () -> model.getMessages().size() == 2);
        assertEquals(MessageType.IMAGE, model.getMessages().get(1).getType());
        JsonArray atBob = messagesOf(bob, me);
        assertEquals("TIMImageElem", atBob.get(0).getAsJsonObject().get("msgType").getAsString());
        assertTrue(atBob.get(1).getAsJsonObject().get("content").getAsString().contains("hello Bob"));

        Backend.call(bob, "tim/send", "toUserId", me.get("userId").getAsString(), "msgType", "TIMTextElem", "content", "{\"Text\":\"hi there\"}");
        Backend.waitFor("reply", () -> model.getMessages().size() == 3);
        assertEquals("hi there", model.getMessages().get(2).getContent());
        assertEquals(View.VISIBLE, chat.binder.energyTiredView.getVisibility());
        assertTrue("messages have room below the header", chat.binder.rvChat.getHeight() > 0);

        row(chat.binder.rvChat, 2).findViewById(R.id.flContainer).performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        ShadowLooper.idleMainLooper();
        // the delete dialog's button wired to onConfirm
        ((DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("logoutDialog")).getDialog().findViewById(R.id.cancelView).performClick();
        Backend.waitFor("deleted", () -> model.getMessages().size() == 2);
        assertEquals("hello Bob", model.getMessages().get(0).getContent());
        assertEquals(2, messagesOf(me, bob).size());
        assertEquals("the other side keeps its copy", 3, messagesOf(bob, me).size());
    }

    @Test
    public void giftFromTheDialogAndTheGuideCostsDiamondsReachesTheReceiverAndTooFewOpensRecharge() throws Exception {
        server.users.get(me.get("userId").getAsString()).addProperty("diamondBalance", 12);
        openChat();
        Backend.waitFor("gift list", () -> model.getGiftList() != null);
        chat.binder.ivGift.performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView grid = dialog.findViewById(R.id.rvGiftList);
        row(grid, 1).performClick();
        ShadowLooper.idleMainLooper();
        row(grid, 1).findViewById(R.id.btnGiftSend).performClick();
        Backend.waitFor("balance refreshed", () -> SharepreferencesUtils.getUserInfo().getDiamondBalance() == 2);
        assertEquals(2, diamonds(me));
        ChatMessage echo = model.getMessages().get(model.getMessages().size() - 1);
        assertEquals(1, ((TIMCustomMsgBean) echo.getContent()).getType());
        JsonObject atBob = messagesOf(bob, me).get(0).getAsJsonObject();
        assertEquals("TIMCustomElem", atBob.get("msgType").getAsString());
        JsonObject gift = JsonParser.parseString(atBob.get("content").getAsString()).getAsJsonObject();
        assertEquals(1, gift.get("type").getAsInt());
        assertEquals("Crown", gift.getAsJsonObject("data").get("name").getAsString());

        chat.binder.ivCall.performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment guide = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("GiftSendGuideDialogFragment");
        RecyclerView guideList = guide.getDialog().findViewById(R.id.rv_gift_list);
        row(guideList, 0).findViewById(R.id.btn_send).performClick();
        Backend.waitFor("rose sent", () -> diamonds(me) == 1);
        assertEquals(2, messagesOf(bob, me).size());

        row(grid, 1).findViewById(R.id.btnGiftSend).performClick();
        Backend.waitFor("too few diamonds", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof DiamondRechargeDialog);
        assertEquals("Not enough diamonds, please recharge", Backend.toast());
        assertEquals(1, diamonds(me));
        assertEquals(2, messagesOf(bob, me).size());
    }

    @Test
    public void giftWallShowsProgressAndSupportersAndOneKeyLightSendsTheMissingCount() throws Exception {
        JsonObject carol = server.addUser("13800000002", "Carol");
        server.users.get(me.get("userId").getAsString()).addProperty("diamondBalance", 100);
        server.users.get(carol.get("userId").getAsString()).addProperty("diamondBalance", 100);
        Backend.call(me, "gift/send", "receiverId", bob.get("userId").getAsString(), "giftId", "2", "quantity", "1");
        Backend.call(carol, "gift/send", "receiverId", bob.get("userId").getAsString(), "giftId", "2", "quantity", "2");
        // the balance as the Mine tab's refresh stores it
        SharepreferencesUtils.getUserInfo().setDiamondBalance(diamonds(me));
        openChat();
        Backend.waitFor("gift wall", () -> model.getCachedItems().size() == 2 && model.getTempList().size() == 1);

        chat.binder.layoutGiftWall.performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment wall = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag(GiftWallDialogFragment.class.getName());
        RecyclerView supers = (RecyclerView) ((ViewGroup) wall.getView()).getChildAt(1);
        assertEquals("2 more to light", ((TextView) row(supers, 0).findViewById(R.id.tv_gift_status)).getText().toString());
        row(supers, 0).performClick();
        ShadowLooper.idleMainLooper();
        GiftSuperDetailDialogFragment detail = (GiftSuperDetailDialogFragment) chat.getSupportFragmentManager()
            .findFragmentByTag(GiftSuperDetailDialogFragment.class.getName());
        assertEquals("3/5", ((TextView) detail.getView().findViewById(R.id.tv_gift_progress)).getText().toString());
        Backend.waitFor("supporters", () -> detail.supporterAdapter.getItems().size() == 2);
        assertEquals("Carol", detail.supporterAdapter.getItems().get(0).getNickname());
        assertEquals(20, detail.supporterAdapter.getItems().get(0).getAmount());

        detail.getView().findViewById(R.id.btn_one_key).performClick();
        ShadowLooper.idleMainLooper();
        // the confirm dialog's button wired to onConfirm
        ((DialogFragment) detail.getParentFragmentManager().findFragmentByTag("SendGiftExhibitionHallDialog")).getDialog()
            .findViewById(R.id.cancelView).performClick();
        Backend.waitFor("two crowns sent", () -> diamonds(me) == 70);
        JsonObject crown = Backend.call(me, "gift/wall", "userId", bob.get("userId").getAsString()).getAsJsonObject("data")
            .getAsJsonArray("list").get(1).getAsJsonObject();
        assertEquals(5, crown.get("receivedCount").getAsInt());
        assertTrue(crown.get("isAchieved").getAsBoolean());
    }
}
