/*
 * Abstract FlutterPlugin base that leaves the plugin lifecycle methods to subclasses. It gives
 * them one shared helper, which passes a presale's name, id and image URL unchanged to
 * ShareUtils.sharePresaleDetails.
 */
package com.zenrotor.mall;

import android.app.Activity;

import com.zenrotor.mall.utils.ShareUtils;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

/**
 * bqj_common_method 通道插件的公共方法
 */
public abstract class CommonMethodImpl implements FlutterPlugin {

    /**
     * 分享预售详情到微信小程序
     */
    protected void sharePreSaleDetailsWechatMini(Activity activity, String goodsName, String preSaleId, String imgUrl) {
        ShareUtils.sharePresaleDetails(activity, goodsName, preSaleId, imgUrl);
    }
}
