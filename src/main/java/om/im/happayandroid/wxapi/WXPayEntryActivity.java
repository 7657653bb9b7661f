/*
 * Handles WeChat payment results the same way as WXEntryActivity handles general results, but with
 * payment messages. The activity builds the API in onCreate, passes each intent to it, and
 * receives callbacks in onReq and onResp. A successful payment also triggers a balance refresh
 * before the toast, and every response finishes the activity.
 */
package om.im.happayandroid.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.im.happyandroid.config.ConfigHelper;
import com.im.happyandroid.pay.RefreshBalanceUtil;
import com.im.happyandroid.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import om.im.happayandroid.R;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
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
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq req) {
        String wechatTag = "MicroMsg.WXPayEntryActivity";
        Log.d(wechatTag, "onReq: " + req.getType());
    }

    @Override
    public final void onResp(BaseResp resp) {
        int type = resp.getType();
        // Stays the unknown-payment message for error codes the switch does not list.
        int result = R.string.wechat_pay_error_unknown;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    result = R.string.wechat_pay_success;
                    // The balance is refreshed only when the response is both a payment and
                    // ERR_OK.
                    RefreshBalanceUtil.INSTANCE.refreshBalance(this);
                } else {
                    // Zero marks a successful non-payment response; the check below skips it, so
                    // getString is never called with zero.
                    result = 0;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.wechat_pay_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.wechat_pay_deny;
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = R.string.error_code_unsupported;
                break;
            default:
                break;
        }
        // For example, ERR_OK with a pay type shows the success text, while ERR_OK with another
        // type shows nothing.
        if (result != 0) {
            ToastUtil.INSTANCE.showTextToastOnUi(this, getString(result));
        }
        finish();
    }
}
