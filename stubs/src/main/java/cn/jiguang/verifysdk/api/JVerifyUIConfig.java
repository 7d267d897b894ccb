// Stand-in for JVerification's JVerifyUIConfig: the look of the one-key login page. That page never
// opens here (one-key login is unavailable), so the builder keeps nothing; every setter the app
// calls exists and returns the builder.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.List;

public class JVerifyUIConfig {
    public static class Builder {
        /**
         * Every setter here ignores its value and build() returns an empty config, whereas
         * JVerification's builder keeps these settings and the one-key login page is drawn from
         * them.
         */
        public Builder setAuthBGImgPath(String value) { return this; }
        public Builder setNumFieldOffsetY(int value) { return this; }
        public Builder setSloganOffsetY(int value) { return this; }
        public Builder setPrivacyTopOffsetY(int value) { return this; }
        public Builder setPrivacyOffsetX(int value) { return this; }
        public Builder setLogBtnOffsetY(int value) { return this; }
        public Builder setLogBtnOffsetX(int value) { return this; }
        public Builder setNavReturnImgPath(String value) { return this; }
        public Builder setNavText(String value) { return this; }
        public Builder setNavTextSize(int value) { return this; }
        public Builder setNavHidden(boolean value) { return this; }
        public Builder setNavColor(int value) { return this; }
        public Builder setNavReturnBtnHeight(int value) { return this; }
        public Builder setNavReturnBtnWidth(int value) { return this; }
        public Builder setStatusBarTransparent(boolean value) { return this; }
        public Builder setLogoHidden(boolean value) { return this; }
        public Builder setNumberColor(int value) { return this; }
        public Builder setNumberSize(Number value) { return this; }
        public Builder setNumberTextBold(boolean value) { return this; }
        public Builder setLogBtnText(String value) { return this; }
        public Builder setLogBtnTextColor(int value) { return this; }
        public Builder setLogBtnImgPath(String value) { return this; }
        public Builder setLogBtnHeight(int value) { return this; }
        public Builder setLogBtnWidth(int value) { return this; }
        public Builder setPrivacyState(boolean value) { return this; }
        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> value) { return this; }
        public Builder setPrivacyWithBookTitleMark(boolean value) { return this; }
        public Builder setPrivacyNavTitleTextSize(int value) { return this; }
        public Builder setPrivacyCheckboxSize(int value) { return this; }
        public Builder setCheckedImgPath(String value) { return this; }
        public Builder setUncheckedImgPath(String value) { return this; }
        public Builder setNavReturnBtnHidden(boolean value) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return this; }
        public Builder enableHintToast(boolean enable, Toast toast) { return this; }
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) { return this; }
        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
