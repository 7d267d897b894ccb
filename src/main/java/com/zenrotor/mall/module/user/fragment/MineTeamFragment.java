/*
 * Shows a paged, sortable list of team members, with the list kind and agent flag fixed by the
 * fragment arguments. Every request goes through the presenter with the current page number, sort
 * column and direction. bindTeamDataToUI replaces the list on page 1 or appends later pages, and
 * treats a page of fewer than 20 rows as the last one. Tapping a column header restarts at page 1
 * with a new sort, pull-to-refresh restarts with the current sort, and reaching the end asks for
 * the next page. Edited rows arrive as bus events and replace matching rows in place.
 */
package com.zenrotor.mall.module.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseFragment;
import com.zenrotor.mall.event.MineTeamRearkEvent;
import com.zenrotor.mall.module.user.activity.ProxyInfoActivity;
import com.zenrotor.mall.module.user.adapter.MineTeamadpter;
import com.zenrotor.mall.module.user.contact.MineTeamFragmentView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.module.user.presenter.MineTeamFragmentPresenter;
import com.zenrotor.mall.view.CustomRefreshHeader;
import com.zenrotor.mall.view.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 我的团队  代理吧
 */
public class MineTeamFragment extends KBaseFragment<MineTeamFragmentPresenter> implements MineTeamFragmentView, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rcv_mine_team)RecyclerView rcvMineTeam;
    @BindView(R.id.srf_mine_team)SmartRefreshLayout srfMineTeam;
    private MineTeamadpter mineTeamadpter;
    /**
     * Page number of the last request, starting at 1; bindTeamDataToUI reads it to decide between
     * replacing and appending, so it must match the page the response answers.
     */
    private int page=1;
    /**
     * Sort column and direction sent with every request; together they start the list as total
     * consumption, descending.
     */
    private String orderByFiled="ordertotal";//整体排序字段
    private String desc="desc";//默认降序
    @BindView(R.id.img_total_consume) ImageView imgTotalConsume;
    @BindView(R.id.ll_total_consume)LinearLayout llTotalConsume;
    @BindView(R.id.img_last_three_month_consume) ImageView imgLastThreeMonthConsume;
    @BindView(R.id.ll_last_three_month_consume)LinearLayout llLastThreeMonthConsume;
    @BindView(R.id.ll_register_time) LinearLayout llRegisterTime;
    @BindView(R.id.img_register_time)ImageView imgRegisterTime;

    /**
     * One click counter per column, each alternating on its own: an odd count sorts ascending and
     * an even one descending, so from 0 the first click on a column gives ascending and the second
     * descending. Switching columns leaves the other counters untouched.
     */
    private int totalConsumeClickCount=0;//总消费点击次数
    private int lashThreeMonthConsumeClickCount=0;//最近三个月消费额次数
    private int joinDateClickCount=0;//注册日期次数

    /**
     * getType and isAgent read these two argument keys back on every request, so the fragment
     * needs them set before any request is made.
     */
    public static MineTeamFragment getInstance(int type,boolean isAgentFlag){
        MineTeamFragment fragment = new MineTeamFragment();
        Bundle arg = new Bundle();
        arg.putInt("type",type);
        arg.putBoolean("agentFlag",isAgentFlag);
        fragment.setArguments(arg);
        return fragment;
    }

    private int getType(){
        return getArguments().getInt("type");
    }
    private boolean isAgent(){
        return getArguments().getBoolean("agentFlag");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_mine_team;
    }


    @Subscriber(mode = ThreadMode.POST)
    private void updateMineTeamData(MineTeamRearkEvent mineTeamRearkEvent){
        if(mineTeamRearkEvent==null||mineTeamRearkEvent.getMineTeamBean()==null){
            return;
        }
        if(mineTeamadpter==null||mineTeamadpter.getData()==null||mineTeamadpter.getData().size()<=0){
            return;
        }
        for(int i=0;i<mineTeamadpter.getData().size();i++){
            if(mineTeamRearkEvent.getMineTeamBean().getMid().equals(mineTeamadpter.getData().get(i).getMid())){
                mineTeamadpter.getData().set(i,mineTeamRearkEvent.getMineTeamBean());
            }
        }
        mineTeamadpter.notifyDataSetChanged();

    }

    @OnClick({R.id.ll_total_consume,R.id.ll_last_three_month_consume,R.id.ll_register_time})
    public  void  onClick(View view){
        // Each header resets to page 1 so the response replaces the list rather than appending,
        // then sets its column, flips its own direction and icon, and requests. For example, a
        // third click on total consumption makes its counter 3, which is odd, so the request asks
        // for ordertotal ascending.
        switch (view.getId()){
            case R.id.ll_total_consume://总消费
                page=1;
                orderByFiled="ordertotal";
                totalConsumeClickCount++;
                if((totalConsumeClickCount%2)==0){
                    desc="desc";
                    imgTotalConsume.setImageResource(R.mipmap.ic_desc_flag);
                }else{
                    desc="asc";
                    imgTotalConsume.setImageResource(R.mipmap.ic_asc_flag);
                }
                presenter.getMineTeamData(getType(),isAgent(),page,orderByFiled,desc);
                break;
            case R.id.ll_last_three_month_consume://最近三个月消费额
                page=1;
                orderByFiled="lastthreemonthordertotal";
                lashThreeMonthConsumeClickCount++;
                if((lashThreeMonthConsumeClickCount%2)==0){
                    desc="desc";
                    imgLastThreeMonthConsume.setImageResource(R.mipmap.ic_desc_flag);
                }else{
                    desc="asc";
                    imgLastThreeMonthConsume.setImageResource(R.mipmap.ic_asc_flag);
                }
                presenter.getMineTeamData(getType(),isAgent(),page,orderByFiled,desc);
                break;
            case R.id.ll_register_time://注册时间排序
                page=1;
                orderByFiled="joindate";
                joinDateClickCount++;
                if((joinDateClickCount%2)==0){
                    desc="desc";
                    imgRegisterTime.setImageResource(R.mipmap.ic_desc_flag);
                }else{
                    desc="asc";
                    imgRegisterTime.setImageResource(R.mipmap.ic_asc_flag);
                }
                presenter.getMineTeamData(getType(),isAgent(),page,orderByFiled,desc);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        srfMineTeam.setRefreshHeader(new CustomRefreshHeader(getActivity()));
        srfMineTeam.setOnRefreshListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false);
        rcvMineTeam.setLayoutManager(manager);
        //设置显示的缺省页面
        EmptyView emptyView = new EmptyView.Builder(getActivity())
                .logo(R.mipmap.ic_empty_order)
                .title("对不起，您的团队还没有成员哦~")
                .build();
        mineTeamadpter = new MineTeamadpter(false);
        mineTeamadpter.setEmptyView(emptyView);
        rcvMineTeam.setAdapter(mineTeamadpter);

        // Ties load-more to this RecyclerView; requests for more rows come back through
        // onLoadMoreRequested.
        mineTeamadpter.setOnLoadMoreListener(this,rcvMineTeam);

        mineTeamadpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The row is taken from the adapter by position and the click is ignored if none is
            // found; the clicked child's id chooses between editing the remark, leaving a message
            // or opening that member's orders, each passing the member's id along.
            MineTeamBean.RowsBean mineTeamDataBeanData = (MineTeamBean.RowsBean) adapter.getItem(position);
            if(mineTeamDataBeanData==null){
                return;
            }
                switch (view.getId()) {
                    case R.id.ll_remark_edit://设置备注
                        ProxyInfoActivity.jumpProxyInfoActivity(getActivity(),getType(),mineTeamDataBeanData);
                        break;
                    case R.id.tv_leave_msg://留言
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("toUserId", mineTeamDataBeanData.getMid());
                        params.put("toUserName",mineTeamDataBeanData.getNickname());
                        FlutterBoost.instance().open("flutterroute://mall/inside/leave_msg_page",params);
                        break;
                    case R.id.ll_mine_team_item_container://跳转到订单列表
                        HashMap<String, Object> paramsTeam = new HashMap<>();
                        paramsTeam.put("subMemberId", mineTeamDataBeanData.getMid());//会员id
                        paramsTeam.put("headImg", mineTeamDataBeanData.getHeadimage());//会员头像
                        paramsTeam.put("title", mineTeamDataBeanData.getNickname());//会员昵称
                        paramsTeam.put("type", getType());//那个界面过来的
                        FlutterBoost.instance().open("flutterroute://mall/user/mine_team_order_carts_page",paramsTeam);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The first request uses page 1 and the default sort.
        presenter.getMineTeamData(getType(),isAgent(),page,orderByFiled,desc);
    }

    @Override
    public MineTeamFragmentPresenter initPresenter() {
        return new MineTeamFragmentPresenter(this);
    }

    @Override
    public void bindTeamDataToUI(List<MineTeamBean.RowsBean> mineTeamDataList) {
        // On page 1 the old rows are cleared first, so an empty response leaves the list empty and
        // the adapter's empty view can show; fewer than 20 rows means there is no next page, so
        // load-more is ended and turned off.
        if(page==1){//第一页
            mineTeamadpter.getData().clear();
            if(mineTeamDataList!=null&&mineTeamDataList.size()>0){
                //判断数据数量
                if(mineTeamDataList.size()<20){//这里已经没有了-->不显示底部没有数据  因为底部本身就是没有数据的状态
                    mineTeamadpter.loadMoreEnd();
                    mineTeamadpter.setNewData(mineTeamDataList);
                    mineTeamadpter.setEnableLoadMore(false);
                }else{
                    mineTeamadpter.setNewData(mineTeamDataList);
                    mineTeamadpter.setEnableLoadMore(true);
                }

            }else{//说明没有数据 设置当前页显示出底部没更多了
                mineTeamadpter.loadMoreEnd();
            }
            mineTeamadpter.notifyDataSetChanged();
        }else{//非第一页
            // Later pages first close the loading footer, then append; a short page, such as 7
            // rows on page 3, is appended and also ends loading, while an empty page only ends
            // loading and adds no row.
            mineTeamadpter.loadMoreComplete();//加载数据成功 切换到点击状态
            if(mineTeamDataList!=null&&mineTeamDataList.size()>0){
                //判断数据数量
                if(mineTeamDataList.size()<20){//这里已经没有了
                    mineTeamadpter.loadMoreEnd(false);
                }
                mineTeamadpter.addData(mineTeamDataList);
                mineTeamadpter.notifyDataSetChanged();
            }else{//说明没有数据 设置当前页显示出底部没更多了
                mineTeamadpter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh keeps the current sort but restarts at page 1; the header is closed after 2000
        // ms whenever the response arrives.
        page=1;
        presenter.getMineTeamData(getType(),isAgent(),page,orderByFiled,desc);
        srfMineTeam.finishRefresh(2000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so bindTeamDataToUI sees a number above 1 and
        // appends.
        page=page+1;
        presenter.getMineTeamData(getType(),isAgent(),page,orderByFiled,desc);
    }
}
