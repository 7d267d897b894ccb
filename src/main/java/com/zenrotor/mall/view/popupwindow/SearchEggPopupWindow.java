/*
 * A centred popup for acting on one egg entry. Its buttons either close it, swap the egg frame for
 * a give-up panel, or ask the server to receive the egg with an open/not-open flag. On an accepted
 * result code it opens a follow-up animation popup with the returned coupon list and closes
 * itself. On any other code it toasts the server message. The view fields are filled by the
 * ButterKnife.bind call in onCreate, so they and the click handling exist only after the popup is
 * created.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.EggsMapBean;
import com.zenrotor.mall.module.user.entity.BigPackCouponList;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.model.Response;

public class SearchEggPopupWindow extends CenterPopupView {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.fl_search_egg)
    FrameLayout flSearchEgg;
    @BindView(R.id.img_search_egg_close)
    ImageView imgSearchEggClose;
    @BindView(R.id.img_coax_back)
    ImageView imgCoaxBack;
    @BindView(R.id.img_search_egg_give_up)
    ImageView imgSearchEggGiveUp;
    @BindView(R.id.img_finish_stroke)
    ImageView imgFinishStroke;
    @BindView(R.id.img_search_egg_start)
    ImageView imgSearchEggStart;
    @BindView(R.id.ll_search_egg_give_up)
    LinearLayout llSearchEggGiveUp;

    /**
     * Supplies the activity id and receive id for every receive request; it is dereferenced
     * without a null check, so it must be non-null before any button that calls receiveSearchEggs
     * is tapped.
     */
    private EggsMapBean eggsMap;

    public SearchEggPopupWindow(Context context, EggsMapBean eggsMapData) {
        super(context);
        this.eggsMap = eggsMapData;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding here, after super.onCreate, fills the @BindView fields and attaches the @OnClick
        // handler; before this, onClick's view fields are null.
        ButterKnife.bind(this);
    }

    /**
     * isOpenEggs goes both to the server call and to the animation popup; the start and coax-back
     * buttons pass true, and the finish-stroke button passes false.
     */
    private void receiveSearchEggs(boolean isOpenEggs) {
        ModuleMainApiManager.receiverEggs(isOpenEggs, eggsMap.getEggsActivityId(), eggsMap.getEggsReceiveId(), new JsonCallback<BQJResponse<BigPackCouponList>>() {
            @Override
            public void onSuccess(Response<BQJResponse<BigPackCouponList>> response) {
                // Codes 0 and 30039 both take the success path, and the code itself is handed on
                // so the next popup can tell them apart; any other code leaves this popup open and
                // only shows the server's message.
                if (response.body().getCode() == 0 || response.body().getCode() == 30039){
                    BigPackCouponList bigPackCouponList = response.body().getData();
                    // The follow-up popup is built from this popup's context before this one is
                    // dismissed; it closes on an outside touch or Back.
                    new XPopup.Builder(SearchEggPopupWindow.this.getContext())
                            .dismissOnTouchOutside(true)
                            .dismissOnBackPressed(true)
                            .asCustom(new SearchEggAnimPopupWindow(SearchEggPopupWindow.this.getContext(), isOpenEggs, bigPackCouponList.getCouponList(), response.body().getCode()))
                            .show();
                    SearchEggPopupWindow.this.dismiss();
                }else {
                    ToastUtils.showShortToast(SearchEggPopupWindow.this.getContext(), response.body().getMessage());
                }
            }
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_search_egg;
    }

    @OnClick({R.id.img_close, R.id.img_search_egg_close, R.id.img_search_egg_start, R.id.img_finish_stroke, R.id.img_coax_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.img_search_egg_close:
                // This close icon does not dismiss the popup: it hides the egg frame and the top
                // close icon and reveals the give-up layout instead.
                flSearchEgg.setVisibility(View.GONE);
                llSearchEggGiveUp.setVisibility(View.VISIBLE);
                imgClose.setVisibility(View.GONE);
                break;
            case R.id.img_search_egg_start:
                receiveSearchEggs(true);
                break;
            case R.id.img_finish_stroke:
                receiveSearchEggs(false);
                break;
            case R.id.img_coax_back:
                // Coax-back sends the same request as the start button, with isOpenEggs true.
                receiveSearchEggs(true);
                break;
        }
    }
}
