/*
 * Searches the user's team members by keyword and shows the results in a paged, sortable
 * pull-to-refresh list. A search from the keyboard action or the search button stores the keyword,
 * resets page to 1 and asks the presenter for data. The three sort headers, pull-to-refresh and
 * load-more reuse that same stored keyword, sort field, direction and page, so every request reads
 * this shared state. The presenter answers through bindTeamDataToUI, which replaces the list on
 * page 1 and appends on later pages. Row taps open Flutter routes or ProxyInfoActivity, and
 * MineTeamRearkEvent posts received through EventBus swap matching rows back into the list.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.event.MineTeamRearkEvent;
import com.zenrotor.mall.module.user.adapter.MineTeamadpter;
import com.zenrotor.mall.module.user.contact.TeamProxySearchView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.module.user.presenter.TeamProxySearchPresenter;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.CustomRefreshHeader;
import com.zenrotor.mall.view.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 我的团队-直属购买用户or代理商-搜索界面
 */
public class TeamProxySearchActivity extends KBaseActivity<TeamProxySearchPresenter> implements TeamProxySearchView,
        OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.img_serach_back)
    ImageView imgSerachBack;
    @BindView(R.id.et_serach_keyword)
    EditText etSerachKeyword;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rcv_mine_team)
    RecyclerView rcvMineTeam;
    @BindView(R.id.srf_mine_team)
    SmartRefreshLayout srfMineTeam;
    @BindView(R.id.search_toolbar)
    Toolbar searchToolBar;
    @BindView(R.id.ll_order_search_container)
    LinearLayout llOrderSearchContainer;
    @BindView(R.id.img_total_consume)
    ImageView imgTotalConsume;
    @BindView(R.id.ll_total_consume)
    LinearLayout llTotalConsume;
    @BindView(R.id.img_last_three_month_consume)
    ImageView imgLastThreeMonthConsume;
    @BindView(R.id.ll_last_three_month_consume)
    LinearLayout llLastThreeMonthConsume;
    @BindView(R.id.ll_register_time)
    LinearLayout llRegisterTime;
    @BindView(R.id.img_register_time)
    ImageView imgRegisterTime;

    /**
     * Page of the latest request. Each new search, sort click or refresh resets it to 1, and
     * load-more increments it. bindTeamDataToUI reads it to decide between replacing and
     * appending.
     */
    private int page = 1;
    /**
     * Only "ordertotal", "lastthreemonthordertotal" and "joindate" are ever assigned, each by its
     * own sort header in onClick.
     */
    private String orderByFiled = "ordertotal";//默认累计消费
    private String desc = "desc";//默认降序
    /**
     * Each header keeps its own counter, and none is reset when another header is clicked. An odd
     * count means ascending: a first click gives 1 and "asc", a second gives 2 and "desc".
     */
    private int totalConsumeClickCount = 0;//累计消费点击次数
    private int lashThreeMonthConsumeClickCount = 0;//近3个月消费点击次数
    private int joinDateClickCount = 0;//注册日期点击次数
    /**
     * Last submitted keyword. Typing alone does not update it; it is replaced only by a search and
     * cleared when the input becomes empty. While it is empty the sort headers send nothing.
     */
    private String keyWords = "";
    private MineTeamadpter mineTeamadpter;

    /**
     * 跳转到搜索界面
     */
    public static void jumpTeamProxySearchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, TeamProxySearchActivity.class));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_team_agent_search;
    }

    @Override
    protected void initView() {

        // Registers this activity so the @Subscriber method updateMineTeamData receives
        // MineTeamRearkEvent posts.
        EventBus.getDefault().register(this);

        srfMineTeam.setRefreshHeader(new CustomRefreshHeader(this));
        srfMineTeam.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManagerName = new LinearLayoutManager(TeamProxySearchActivity.this, LinearLayoutManager.VERTICAL, false);
        rcvMineTeam.setLayoutManager(linearLayoutManagerName);
        EmptyView emptyView = new EmptyView.Builder(TeamProxySearchActivity.this)
                .logo(R.mipmap.ic_empty_search)
                .title("why？搜索不到啊~")
                .build();
        mineTeamadpter = new MineTeamadpter(true);
        // The empty view appears whenever the adapter holds no rows, for example after page 1
        // comes back empty.
        mineTeamadpter.setEmptyView(emptyView);
        rcvMineTeam.setAdapter(mineTeamadpter);
        // Load-more is tied to this RecyclerView, so onLoadMoreRequested fires when the list
        // scrolls to its end while load-more is enabled.
        mineTeamadpter.setOnLoadMoreListener(this, rcvMineTeam);
        mineTeamadpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MineTeamBean.RowsBean item = (MineTeamBean.RowsBean) adapter.getItem(position);
                // getItem can return null for a position outside the data, so the click is ignored
                // then.
                if (item == null) {
                    return;
                }

                switch (view.getId()) {
                    case R.id.ll_mine_team_item_container:
                        //进入直属用户订单界面
                        Map<String, Object> map = new HashMap<>();
                        // The row's member id, avatar and nickname go to the Flutter route as
                        // arguments, with type fixed at 0.
                        map.put("subMemberId", item.getMid());
                        map.put("headImg", item.getHeadimage());
                        map.put("title", item.getNickname());
                        map.put("type", 0);
                        FlutterBoost.instance().open("flutterroute://mall/user/mine_team_order_carts_page", map);
                        break;
                    case R.id.tv_leave_msg:
                        Map<String, Object> mapMsg = new HashMap<>();
                        // The message page receives the row's member id and nickname as the
                        // recipient.
                        mapMsg.put("toUserId", item.getMid());
                        mapMsg.put("toUserName", item.getNickname());
                        FlutterBoost.instance().open("flutterroute://mall/inside/leave_msg_page", mapMsg);
                        break;
                    case R.id.ll_remark_edit:
                        //编辑备注界面
                        ProxyInfoActivity.jumpProxyInfoActivity(TeamProxySearchActivity.this, item.getLevel(), item);
                        break;
                    default:
                        break;
                }

            }
        });

        etSerachKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field also clears the stored keyword, so the sort headers stop
                // querying until the next search. Non-empty edits leave keyWords unchanged.
                if (s.length() == 0) {
                    keyWords = "";
                }
            }
        });

        //软键盘搜索功能
        etSerachKeyword.setOnEditorActionListener((v, actionId, event) -> {
            //搜索功能
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyWords = etSerachKeyword.getText().toString();
                // An empty keyword shows a toast and returns true, consuming the action without
                // sending a request.
                if (TextUtils.isEmpty(keyWords)) {
                    ToastUtils.showShortToast(TeamProxySearchActivity.this, "请输入昵称、手机号进行搜索");
                    return true;
                }

                // A new keyword always starts again from page 1, so bindTeamDataToUI replaces the
                // old results.
                page = 1;
                presenter.getMineTeamData(-1, page, keyWords, orderByFiled, desc);
            }
            return false;
        });
    }

    @Override
    public TeamProxySearchPresenter initPresenter() {
        return new TeamProxySearchPresenter(this);
    }

    @Subscriber(mode = ThreadMode.POST)
    private void updateMineTeamData(MineTeamRearkEvent mineTeamRearkEvent) {
        // Events without a bean are ignored, because the loop below compares against the bean's
        // mid.
        if (mineTeamRearkEvent == null || mineTeamRearkEvent.getMineTeamBean() == null) {
            return;
        }
        // Every row whose mid equals the event bean's mid is replaced by that bean, then the whole
        // list is redrawn. An empty list is left untouched.
        if (mineTeamadpter != null && mineTeamadpter.getData() != null && mineTeamadpter.getData().size() > 0) {
            for (int i = 0; i < mineTeamadpter.getData().size(); i++) {
                if (mineTeamRearkEvent.getMineTeamBean().getMid().equals(mineTeamadpter.getData().get(i).getMid())) {
                    mineTeamadpter.getData().set(i, mineTeamRearkEvent.getMineTeamBean());
                }
            }

            mineTeamadpter.notifyDataSetChanged();
        }
    }

    /**
     * Handles the back button, the search button and the three sort headers. Each sort branch
     * returns early until a keyword has been submitted, so sorting never queries with an empty
     * keyword.
     */
    @OnClick({R.id.img_serach_back, R.id.tv_search, R.id.ll_total_consume, R.id.ll_last_three_month_consume,
            R.id.ll_register_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_serach_back:
                finish();
                break;
            case R.id.tv_search:
                keyWords = etSerachKeyword.getText().toString();

                // Unlike the keyboard action, an empty keyword here returns silently without a
                // toast.
                if (TextUtils.isEmpty(keyWords)) {
                    return;
                }

                page = 1;
                presenter.getMineTeamData(-1, page, keyWords, orderByFiled, desc);
                break;
            case R.id.ll_total_consume:
                if (TextUtils.isEmpty(keyWords)) {
                    return;
                }

                // Every sort click restarts from page 1, so the reordered rows replace the current
                // list instead of being appended to it.
                page = 1;
                orderByFiled = "ordertotal";
                totalConsumeClickCount++;
                if (totalConsumeClickCount % 2 == 0) {
                    desc = "desc";
                    imgTotalConsume.setImageResource(R.mipmap.ic_desc_flag);
                } else {
                    desc = "asc";
                    imgTotalConsume.setImageResource(R.mipmap.ic_asc_flag);
                }
                presenter.getMineTeamData(-1, page, keyWords, orderByFiled, desc);
                break;
            case R.id.ll_last_three_month_consume:
                if (TextUtils.isEmpty(keyWords)) {
                    return;
                }

                page = 1;
                orderByFiled = "lastthreemonthordertotal";
                lashThreeMonthConsumeClickCount++;
                if (lashThreeMonthConsumeClickCount % 2 == 0) {
                    desc = "desc";
                    imgLastThreeMonthConsume.setImageResource(R.mipmap.ic_desc_flag);
                } else {
                    desc = "asc";
                    imgLastThreeMonthConsume.setImageResource(R.mipmap.ic_asc_flag);
                }
                presenter.getMineTeamData(-1, page, keyWords, orderByFiled, desc);

                break;
            case R.id.ll_register_time:
                if (TextUtils.isEmpty(keyWords)) {
                    return;
                }

                page = 1;
                orderByFiled = "joindate";
                joinDateClickCount++;
                if (joinDateClickCount % 2 == 0) {
                    desc = "desc";
                    imgRegisterTime.setImageResource(R.mipmap.ic_desc_flag);
                } else {
                    desc = "asc";
                    imgRegisterTime.setImageResource(R.mipmap.ic_asc_flag);
                }
                presenter.getMineTeamData(-1, page, keyWords, orderByFiled, desc);
                break;
            default:
                break;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        presenter.getMineTeamData(-1, page, keyWords, orderByFiled, desc);
        // Closes the refresh header after 2000 ms, whether or not the response has arrived by
        // then.
        srfMineTeam.finishRefresh(2000);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so bindTeamDataToUI sees page > 1 and appends
        // the result.
        page++;
        presenter.getMineTeamData(-1, page, keyWords, orderByFiled, desc);
    }

    @Override
    public void bindTeamDataToUI(List<MineTeamBean.RowsBean> mineTeamDataList) {
        // Page 1 clears the rows first. A batch of 20 or more keeps load-more on. A smaller batch,
        // for example 7 rows, ends loading and disables load-more. No rows leaves the list
        // cleared, so the empty view shows.
        if (page == 1) {
            mineTeamadpter.getData().clear();
            if (mineTeamDataList != null && mineTeamDataList.size() > 0) {
                if (mineTeamDataList.size() < 20) {
                    mineTeamadpter.loadMoreEnd();
                    mineTeamadpter.setNewData(mineTeamDataList);
                    mineTeamadpter.setEnableLoadMore(false);
                } else {
                    mineTeamadpter.setNewData(mineTeamDataList);
                    mineTeamadpter.setEnableLoadMore(true);
                }
            } else {
                mineTeamadpter.loadMoreEnd();
            }
            mineTeamadpter.notifyDataSetChanged();
        } else {
            // Later pages end the loading state first. Rows are then appended, and a batch under
            // 20, or none at all, marks the end of the list.
            mineTeamadpter.loadMoreComplete();
            if (mineTeamDataList != null && mineTeamDataList.size() > 0) {
                if (mineTeamDataList.size() < 20) {
                    mineTeamadpter.loadMoreEnd(false);
                }
                mineTeamadpter.addData(mineTeamDataList);
                mineTeamadpter.notifyDataSetChanged();
            } else {
                mineTeamadpter.loadMoreEnd();
            }
        }
    }
}
