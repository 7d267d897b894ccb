/*
 * Adds to IKBaseView a success callback and one that receives an express code together with a scan
 * result.
 */
package com.zenrotor.mall.module.order.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface InputExpressView extends IKBaseView {
    void inputExpressSuccess();

    void bindScanResultDataToUI(String expressCode, String scanResult);
}
