/*
 * Centered dialog that offers to join an existing super group or to start a new one. The
 * constructor stores the leader name, team size, discount and a callback. initView renders the
 * first three into an HTML title. Both action buttons report the choice through
 * CallBack.onCallBack and then dismiss; the close icon dismisses without calling back.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.utils.ShapeUtils;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 功能描述：超级拼团参团提示
 */
public class SuperGroupNoticePopupWindow extends CenterPopupView {
    @BindView(R.id.tv_notice_title)
    TextView tvNotiveTitle;
    @BindView(R.id.tv_start_super_group)
    TextView tvStartSuperGroup;
    @BindView(R.id.tv_join_super_group)
    TextView tvJoinSuperGroup;
    @BindView(R.id.img_close)
    ImageView imgClose;

    private String mTeamLeader;
    private int mTeamCount;
    private double mTeamDiscountPrice;
    /**
     * Must be non-null, because both action buttons call it without a check.
     */
    private CallBack mCallBack;

    public SuperGroupNoticePopupWindow(Context context, String teamLader, int teamCount, double teamDiscoutPrice,
            CallBack callBack) {
        super(context);
        mTeamLeader = teamLader;
        mTeamCount = teamCount;
        mTeamDiscountPrice = teamDiscoutPrice;
        mCallBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_super_group_notice;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The start button gets a white fill with a pink stroke, and the join button a solid pink
        // fill, both with 17-unit corners.
        ShapeUtils.shapeFilletStroke(tvStartSuperGroup, 17f, R.color.white, 1, R.color.coloreb6f82);
        ShapeUtils.shapeFillet(tvJoinSuperGroup, 17F, R.color.coloreb6f82);
        // Html.fromHtml turns the br tag into a line break and the font tag into red text around
        // the discount. With a team count of 3, the second line begins “3人团”. DoubleArith.DF
        // formats the discount amount.
        tvNotiveTitle.setText(Html.fromHtml("您可直接参与" + mTeamLeader + "的<br>“" + mTeamCount + "人团”本品下单可立减<font color='#d42129'>"
                + DoubleArith.DF(mTeamDiscountPrice) + "元</font>~"
        ));
    }

    @OnClick({R.id.tv_start_super_group, R.id.tv_join_super_group, R.id.img_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_super_group:
                // Passing true means the user chose to start a group, and false (the join button)
                // means joining the leader's group; the callback runs before dismiss.
                mCallBack.onCallBack(true);
                dismiss();
                break;
            case R.id.tv_join_super_group:
                mCallBack.onCallBack(false);
                dismiss();
                break;
            case R.id.img_close:
                dismiss();
                break;
            default:
                break;

        }
    }

    /**
     * Implemented by the caller to receive the start-or-join choice; it is called at most once per
     * button tap.
     */
    public interface CallBack {
        void onCallBack(boolean isStartGroup);
    }
}
