/*
 * Static wrappers over SharedPreferencesHelper for session, profile and dialog flags. Each call
 * fetches a helper by file name, and most keys live in SP_FILE_NAME while the privacy dialog,
 * perfect-user-info and first-enter flags live in "setting". login writes the id, phone, token
 * type and token, and isLogin tests only whether the id key exists. getToken joins the two token
 * parts, and clear removes the session and profile keys at logout. Each getter supplies its own
 * default, so an unset key returns that default rather than null.
 */
package com.zenrotor.mall.utils;

import android.content.Context;

import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;

public class BQJSPUtils {

    /**
     * Name of the main preferences file used by most accessors below.
     */
    public static final String SP_FILE_NAME = "baiqiujie";



    /**
     * Stored in the "setting" file, not SP_FILE_NAME, and not removed by clear.
     */
    private static final String SP_KEY_FIRST_ENTER = "first_enter";
    public final static String SP_KEY_ID = "id";
    public final static String SP_KEY_NICK_NAME = "nick_name";
    public final static String SP_KEY_TOKEN_TYPE = "token_type";
    public final static String SP_KEY_TOKEN = "token";
    public final static String SP_KEY_PHONE = "phone";
    public final static String SP_KEY_LOGIN_TIME = "login_time";
    public final static String SP_STAFF_ID = "staff_id";
    /**
     * No getter or setter for this key appears in this class; it is only removed in clear.
     */
    public final static String SP_INSIDE_POP_SHOW_DATE = "inside_pop_show_date";
    public final static String SP_SUGGESTED_MATCH_SHOW = "suggested_match_show";
    public final static String SP_SHOW_PREFECT_USER_INFO = "need_prefect_user_info";
    public final static String SP_IS_AGENT = "sp_is_agent";
    public final static String SP_PROVINCE = "sp_province";
    public final static String SP_CITY = "sp_city";
    public final static String SP_NOTICE_MSG = "sp_notice_msg";
    //用户是否同意授权地理位置
    public final static String SP_AGREE_LOCATION = "sp_agree_location";

    public final static String SP_SHOW_AGENT_QR = "sp_show_agent_qr";

    //用户出现订阅消息的弹框的日期
    public final static String SP_SUBSCRIBE_NOTICE = "sp_subscribe_notice";

