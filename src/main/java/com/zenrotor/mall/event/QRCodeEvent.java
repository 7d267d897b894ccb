/*
 * Holds one QR code result string, set in the constructor and replaceable through the setter.
 */
package com.zenrotor.mall.event;

public class QRCodeEvent {
    private String qrCodeResult;

    public QRCodeEvent(String qrCodeResult) {
        this.qrCodeResult = qrCodeResult;
    }

    public String getQrCodeResult() {
        return qrCodeResult;
    }

    public void setQrCodeResult(String qrCodeResult) {
        this.qrCodeResult = qrCodeResult;
    }
}
