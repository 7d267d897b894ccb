// Stand-in for ShareSDK's WechatHandlerActivity, the base of the app's wxapi.WXEntryActivity that
// WeChat calls back. The two hooks are where WeChat's messages to the app arrive; WeChat is not
// installed here, so only the app's own code would call them.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }
}