    /**
     * Only false is ever written, against a getter default of true. Once called, the QR flag stays
     * off, and clear does not remove this key, so it survives logout.
     */
    public static void setShowAgentQr(Context context){
        SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).put(SP_SHOW_AGENT_QR,false);
    }

    public static boolean getShowAgentQR(Context context){
        return (Boolean) SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).getValue(SP_SHOW_AGENT_QR,true);
    }

    /**
     * 记录用户订阅消息通知的时间
     * @param context
     */
    public static void setSubscibeNotice(Context context){

        // Stores the current epoch milliseconds as a long.
        SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).put(SP_SUBSCRIBE_NOTICE,System.currentTimeMillis());
    }

    public static long getSubscibeNoticeDate(Context context){

     // A default of 0L means no time has been recorded yet, so any elapsed-time check against it
     // treats the notice as very old.
     return (long) SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).getValue(SP_SUBSCRIBE_NOTICE,0L);

    }


    /**
     * 用户是否接受消息推送通知
     * @param context
     * @param noticeMsg
     */
    public static void setNoticeMsg(Context context,boolean noticeMsg){

        SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).put(SP_NOTICE_MSG,noticeMsg);
    }

    public static boolean getNoticeMsg(Context context){

        // Defaults to false, so notifications count as declined until setNoticeMsg stores a value.
        return (boolean) SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).getValue(SP_NOTICE_MSG,false);
    }

    /**
     * 用户是否同意授权地理位置，true ： 同意，false :拒绝
     * @param context
     * @param isAgree
     */
    public static void setAgreeLocation(Context context,boolean isAgree){

        SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).put(SP_AGREE_LOCATION,isAgree);
    }

    public static boolean getAgreeLocation(Context context){

        // Defaults to true, so location counts as agreed until false is stored.
        return (boolean) SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).getValue(SP_AGREE_LOCATION,true);
    }

    /**
     * Writes four keys with separate put calls; the nickname is not written here and is set
     * through setNickName.
     */
    public static void login(Context context, String id, String phone, String tokenType, String token) {
        SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).put(SP_KEY_ID, id);
        SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).put(SP_KEY_PHONE, phone);
        SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).put(SP_KEY_TOKEN_TYPE, tokenType);
        SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).put(SP_KEY_TOKEN, token);
    }


    public static String getPhone(Context context) {
        // Returns "" when absent, which linkService in the push service still sends as the phone.
        return (String) SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).getValue(SP_KEY_PHONE, "");
    }

    public static int getLoginTime(Context context) {
        return (int) SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).getValue(SP_KEY_LOGIN_TIME, 0);
    }

    public static String getNickName(Context context) {
        return (String) SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).getValue(SP_KEY_NICK_NAME, "");
    }

    public static void setNickName(Context context, String nickName) {
        SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).put(SP_KEY_NICK_NAME, nickName);
    }

    public static String getToken(Context context) {
        // No separator is added. With a stored type "T " and token "abc" the result is "T abc", so
        // any space must already be in the stored type. With neither stored, the result is "".
        return (String) SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).getValue(SP_KEY_TOKEN_TYPE, "")
                + (String) SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).getValue(SP_KEY_TOKEN, "");
    }

    public static String getMemberId(Context context) {
        return (String) SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).getValue(SP_KEY_ID, "");
    }

    public static String getMemberId32Bit(Context context) {
        // Strips every hyphen from the stored id, so "ab-cd-ef" becomes "abcdef". An absent id
        // gives "".
        return ((String) SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).getValue(SP_KEY_ID, "")).replace("-","");
    }

    public static boolean isLogin(Context context) {
        // Tests key presence, not value, so a stored empty id still counts as logged in; clear
        // removes the key to log out.
        return SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).contain(SP_KEY_ID);
    }


    public static void setStaffId(Context context, String staff_id) {
        SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).put(SP_STAFF_ID, staff_id);
    }

    /**
     * 获取staffID，未保存时获取到的为9999
     * @param context
     * @return
     */

    public static String getStaffId(Context context) {
        return (String) SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).getValue(SP_STAFF_ID, "9999");
    }

    private static final String SP_PRIVACY_DIALOG_SHOW = "privacy_dialog_show";

    public static void setShowPrivacyDialog(Context context, boolean isShow) {
        // The privacy dialog flag uses the "setting" file so that it is kept apart from the
        // session keys in SP_FILE_NAME.
        SharedPreferencesHelper.getInstance(context,"setting").put(SP_PRIVACY_DIALOG_SHOW, isShow);
    }


    public static boolean getShowPrivacyDialog(Context context) {
        return (boolean) SharedPreferencesHelper.getInstance(context,"setting").getValue(SP_PRIVACY_DIALOG_SHOW, true);
    }

    public static void setShowPrefectUserInfo(Context context, boolean isShow) {
        SharedPreferencesHelper.getInstance(context,"setting").put(SP_SHOW_PREFECT_USER_INFO, isShow);
    }

    public static boolean getShowPrefectUserInfo(Context context) {
        return (boolean) SharedPreferencesHelper.getInstance(context,"setting").getValue(SP_SHOW_PREFECT_USER_INFO, true);
    }

    public static void setIsAgent(Context context,boolean is){
        SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).put(SP_IS_AGENT,is);
    }

    public static boolean isAgent(Context context){
        return (boolean) SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).getValue(SP_IS_AGENT,false);
    }

    public static void setProvince(Context context,String province){
        SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).put(SP_PROVINCE,province);
    }

    public static String getProvince(Context context){
        return (String) SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).getValue(SP_PROVINCE,"");
    }

    public static void setCity(Context context, String city) {

        SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).put(SP_CITY,city);
    }

    public static String getCity(Context context){

        return (String) SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).getValue(SP_CITY,"");
    }


    public static void setShowSuggestedMatchDialog(Context context,boolean isShowAgain){


        // The flag defaults to true, so the dialog shows until false is stored; clear removes it,
        // which shows the dialog again after logout.
        SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).put(SP_SUGGESTED_MATCH_SHOW,isShowAgain);

    }

    public static boolean getShowSuggestedMatchDialog(Context context){
        return (boolean) SharedPreferencesHelper.getInstance(context,SP_FILE_NAME).getValue(SP_SUGGESTED_MATCH_SHOW,true);

    }

    /**
     * 保存首次进入标记
     * @param context
     * @param num
     */
    public static void setFirstEnter(Context context,int num){

        // The first-enter counter is an int in the "setting" file, read back with a default of 0.
        SharedPreferencesHelper.getInstance(context,"setting").put(SP_KEY_FIRST_ENTER,num);
    }

    public static int getFirstEnter(Context context){
        return (int) SharedPreferencesHelper.getInstance(context,"setting").getValue(SP_KEY_FIRST_ENTER,0);
    }



    /**
     * Uses the one-argument getInstance overload instead of naming a file. The keys in "setting"
     * and SP_SHOW_AGENT_QR are not in this list, so they remain after this call.
     */
    public static void clear(Context context) {
        SharedPreferencesHelper.getInstance(context).remove(SP_KEY_LOGIN_TIME);
        SharedPreferencesHelper.getInstance(context).remove(SP_KEY_TOKEN);
        SharedPreferencesHelper.getInstance(context).remove(SP_KEY_NICK_NAME);
        SharedPreferencesHelper.getInstance(context).remove(SP_KEY_TOKEN_TYPE);
        SharedPreferencesHelper.getInstance(context).remove(SP_KEY_ID);
        SharedPreferencesHelper.getInstance(context).remove(SP_KEY_PHONE);
        SharedPreferencesHelper.getInstance(context).remove(SP_STAFF_ID);
        SharedPreferencesHelper.getInstance(context).remove(SP_INSIDE_POP_SHOW_DATE);
        SharedPreferencesHelper.getInstance(context).remove(SP_SUGGESTED_MATCH_SHOW);
        SharedPreferencesHelper.getInstance(context).remove(SP_IS_AGENT);
        SharedPreferencesHelper.getInstance(context).remove(SP_PROVINCE);
        SharedPreferencesHelper.getInstance(context).remove(SP_CITY);
        SharedPreferencesHelper.getInstance(context).remove(SP_NOTICE_MSG);
        SharedPreferencesHelper.getInstance(context).remove(SP_AGREE_LOCATION);
        SharedPreferencesHelper.getInstance(context).remove(SP_SUBSCRIBE_NOTICE);
    }

}
