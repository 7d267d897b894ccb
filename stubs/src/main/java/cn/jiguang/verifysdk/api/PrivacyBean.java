// Stand-in for JVerification's PrivacyBean: an agreement's name, address and following separator,
// shown on the login page (which never opens here, so nothing is kept).
package cn.jiguang.verifysdk.api;

public class PrivacyBean {
    /**
     * The arguments are dropped here; JVerification's bean keeps them.
     */
    public PrivacyBean(String name, String url, String separator) {
    }
}
