/*
 * Receives callbacks from the WeChat SDK and turns them into toasts, app relaunches or EventBus
 * events. onCreate and onNewIntent hand the incoming intent to the IWXAPI, which calls back into
 * onReq or onResp. onShowMessageFromWXReq and onGetMessageFromWXReq are hooks of the ShareSDK
 * handler base class. Share results post ShareSuccessEvent. A response of type 26 is cast to
 * WXOpenBusinessView.Resp, and its extMsg JSON supplies a query_id for WxScorePayEvent, with the
 * alreadyResult flag shared across calls on one instance.
 */
package com.example.baiqiujie.baiqiujie.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.alibaba.fastjson.JSON;
import com.zenrotor.mall.event.ShareSuccessEvent;
import com.zenrotor.mall.event.WxScorePayEvent;
import com.zenrotor.mall.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.simple.eventbus.EventBus;

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    /**
     * Starts false for each new activity instance and is only flipped in onResp, so the once-only
     * guard lasts just as long as this instance.
     */
    private boolean alreadyResult=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object must exist before handleIntent below, and onActivityResult and
        // onNewIntent reuse it; the true argument asks the SDK to check signatures.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        try {
            // Both branches call finish, so the activity closes right after dispatch whether or
            // not the intent was recognised; an exception while handling also ends in finish.
            if (!api.handleIntent(getIntent(), this)) {
                Log.d("aaaa", "aaaa");
                finish();
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        api.handleIntent(data, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see this intent rather than the
        // one the activity was created with.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        baseReq.getType();
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        super.onShowMessageFromWXReq(wxMediaMessage);
        // Only app-extend media carries extInfo; its text is toasted and the app's launcher
        // activity is started.
        if (wxMediaMessage != null && wxMediaMessage.mediaObject != null
                && (wxMediaMessage.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) wxMediaMessage.mediaObject;
            ToastUtils.showShortToast(this, obj.extInfo);
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(launchIntent);
        }
    }

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        super.onGetMessageFromWXReq(wxMediaMessage);
        if (wxMediaMessage != null) {
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(launchIntent);
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // For share results, success toasts and posts ShareSuccessEvent, cancel only toasts, and
        // any other errCode is ignored.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtils.showShortToast(this, "分享成功");
                    EventBus.getDefault().post(new ShareSuccessEvent());
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showShortToast(this, "取消分享");
                    break;
            }
        }else if(baseResp.getType()==26){
            // open business view result, handled only once
            if(!alreadyResult){
                alreadyResult=true;
                WXOpenBusinessView.Resp resp= (WXOpenBusinessView.Resp) baseResp;
                // extMsg is parsed into a raw Map; if query_id is absent, String.valueOf returns
                // the text "null", and that is what the event receives.
                Map extMsg = (Map) JSON.parse(resp.extMsg);
                EventBus.getDefault().post(new WxScorePayEvent(String.valueOf(extMsg.get("query_id"))));
                finish();
            }
        }
    }
}
