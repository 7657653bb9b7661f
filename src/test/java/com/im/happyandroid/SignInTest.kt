package com.im.happyandroid

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.im.happyandroid.application.HappyApplication
import com.im.happyandroid.bean.Config
import com.im.happyandroid.privacy.PrivacyDialogFragment
import com.im.happyandroid.ui.MainActivity
import com.im.happyandroid.ui.SplashActivity
import com.im.happyandroid.ui.login.CodeLoginActivity
import com.im.happyandroid.ui.login.LoginActivity
import com.im.happyandroid.ui.login.RegisterUserInfoActivity
import com.im.happyandroid.utils.MMKVUtils
import com.im.happyandroid.utils.SharepreferencesUtils
import com.im.happyandroid.http.NovateUtils
import com.im.happyandroid.views.CommonDialogFragment
import com.tamic.novate.callback.RxStringCallback
import okhttp3.RequestBody.Companion.toRequestBody
import com.tencent.mm.opensdk.modelmsg.SendAuth
import app.chatclick.DispatchClickListener
import om.im.happayandroid.R
import om.im.happayandroid.wxapi.WXEntryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** Start and sign-in, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = Backend.start()
        // MMKVUtils keeps one store for the process: start each test on first run
        MMKVUtils.removeValue("privacy_guide_agree")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun nextStarted(): Intent {
        var intent: Intent? = null
        Backend.waitFor("an activity start") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    private fun assertStarts(cls: Class<*>) = nextStarted().let { assertEquals(it.toString(), cls.name, it.component?.className) }

    @Test
    fun startFetchesConfigAndRoutesByStoredToken() {
        assertTrue(app is HappyApplication)
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is com.im.happyandroid.bug.CrashHandler)
        MMKVUtils.saveValue("privacy_guide_agree", true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertStarts(LoginActivity::class.java)
        val pages = MMKVUtils.mmkv!!.decodeParcelable("privacyPages", Config::class.java)!!
        assertTrue(pages.guideRule!!.url!!.endsWith("guide.html"))
        assertTrue(MMKVUtils.mmkv!!.decodeParcelable("profileOptions", Config::class.java)!!.tags!!.contains("travel"))
        assertEquals("wx-standin", MMKVUtils.mmkv!!.decodeString("wechat_appid", ""))

        Backend.signIn(server.addUser("13800000001", ""))
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertStarts(MainActivity::class.java)
    }

    @Test
    fun privacyConsentOnFirstRun() {
        fun dialogOf(splash: SplashActivity): PrivacyDialogFragment {
            var dialog: PrivacyDialogFragment? = null
            Backend.waitFor("the privacy dialog") {
                dialog = splash.supportFragmentManager.findFragmentByTag("PrivacyDialogFragment") as PrivacyDialogFragment?
                dialog != null
            }
            return dialog!!
        }
        val declined = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        dialogOf(declined).binding!!.cancelView.performClick()
        assertTrue(declined.isFinishing)
        assertFalse(MMKVUtils.mmkv!!.decodeBool("privacy_guide_agree", false))

        val agreed = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        dialogOf(agreed).binding!!.okView.performClick()
        assertTrue(MMKVUtils.mmkv!!.decodeBool("privacy_guide_agree", false))
        assertStarts(LoginActivity::class.java)
    }

    @Test
    fun loginScreenOpensCodeLoginAndWechatSignsUp() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // unchecked, the one-tap login asks for the agreement: its "OK" checks the box
        login.loginBinding.tvLayoutPhoneLogin.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val ask = (login.supportFragmentManager.findFragmentByTag("agreement") as CommonDialogFragment).binding!!
        assertEquals("OK", ask.cancelView.text.toString())
        ask.cancelView.performClick()
        assertTrue(login.loginBinding.cbPolicy.isChecked)
        login.loginBinding.tvLoginWithCode.performClick()
        assertStarts(CodeLoginActivity::class.java)

        // WeChat answers the auth request: its code registers the user (thirdPartyType 1)
        val wx = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        wx.onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-auth-code" })
        assertStarts(RegisterUserInfoActivity::class.java)
        assertTrue(server.users.values.any { it.get("mobile").asString == "wx:wx-auth-code" })
        assertTrue(SharepreferencesUtils.getString("TOKEN").isNotEmpty())
        assertTrue(wx.isFinishing)
    }

    @Test
    fun smsCodeLogin() {
        server.addUser("13900000002", "Known")
        val screen = Robolectric.buildActivity(CodeLoginActivity::class.java).setup().get()
        val b = screen.loginBinding
        b.editPhone.setText("1390000")
        b.tvGetCode.performClick()
        assertEquals(screen.getString(R.string.phone_error), Backend.toast())

        b.editPhone.setText("13900000002")
        b.tvGetCode.performClick()
        Backend.waitFor("the countdown") { b.tvGetCode.text.endsWith("s") && !b.tvGetCode.isEnabled }
        val code = server.smsCode("13900000002")

        b.tvLayoutPhoneLogin.performClick()
        assertEquals(screen.getString(R.string.check_agreement), Backend.toast())
        b.cbGreeterPrivacyPolicy.isChecked = true
        b.tvLayoutPhoneLogin.performClick()
        assertEquals(screen.getString(R.string.input_code), Backend.toast())
        b.editCode.setText(if (code == "000000") "111111" else "000000")
        b.tvLayoutPhoneLogin.performClick()
        Backend.waitFor("the wrong-code message") { Backend.toast() == screen.getString(R.string.register_fail) }

        // the right code signs the known user in to the main screen
        b.editCode.setText(code)
        b.tvLayoutPhoneLogin.performClick()
        assertStarts(MainActivity::class.java)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun newUserCompletesRegistration() {
        Backend.signIn(server.addUser("13900000003", ""))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = Robolectric.buildActivity(RegisterUserInfoActivity::class.java).setup().get()
        val b = screen.userinfoBinding
        b.tvRegisterBtn.performClick()
        assertEquals(screen.getString(R.string.hint_change_avatar), Backend.toast())

        // avatar from the camera
        b.ivUserAvatar.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<TextView>(R.id.tv_takephoto).performClick()
        var capture: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        Backend.waitFor("the camera") { shadowOf(screen).nextStartedActivityForResult?.also { capture = it } != null }
        DispatchClickListener.imageFile.writeBytes(byteArrayOf(1, 2, 3, 4))
        shadowOf(screen).receiveResult(capture!!.intent, Activity.RESULT_OK, null)
        shadowOf(app).clearNextStartedActivities()
        b.tvRegisterBtn.performClick()
        assertEquals(screen.getString(R.string.hint_nickname), Backend.toast())

        b.editNickname.setText("Nina")
        b.tvRegisterBtn.performClick()
        assertEquals(screen.getString(R.string.hint_birthday), Backend.toast())
        b.tvBirthdayChange.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<TextView>(R.id.tv_sure).performClick()
        assertTrue(b.tvBirthday.text.matches(Regex("\\d{4}-\\d{2}-\\d{2}")))

        b.tvRegisterBtn.performClick()
        assertStarts(MainActivity::class.java)
        val saved = server.users.values.first { it.get("mobile").asString == "13900000003" }
        assertEquals("Nina", saved.get("nickname").asString)
        assertTrue(saved.get("birthday").asLong > 0)
        // the avatar went to the upload URL and is served back
        val avatar = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(saved.get("avatar").asString).build()).execute()
        assertEquals(listOf<Byte>(1, 2, 3, 4), avatar.body!!.bytes().toList())
    }

    @Test
    fun expiredSessionReturnsToLogin() {
        Backend.signIn(server.addUser("13900000004", ""))
        SharepreferencesUtils.putString("TOKEN", "tk-expired")
        // the main screen's token refresh answers 401
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertStarts(LoginActivity::class.java)
        assertEquals("", SharepreferencesUtils.getString("TOKEN"))
        assertTrue(main.isFinishing)

        // a successful answer that is not JSON reaches the caller as it is
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(server.url() + "upload/note.txt")
            .put("plain text".toRequestBody()).build()).execute().close()
        var text: String? = null
        NovateUtils.getInstance(app).rxGet("files/note.txt", HashMap(), object : RxStringCallback() {
            override fun onNext(tag: Any?, response: String?) { text = response }
            override fun onError(tag: Any?, e: com.tamic.novate.Throwable?) { text = "error: ${e?.message}" }
        })
        Backend.waitFor("the answer") { text != null }
        assertEquals("plain text", text)
    }
}
