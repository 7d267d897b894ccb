/*
 * Shows a centered popup whose body is the text of the `protocol.txt` asset, rendered as HTML,
 * with a cancel button and an agree button. `onCreate` binds the views first, then reads the
 * asset, then `initView` fills the text and wires the buttons. Each button reports to the listener
 * given to the constructor and then dismisses the popup. The popup's size is capped at 550 dp high
 * and 85% of the screen width.
 */
package com.zenrotor.mall.view.popupwindow;

import android.app.Activity;
import android.content.res.AssetManager;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrotor.mall.R;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.utils.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class PrivacyPopupWindow extends CenterPopupView {
    @BindView(R.id.tv_cacel)
    TextView tvCacel;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    /**
     * Called from both button handlers without a null check, so the constructor must receive a
     * non-null listener.
     */
    private onConfirmResultListenner confirmResultListenner;
    private Activity activity;

    public PrivacyPopupWindow(@NonNull Activity context, onConfirmResultListenner listenner) {
        super(context);
        activity=context;
        confirmResultListenner = listenner;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding fills the `@BindView` fields, so it must run before `initView`, which reads
        // them.
        ButterKnife.bind(this);
        String content = readStringFromAssets();
        initView(content);
    }

    /**
     * Appends the first line as it is and wraps each later line in `<br>…</br>`; for lines "A",
     * "B", "C" the result is "A<br>B</br><br>C</br>". If an `IOException` occurs, the stack trace
     * is printed and whatever was read before it is returned.
     */
    private String readStringFromAssets() {
        AssetManager assetManager = activity.getApplicationContext().getAssets();
        StringBuffer stringBuffer = new StringBuffer();
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = assetManager.open("protocol.txt");
            // No charset is passed, so bytes are decoded with the platform default charset.
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            String temp = bufferedReader.readLine();
            stringBuffer.append(temp);
            while ((temp = bufferedReader.readLine()) != null) {
                stringBuffer.append("<br>" + temp + "</br>");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the readers in the reverse order of opening; a failure while closing is only
            // printed and does not change the returned text.
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return stringBuffer.toString();
    }

    private void initView(String content) {
        // `Html.fromHtml` turns the `<br>` tags added by `readStringFromAssets` into line breaks,
        // so each line after the first starts on a new line.
        tvProtocol.setText(Html.fromHtml(content));
        tvCacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told about the choice before the popup is dismissed; the agree
                // handler keeps the same order.
                confirmResultListenner.onCancel();
                dismiss();
            }
        });

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmResultListenner.onAgree();
                dismiss();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        return DisplayUtils.dip2px(activity, 550);
    }

    @Override
    protected int getMaxWidth() {
        // On a screen 1080 px wide, this gives (int)(1080 × 0.85) = 918 px.
        return (int) (ScreenUtils.getScreenWidth(activity) * 0.85);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dailog_privary;
    }

    public interface onConfirmResultListenner {
        void onAgree();

        void onCancel();
    }
}
