/*
 * A dialog built entirely in its constructor: it shows the title and amount, keeps the keyboard up
 * and watches the password field. When the field reaches six characters, the dialog closes and
 * passes the text to onSubmit. The close button only dismisses; the forget link dismisses and then
 * calls onForgetPayPassword. The listener is called without a null check, so it must be supplied.
 */
package com.zenrotor.mall.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.utils.ScreenUtils;
import com.zenrotor.mall.utils.ShapeUtils;

/**
 * 支付密码输入框：显示标题与金额，输满6位数字即关闭并把密码交给调用方；
 * "忘记密码"关闭后交给调用方去验证手机。
 */
public class PayPasswordDialog extends Dialog {

    public interface onSubmitWithDraw {
        void onSubmit(String payPassword);

        void onForgetPayPassword();
    }

    public PayPasswordDialog(Context context, String amount, String title, final onSubmitWithDraw listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pay_password);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 85% of the screen width; the height wraps the content.
        window.setLayout((int) (ScreenUtils.getScreenWidth(context) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Shows the soft keyboard whenever the window gets focus, so typing can start at once.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        ShapeUtils.shapeColorWhiteRadiu10(findViewById(R.id.ll_pay_password));

        ((TextView) findViewById(R.id.tv_pay_password_title)).setText(title);
        ((TextView) findViewById(R.id.tv_pay_password_amount)).setText("¥" + amount);
        final EditText etPassword = findViewById(R.id.et_pay_password);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only when the length is exactly six; a single change that takes the text
                // past six does not submit.
                if (s.length() == 6) {
                    // Dismisses before the callback, so the listener runs with the dialog already
                    // closed.
                    dismiss();
                    listener.onSubmit(s.toString());
                }
            }
        });
        findViewById(R.id.tv_pay_password_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_forget_pay_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onForgetPayPassword();
            }
        });
    }
}
