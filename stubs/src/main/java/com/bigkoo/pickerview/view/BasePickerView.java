// Stand-in for Android-PickerView's BasePickerView: a dimmed full-size view that show() adds over the
// activity's content, holding a bottom panel with cancel / title / submit and a row of NumberPicker
// columns. Submit reports the picked values (returnData) and closes the picker.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView extends FrameLayout {

    protected final PickerOptions mPickerOptions;
    protected final TextView btnSubmit;
    private final LinearLayout panel;
    private final LinearLayout columns;

    public BasePickerView(PickerOptions options) {
        super(options.context);
        mPickerOptions = options;
        setBackgroundColor(0x60000000);
        panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView btnCancel = barText(options.textContentCancel, options.textColorCancel, 16);
        TextView title = barText(options.textContentTitle, options.textColorTitle, options.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        btnSubmit = barText(options.textContentConfirm, options.textColorConfirm, 16);
        bar.addView(btnCancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(btnSubmit);
        panel.addView(bar);
        columns = new LinearLayout(getContext());
        columns.setGravity(Gravity.CENTER_HORIZONTAL);
        panel.addView(columns);

        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
    }

    private TextView barText(String text, Integer color, int sizeSp) {
        TextView view = new TextView(getContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextSize(sizeSp);
        if (color != null) view.setTextColor(color);
        return view;
    }

    protected NumberPicker addColumn() {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setWrapSelectorWheel(false);
        // The content size is applied only on API 29 and up, where NumberPicker.setTextSize
        // exists, and only when it is set. Otherwise the wheel keeps the platform size, unlike the
        // library, which draws its own wheel at the chosen size, 18 sp by default.
        if (mPickerOptions.textSizeContent > 0 && Build.VERSION.SDK_INT >= 29) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent, getResources().getDisplayMetrics()));
        }
        columns.addView(picker, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Reports the picked values to the listener, as the submit button does. */
    public abstract void returnData();

    public void show() {
        if (getParent() != null) return;
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ViewGroup root = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        // The picker appears without the library's slide-in animation from the bottom.
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    public boolean isShowing() {
        return getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mPickerOptions.cancelable && event.getY() < panel.getTop()) dismiss();
        return true;
    }
}
