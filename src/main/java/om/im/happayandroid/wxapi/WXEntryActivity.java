/*
 * Receives results sent back from the WeChat app through its open SDK and turns each one into a
 * toast or, for a successful login, an event. onCreate builds the API object from the configured
 * app id and hands it the launching intent. onNewIntent does the same for any later intent, so api
 * must already be set by onCreate. The SDK then calls onReq or onResp. onResp picks a message by
 * error code and response type, shows it, and closes the activity.
 */
package om.im.happayandroid.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.im.happyandroid.bean.event.WechatLoginEvent;
import com.im.happyandroid.config.ConfigHelper;
import com.im.happyandroid.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import om.im.happayandroid.R;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Assigned in onCreate; onNewIntent uses it without a null check.
     */
    public IWXAPI api;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api =
                WXAPIFactory.createWXAPI(
                        this,
                        ConfigHelper.INSTANCE.getWechatAppId(), false);
        ConfigHelper.INSTANCE.getWechatAppId();

        try {
            Intent intent = getIntent();
            // handleIntent reads the intent and calls back onReq or onResp on this handler; an
            // exception here is printed and not rethrown.
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent makes later getIntent calls return this newest intent instead of the one that
        // launched the activity.
        setIntent(intent);
        // Unlike onCreate, this call is not wrapped in a try, so an exception here propagates.
        api.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq req) {
        String wechatTag = "MicroMsg.WXEntryActivity";
        Log.d(wechatTag, "onReq: " + req.getType());
    }

    @Override
    public final void onResp(BaseResp resp) {
        String wechatTag = "MicroMsg.WXEntryActivity";
        int type = resp.getType();
        // Kept for any error code that no case below matches, since the default branch leaves it
        // unchanged.
        int result = R.string.error_code_unknown;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    result = R.string.wechat_pay_success;
                } else if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                    // The cast relies on a SENDAUTH response being a SendAuth.Resp; its code goes
                    // to WechatLoginEvent subscribers on the default bus.
                    SendAuth.Resp sendResp = (SendAuth.Resp) resp;
                    result = R.string.wechat_login_success;
                    EventBus.getDefault().post(new WechatLoginEvent(sendResp.code));
                    Log.d(wechatTag, "onResp code: " + sendResp.code);
                } else if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    result = R.string.wechat_share_success;
                } else {
                    result = R.string.error_code_success;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.error_code_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.error_code_deny;
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = R.string.error_code_unsupported;
                break;
            default:
                break;
        }

        // Successful login responses are reported through the event bus, not a toast
        if (type != ConstantsAPI.COMMAND_SENDAUTH || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            // For example, a cancelled login (SENDAUTH with ERR_USER_CANCEL) still fails the
            // login-success test and shows the cancel text.
            ToastUtil.INSTANCE.showTextToastOnUi(this, getString(result));
        }
        // Every response ends the activity, whatever its type or error code.
        finish();
    }
}
