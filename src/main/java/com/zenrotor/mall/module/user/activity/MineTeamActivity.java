/*
 * Shows the user's team as four tabs in a ViewPager: direct service staff, direct customers,
 * secondary service staff and secondary customers. Each tab holds a MineTeamFragment picked by a
 * level of 1 or 2 plus a boolean flag, and its title starts with a count of 0. When
 * bindMineTeamDataToUI delivers the four counts, new titles are built in tab order and handed to
 * the pager adapter. The search icon opens the team search screen.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.adapter.FragmentPagerAdapter;
import com.zenrotor.mall.module.user.contact.MineTeamView;
import com.zenrotor.mall.module.user.fragment.MineTeamFragment;
import com.zenrotor.mall.module.user.presenter.MineTeamPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的团队
 */
public class MineTeamActivity extends KBaseActivity<MineTeamPresenter> implements MineTeamView {

    @BindView(R.id.img_team_search)
    ImageView imgTeamSearch;
    @BindView(R.id.tab_mine_team)
    XTabLayout tabMineTeam;
    @BindView(R.id.vp_mine_team)
    ViewPager vpMineTeam;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private FragmentPagerAdapter mineTeamFragmentPagerAdapter;
    List<String> titleList = new ArrayList<>();

    /**
     * Title templates: a label, a line break, then the count filled into %s.
     */
    private String levelOneTitle = "直属客服\n%s";
    private String levelTwoTitle = "直属顾客\n%s";
    private String levelThreeTitle = "次属客服\n%s";
    private String levelFourTitle = "次属顾客\n%s";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_team;
    }

    @Override
    protected void initView() {
        initToolBar(true, "我的团队");
        // Every title shows 0 until the counts are delivered.
        titleList.add(String.format(levelOneTitle, "0"));
        titleList.add(String.format(levelTwoTitle, "0"));
        titleList.add(String.format(levelThreeTitle, "0"));
        titleList.add(String.format(levelFourTitle, "0"));

        List<Fragment> fragmentList = new ArrayList<>();
        // Fragments pair with titles by index, so this order must match titleList: level 1 with
        // true, level 1 with false, then the same for level 2.
        fragmentList.add(MineTeamFragment.getInstance(1, true));
        fragmentList.add(MineTeamFragment.getInstance(1, false));
        fragmentList.add(MineTeamFragment.getInstance(2, true));
        fragmentList.add(MineTeamFragment.getInstance(2, false));


        mineTeamFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), titleList, fragmentList);
        vpMineTeam.setAdapter(mineTeamFragmentPagerAdapter);
        vpMineTeam.setCurrentItem(0);
        vpMineTeam.setOffscreenPageLimit(0);
        // Tab labels come from the pager adapter, so they follow the order of titleList.
        tabMineTeam.setupWithViewPager(vpMineTeam);
    }

    @Override
    public MineTeamPresenter initPresenter() {
        return new MineTeamPresenter(this);
    }

    public static void jumpMineTeamActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MineTeamActivity.class));
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.img_team_search)
    public void onClick() {
        TeamProxySearchActivity.jumpTeamProxySearchActivity(this);
    }

    /**
     * The four arguments fill tabs one to four in order; on a first call, a firstAgentCount of 3
     * gives the first tab the title 直属客服, a line break, then 3.
     */
    @Override
    public void bindMineTeamDataToUI(int firstAgentCount, int levelOneTotal, int levelTwoTotal, int thTotal) {
        List<String> newTitleList = new ArrayList<>();
        levelOneTitle = String.format(levelOneTitle, firstAgentCount);
        levelTwoTitle = String.format(levelTwoTitle, levelOneTotal);
        levelThreeTitle = String.format(levelThreeTitle, levelTwoTotal);
        levelFourTitle = String.format(levelFourTitle, thTotal);
        newTitleList.add(levelOneTitle);
        newTitleList.add(levelTwoTitle);
        newTitleList.add(levelThreeTitle);
        newTitleList.add(levelFourTitle);
        // Titles are replaced through the adapter, so the fragments in the pager stay in place.
        mineTeamFragmentPagerAdapter.setNewTitles(newTitleList);
    }
}
