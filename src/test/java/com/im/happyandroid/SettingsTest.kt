package com.im.happyandroid

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.im.happyandroid.bean.UserInfo
import com.im.happyandroid.im.BlackListActivity
import com.im.happyandroid.im.ReportActivity
import com.im.happyandroid.im.chat.NewChatActivity
import com.im.happyandroid.ui.MainActivity
import com.im.happyandroid.ui.gift.GiftListDialog
import com.im.happyandroid.ui.login.LoginActivity
import com.im.happyandroid.ui.settings.AccountDeleteActivity
import com.im.happyandroid.ui.settings.AgreementActivity
import com.im.happyandroid.ui.settings.SettingActivity
import com.im.happyandroid.ui.settings.TeenagerModeActivity
import com.im.happyandroid.ui.user.ActiveManagerActivity
import com.im.happyandroid.ui.user.CertificationActivity
import com.im.happyandroid.utils.SharepreferencesUtils
import com.im.happyandroid.views.CommonDialogFragment
import com.im.happyandroid.views.CycleWheelView
import com.im.happyandroid.views.PasswordInputDialog
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.imsdk.v2.V2TIMManager
import om.im.happayandroid.R
import om.im.happayandroid.databinding.DialogLayoutBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.io.File

/** Settings, teen mode, account deletion, certification, programmes, black list and report. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var server: StandInServer
    private lateinit var me: JsonObject
    private var main: ActivityController<MainActivity>? = null
    private val app get() = RuntimeEnvironment.getApplication()
    private val myId get() = me.get("userId").asString

    @Before
    fun setUp() {
        server = Backend.start()
        me = server.addUser("13800000000", "Me")
        Backend.signIn(me)
        // the daily recommend popup counts as shown today
        app.getSharedPreferences("happyAndroid", Context.MODE_PRIVATE).edit()
            .putLong("recommend_dialog_last_show_day", System.currentTimeMillis() / (24 * 60 * 60 * 1000)).commit()
    }

    @After
    fun tearDown() {
        Backend.stop(server)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun mainScreen() = (main ?: Backend.open(MainActivity::class.java, null).also { main = it }).get()

    /** Taps a row of the main screen's Mine tab. */
    private fun tapMine(id: Int) {
        val act = mainScreen()
        act.findViewById<View>(R.id.tv_mine).performClick()
        idle()
        act.findViewById<View>(id).performClick()
    }

    /** Opens the activity the app started last, with the intent the app built. */
    private fun <T : Activity> opened(cls: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return Backend.open(cls, intent).get()
    }

    private fun row(list: RecyclerView, position: Int): View {
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Opens the chat from the home tab's first row (once signed in to IM) and picks an entry of its more menu. */
    private fun chatMenu(entry: Int) {
        val home = mainScreen().homePageTabFragment.homeModel
        Backend.waitFor("a home row and the IM sign-in") {
            home.adapter.itemCount > 0 && V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED
        }
        row(home.recyclerView, 0).performClick()
        opened(NewChatActivity::class.java).binder.ivEmoji.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(entry).performClick()
    }

    @Test
    fun settingsOpenARowCheckTheVersionSwitchPushAndLogOut() {
        tapMine(R.id.iv_setting)
        val settings = opened(SettingActivity::class.java)
        val b = settings.settingBinding
        b.layoutShareList.rootLayout.performClick()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(AgreementActivity::class.java.name, page.component!!.className)
        assertEquals(settings.getString(R.string.third_sdk_list), page.getStringExtra("HEADER_TITLE"))

        b.layoutVersionUpdate.rootLayout.performClick()
        Backend.waitFor("the version answer") { Backend.toast() == settings.getString(R.string.no_new_version_toast) }

        val prefs = app.getSharedPreferences("happyAndroid", Context.MODE_PRIVATE)
        assertTrue(b.switchPush.isChecked)
        b.switchPush.performClick()
        assertEquals(1, prefs.getInt("push_switch", 0))
        assertEquals(settings.getString(R.string.push_off), b.pushStatusText.text.toString())

        b.tvLogout.performClick()
        idle()
        val dialog = (settings.supportFragmentManager.findFragmentByTag("logoutDialog") as CommonDialogFragment).binding!!
        assertEquals(settings.getString(R.string.sure), dialog.cancelView.text.toString())
        dialog.cancelView.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("", SharepreferencesUtils.getString("TOKEN"))
        assertTrue(settings.isFinishing)
    }

    private fun type(dialog: PasswordInputDialog, digits: String) = dialog.binding.run { listOf(etPwd1, etPwd2, etPwd3, etPwd4) }
        .forEachIndexed { i, box -> box.setText(digits.substring(i, i + 1)) }

    @Test
    fun teenModeOnWithTheSamePasswordTwiceThenReopenedFromSettingsOffOnlyWithThatPassword() {
        tapMine(R.id.rl_layout_teenager_setting)
        val teen = opened(TeenagerModeActivity::class.java)
        teen.binder.enableTeenagerButton.performClick()
        val set = ShadowDialog.getLatestDialog() as PasswordInputDialog
        set.binding.etPwd1.setText("1")
        set.binding.btnConfirm.performClick()
        assertNull("one digit is no password", Backend.toast())
        type(set, "1234")
        type(set, "1243")
        set.binding.btnConfirm.performClick()
        assertEquals(teen.getString(R.string.teenager_password_not_match), Backend.toast())
        type(set, "1234")
        type(set, "1234")
        set.binding.btnConfirm.performClick()
        Backend.waitFor("teen mode on") { teen.teenageModeEnabled }
        assertEquals(1, SharepreferencesUtils.getUserInfo().teenMode)
        assertEquals(1, server.users[myId]!!.get("teenMode").asInt)
        assertEquals(View.VISIBLE, teen.binder.disableTeenagerButton.visibility)
        teen.onBackPressed()
        assertFalse("Back is blocked while the mode is on", teen.isFinishing)
        Backend.close(teen)
        assertEquals("kept as the signed-in user is stored", 1,
            Gson().fromJson(SharepreferencesUtils.getString("USER_INFO"), UserInfo::class.java).teenMode)

        tapMine(R.id.iv_setting)
        opened(SettingActivity::class.java).settingBinding.layoutAdolescentModel.rootLayout.performClick()
        val reopened = opened(TeenagerModeActivity::class.java)
        assertTrue(reopened.teenageModeEnabled)
        assertEquals(View.GONE, reopened.binder.enableTeenagerButton.visibility)
        reopened.binder.disableTeenagerButton.performClick()
        val close = ShadowDialog.getLatestDialog() as PasswordInputDialog
        type(close, "4321")
        close.binding.btnConfirm.performClick()
        Backend.waitFor("the wrong-password message") { Backend.toast() == "关闭青少年模式失败" }
        assertEquals(1, SharepreferencesUtils.getUserInfo().teenMode)
        type(close, "1234")
        close.binding.btnConfirm.performClick()
        Backend.waitFor("teen mode off") { !reopened.teenageModeEnabled }
        assertEquals(0, SharepreferencesUtils.getUserInfo().teenMode)
        assertEquals(0, server.users[myId]!!.get("teenMode").asInt)
        assertEquals(View.VISIBLE, reopened.binder.enableTeenagerButton.visibility)
    }

    @Test
    fun accountDeletionKeepsTheAccountOnCancelAndDeletesItOnConfirm() {
        tapMine(R.id.iv_setting)
        opened(SettingActivity::class.java).settingBinding.layoutDestroyAccount.rootLayout.performClick()
        val screen = opened(AccountDeleteActivity::class.java)
        fun dialog(): DialogLayoutBinding {
            screen.findViewById<View>(R.id.deleteBtn).performClick()
            idle()
            return (screen.supportFragmentManager.findFragmentByTag("AccountDelete") as CommonDialogFragment).binding!!
        }
        val asked = dialog()
        assertEquals(screen.getString(R.string.cancel_bt), asked.confirmView.text.toString())
        assertEquals(screen.getString(R.string.confirm_bt), asked.cancelView.text.toString())
        asked.confirmView.performClick()
        Thread.sleep(300)
        idle()
        assertTrue("Cancel keeps the account", server.users.containsKey(myId))

        dialog().cancelView.performClick()
        Backend.waitFor("back to login") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(server.users.containsKey(myId))
        assertEquals("", SharepreferencesUtils.getString("TOKEN"))
        assertTrue(screen.isFinishing)
    }

    /** Picks a photo of one side from the album. */
    private fun photo(screen: CertificationActivity, side: View) {
        side.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_album_selection).performClick()
        var pick: ShadowActivity.IntentForResult? = null
        Backend.waitFor("the album") { shadowOf(screen).nextStartedActivityForResult?.also { pick = it } != null }
        val file = File(screen.cacheDir, "side.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(screen).receiveResult(pick!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun certificationRejectsABadIdThenVerifiesAndIsNotOfferedAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tapMine(R.id.rl_layout_certification)
        val screen = opened(CertificationActivity::class.java)
        val b = screen.binding
        b.nameEdit.setText("Li Lei")
        b.idCardEdit.setText("110105194912310021")
        b.tvSubmit.performClick()
        assertEquals(screen.getString(R.string.id_input_error), Backend.toast())

        b.idCardEdit.setText("11010519491231002X")
        photo(screen, b.ivFront)
        photo(screen, b.ivBackAdd)
        Backend.waitFor("both sides uploaded") { screen.frontImageUrl != null && screen.backImageUrl != null }
        b.tvSubmit.performClick()
        Backend.waitFor("verified") { screen.isFinishing }
        assertEquals(screen.getString(R.string.certification_success), Backend.toast())
        assertEquals(1, server.users[myId]!!.getAsJsonObject("verify").get("identify").asInt)

        shadowOf(app).clearNextStartedActivities()
        tapMine(R.id.rl_layout_certification)
        assertEquals(screen.getString(R.string.certification_identity_already), Backend.toast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    private fun programmes() = server.users[myId]!!.getAsJsonArray("programs").map { it.asJsonObject.get("title").asString }

    private fun pickHour(screen: ActiveManagerActivity, field: View, index: Int) {
        field.performClick()
        val popup = shadowOf(app).latestPopupWindow.contentView
        popup.findViewById<CycleWheelView>(R.id.bv_height).setSelection(index)
        popup.findViewById<View>(R.id.tv_sure).performClick()
    }

    @Test
    fun programmesPageAddDeleteAndSetTheHours() {
        for (i in 1..11) Backend.call(me, "active/create", "giftId", "1", "title", "P$i", "giftQuantity", "1")
        tapMine(R.id.rl_layout_activitymanager)
        val screen = opened(ActiveManagerActivity::class.java)
        val b = screen.getActiveManagerBinding()
        val adapter = screen.performanceAdapter!!
        Backend.waitFor("page 1") { adapter.data.size == 10 }
        assertTrue(b.refreshLayout.autoLoadMore())
        Backend.waitFor("page 2") { adapter.data.size == 11 }
        Backend.waitFor("the load finished") { b.refreshLayout.state == RefreshState.None }
        assertFalse("all 11 loaded", b.refreshLayout.autoLoadMore())
        assertEquals((1..11).map { "P$it" }, adapter.data.map { it.title })

        Backend.waitFor("the gift choices") { screen.giftList != null }
        b.tvProgrammeGiftChooice.performClick()
        val gifts = ShadowDialog.getLatestDialog() as GiftListDialog
        row(gifts.findViewById<RecyclerView>(R.id.rvGiftList)!!, 1).performClick()
        assertEquals("Crown", b.giftNameView.text.toString())
        b.editProgrammeName.setText("Dance")
        b.editGiftCount.setText("3")
        b.tvAddBtn.performClick()
        Backend.waitFor("the new programme's id") { adapter.data[0].id != 0 }
        assertEquals("Dance", adapter.data[0].title)
        assertEquals("Dance", programmes().last())

        row(b.rvProgrammeList, 0).findViewById<View>(R.id.iv_delete).performClick()
        Backend.waitFor("deleted") { "Dance" !in programmes() }
        assertEquals(11, adapter.data.size)

        pickHour(screen, b.tvOnlineTimeStart, 2)
        pickHour(screen, b.tvOnlineTimeEnd, 5)
        b.tvSave.performClick()
        Backend.waitFor("saved") { Backend.toast() == "保存成功" }
        assertEquals("${b.tvOnlineTimeStart.text}-${b.tvOnlineTimeEnd.text}", server.users[myId]!!.get("onlineTimeText").asString)
        assertTrue(b.tvOnlineTimeStart.text != b.tvOnlineTimeEnd.text)
    }

    @Test
    fun blockFromTheChatMenuListsTheUserAndRemovingRowsUnblocks() {
        val bob = server.addUser("13800000001", "Bob")
        val carol = server.addUser("13800000002", "Carol")
        Backend.call(me, "social/block", "userId", carol.get("userId").asString)
        chatMenu(R.id.tv_black)
        val screen = opened(BlackListActivity::class.java)
        val list = screen.binding.rvBlacklist
        Backend.waitFor("the block list") { screen.adapter!!.data.size == 1 }
        assertFalse(screen.binding.switchBlacklist.isChecked)
        screen.binding.switchBlacklist.performClick()
        Backend.waitFor("Bob blocked") { screen.adapter!!.data.size == 2 }
        assertEquals(listOf("Carol", "Bob"), screen.adapter!!.data.map { it.nickname })
        // opened again, the switch shows that I block Bob
        val again = Backend.open(BlackListActivity::class.java, screen.intent).get()
        Backend.waitFor("the switch on") { again.binding.switchBlacklist.isChecked }

        row(list, 0).findViewById<View>(R.id.tv_remove).performClick()
        Backend.waitFor("Carol removed") { screen.adapter!!.data.map { it.nickname } == listOf("Bob") }
        assertEquals("移除成功", Backend.toast())
        // Bob's row is the chat's user: removing it turns the switch off, which unblocks
        row(list, 0).findViewById<View>(R.id.tv_remove).performClick()
        Backend.waitFor("Bob removed") { screen.adapter!!.data.isEmpty() }
        assertFalse(screen.binding.switchBlacklist.isChecked)
    }

    @Test
    fun reportFromTheChatMenuSendsTheChosenReason() {
        val bob = server.addUser("13800000001", "Bob")
        chatMenu(R.id.tv_report)
        val screen = opened(ReportActivity::class.java)
        row(screen.binding.rvReportReasons, 1).performClick()
        screen.binding.btnReport.performClick()
        Backend.waitFor("the report sent") { screen.isFinishing }
        val complaint = server.complaints.single()
        assertEquals(bob.get("userId").asString, complaint.get("targetId").asString)
        assertEquals(screen.complaintReasons[1], complaint.get("reason").asString)
        assertEquals(myId, complaint.get("userId").asString)
    }
}
