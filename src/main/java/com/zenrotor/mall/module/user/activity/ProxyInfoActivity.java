/*
 * Shows one team member's profile and lets the user edit five private remark fields about that
 * member. The screen is launched through jumpProxyInfoActivity, which puts a RowsBean and a type
 * into the Intent. initView and initData read both back: initView fills the views, and initData
 * keeps the bean in mineTeam. On submit, the remark fields are checked for length, copied into
 * that same bean, and passed to the presenter. When the presenter reports success,
 * remarkSettingSuccess posts a MineTeamRearkEvent with the bean and closes the screen. Type 2
 * shows a masked nickname.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.event.MineTeamRearkEvent;
import com.zenrotor.mall.module.user.contact.ProxyInfoView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.module.user.presenter.ProxyInfoPresenter;
import com.zenrotor.mall.old.MyUtils.IsEmpty;
import com.zenrotor.mall.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.simple.eventbus.EventBus;

public class ProxyInfoActivity extends KBaseActivity<ProxyInfoPresenter> implements ProxyInfoView {
    @BindView(R.id.img_proxy_head)
    CircleImageView imgProxyHead;
    @BindView(R.id.tv_proxy_nickname)
    TextView tvProxyNickname;
    @BindView(R.id.img_vip_flag)
    ImageView imgVipFlag;
    @BindView(R.id.tv_vip_upgrade_date)
    TextView tvVipUpgradeDate;
    @BindView(R.id.tv_distribution_order)
    TextView tvDistributionOrder;
    @BindView(R.id.tv_team_count)
    TextView tvTeamCount;
    @BindView(R.id.et_lable)
    EditText etLable;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_remark_info)
    EditText etRemarkInfo;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Set in initData from the Intent. submitRemark writes the edited remarks into this object and
     * relies on it being non-null.
     */
    MineTeamBean.RowsBean mineTeam;

    /**
     * Type 1 gives the direct-member title and the full nickname, and type 2 gives the secondary
     * title and a masked nickname.
     */
    public static void jumpProxyInfoActivity(Activity activity, int type, MineTeamBean.RowsBean proxyInfo) {
        Intent instance = new Intent(activity, ProxyInfoActivity.class);
        instance.putExtra("type", type);
        instance.putExtra("proxyInfo", proxyInfo);
        activity.startActivity(instance);
    }

    /**
     * Returns null when no bean was passed. initView calls this many times rather than keeping the
     * result.
     */
    private MineTeamBean.RowsBean getProxyInfo() {
        if (getIntent().getSerializableExtra("proxyInfo") != null) {
            return (MineTeamBean.RowsBean) getIntent().getSerializableExtra("proxyInfo");
        }
        return null;
    }

    private int getType() {
        // A missing extra falls back to 1, which shows the direct-member view with the full
        // nickname.
        return getIntent().getIntExtra("type", 1);
    }


    @Override
    public ProxyInfoPresenter initPresenter() {
        return new ProxyInfoPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_proxy_info;
    }

    @Override
    protected void initView() {
        if (getType() == 1) {
            initToolBar(true, "直属信息");
        } else {
            initToolBar(true, "次属信息");
        }
        // With no bean, every field stays empty, but the touch listener below is still installed.
        if (getProxyInfo() != null) {
            RequestOptions requestOptions = RequestOptions.placeholderOf(R.drawable.shape_ic_place_holder).error(R.drawable.shape_ic_place_holder);
            Glide.with(mContext).load(getProxyInfo().getHeadimage()).apply(requestOptions).into(imgProxyHead);
            Date agentTime = new Date(getProxyInfo().getAgenttime());
            Date joinTime = new Date(getProxyInfo().getJoindate());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // Agents show their agent time and the VIP flag; everyone else shows the join time
            // with the flag hidden.
            if (getProxyInfo().isAgent()) {
                tvVipUpgradeDate.setText("成为分销商时间:" + format.format(agentTime));
                imgVipFlag.setVisibility(View.VISIBLE);
            } else {
                tvVipUpgradeDate.setText("入驻商时间:" + format.format(joinTime));
                imgVipFlag.setVisibility(View.GONE);
            }
            //次属信息进来要屏蔽名字（保护）
            if (getType() == 2) {
                // Names of one character are shown as is. Longer names are masked: "ab" becomes
                // "a*", "abc" becomes "a*c", "abcd" becomes "a**d", and "abcdef" becomes "ab***ef"
                // (first two, three stars, last two).
                if (!IsEmpty.isEmpty(getProxyInfo().getNickname())) {
                    if (getProxyInfo().getNickname().length() == 0) {
                        tvProxyNickname.setText(getProxyInfo().getNickname());
                    } else if (getProxyInfo().getNickname().length() == 1) {
                        tvProxyNickname.setText(getProxyInfo().getNickname());
                    } else if (getProxyInfo().getNickname().length() == 2) {
                        String firstNikename = getProxyInfo().getNickname().substring(0, 1);
                        tvProxyNickname.setText(firstNikename + "*");
                    } else if (getProxyInfo().getNickname().length() == 3) {
                        String nickname = getProxyInfo().getNickname();
                        String firstNikename = nickname.substring(0, 1);
                        String endNikename  = nickname.substring(nickname.length() - 1);
                        tvProxyNickname.setText(firstNikename+"*"+endNikename);
                    } else if (getProxyInfo().getNickname().length() == 4) {
                        String nickname = getProxyInfo().getNickname();
                        String firstNikename = nickname.substring(0, 1);
                        String endNikename  = nickname.substring(nickname.length() - 1);
                        tvProxyNickname.setText(firstNikename+"**"+endNikename);
                    }
                    else {
                        String nickname = getProxyInfo().getNickname();
                        String firstNikename = nickname.substring(0, 2);
                        String endNikename  = nickname.substring(nickname.length() - 2);
                        tvProxyNickname.setText(firstNikename+"***"+endNikename);
                    }
                }
            } else {
                tvProxyNickname.setText(getProxyInfo().getNickname());
            }
            // String.valueOf turns the counts into text so they don't reach the setText overload
            // that reads a number as a resource id.
            tvDistributionOrder.setText(String.valueOf(getProxyInfo().getOrdernum()));
            tvTeamCount.setText(String.valueOf(getProxyInfo().getMembernum()));
            // The edit boxes start with the saved remarks, so submitting without edits sends the
            // same values back.
            etAddress.setText(getProxyInfo().getRemarkaddress());
            etLable.setText(getProxyInfo().getRemarklabel());
            etPhoneNumber.setText(getProxyInfo().getRemarkmobile());
            etRemark.setText(getProxyInfo().getRemarkname());
            etRemarkInfo.setText(getProxyInfo().getRemarkinfo());
        }
        //处理ScrollView和EditText的滑动冲突
        etRemarkInfo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the remark-info box has text it can scroll, the parent is asked not to
                // intercept the gesture so the drag scrolls the text. The request is withdrawn on
                // ACTION_UP. Returning false lets the EditText handle the touch as usual.
                if (v.getId() == R.id.et_remark_info) {
                    if (canVerticalScroll(etRemarkInfo)) {
                        //子View需要滚动的时候，请求父控件（整个ScrollView）不将touch事件拦截处理
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // A difference of zero means the content exactly fills the visible area.
        if (scrollDifference == 0) {
            return false;
        }

        // Example: content 300 px high in a box showing 200 px gives a difference of 100, so at
        // scrollY 0 the check 0 < 99 returns true. If the content is shorter than the box, say a
        // difference of -50, then at scrollY 0 both tests fail and the result is false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    protected void initData() {
        // Stays null when the screen was started without a bean.
        mineTeam = getProxyInfo();

    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        submitRemark();
    }

    private void submitRemark() {
        String remark = etRemark.getText().toString();
        String label = etLable.getText().toString();
        String address = etAddress.getText().toString();
        String info = etRemarkInfo.getText().toString();
        String phoneNumber = etPhoneNumber.getText().toString();
        // The limits are 50 characters for the name, 50 for the label, 255 for the address and
        // 1024 for the info. The first check that fails shows its toast and stops, so the user
        // sees one message at a time.
        if (remark.length()>50){
            ToastUtils.showShortToast(this, "备注名不超过50个字符");
            return;
        }
        if (label.length()>50){
            ToastUtils.showShortToast(this, "备注标签不超过50个字符");
            return;
        }
        if (address.length()>255){
            ToastUtils.showShortToast(this, "备注地址不超过255个字符");
            return;
        }
        if (info.length()>1024){
            ToastUtils.showShortToast(this, "备注信息不超过1024个字符");
            return;
        }
        // An empty phone number is accepted. Anything else must be exactly 11 characters long, and
        // only the length is checked.
        if (!TextUtils.isEmpty(phoneNumber)&&phoneNumber.length()!=11){
            ToastUtils.showShortToast(this, "请输入11位备注手机号码");
            return;
        }
        // The edits are written into the bean from the Intent, and the presenter receives that
        // same object.
        mineTeam.setRemarkaddress(address);
        mineTeam.setRemarklabel(label);
        mineTeam.setRemarkinfo(info);
        mineTeam.setRemarkmobile(phoneNumber);
        mineTeam.setRemarkname(remark);
        presenter.teamRemarkAddOrModify(mineTeam);
    }

    @Override
    public void remarkSettingSuccess(MineTeamBean.RowsBean mineTeam) {
        // Posts the bean returned by the presenter so other screens can update their copy of this
        // member, then closes this screen.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new MineTeamRearkEvent(mineTeam));
        finish();
    }
}
