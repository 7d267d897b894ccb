// Stand-in for JVerification's VerifyListener: the outcome of one-key login (6000 = token issued).
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject json);
}
