/*
 * Handles WeChat Pay results. onCreate and onNewIntent pass the intent to the IWXAPI, which calls
 * back into onResp. On success the order id comes from the intent extra _wxapi_payresp_extdata,
 * and a blind-box flag appended to it picks which FlutterBoost route opens. Failure, cancel and
 * other codes only close the activity, and a toast with the outcome text follows every response.
 */
package com.example.baiqiujie.baiqiujie.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrotor.mall.module.order.activity.CashierDeskActivity;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.ToastUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.idlefish.flutterboost.FlutterBoost;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信支付结果回调
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler{

	private IWXAPI iwxapi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wxpay_entry);
		iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		iwxapi.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
		Logger.d(baseReq.openId);
	}

	@Override
	public void onResp(BaseResp baseResp) {
		String toastContent="";
		if(baseResp.getType()== ConstantsAPI.COMMAND_PAY_BY_WX){
			switch (baseResp.errCode){
				case BaseResp.ErrCode.ERR_OK:
					toastContent="微信支付成功";
					// The extra has the form orderId&isBlindBoxOrder=flag:
					// "123&isBlindBoxOrder=true" splits into ["123","true"], while a plain "123"
					// gives one element and counts as not blind box.
					String[] attach = getIntent().getStringExtra("_wxapi_payresp_extdata").split("&isBlindBoxOrder=");
					String orderId=attach[0];
					boolean isBlindBoxOrder= attach.length > 1 && "true".equals(attach[1]);
					if(isBlindBoxOrder){
						Map<String, Object> params=new HashMap<>();
						params.put("blindBoxOrderId",orderId);
						FlutterBoost.instance().open("flutterroute://mall/me/shop/blind_box_open",params);
						// The cashier desk is reached through its static instance and closed so it
						// no longer sits on the stack beneath the blind-box page.
						if(CashierDeskActivity.activityInstance!=null && CashierDeskActivity.activityInstance instanceof Activity){
							CashierDeskActivity.activityInstance.finish();
						}
						finish();
					}else {
						Map<String,Object> map=new HashMap<>();
						map.put("orderId",orderId);
						//先反回上一个Flutter页面，再跳转到支付成功页面
						ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
						FlutterBoost.instance().currentActivity().finish();
						FlutterBoost.instance().open("flutterroute://mall/order/pay_success_page",map);
						finish();
					}
					break;
				case BaseResp.ErrCode.ERR_COMM:
					toastContent="微信支付失败：";
					finish();
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					toastContent="微信支付取消：";
					finish();
					break;
				default:
					toastContent="微信支付未知异常："+baseResp.errCode+"，"+baseResp.errStr;
					finish();
					break;
			}
		}
		// Runs for every response; for non-payment types toastContent stays empty and the activity
		// is not finished.
		ToastUtils.showShortToast(this,toastContent);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		iwxapi.handleIntent(intent, this);
	}
}
