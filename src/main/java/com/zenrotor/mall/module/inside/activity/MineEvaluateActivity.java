/*
 * Shows a pull-to-refresh list of evaluation rows under a header. The header holds a nickname, an
 * avatar, an invite code, four star-rated scores with their values, two summary scores and five
 * honor-level icons. initView builds the list, the header and the empty view. initData and each
 * pull-down ask the presenter for data, and the presenter answers through bindMineEvaluateDataToUI
 * for the rows and bindCommentScoreDataToUI for the header. The header's views live in
 * HeaderViewHoder, bound apart from the activity's own views because the header layout is inflated
 * on its own. The invite code is kept in a static field so the holder's copy handler can read it.
 */
package com.zenrotor.mall.module.inside.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.inside.adapter.MineEvaluateAdapter;
import com.zenrotor.mall.module.inside.contact.MineEvaluateView;
import com.zenrotor.mall.module.inside.entity.MineEvaluateBean;
import com.zenrotor.mall.module.inside.presenter.MineEvaluatePresenter;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.old.MyUtils.RatingBars;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.CustomRefreshHeader;
import com.zenrotor.mall.view.EmptyView;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MineEvaluateActivity extends KBaseActivity<MineEvaluatePresenter> implements MineEvaluateView, OnRefreshListener {
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    @BindView(R.id.srf_common)
    SmartRefreshLayout srfCommon;
    /**
     * Created in initView and read by bindCommentScoreDataToUI, so header data must not reach the
     * activity before initView has run.
     */
    private HeaderViewHoder headerViewHoder;
    private MineEvaluateAdapter mineEvaluateAdapter;
    /**
     * Last invite code received. bindCommentScoreDataToUI sets it and the copy handler reads it.
     * Being static, it is shared by every instance and outlives the activity, so before the first
     * reply it holds whatever an earlier instance left, or null.
     */
    private static String inviteCode;

    /**
     * Passes no extras, since the screen fetches all its data through the presenter.
     */
    public static void jumpMineEvaluateActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MineEvaluateActivity.class));
    }

    @Override
    protected int setLayoutId() {
        // Shared list layout. It must contain rcv_common and srf_common, which the activity
        // binding requires.
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        initToolBar(true, "我的评价");
        srfCommon.setRefreshHeader(new CustomRefreshHeader(this));
        srfCommon.setOnRefreshListener(this);
        rcvCommon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Inflated with no parent, so the layout params on its XML root are not applied. The
        // adapter shows it as a header row.
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_mine_evaluate_header, null);
        // Binding happens inside the holder's constructor, so all header fields are ready once
        // this returns.
        headerViewHoder = new HeaderViewHoder(headerView, this);
        mineEvaluateAdapter = new MineEvaluateAdapter();
        // Set so the header stays visible alongside the empty view, which keeps the scores on
        // screen when there are no rows.
        mineEvaluateAdapter.setHeaderAndEmpty(true);
        mineEvaluateAdapter.addHeaderView(headerView);
        EmptyView emptyView = new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_data)
                .title("对不起，没有更多评价~")
                .build();
        mineEvaluateAdapter.setEmptyView(emptyView);
        rcvCommon.setAdapter(mineEvaluateAdapter);
    }

    @Override
    protected void initData() {
        // First load. onRefresh repeats the same request.
        presenter.getMineEvaluateData();
    }

    @Override
    public void bindMineEvaluateDataToUI(List<MineEvaluateBean.CommentContentBean.RowsBean> rowsBeanList) {
        mineEvaluateAdapter.setNewData(rowsBeanList);
        mineEvaluateAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindCommentScoreDataToUI(MineEvaluateBean.CommentScoreBean commentScoreBean) {
        headerViewHoder.tvNickName.setText(commentScoreBean.getNickName());
        Glide.with(this).load(commentScoreBean.getAvatarImg()).into(headerViewHoder.imgHeadPic);
        headerViewHoder.tvInviteCode.setText("邀请码:" + commentScoreBean.getInviteCode());
        // Stored apart from the label because the label carries a prefix and the copy handler
        // needs the bare code.
        inviteCode = commentScoreBean.getInviteCode();
        headerViewHoder.rbStartUpdateSpeed.setStar((float) commentScoreBean.getReplySpeed());
        headerViewHoder.tvUpdateSpeed.setText(String.valueOf(DoubleArith.round(commentScoreBean.getReplySpeed(), 1)));
        headerViewHoder.rbDealWithQuestion.setStar((float) commentScoreBean.getHandleQuestion());
        headerViewHoder.tvDealWithQuestion.setText(String.valueOf(DoubleArith.round(commentScoreBean.getHandleQuestion(), 1)));
        headerViewHoder.rbDealWithAttitude.setStar((float) commentScoreBean.getHandleManner());
        headerViewHoder.tvDealWithAttitude.setText(String.valueOf(DoubleArith.round(commentScoreBean.getHandleManner(), 1)));
        headerViewHoder.rbReturnVisit.setStar((float) commentScoreBean.getReturnVisit());
        headerViewHoder.tvReturnVisit.setText(String.valueOf(DoubleArith.round(commentScoreBean.getReturnVisit(), 1)));
        headerViewHoder.tvTotal.setText("综合评分：" + DoubleArith.round(commentScoreBean.getAverageScore(), 1));
        headerViewHoder.tvAvg.setText("客服平均分：" + DoubleArith.round(commentScoreBean.getTotalScore(), 1));
        // Honor score picks both an icon and how many of the five slots get it. With starlow1, the
        // first band ends below 11 and later bands end at 40, 90, 150 and 250, adding one slot
        // each, up to five. The same five-band pattern then repeats: starlow2 with bands ending at
        // 500, 1000, 2000, 5000 and 10000, starlow3 with bands ending at 20000 through 500000, and
        // starlow4 above that. For example, 1500 passes >1000 && <2001 and sets three starlow2
        // icons.
        if (commentScoreBean.getHonorScore() < 11) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.drawable.starlow1);
        } else if (commentScoreBean.getHonorScore() > 10 && commentScoreBean.getHonorScore() < 41) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.drawable.starlow1);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.drawable.starlow1);
        } else if (commentScoreBean.getHonorScore() > 40 && commentScoreBean.getHonorScore() < 91) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.drawable.starlow1);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.drawable.starlow1);
            headerViewHoder.imgHonorLevelThree.setImageResource(R.drawable.starlow1);
        } else if (commentScoreBean.getHonorScore() > 90 && commentScoreBean.getHonorScore() < 151) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.drawable.starlow1);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.drawable.starlow1);
            headerViewHoder.imgHonorLevelThree.setImageResource(R.drawable.starlow1);
            headerViewHoder.imgHonorLevelFour.setImageResource(R.drawable.starlow1);
        } else if (commentScoreBean.getHonorScore() > 150 && commentScoreBean.getHonorScore() < 251) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.drawable.starlow1);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.drawable.starlow1);
            headerViewHoder.imgHonorLevelThree.setImageResource(R.drawable.starlow1);
            headerViewHoder.imgHonorLevelFour.setImageResource(R.drawable.starlow1);
            headerViewHoder.imgHonorLevelFive.setImageResource(R.drawable.starlow1);
        } else if (commentScoreBean.getHonorScore() > 250 && commentScoreBean.getHonorScore() < 501) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.drawable.starlow2);
        } else if (commentScoreBean.getHonorScore() > 500 && commentScoreBean.getHonorScore() < 1001) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.drawable.starlow2);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.drawable.starlow2);
        } else if (commentScoreBean.getHonorScore() > 1000 && commentScoreBean.getHonorScore() < 2001) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.drawable.starlow2);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.drawable.starlow2);
            headerViewHoder.imgHonorLevelThree.setImageResource(R.drawable.starlow2);
        } else if (commentScoreBean.getHonorScore() > 2000 && commentScoreBean.getHonorScore() < 5001) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.drawable.starlow2);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.drawable.starlow2);
            headerViewHoder.imgHonorLevelThree.setImageResource(R.drawable.starlow2);
            headerViewHoder.imgHonorLevelFour.setImageResource(R.drawable.starlow2);
        } else if (commentScoreBean.getHonorScore() > 5000 && commentScoreBean.getHonorScore() < 10001) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.drawable.starlow2);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.drawable.starlow2);
            headerViewHoder.imgHonorLevelThree.setImageResource(R.drawable.starlow2);
            headerViewHoder.imgHonorLevelFour.setImageResource(R.drawable.starlow2);
            headerViewHoder.imgHonorLevelFive.setImageResource(R.drawable.starlow2);
        } else if (commentScoreBean.getHonorScore() > 10000 && commentScoreBean.getHonorScore() < 20001) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.drawable.starlow3);
        } else if (commentScoreBean.getHonorScore() > 20000 && commentScoreBean.getHonorScore() < 50001) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.drawable.starlow3);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.drawable.starlow3);
        } else if (commentScoreBean.getHonorScore() > 50000 && commentScoreBean.getHonorScore() < 100001) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.drawable.starlow3);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.drawable.starlow3);
            headerViewHoder.imgHonorLevelThree.setImageResource(R.drawable.starlow3);
        } else if (commentScoreBean.getHonorScore() > 100000 && commentScoreBean.getHonorScore() < 200001) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.drawable.starlow3);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.drawable.starlow3);
            headerViewHoder.imgHonorLevelThree.setImageResource(R.drawable.starlow3);
            headerViewHoder.imgHonorLevelFour.setImageResource(R.drawable.starlow3);
        } else if (commentScoreBean.getHonorScore() > 200000 && commentScoreBean.getHonorScore() < 500001) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.drawable.starlow3);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.drawable.starlow3);
            headerViewHoder.imgHonorLevelThree.setImageResource(R.drawable.starlow3);
            headerViewHoder.imgHonorLevelFour.setImageResource(R.drawable.starlow3);
            headerViewHoder.imgHonorLevelFive.setImageResource(R.drawable.starlow3);
        } else if (commentScoreBean.getHonorScore() > 500000 && commentScoreBean.getHonorScore() < 1000001) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.drawable.starlow4);
        } else if (commentScoreBean.getHonorScore() > 1000000 && commentScoreBean.getHonorScore() < 2000001) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.drawable.starlow4);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.drawable.starlow4);
        } else if (commentScoreBean.getHonorScore() > 2000000 && commentScoreBean.getHonorScore() < 5000001) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.drawable.starlow4);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.drawable.starlow4);
            headerViewHoder.imgHonorLevelThree.setImageResource(R.drawable.starlow4);
        } else if (commentScoreBean.getHonorScore() > 5000000 && commentScoreBean.getHonorScore() < 10000001) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.drawable.starlow4);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.drawable.starlow4);
            headerViewHoder.imgHonorLevelThree.setImageResource(R.drawable.starlow4);
            headerViewHoder.imgHonorLevelFour.setImageResource(R.drawable.starlow4);
        } else if (commentScoreBean.getHonorScore() > 10000000) {
            headerViewHoder.imgHonorLevelOne.setImageResource(R.drawable.starlow4);
            headerViewHoder.imgHonorLevelTwo.setImageResource(R.drawable.starlow4);
            headerViewHoder.imgHonorLevelThree.setImageResource(R.drawable.starlow4);
            headerViewHoder.imgHonorLevelFour.setImageResource(R.drawable.starlow4);
            headerViewHoder.imgHonorLevelFive.setImageResource(R.drawable.starlow4);
        }
    }

    @Override
    public MineEvaluatePresenter initPresenter() {
        // The presenter receives this activity as its view, which is how it calls back the two
        // bind methods.
        return new MineEvaluatePresenter(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads both the header and the list through the same call initData uses.
        presenter.getMineEvaluateData();
        // Closes the refresh header after 2000 ms whether or not the reply has arrived, since
        // nothing here ties the close to the request finishing.
        srfCommon.finishRefresh(2000);
    }

    /**
     * Holds the header's views. It is static, so it keeps no implicit reference to the activity
     * and takes the context it needs as an explicit argument.
     */
    static class HeaderViewHoder {
        @BindView(R.id.img_head_pic)
        CircleImageView imgHeadPic;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_invite_code)
        TextView tvInviteCode;
        @BindView(R.id.tv_invite_code_copy)
        TextView tvInviteCodeCopy;
        @BindView(R.id.rb_start_update_speed)
        RatingBars rbStartUpdateSpeed;
        @BindView(R.id.tv_update_speed)
        TextView tvUpdateSpeed;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.rb_deal_with_question)
        RatingBars rbDealWithQuestion;
        @BindView(R.id.tv_deal_with_question)
        TextView tvDealWithQuestion;
        @BindView(R.id.tv_avg)
        TextView tvAvg;
        @BindView(R.id.rb_deal_with_attitude)
        RatingBars rbDealWithAttitude;
        @BindView(R.id.tv_deal_with_attitude)
        TextView tvDealWithAttitude;
        @BindView(R.id.img_honor_level_one)
        ImageView imgHonorLevelOne;
        @BindView(R.id.img_honor_level_two)
        ImageView imgHonorLevelTwo;
        @BindView(R.id.img_honor_level_three)
        ImageView imgHonorLevelThree;
        @BindView(R.id.img_honor_level_four)
        ImageView imgHonorLevelFour;
        @BindView(R.id.img_honor_level_five)
        ImageView imgHonorLevelFive;
        @BindView(R.id.rb_return_visit)
        RatingBars rbReturnVisit;
        @BindView(R.id.tv_return_visit)
        TextView tvReturnVisit;
        /**
         * The activity passed in by initView, used to reach the clipboard service and to show the
         * toast.
         */
        private Context context;

        public HeaderViewHoder(View headerView, Context context) {
            this.context = context;
            // Runs the header binding class against headerView, which fills the fields above and
            // attaches the copy click.
            ButterKnife.bind(this, headerView);
        }

        @OnClick(R.id.tv_invite_code_copy)
        public void onClick() {
            // Nothing is copied and no toast is shown until a non-empty code has been received.
            if (!TextUtils.isEmpty(inviteCode)) {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Plain-text clip. "Label" only describes the clip, and the pasted text is the
                // code itself.
                ClipData clip = ClipData.newPlainText("Label", inviteCode);
                cmb.setPrimaryClip(clip);
                ToastUtils.showShortToast(context, "复制成功");
            }
        }
    }
}
