// Stand-in for the app's TyCountDownView, a CountdownView (countdownview 2.1.6) subclass that the
// served library does not contain; it adds nothing the app calls.
package cn.iwgang.countdownview;

import android.content.Context;
import android.util.AttributeSet;

public class TyCountDownView extends CountdownView {
    public TyCountDownView(Context context) {
        super(context);
    }

    public TyCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
