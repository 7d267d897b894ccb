/*
 * Base callback that parses JSON responses into typed objects and turns failures into toasts.
 * convertResponse takes the target type from the Type or Class constructor argument, or else from
 * the subclass's generic argument, and hands parsing to JsonConvert. onStart adds the stored token
 * as Authorization. onError maps each exception to a message; BQJException codes 401 and 402 also
 * clear the login state and open the login page.
 */
package com.zenrotor.mall.net;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zenrotor.mall.BQJMethodChannel;
import com.zenrotor.mall.MyApplication;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.LoginManager;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * Json返回处理
 * {@link #onSuccess(Response)} 执行成功
 * {@link #onError(Response)} 执行失败
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    private Type type;
    private Class<T> clazz;

    public JsonCallback() {
    }

    /**
     * Set only by the Context constructor; when null, onError returns right after super.onError,
     * so such callbacks show no error toasts.
     */
    private Context context;

    public JsonCallback(Context context) {
        this.context = context;
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        if (response == null || response.getException() == null || context == null)
            return;
        if (response.getException() == null){
            return;
        }
        // ConnectException is a SocketException, so listing it here gives it the network message
        // before the SocketException branch.
        if (response.getException() instanceof NetworkErrorException
                || response.getException() instanceof ConnectException
                || response.getException() instanceof UnknownHostException) {
            ToastUtils.showShortToast(context, "网络异常，请检查您的wifi和4G网络！");
        } else if (response.getException() instanceof HttpException) {
            ToastUtils.showShortToast(context, "您的网络可能有点问题");
        } else if (response.getException() instanceof SocketException) {
            ToastUtils.showShortToast(context, "服务繁忙，请稍后再试");
        } else {
            if (response.getException() instanceof BQJException) {
                ToastUtils.showShortToast(context, response.getException().getMessage());
                int code = ((BQJException) response.getException()).getCode();
                // Logs the user out: deletes the push alias keyed by login time, clears shared
                // preferences, tells the Flutter side the token is invalid, finishes the other
                // activities and opens login; other codes fall through to the general toast.
                if (code == 401 || code == 402) {
                    //清除别名
                    JPushInterface.deleteAlias(context, BQJSPUtils.getLoginTime(context));
                    SharedPreferencesHelper.getInstance(context).clear();
                    BQJMethodChannel.getInstance().nativeInvokeFlutterInvalidToken();
                    ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
                    //跳转登陆操作
                    LoginManager.jumpLoginPage(context);
                    return;
                }
            }
            String errorMsg = "服务繁忙，请稍后再试";
            if (!TextUtils.isEmpty(response.getException().getMessage())) {
                errorMsg = response.getException().getMessage();
            }
            ToastUtils.showShortToast(context, errorMsg);
        }

    }


    /**
     * 按泛型类型把响应交给JsonConvert解析
     */
    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        if (type == null) {
            if (clazz != null) {
                //指定了Class,直接解析成VO
                return new JsonConvert<>(clazz).convertResponse(response);
            } else {
                //未指定类型,获取泛型的具体类型
                Type genType = getClass().getGenericSuperclass();
                // Reads the direct superclass's type argument: for an anonymous new
                // DialogCallback<BQJResponse<Object>>(ctx){...} this is BQJResponse<Object>,
                // cached in type for later calls; that superclass must carry a concrete type
                // argument.
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
                return new JsonConvert<T>(type).convertResponse(response);
            }
        } else {
            return new JsonConvert<T>(type).convertResponse(response);
        }
    }


    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        //统一添加header
        if (context != null) {
            request.headers("Authorization", BQJSPUtils.getToken(context));
        } else if (MyApplication.getContext() != null) {
            request.headers("Authorization", BQJSPUtils.getToken(MyApplication.getContext()));
        }
    }
}
