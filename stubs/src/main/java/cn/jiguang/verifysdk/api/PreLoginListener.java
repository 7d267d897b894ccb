// Stand-in for JVerification's PreLoginListener: the outcome of fetching the number in advance.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface PreLoginListener {
    void onResult(int code, String message, JSONObject json);
}
