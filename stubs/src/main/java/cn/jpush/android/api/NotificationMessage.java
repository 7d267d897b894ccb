// Stand-in for JPush's NotificationMessage: a push notification; the app reads its extras (JSON).
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
