package com.im.happyandroid

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.im.happyandroid.bean.Config
import com.im.happyandroid.bean.UserInfo
import com.im.happyandroid.im.chat.NewChatActivity
import com.im.happyandroid.model.VoiceSignatureModel
import com.im.happyandroid.ui.MainActivity
import com.im.happyandroid.ui.SplashActivity
import com.im.happyandroid.ui.media.VideoActivity
import com.im.happyandroid.ui.user.EditorInfoActivity
import com.im.happyandroid.ui.user.NewUserInfoActivity
import com.im.happyandroid.ui.user.VoiceSignatureActivity
import com.im.happyandroid.utils.AddressUtils
import com.im.happyandroid.utils.MMKVUtils
import com.im.happyandroid.utils.SharepreferencesUtils
import com.im.happyandroid.utils.audio.AudioPlayerManager
import com.im.happyandroid.views.CycleWheelView
import okhttp3.OkHttpClient
import okhttp3.Request
import om.im.happayandroid.R
import om.im.happayandroid.databinding.ActivityEditorInfoBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import standin.server.StandInServer
import java.io.File

/** A profile, editing my profile, the voice signature and the video player, from the Mine tab. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private lateinit var server: StandInServer
    private lateinit var me: JsonObject
    private lateinit var mainIntent: Intent
    private val app get() = RuntimeEnvironment.getApplication()
    private val myId get() = me["userId"].asString

    /** A signed-in user; the app starts as it does (the splash loads the config and the regions). */
    @Before
    fun start() {
        server = Backend.start()
        me = server.addUser("13800000000", "Me")
        Backend.signIn(me)
        // the signed-in user as sign-in stores it
        SharepreferencesUtils.saveUserInfo(Gson().fromJson(me, UserInfo::class.java))
        MMKVUtils.saveValue("privacy_guide_agree", true)
        Backend.open(SplashActivity::class.java, null)
        mainIntent = nextStarted()
        Backend.waitFor("config and regions") {
            MMKVUtils.mmkv!!.decodeParcelable("profileOptions", Config::class.java) != null && AddressUtils.regions.isNotEmpty()
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun stop() = Backend.stop(server)

    private fun nextStarted(): Intent {
        var intent: Intent? = null
        Backend.waitFor("an activity start") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /** The main screen on its Mine tab. */
    private fun mineTab(): MainActivity {
        val main = Backend.open(MainActivity::class.java, mainIntent).get()
        main.findViewById<View>(R.id.tv_mine).performClick()
        return main
    }

    /** Calls the server as the user would; returns data. */
    private fun call(user: JsonObject, path: String, vararg params: String): JsonObject = Backend.call(user, path, *params)["data"].asJsonObject

    private fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun texts(box: FlexboxLayout) = (0 until box.childCount).map { (box.getChildAt(it) as TextView).text.toString() }

    private fun <T : Activity> open(cls: Class<T>) = Backend.open(cls, nextStarted().also { assertEquals(cls.name, it.component!!.className) })

    private fun popup(): View = shadowOf(app).latestPopupWindow.contentView

    private fun served(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes().toList() }

    /** Mine tab -> the editor, with my videos loaded. */
    private fun editor(main: MainActivity, videos: Int): ActivityController<EditorInfoActivity> {
        main.findViewById<View>(R.id.iv_editor).performClick()
        val controller = open(EditorInfoActivity::class.java)
        Backend.waitFor("my videos") { controller.get().binding.rvUserVideo.childCount == videos + 1 }
        return controller
    }

    private fun editNickname(b: ActivityEditorInfoBinding, nickname: String) {
        b.layoutNickname.root.performClick()
        popup().findViewById<EditText>(R.id.edit_info).setText(nickname)
        popup().findViewById<View>(R.id.tv_save_btn).performClick()
    }

    @Test
    fun ownProfileShowsWhatTheServerStoresPlaysTheVoiceAndOpensAVideo() {
        val video = server.url() + "files/v.mp4"
        val voice = server.url() + "files/voice.aac"
        call(me, "user/profile/update", "signature", "Hello there", "province", "广东省", "city", "广州市", "occupation", "teacher",
            "tags", "music,film", "height", "170")
        call(me, "user/video", "fileUrl", video, "duration", "5")
        call(me, "user/voice-sign", "fileUrl", voice, "duration", "3")
        call(me, "active/create", "giftId", "2", "title", "Sing", "giftQuantity", "1")
        call(server.addUser("13800000001", "Alice"), "social/follow", "userId", myId)
        server.users[myId]!!.add("giftWallRecords", JsonParser.parseString("""[{"giftId":1,"senderId":1,"nickname":"A","avatar":"","amount":10},
            {"giftId":2,"senderId":1,"nickname":"A","avatar":"","amount":10}]"""))

        mineTab().findViewById<View>(R.id.rl_layout_mine_info).performClick()
        val profile = open(NewUserInfoActivity::class.java).get()
        val b = profile.binding
        Backend.waitFor("the profile") { b.tvNickname.text.toString() == "Me" }
        assertEquals(View.GONE, b.llBottomBar.visibility)
        assertEquals(((System.currentTimeMillis() / 1000 - 946684800) / 86400 / 365).toString(), b.tvAge.text.toString())
        assertTrue(b.tvOnlineStatus.text.toString(), b.tvOnlineStatus.text.startsWith("广州市 · ") && b.tvOnlineStatus.text.endsWith("1 fans"))
        assertEquals("Hello there", b.tvSignature.text.toString())
        assertEquals("Lit 1/3", b.tvGiftWallCount.text.toString())
        assertEquals(1, b.rvGiftWall.adapter!!.itemCount)
        assertEquals(1, b.flexboxFeatures.childCount)
        assertEquals(listOf("170cm", "广东省广州市", "teacher", "music", "film"), texts(b.flexboxTags))
        assertEquals(profile.getString(R.string.mobile_certification), b.tvMobileVerify.text.toString())

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), ShadowMediaPlayer.MediaInfo(3000, 0))
        b.voiceSignView.performClick()
        val player = shadowOf(AudioPlayerManager.player)
        assertEquals(DataSource.toDataSource(voice), player.dataSource)
        Backend.waitFor("the voice signature playing") { player.state == ShadowMediaPlayer.State.STARTED || player.state == ShadowMediaPlayer.State.PLAYBACK_COMPLETED }

        row(b.videoPager.getChildAt(0) as RecyclerView, 0).performClick()
        assertEquals(video, nextStarted().getStringExtra("VIDEO_URL"))
    }

    @Test
    fun anotherUsersProfileFromTheFollowListUnfollowsFollowsAndOpensTheChat() {
        val bob = server.addUser("13800000002", "Bob")
        val bobId = bob["userId"].asString
        call(me, "social/follow", "userId", bobId)
        val main = mineTab()
        main.findViewById<View>(R.id.tv_message).performClick()
        main.findViewById<View>(R.id.btnFollowLayout).performClick()
        val follows = main.findViewById<RecyclerView>(R.id.rv_followlist)
        Backend.waitFor("the follow list") { follows.adapter?.itemCount == 1 }
        row(follows, 0).findViewById<View>(R.id.ll_user_info).performClick()
        val profile = open(NewUserInfoActivity::class.java).get()
        val b = profile.binding
        Backend.waitFor("Bob's profile") { b.tvNickname.text.toString() == "Bob" }
        assertEquals(profile.getString(R.string.followed), b.btnFollow.text.toString())

        b.btnFollowLayout.performClick()
        Backend.waitFor("unfollowed") { !call(me, "user/profile", "userId", bobId)["isFollowing"].asBoolean }
        Backend.waitFor("the follow button") { b.btnFollow.text.toString() == profile.getString(R.string.follow) }
        b.btnFollowLayout.performClick()
        Backend.waitFor("followed again") { call(me, "user/profile", "userId", bobId)["isFollowing"].asBoolean }

        b.btnChatLayout.performClick()
        val chat = nextStarted()
        assertEquals(NewChatActivity::class.java.name, chat.component!!.className)
        assertEquals(bobId, chat.getStringExtra("CHAT_OBJ_ID"))
    }

    @Test
    fun editorSavesTheFieldsAndVideosAndTheMineTabShowsThem() {
        call(me, "user/video", "fileUrl", server.url() + "files/old.mp4", "duration", "5")
        val main = mineTab()
        val editor = editor(main, 1).get()
        val b = editor.binding
        assertEquals("2000-01-01", b.layoutBrithday.tvRight.text.toString())
        editNickname(b, "Nina")
        b.layoutAddress.root.performClick()
        popup().findViewById<CycleWheelView>(R.id.bv_month).value = 1
        popup().findViewById<View>(R.id.tv_sure).performClick()
        b.layoutJob.root.performClick()
        popup().findViewById<CycleWheelView>(R.id.bv_height).value = 1
        popup().findViewById<View>(R.id.tv_sure).performClick()
        b.root.findViewById<FlexboxLayout>(R.id.flexboxTags).getChildAt(1).performClick()

        // a video from the album joins the list; the old one is deleted
        row(b.rvUserVideo, 0).performClick()
        val album = shadowOf(editor).nextStartedActivityForResult
        val file = File(editor.cacheDir, "new.mp4").apply { writeBytes(byteArrayOf(4, 5)) }
        shadowOf(editor).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        Backend.waitFor("the new video") { b.rvUserVideo.childCount == 3 }
        row(b.rvUserVideo, 2).performLongClick()
        row(b.rvUserVideo, 2).findViewById<View>(R.id.iv_delete_icon).performClick()
        Backend.waitFor("the old video gone") { b.rvUserVideo.childCount == 2 }
        val videos = server.users[myId]!!["videos"].asJsonArray
        assertEquals(1, videos.size())
        assertEquals(listOf<Byte>(4, 5), served(videos[0].asJsonObject["fileUrl"].asString))

        b.layoutSettingTitle.tvSave.performClick()
        Backend.waitFor("saved") { editor.isFinishing }
        val saved = server.users[myId]!!
        assertEquals(listOf("Nina", "广东省", "深圳市", "engineer", "travel"), listOf("nickname", "province", "city", "occupation", "tags").map { saved[it].asString })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Nina", main.findViewById<TextView>(R.id.tv_mine_name).text.toString())
    }

    @Test
    fun voiceSignatureRecordedFromTheEditorIsSavedKeptAndShownWithTheEditsKept() {
        val controller = editor(mineTab(), 0)
        val editor = controller.get()
        val b = editor.binding
        editNickname(b, "Nina")
        b.rlLayoutVoiceSignature.performClick()
        val voice = open(VoiceSignatureActivity::class.java).get()
        controller.pause().stop()
        voice.findViewById<View>(R.id.tv_start_record_voice).performClick()
        val model = VoiceSignatureActivity::class.java.getDeclaredField("voiceSignatureViewModel").apply { isAccessible = true }.get(voice) as VoiceSignatureModel
        assertNotNull("recording", model.audioRecoderUtils.recorder)
        File(model.audioRecoderUtils.outputPath).apply { parentFile!!.mkdirs() }.writeBytes(byteArrayOf(7, 8, 9))
        voice.findViewById<View>(R.id.tv_stop_record_voice).performClick()
        voice.findViewById<View>(R.id.tv_save_record).performClick()
        Backend.waitFor("the voice screen closing") { voice.isFinishing }
        val url = server.users[myId]!!["voiceSign"].asJsonObject["voiceSignUrl"].asString
        assertEquals(listOf<Byte>(7, 8, 9), served(url))
        assertEquals(url, SharepreferencesUtils.getUserInfo().voiceSign.voiceSignUrl)

        controller.restart().start().resume()
        val row = b.rlLayoutVoiceSignature
        Backend.waitFor("the voice row") { row.findViewById<View>(R.id.voice_view).visibility == View.VISIBLE }
        assertEquals(View.GONE, row.findViewById<View>(R.id.tv_voice_sign_hint).visibility)
        b.layoutSettingTitle.tvSave.performClick()
        Backend.waitFor("saved") { editor.isFinishing }
        assertEquals("Nina", server.users[myId]!!["nickname"].asString)
        assertEquals(url, SharepreferencesUtils.getUserInfo().voiceSign.voiceSignUrl)
    }

    @Test
    fun voiceSignatureIsSavedOnlyOnceRecordedAndStopped() {
        val voice = Backend.open(VoiceSignatureActivity::class.java, null).get()
        voice.findViewById<View>(R.id.tv_save_record).performClick()
        assertEquals(voice.getString(R.string.record_voice), Backend.toast())
        voice.findViewById<View>(R.id.tv_start_record_voice).performClick()
        voice.findViewById<View>(R.id.tv_save_record).performClick()
        assertEquals(voice.getString(R.string.toast_stop_record), Backend.toast())
        assertFalse(voice.isFinishing)
        assertFalse(server.users[myId]!!.has("voiceSign"))
    }

    @Test
    fun videoPlayerShowsTheCoverUnderItsTitleBackAndFullScreenViews() {
        val url = call(me, "user/video", "fileUrl", server.url() + "files/v.mp4", "duration", "5")["fileUrl"].asString
        val editor = editor(mineTab(), 1).get()
        row(editor.binding.rvUserVideo, 1).performClick()
        val video = open(VideoActivity::class.java).get()
        assertEquals(url, video.intent.getStringExtra("VIDEO_URL"))
        val player = video.player!!
        assertTrue("the cover is underneath", player.getChildAt(0) is ImageView)
        Backend.waitFor("the player's layout") { player.width > 0 }
        for (view in listOf(player.titleTextView, player.backButton, player.fullscreenButton)) assertTrue(view.parent === player && view.isShown && view.height > 0)
        player.fullscreenButton.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.requestedOrientation)
        player.backButton.performClick()
        assertTrue(video.isFinishing)
    }
}
