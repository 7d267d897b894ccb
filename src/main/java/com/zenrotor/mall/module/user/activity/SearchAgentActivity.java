/*
 * Lets the user search for an agent by phone number or invite code, then shows that agent's review
 * list under a header card with profile, invite code and honor stars. A tap on the search button
 * or a pull-to-refresh sends the keyword to the presenter, which answers through
 * bindAgentEvaluateDataToUI; that method re-adds the header, fills it and sets the review rows on
 * the adapter. The static nested header holder cannot reach instance fields, so the latest invite
 * code and score bean are kept in static fields that its copy and more-info handlers read. The
 * more-info handler opens a popup with four sub-scores and dims the window until it closes.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.inside.adapter.MineEvaluateAdapter;
import com.zenrotor.mall.module.inside.entity.MineEvaluateBean;
import com.zenrotor.mall.module.user.contact.SearchAgentView;
import com.zenrotor.mall.module.user.presenter.SearchAgentPresenter;
import com.zenrotor.mall.old.MyUtils.RatingBars;
import com.zenrotor.mall.utils.NumberValueUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.CustomRefreshHeader;
import com.zenrotor.mall.view.EmptyView;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchAgentActivity extends KBaseActivity<SearchAgentPresenter> implements SearchAgentView, OnRefreshListener {

    @BindView(R.id.et_serach_keyword)
    EditText etSerachKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rcy_seach)
    RecyclerView rcySeach;
    /**
     * Last keyword taken from the search field. It starts empty, and onRefresh sends whatever
     * value it holds.
     */
    String keyword = "";
    @BindView(R.id.img_serach_back)
    ImageView imgSerachBack;
    @BindView(R.id.swr_search)
    SmartRefreshLayout swrSearch;
    @BindView(R.id.search_toolbar)
    Toolbar searchToolbar;
    /**
     * Static so that the static HeaderViewHoder can read it when copying. Each non-null score
     * result overwrites it, and every instance of this screen shares it.
     */
    static String inviteCode;
    /**
     * Created in initView but attached to the RecyclerView only when a result arrives.
     */
    MineEvaluateAdapter mineEvaluateAdapter;
    /**
     * Static for the same reason as inviteCode, because the more-info popup reads it. A result
     * without a score bean leaves the earlier value in place.
     */
    static MineEvaluateBean.CommentScoreBean commentScoreBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_search;
    }

    @Override
    protected void initData() {

    }

    /**
     * Starts the screen with no extras, so the keyword always comes from the text field.
     */
    public static void jumpSearchAgentActivity(Activity activity) {
        Intent intent = new Intent(activity, SearchAgentActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Pulling down calls onRefresh on this activity.
        swrSearch.setRefreshHeader(new CustomRefreshHeader(this));
        swrSearch.setOnRefreshListener(this);
        etSerachKeyword.setHintTextColor(getContext().getResources().getColor(R.color.baise));
        etSerachKeyword.setHint("请输入手机号/邀请码");
        // Inflated once without a parent, so the same view can be added to and removed from the
        // adapter's header on every result.
        headerView = LayoutInflater.from(this).inflate(R.layout.view_header_search_agent, null);
        // Binds the header views once; later results only change what they display.
        headerViewHoder = new HeaderViewHoder(this, headerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcySeach.setLayoutManager(linearLayoutManager);
        // The adapter shows this view when a result has no review rows; its title says there are
        // no reviews yet.
        EmptyView emptyView = new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_search)
                .title("暂无评价哦!")
                .build();
        mineEvaluateAdapter = new MineEvaluateAdapter();
        mineEvaluateAdapter.setEmptyView(emptyView);
    }

    @Override
    public SearchAgentPresenter initPresenter() {
        return new SearchAgentPresenter(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Repeats the stored keyword without the blank check done in onClick, so an empty keyword
        // is sent if nothing valid was entered.
        presenter.searchAgent(keyword);
        // Closes the refresh indicator after 2000 ms, whether or not the presenter has answered.
        swrSearch.finishRefresh(2000);
    }

    /**
     * Handles only the back icon and the search button; header clicks go to
     * HeaderViewHoder.onClick.
     */
    @OnClick({R.id.img_serach_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_serach_back:
                finish();
                break;
            case R.id.tv_search:
                // Stored before the blank check, so blank input still replaces the keyword that
                // onRefresh reuses.
                keyword = etSerachKeyword.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    // Blank input shows a prompt to enter a phone number or invite code and sends
                    // no request.
                    ToastUtils.showShortToast(this, "请输入手机号或邀请码");
                    return;
                }
                presenter.searchAgent(keyword);
                break;
        }
    }

    /**
     * Static, so it reaches the activity only through its context field and the static inviteCode
     * and commentScoreBean.
     */
    static class HeaderViewHoder {
        @BindView(R.id.img_agent_head_pic)
        CircleImageView imgAgentHeadPic;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_invite_code)
        TextView tvInviteCode;
        @BindView(R.id.tv_invite_code_copy)
        TextView tvInviteCodeCopy;
        @BindView(R.id.tv_honor_level)
        TextView tvHonorLevel;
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
        @BindView(R.id.img_agent_more_info)
        ImageView imgAgentMoreInfo;
        /**
         * The owning activity, used for the clipboard service, toasts, inflating the popup and
         * changing its window's alpha.
         */
        private Activity context;

        public HeaderViewHoder(Activity context, View view) {
            this.context = context;
            // ButterKnife fills the annotated fields through the holder's view-binding class,
            // which also routes both click ids to onClick.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.img_agent_more_info, R.id.tv_invite_code_copy})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_agent_more_info:
                    // The header is added only right after commentScoreBean has been stored
                    // non-null, so this reads the bean from the latest result that had one.
                    showScoreDetailPopup(view, commentScoreBean);
                    break;
                case R.id.tv_invite_code_copy:
                    // Copies only once a code has been received. Before that the tap does nothing
                    // and no toast shows.
                    if (!TextUtils.isEmpty(inviteCode)) {
                        ClipboardManager copy = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
                        // Plain-text clip holding only the code, without the prefix shown in the
                        // header.
                        ClipData clipData = ClipData.newPlainText("Label", inviteCode);
                        copy.setPrimaryClip(clipData);
                        ToastUtils.showShortToast(context, "复制成功");
                    }
                    break;
            }

        }

        public void showScoreDetailPopup(View view, MineEvaluateBean.CommentScoreBean commentScoreBean) {
            // Inflated again on every tap, so each popup shows the bean passed in at that moment.
            View mView = LayoutInflater.from(context).inflate(R.layout.popup_search, null);
            // Halves the opacity of the whole activity window while the popup is open; onDismiss
            // sets it back to 1.
            backgroundAlpha(0.5f);
            RatingBars ratingBars1 = mView.findViewById(R.id.ppsch_star1);
            RatingBars ratingBars2 = mView.findViewById(R.id.ppsch_star2);
            RatingBars ratingBars3 = mView.findViewById(R.id.ppsch_star3);
            RatingBars ratingBars4 = mView.findViewById(R.id.ppsch_star4);
            TextView tvCount1 = mView.findViewById(R.id.ppsch_count1);
            TextView tvCount2 = mView.findViewById(R.id.ppsch_count2);
            TextView tvCount3 = mView.findViewById(R.id.ppsch_count3);
            TextView tvCount4 = mView.findViewById(R.id.ppsch_count4);
            TextView tvAverage = mView.findViewById(R.id.ppsch_pjf);
            TextView tvTotal = mView.findViewById(R.id.ppsch_zhpf);

            TextView tvInviterName = mView.findViewById(R.id.ppsch_tjr);
            ImageView imgScoreTrend = mView.findViewById(R.id.ppsch_img);
            // Both summary lines pass their value through NumberValueUtils.roundHalfUp with 1 as
            // the first argument, and the four counts below use the same call.
            tvAverage.setText("客服平均分：" + NumberValueUtils.roundHalfUp(1, commentScoreBean.getTotalScore()));
            tvTotal.setText("综合评分：" + NumberValueUtils.roundHalfUp(1, commentScoreBean.getAverageScore()));
            tvInviterName.setText("推荐人：" + commentScoreBean.getInviterNickName());
            // Arrow points up or down depending on how the score compares with the average; hidden when equal
            if (commentScoreBean.getTotalScore() < commentScoreBean.getAverageScore()) {
                imgScoreTrend.setImageResource(R.drawable.ppsearch_ss);
            } else if (commentScoreBean.getTotalScore() > commentScoreBean.getAverageScore()) {
                imgScoreTrend.setImageResource(R.drawable.ppsearch_ss);
                // One arrow image serves both directions. It is drawn as is when the total score
                // is below the average and turned 180 degrees when it is above.
                imgScoreTrend.setRotation(180);
            } else {
                // Alpha 0 makes the image invisible while it keeps its space in the layout.
                imgScoreTrend.setAlpha(0);
            }
            tvCount1.setText(String.valueOf(NumberValueUtils.roundHalfUp(1, commentScoreBean.getReplySpeed())));
            tvCount2.setText(String.valueOf(NumberValueUtils.roundHalfUp(1, commentScoreBean.getHandleQuestion())));
            tvCount3.setText(String.valueOf(NumberValueUtils.roundHalfUp(1, commentScoreBean.getHandleManner())));
            tvCount4.setText(String.valueOf(NumberValueUtils.roundHalfUp(1, commentScoreBean.getReturnVisit())));
            // The bars get the raw values cast to float, not the rounded values shown in the
            // counts.
            ratingBars1.setStar((float) commentScoreBean.getReplySpeed());
            ratingBars2.setStar((float) commentScoreBean.getHandleQuestion());
            ratingBars3.setStar((float) commentScoreBean.getHandleManner());
            ratingBars4.setStar((float) commentScoreBean.getReturnVisit());
            // The last argument makes the popup focusable. Together with outside touches, this
            // lets a tap elsewhere or the back key close it.
            PopupWindow window = new PopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            window.setOutsideTouchable(true);
            window.setTouchable(true);
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores full window opacity however the popup was closed.
                    backgroundAlpha(1f);
                    window.dismiss();
                }
            });
            // Anchored below the more-info icon that was tapped.
            window.showAsDropDown(view);
        }

        /**
         * Changes the alpha of the whole activity window, content included, instead of adding a
         * separate overlay.
         */
        public void backgroundAlpha(float bgAlpha) {
            WindowManager.LayoutParams lp = context.getWindow().getAttributes();
            lp.alpha = bgAlpha;  //0.0-1.0
            // FLAG_DIM_BEHIND is added on every call and stays set when alpha returns to 1.
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            context.getWindow().setAttributes(lp);
        }
    }

    /**
     * Both are created once in initView and reused for every result.
     */
    HeaderViewHoder headerViewHoder;
    View headerView;

    @Override
    public void bindAgentEvaluateDataToUI(List<MineEvaluateBean.CommentContentBean.RowsBean> rowsBeans, MineEvaluateBean.CommentScoreBean commentScoreBean) {
        // Removes the header left by an earlier result, so at most one copy of headerView is
        // attached.
        if (mineEvaluateAdapter.getHeaderLayoutCount() > 0) {
            mineEvaluateAdapter.removeAllHeaderView();
        }
        // Without a score bean the header is left out, and the list shows only rows or the empty
        // view.
        if (commentScoreBean != null) {
            SearchAgentActivity.commentScoreBean = commentScoreBean;
            // Lets the header and the empty view show together when the agent has a score but no
            // reviews.
            mineEvaluateAdapter.setHeaderAndEmpty(true);
            mineEvaluateAdapter.addHeaderView(headerView);
            bindSearchAgentCommentScoreDataToUI(commentScoreBean);
        }
        // Detaching and then setting the same adapter again makes the RecyclerView rebuild all its
        // rows, header included.
        if (rcySeach.getAdapter() != null) {
            rcySeach.setAdapter(null);
        }
        rcySeach.setAdapter(mineEvaluateAdapter);
        // setNewData replaces the rows, and the notifyDataSetChanged after it refreshes the whole
        // list again.
        mineEvaluateAdapter.setNewData(rowsBeans);
        mineEvaluateAdapter.notifyDataSetChanged();
    }

    public void bindSearchAgentCommentScoreDataToUI(MineEvaluateBean.CommentScoreBean commentScoreBean) {
        // A null bean removes the header and turns off showing it with the empty view.
        // bindAgentEvaluateDataToUI calls this method only with a non-null bean.
        if (commentScoreBean == null) {
            mineEvaluateAdapter.removeAllHeaderView();
            mineEvaluateAdapter.setHeaderAndEmpty(false);
        } else {
            headerViewHoder.tvUserName.setText(commentScoreBean.getNickName());
            // Glide loads the avatar asynchronously and ties the request to this activity's
            // lifecycle.
            Glide.with(this)
                    .load(commentScoreBean.getAvatarImg())
                    .into(headerViewHoder.imgAgentHeadPic);
            headerViewHoder.tvInviteCode.setText("邀请码:" + commentScoreBean.getInviteCode());
            // Stored in the static field so that the header's copy button can read it.
            inviteCode = commentScoreBean.getInviteCode();
            // Honor score range picks the star tier image and how many stars are shown
            headerViewHoder.imgHonorLevelOne.setImageDrawable(null);
            headerViewHoder.imgHonorLevelTwo.setImageDrawable(null);
            headerViewHoder.imgHonorLevelThree.setImageDrawable(null);
            headerViewHoder.imgHonorLevelFour.setImageDrawable(null);
            headerViewHoder.imgHonorLevelFive.setImageDrawable(null);
            // Scores up to 10, then 11–40, 41–90, 91–150 and 151–250 show one to five starlow1
            // images. The next five bands, up to 10000, use starlow2; bands up to 500000 use
            // starlow3; higher scores use starlow4. For example, 600 fails each test until the
            // band above 500 and below 1001, so it shows two starlow2 images.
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
                // Crossing 250 drops back to a single star but switches to the next image,
                // starlow2.
                headerViewHoder.imgHonorLevelOne.setImageResource(R.drawable.starlow2);
            } else if (commentScoreBean.getHonorScore() > 500 && commentScoreBean.getHonorScore() < 1001) {
                headerViewHoder.imgHonorLevelOne.setImageResource(R.drawable.starlow2);
                headerViewHoder.imgHonorLevelTwo.setImageResource(R.drawable.starlow2);
            } else if (commentScoreBean.getHonorScore()> 1000 && commentScoreBean.getHonorScore() < 2001) {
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
                // The same one-to-five pattern repeats with starlow3 for scores above 10000.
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
                // starlow4 starts above 500000.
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
    }

}
