// Stand-in for XPopup's BasePopupView: a full-size FrameLayout with a dimmed background that show()
// adds over the activity's content (android.R.id.content). On first show the implementation layout
// (getImplLayoutId) is inflated as its child, then onCreate() runs. Touching outside that layout or
// pressing back dismisses it when the builder allows.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class BasePopupView extends FrameLayout {

    private Context hostContext;
    private boolean dismissOnTouchOutside = true;
    private boolean dismissOnBackPressed = true;
    private boolean destroyOnDismiss;
    private XPopupCallback callback;
    private boolean created;
    /** The part of the popup that counts as inside for touches and size limits. */
    View contentView;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** Options from XPopup.Builder. */
    public void setOptions(Context context, boolean dismissOnTouchOutside, boolean dismissOnBackPressed,
                           boolean destroyOnDismiss, XPopupCallback callback) {
        this.hostContext = context;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.destroyOnDismiss = destroyOnDismiss;
        this.callback = callback;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    /** 0: no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    /** 0: the layout's own size; MATCH_PARENT (-1) or a size in px otherwise. */
    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /**
     * Never called in this stub, so a subclass's animator has no effect; XPopup runs the returned
     * animator when the popup shows and dismisses.
     */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    int contentGravity() {
        return Gravity.CENTER;
    }

    void addContent() {
        if (getImplLayoutId() == 0) return;
        contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.gravity = contentGravity();
        if (getPopupWidth() != 0) lp.width = getPopupWidth();
        if (getPopupHeight() != 0) lp.height = getPopupHeight();
        addView(contentView, lp);
    }

    public BasePopupView show() {
        if (getParent() != null) return this;
        Activity activity = activityOf(getContext());
        if (activity == null) activity = activityOf(hostContext);
        if (activity == null) throw new IllegalStateException("A popup needs an Activity context");
        if (!created) {
            created = true;
            addContent();
            onCreate();
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        // Runs right after the view is added here; XPopup calls onShow only once its show
        // animation has ended.
        if (callback != null) callback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (!(getParent() instanceof ViewGroup)) return;
        ((ViewGroup) getParent()).removeView(this);
        if (destroyOnDismiss) {
            removeAllViews();
            contentView = null;
            created = false;
        }
        // Likewise called at once on removal, whereas XPopup calls onDismiss after the dismiss
        // animation finishes.
        if (callback != null) callback.onDismiss(this);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (contentView == null) return;
        int width = contentView.getMeasuredWidth(), height = contentView.getMeasuredHeight();
        int maxWidth = getMaxWidth(), maxHeight = getMaxHeight();
        if ((maxWidth > 0 && width > maxWidth) || (maxHeight > 0 && height > maxHeight)) {
            contentView.measure(MeasureSpec.makeMeasureSpec(maxWidth > 0 ? Math.min(width, maxWidth) : width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(maxHeight > 0 ? Math.min(height, maxHeight) : height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && dismissOnTouchOutside) {
            View c = contentView;
            boolean inside = c != null && event.getX() >= c.getLeft() && event.getX() < c.getRight()
                    && event.getY() >= c.getTop() && event.getY() < c.getBottom();
            if (!inside) dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) dismiss();
        return true;
    }
}
