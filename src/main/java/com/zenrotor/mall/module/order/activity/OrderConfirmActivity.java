/*
 * Drives the order confirmation screen: it reads the order parameters from the launching Intent,
 * shows the goods, asks the presenter for discounts, post fee and coupons, then submits the order
 * and routes it to payment. The goods list is the shared state. Removing a line, or adding a
 * redemption or matching item through the event bus, runs goodsChanged, which drops the chosen
 * coupon and repeats the discount request, so the amounts always follow the current goods. Server
 * answers return through the OrderConfirmView callbacks. Submitting needs both a bound address and
 * a stored discount answer. The submit result then takes one of three paths: the stock shortage
 * popup, WeChat pay-later, or the cashier desk.
 */
package com.zenrotor.mall.module.order.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.event.RedeptionGoodsEvent;
import com.zenrotor.mall.event.WxScorePayEvent;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.GoodsSkuBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.ShoppingCartBean;
import com.zenrotor.mall.module.order.adapter.RedeptionGoodsAdapter;
import com.zenrotor.mall.module.order.adapter.SuggestedMatchGoodsAdapter;
import com.zenrotor.mall.module.order.contact.OrderConfirmView;
import com.zenrotor.mall.module.order.entity.AddressBean;
import com.zenrotor.mall.module.order.entity.CommitOrderParamsBean;
import com.zenrotor.mall.module.order.entity.DiscountsAndActivityBean;
import com.zenrotor.mall.module.order.entity.OrderAddressBean;
import com.zenrotor.mall.module.order.entity.OrderConfirmBean;
import com.zenrotor.mall.module.order.entity.PostFeeBean;
import com.zenrotor.mall.module.order.entity.RedeptionGoodsBean;
import com.zenrotor.mall.module.order.entity.ReqDiscountsGoodsInfoBean;
import com.zenrotor.mall.module.order.entity.ReqOrderConfirmBean;
import com.zenrotor.mall.module.order.presenter.OrderConfirmPresenter;
import com.zenrotor.mall.module.user.activity.AddressManagerActivity;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.old.adapter.OrderAdapter;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.MediumTextView;
import com.zenrotor.mall.view.entity.MineCouponBean;
import com.zenrotor.mall.view.popupwindow.ChooseCouponPopUpWindow;
import com.zenrotor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.zenrotor.mall.view.popupwindow.OrderConfirmDescPopupWindow;
import com.zenrotor.mall.view.popupwindow.SubmitOrderStockOverPopupWindow;
import com.zenrotor.mall.view.popupwindow.SuggestedMatchPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单：商品、收货地址、优惠与金额，提交后去收银台或微信先用后付
 */
public class OrderConfirmActivity extends KBaseActivity<OrderConfirmPresenter> implements OrderConfirmView {

    /**
     * Request code for the address picker; onActivityResult accepts a result only when this code
     * comes back with it.
     */
    private static final int REQUEST_CODE_ADDRESS = 18;
    //新订单的支付时限，与库存不足弹窗去收银台时一致
    private static final long PAY_EXPIRE_TIME = 900000L;

    /**
     * Views bound from activity_order_confirm; each ll_* row is shown or hidden by the bind
     * callbacks, while its sibling text view carries the amount.
     */
    @BindView(R.id.nsc_container)
    NestedScrollView nestedScrollView;
    @BindView(R.id.img_address_flag)
    ImageView imgAddressFlag;
    @BindView(R.id.ll_top_address)
    LinearLayout llTopAddress;
    @BindView(R.id.tv_top_address_info)
    TextView tvTopAddressInfo;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.ll_address_info)
    LinearLayout llAddressInfo;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.tv_empty_address)
    TextView tvEmptyAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rcv_goods_list)
    RecyclerView rcvGoodsList;
    @BindView(R.id.tv_distribution)
    MediumTextView tvDistribution;
    @BindView(R.id.ll_distribution)
    LinearLayout llDistribution;
    @BindView(R.id.tv_concessions_amount)
    MediumTextView tvConcessionsAmount;
    @BindView(R.id.tv_activity_name)
    TextView tvActivityName;
    @BindView(R.id.ll_store_concessions)
    LinearLayout llStoreConcessions;
    @BindView(R.id.tv_discount_amount)
    MediumTextView tvDiscountAmount;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.tv_delivery_desc)
    MediumTextView tvDeliveryDesc;
    @BindView(R.id.ll_delivery_desc)
    LinearLayout llDeliveryDesc;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.tv_integral_get)
    MediumTextView tvIntegralGet;
    @BindView(R.id.ll_time_limit_discount)
    LinearLayout llTimeLimitDiscount;
    @BindView(R.id.tv_time_limit_amount)
    MediumTextView tvTimeLimitAmount;
    @BindView(R.id.ll_points_reduction)
    LinearLayout llPointsReduction;
    @BindView(R.id.tv_points_reduction)
    MediumTextView tvPointsReduction;
    @BindView(R.id.tv_coupon_amount)
    MediumTextView tvCouponAmount;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_super_group_discount_price)
    MediumTextView tvSuperGroupDiscoutPrice;
    @BindView(R.id.ll_super_group)
    LinearLayout llSuperGroup;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_total_discount_amount)
    TextView tvTotalDiscountAmount;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.btn_submit_order)
    Button btnSubmitOrder;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;
    @BindView(R.id.rcv_redemption_goods)
    RecyclerView rcvRedemptionGoods;
    @BindView(R.id.ll_redeption_goods)
    LinearLayout llRedeptionGoods;
    @BindView(R.id.rcv_suggested_match)
    RecyclerView rcvSuggestedMatch;
    @BindView(R.id.ll_suggested_match)
    LinearLayout llSuggestedMatch;
    @BindView(R.id.tv_see_more)
    TextView tvSeeMore;
    @BindView(R.id.img_see_more_arrow)
    ImageView imgSeeMoreArrow;
    @BindView(R.id.rl_suggested_match)
    RelativeLayout rlSuggestedMatch;
    @BindView(R.id.tv_join_super_group_notice)
    TextView tvJoinSuperGroupNotice;
    @BindView(R.id.ll_wx_score_buy)
    LinearLayout llWxScoreBuy;
    @BindView(R.id.tv_unAvaiable_reason)
    TextView tvUnAvaiableReason;
    @BindView(R.id.tv_wx_score_buy_desc)
    TextView tvWxScoreBuyDesc;
    @BindView(R.id.cb_check_wx_score)
    CheckBox cbCheckWxScore;
    @BindView(R.id.tv_suit_discount)
    MediumTextView tvSuitDiscount;
    @BindView(R.id.ll_suit_discount)
    LinearLayout llSuitDiscount;
    @BindView(R.id.tv_points_exchange)
    MediumTextView tvPointsExchange;
    @BindView(R.id.ll_points_exchange)
    LinearLayout llPointsExchnage;
    @BindView(R.id.rg_assign_express)
    RadioGroup rgAssignExpress;
    @BindView(R.id.rg_phone_privacy_protect)
    RadioGroup rgPhonePrivacyProtect;

    /**
     * Read from the Intent in initView and then used without null checks, so the activity must be
     * started with the commitOrderParams extra set, as jumpOrderConfirmActivity does.
     */
    private CommitOrderParamsBean params;
    //下单商品，含加入的换购、搭配商品
    private final List<ShoppingCartBean.RowsBean.GoodsListBean> goodsList = new ArrayList<>();
    private OrderAdapter orderAdapter;
    private RedeptionGoodsAdapter redeptionGoodsAdapter;
    private SuggestedMatchGoodsAdapter suggestedMatchGoodsAdapter;
    //商品详情页选的地址，本页未选地址时用于计算运费
    private AddressBean goodsPageAddress;
    //本页选的收货地址
    private AddressBean chosenAddress;
    //当前收货地址
    private AddressBean address;
    /**
     * Coupon the user picked, or null for none; both the discount request and submitOrder send its
     * current value, and goodsChanged resets it to null.
     */
    private MineCouponBean chooseCoupon;
    /**
     * True only while the second option of rgAssignExpress is checked; submitOrder sends it with
     * the order.
     */
    private boolean assignExpress;
    /**
     * Set on the first popup and never reset, so later discount answers do not show it again.
     */
    private boolean suggestedMatchDialogShown;

    /**
     * The params bean travels as a Serializable extra under the key that initView reads back.
     */
    public static void jumpOrderConfirmActivity(Context context, CommitOrderParamsBean commitOrderParamsBean) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra("commitOrderParams", commitOrderParamsBean);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    public OrderConfirmPresenter initPresenter() {
        return new OrderConfirmPresenter(this);
    }

    @Override
    protected void initView() {
        initToolBar(true, "确认订单");
        // Registered here and unregistered in onDestroy; between those calls the two @Subscriber
        // methods receive the goods-chosen and pay-later return events.
        EventBus.getDefault().register(this);
        params = (CommitOrderParamsBean) getIntent().getSerializableExtra("commitOrderParams");
        // The page keeps its own list, so additions and removals here leave the params bean's list
        // as it is.
        goodsList.addAll(params.getGoodsListBeans());
        // Address from the goods page, parsed from JSON; it can be null, and it only feeds the
        // discount request until an address is picked on this page.
        goodsPageAddress = new Gson().fromJson(params.getAddressInfo(), AddressBean.class);

        orderAdapter = new OrderAdapter();
        rcvGoodsList.setLayoutManager(new LinearLayoutManager(this));
        rcvGoodsList.setNestedScrollingEnabled(false);
        rcvGoodsList.setAdapter(orderAdapter);
        // The adapter gets the same list instance that goodsList holds, so after an edit
        // goodsChanged only has to hand it over again.
        orderAdapter.setNewData(goodsList);
        //取消换购、取消搭配
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes by adapter position, which matches goodsList because the adapter holds
                // that list; any child click on a row counts as a cancel.
                goodsList.remove(position);
                goodsChanged();
            }
        });

        redeptionGoodsAdapter = new RedeptionGoodsAdapter();
        rcvRedemptionGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcvRedemptionGoods.setAdapter(redeptionGoodsAdapter);
        redeptionGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 3 with only the redemption bean set; getGoodsSpaceSuccess reads whichever
                // bean is non-null.
                presenter.getGoodsSspace(redeptionGoodsAdapter.getItem(position), null, 3);
            }
        });

        suggestedMatchGoodsAdapter = new SuggestedMatchGoodsAdapter();
        rcvSuggestedMatch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcvSuggestedMatch.setAdapter(suggestedMatchGoodsAdapter);
        suggestedMatchGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 4 with the redemption bean null; that null is what makes
                // getGoodsSpaceSuccess read the suggested bean instead.
                presenter.getGoodsSspace(null, suggestedMatchGoodsAdapter.getItem(position), 4);
            }
        });

        rgAssignExpress.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Uses the index of the checked button within the group: index 1 (the second
                // child) gives true, and index 0 gives false.
                assignExpress = group.indexOfChild(group.findViewById(checkedId)) == 1;
            }
        });
        rgPhonePrivacyProtect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's label text, not its id, is passed to the presenter;
                // submitOrder sends whatever getPhonePrivacyProtect returns.
                presenter.setPhonePrivacyProtect(((RadioButton) group.findViewById(checkedId)).getText().toString());
            }
        });

        // The pay-later row appears only when the params allow it, and it starts checked;
        // isWxScorePay needs both conditions.
        llWxScoreBuy.setVisibility(params.isWxScoreBuy() ? View.VISIBLE : View.GONE);
        cbCheckWxScore.setChecked(params.isWxScoreBuy());

        //地址栏滚出屏幕后在顶部显示收货地址
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Shown only when an address is bound and the scroll has passed the address
                // block's bottom edge; for a block ending at 300 px, scrollY 301 shows the bar and
                // 300 hides it.
                llTopAddress.setVisibility(address != null && scrollY > rlAddress.getBottom() ? View.VISIBLE : View.GONE);
            }
        });
        btnSubmitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder();
            }
        });
        // Counts the passed goods before any server answer arrives.
        bindGoodsCount();
    }

    @Override
    protected void initData() {
        // First discount request; until its answer is stored, submitOrder does nothing.
        getDiscountAndActivity();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so that no event reaches a destroyed page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void bindGoodsCount() {
        // Sums quantities rather than lines: two lines with counts 1 and 3 give 共4件.
        int count = 0;
        for (ShoppingCartBean.RowsBean.GoodsListBean goods : goodsList) {
            count += goods.getCount();
        }
        tvGoodsCount.setText("共" + count + "件，合计：");
    }

    /**
     * 商品有增减时刷新列表，重新计算优惠（已选优惠券作废）
     */
    private void goodsChanged() {
        // Sets the same list again so the adapter redraws after the edit.
        orderAdapter.setNewData(goodsList);
        bindGoodsCount();
        chooseCoupon = null;
        getDiscountAndActivity();
    }

    /**
     * Turns each order line into a request line. Both the discount request and submitOrder use it,
     * so the server prices exactly the goods that are later submitted. Quantity and price go as
     * strings: count 2 and price 19.9 become "2" and "19.9".
     */
    private List<ReqDiscountsGoodsInfoBean.DataBean> buildGoodsLines() {
        List<ReqDiscountsGoodsInfoBean.DataBean> list = new ArrayList<>();
        for (ShoppingCartBean.RowsBean.GoodsListBean goods : goodsList) {
            ReqDiscountsGoodsInfoBean.DataBean line = new ReqDiscountsGoodsInfoBean.DataBean();
            line.setGoodsId(goods.getGoodsId());
            line.setMainGoodsId(goods.getMainGoodsId());
            line.setAmount(String.valueOf(goods.getCount()));
            line.setPrice(String.valueOf(goods.getPrice()));
            line.setGoodsType(goods.getGoodsType());
            line.setCommission1Rate(goods.getCommission1Rate());
            line.setDrdType(goods.getDrdType());
            line.setGoodsAccessEntrance(goods.getGoodsAccessEntrance());
            line.setStockFlag(goods.isStockFlag());
            line.setOneTeamGoodsFlag(goods.isOneTeamGoodsFlag());
            line.setSuperTeamGoodsFlag(goods.isSuperTeamGoodsFlag());
            // The team activity id is attached only to one-team goods; every other line sends
            // null.
            line.setGroupActivityId(goods.isOneTeamGoodsFlag() ? params.getOneTeamActId() : null);
            line.setExchangePoints(goods.getExchangePoints());
            line.setExchangePrice(goods.getExchangePrice());
            line.setExchangePostFee(goods.getExchangePostFee());
            list.add(line);
        }
        return list;
    }

    private void getDiscountAndActivity() {
        // Built fresh on every call from the current goods list and params, with the agent flag
        // read through BQJSPUtils.
        ReqDiscountsGoodsInfoBean req = new ReqDiscountsGoodsInfoBean(true, params.getGoodsGroupId(), buildGoodsLines(),
                params.getSuperTeamType(), params.getSuperTeamCount(), BQJSPUtils.isAgent(this), params.getSpecialActId(),
                params.getPointsExchangeActId(), params.getAccessEntrance());
        // An address picked on this page takes precedence over the goods-page address; with
        // neither, the receiver fields stay unset.
        AddressBean reqAddress = chosenAddress != null ? chosenAddress : goodsPageAddress;
        if (reqAddress != null) {
            req.setReceiveName(reqAddress.getReceiveName());
            req.setReceivePhone(reqAddress.getReceivePhone());
            req.setProvince(reqAddress.getProvince());
            req.setCity(reqAddress.getCity());
            req.setArea(reqAddress.getArea());
            req.setAddress(reqAddress.getAddress());
            req.setZzSendFlag(reqAddress.isZzSendFlag());
        }
        // The current coupon goes with the request, and it is null right after goodsChanged.
        presenter.getDiscountAndActivity(req, chooseCoupon);
    }

    private boolean isWxScorePay() {
        // The params flag and the checkbox must both be true; when the row is hidden the flag is
        // false, so the result is false.
        return params.isWxScoreBuy() && cbCheckWxScore.isChecked();
    }

    private void submitOrder() {
        // address is the one shown on screen, set by bindDefalutAddressToUI; with none bound, no
        // order is built.
        if (address == null) {
            ToastUtils.showShortToast(this, "请添加收货地址");
            return;
        }
        // Nothing to submit before the first discount answer has come back.
        if (presenter.getDiscountsAndActivityBean() == null) {
            return;
        }
        // Combines the same goods lines the discount request used with the stored discount answer
        // and the shown address.
        ReqOrderConfirmBean req = new ReqOrderConfirmBean(BQJSPUtils.getMemberId(this), buildGoodsLines(), params,
                presenter.getDiscountsAndActivityBean(), address);
        req.setCouponId(chooseCoupon == null ? null : chooseCoupon.getCouponId());
        req.setRemark(presenter.getRemark());
        // The total comes from the presenter's last amount calculation, not from the goods prices.
        req.setTotalPrice(presenter.getTotalAmount());
        req.setPayScoreFlag(isWxScorePay());
        req.setAssignExpress(assignExpress);
        req.setPhonePrivacyProtect(presenter.getPhonePrivacyProtect());
        presenter.orderConfirm(req, params.getAccessEntrance());
    }

    @OnClick({R.id.ll_top_address, R.id.rl_address, R.id.ll_distribution, R.id.ll_store_concessions, R.id.ll_discount,
            R.id.ll_integral, R.id.ll_time_limit_discount, R.id.ll_points_reduction, R.id.ll_coupon, R.id.ll_super_group,
            R.id.rl_suggested_match, R.id.ll_suit_discount, R.id.ll_points_exchange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_address:
            case R.id.rl_address:
                // Both address rows open the same picker; the typego value "2" is passed as it
                // stands, and the picked address returns through onActivityResult.
                Intent intent = new Intent(this, AddressManagerActivity.class);
                intent.putExtra("typego", "2");
                startActivityForResult(intent, REQUEST_CODE_ADDRESS);
                break;
            case R.id.ll_distribution:
                showPostFeeDesc();
                break;
            case R.id.ll_coupon:
                showChooseCoupon();
                break;
            case R.id.rl_suggested_match:
                // Opens only when the last discount answer listed group options; the same check
                // shows or hides the see-more text and arrow.
                if (hasGoodsGroupOpt()) {
                    new XPopup.Builder(this).asCustom(new SuggestedMatchPopupWindow(this,
                            presenter.getDiscountsAndActivityBean().getGoodsGroupOptList())).show();
                }
                break;
            default:
                //其余优惠行只展示金额
                break;
        }
    }

    private boolean hasGoodsGroupOpt() {
        DiscountsAndActivityBean bean = presenter.getDiscountsAndActivityBean();
        return bean != null && !EmptyUtils.isEmpty(bean.getGoodsGroupOptList());
    }

    private void showPostFeeDesc() {
        PostFeeBean postFee = presenter.getPostFeeBean();
        // Nothing is shown unless the post-fee answer exists, has its popup flag set and carries
        // instruction items.
        if (postFee == null || !postFee.isPopFlag() || postFee.getPostFeeInstructions() == null) {
            return;
        }
        StringBuilder content = new StringBuilder();
        for (PostFeeBean.PostFeeInstructions item : postFee.getPostFeeInstructions()) {
            // One line per item holds the description, the calculation and the fee; every line
            // ends in a newline, and trim removes the last one.
            content.append(item.getGoodsDesc()).append("  ").append(item.getCalculateDesc())
                    .append("  ¥").append(item.getPostFee()).append("\n");
        }
        new XPopup.Builder(this).asCustom(new OrderConfirmDescPopupWindow(this, postFee.getTemplateTitle(),
                content.toString().trim())).show();
    }

    private void showChooseCoupon() {
        if (EmptyUtils.isEmpty(presenter.getMineCouponBeanList())) {
            ToastUtils.showShortToast(this, "暂无可用优惠券");
            return;
        }
        new XPopup.Builder(this).asCustom(new ChooseCouponPopUpWindow(this, presenter.getMineCouponBeanList(), chooseCoupon,
                new ChooseCouponPopUpWindow.onCouponChoose() {
                    @Override
                    public void onChoose(MineCouponBean mineCouponBean) {
                        // Picking a coupon only recalculates from the stored total; unlike
                        // goodsChanged, it sends no new discount request.
                        chooseCoupon = mineCouponBean;
                        presenter.calculateAmount(presenter.getDiscountsAndActivityBean().getTotalPrice(), chooseCoupon);
                    }
                })).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result for another request code, leaves the address unchanged.
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK && data != null) {
            OrderAddressBean picked = (OrderAddressBean) data.getSerializableExtra("address");
            if (picked != null) {
                // The house number fills the street-address slot, so the labels join province,
                // city, area and house number; the null and false arguments are passed as they
                // stand.
                chosenAddress = new AddressBean(null, picked.getName(), picked.getPhone(), picked.getProvince(),
                        picked.getCity(), picked.getArea(), picked.getHouseNumber(), false, picked.isZzSendFlag());
                bindDefalutAddressToUI(chosenAddress);
                // Repeats the discount request so the post fee is worked out again for the new
                // address.
                getDiscountAndActivity();
            }
        }
    }

    private static String text(String s) {
        // Keeps null parts from appearing as the word null in the joined labels.
        return s == null ? "" : s;
    }

    /**
     * An address chosen on this page stays in place of the one the server answers with.
     */
    @Override
    public void bindDefalutAddressToUI(AddressBean addressBean) {
        // With nothing picked and a null answer, the empty-address hint shows and the top bar is
        // hidden.
        address = chosenAddress != null ? chosenAddress : addressBean;
        llAddressInfo.setVisibility(address == null ? View.GONE : View.VISIBLE);
        tvEmptyAddress.setVisibility(address == null ? View.VISIBLE : View.GONE);
        if (address == null) {
            llTopAddress.setVisibility(View.GONE);
            return;
        }
        // Parts are joined without separators: province A, city B, area C and street D give ABCD.
        String fullAddress = text(address.getProvince()) + text(address.getCity()) + text(address.getArea()) + text(address.getAddress());
        tvReceiverName.setText(text(address.getReceiveName()) + "  " + text(address.getReceivePhone()));
        tvReceiverAddress.setText(fullAddress);
        tvTopAddressInfo.setText("送至：" + fullAddress);
    }

    @Override
    public void bindPointsExchangeDataToUI(int pointsTotal, double pointsMoney) {
        // The row shows only for a positive points total; 200 and 9.9 read 200积分+¥9.9.
        llPointsExchnage.setVisibility(pointsTotal > 0 ? View.VISIBLE : View.GONE);
        tvPointsExchange.setText(pointsTotal + "积分+¥" + pointsMoney);
    }

    @Override
    public void bindRedeptionGoodsDataToUI(List<RedeptionGoodsBean> redeptionGoodsList) {
        // The section is made visible on every answer and is never hidden here, even when the list
        // is empty.
        llRedeptionGoods.setVisibility(View.VISIBLE);
        redeptionGoodsAdapter.setNewData(redeptionGoodsList);
    }

    /**
     * The goodsList parameter here is the suggestion list, and it shadows the order-goods field.
     */
    @Override
    public void bindSuggestedGoodsDataToUI(List<HomeGoodsBean.GoodsBean> goodsList) {
        llSuggestedMatch.setVisibility(View.VISIBLE);
        suggestedMatchGoodsAdapter.setNewData(goodsList);
        // The see-more text and arrow appear only when group options exist, which is the same test
        // onClick makes before opening the popup.
        tvSeeMore.setVisibility(hasGoodsGroupOpt() ? View.VISIBLE : View.GONE);
        imgSeeMoreArrow.setVisibility(hasGoodsGroupOpt() ? View.VISIBLE : View.GONE);
    }

    /**
     * @param type 3 换购，4 搭配购买
     */
    @Override
    public void getGoodsSpaceSuccess(GoodsSkuBean body, int type, RedeptionGoodsBean redeptionGoodsBean, HomeGoodsBean.GoodsBean mSuggestedMatchGoodsBean) {
        // Exactly one bean is expected to be non-null: the redemption bean when it is set,
        // otherwise the suggested bean.
        String goodsId = redeptionGoodsBean != null ? redeptionGoodsBean.getMainGoodsId() : mSuggestedMatchGoodsBean.getMainGoodsId();
        String goodsName = redeptionGoodsBean != null ? redeptionGoodsBean.getGoodsName() : mSuggestedMatchGoodsBean.getGoodsName();
        ChooseSpeceBean chooseSpeceBean = new ChooseSpeceBean(type, goodsId, goodsName, body, params.getAccessEntrance());
        // Keyboard handling is turned off so the SKU dialog neither shifts nor opens the soft
        // input.
        new XPopup.Builder(this).moveUpToKeyboard(false).autoFocusEditText(false).autoOpenSoftInput(false)
                .asCustom(new MutilSkuChooseDialog(this, chooseSpeceBean)).show();
    }

    /**
     * 换购、搭配商品选好规格后加入下单商品
     */
    @Subscriber(mode = ThreadMode.MAIN)
    private void onRedeptionGoodsChosen(RedeptionGoodsEvent event) {
        // Appended after the passed goods; goodsChanged then clears the coupon and requests
        // discounts again.
        goodsList.add(event.getGoodsListBean());
        goodsChanged();
    }

    /**
     * 微信先用后付页面返回（WXEntryActivity）
     */
    @Subscriber(mode = ThreadMode.MAIN)
    private void onWxScorePayBack(WxScorePayEvent event) {
        // Runs on the main thread and hands the query id from the pay-later return to the
        // presenter, which checks the result.
        presenter.wxScorePayQueryResult(event.getQueryId());
    }

    @Override
    public void orderConfirmSuccess(OrderConfirmBean orderConfirmBean) {
        // A stock shortage takes priority: when there are shortage ids and pay-later is checked,
        // only the popup shows and neither payment path starts.
        if (!EmptyUtils.isEmpty(orderConfirmBean.getNotEnoughGoodsIds())) {
            new XPopup.Builder(this).asCustom(new SubmitOrderStockOverPopupWindow(this, orderConfirmBean)).show();
        } else if (isWxScorePay()) {
            WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
            req.businessType = "wxpayScoreUse";
            req.query = orderConfirmBean.getPayScoreQuery();
            req.extInfo = "{\"miniProgramType\": 0}";
            // When sendReq returns false the request did not go out, so the order falls back to
            // the cashier desk with a toast.
            if (!WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").sendReq(req)) {
                wxScorePayFailed(orderConfirmBean);
            }
        } else {
            goCashierDesk(orderConfirmBean);
        }
    }

    private void goCashierDesk(OrderConfirmBean orderConfirmBean) {
        // The price goes as its string form and the fixed time limit as the expiry. finish removes
        // this page, so back navigation does not return to an order that was already submitted.
        CashierDeskActivity.jumpCashierDeskActivity(this, orderConfirmBean.getOrderId(), String.valueOf(orderConfirmBean.getPrice()),
                PAY_EXPIRE_TIME, false, orderConfirmBean.getDrdRemindType());
        finish();
    }

    @Override
    public void wxScorePayFailed(OrderConfirmBean orderConfirmBean) {
        ToastUtils.showShortToast(this, "先用后付未成功，请选择其他方式支付");
        goCashierDesk(orderConfirmBean);
    }

    @Override
    public void wxScorePaySuccess(String mOrderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", mOrderId);
        // The order id is the only argument the Flutter payment-success page receives; this page
        // closes right after.
        FlutterBoost.instance().open("flutterroute://mall/order/pay_success_page", map);
        finish();
    }

    @Override
    public void bindOrderIntegralGetDataToUI(int amount) {
        // The row shows only for a positive amount; 30 reads +30.
        llIntegral.setVisibility(amount > 0 ? View.VISIBLE : View.GONE);
        tvIntegralGet.setText("+" + amount);
    }

    @Override
    public void showJoinSuperGroupNotice(GoodsDetailsBean.MemberWithSuperTeamBean superTeamBean) {
        tvJoinSuperGroupNotice.setVisibility(View.VISIBLE);
        // The nickname goes through CommonUtils.nikeNameIphertext before it is displayed, and the
        // notice is never hidden again once shown.
        tvJoinSuperGroupNotice.setText("您将参与" + CommonUtils.nikeNameIphertext(superTeamBean.getNickName()) + "的" + superTeamBean.getSuperTeamCount() + "人团");
    }

    private static void bindDiscountRow(LinearLayout row, TextView amountView, double amount) {
        // Zero or a negative amount hides the row, but the text is still set; 5.0 reads -¥5.0.
        row.setVisibility(amount > 0 ? View.VISIBLE : View.GONE);
        amountView.setText("-¥" + amount);
    }

    /**
     * Arguments in the order OrderConfirmPresenter.calculateAmount passes them.
     */
    @Override
    public void bindCalculateAmountToUI(String activityName, double activityFee, double commission, double postFee,
                                        int validCouponSize, double couponFee, double allDiscountFee, double superTeamDiscountPrice,
                                        double totalPrice, double pointsReductionFee, double goodsDiscountFee,
                                        String pointsReductionStatus, String deliveryDesc, double groupDiscountPrice) {
        bindDiscountRow(llStoreConcessions, tvConcessionsAmount, activityFee);
        tvActivityName.setText(activityName);
        bindDiscountRow(llDiscount, tvDiscountAmount, commission);
        bindDiscountRow(llTimeLimitDiscount, tvTimeLimitAmount, goodsDiscountFee);
        bindDiscountRow(llSuitDiscount, tvSuitDiscount, groupDiscountPrice);
        bindDiscountRow(llSuperGroup, tvSuperGroupDiscoutPrice, superTeamDiscountPrice);
        // Points reduction shows a status text rather than an amount, so whether the text is empty
        // decides visibility.
        llPointsReduction.setVisibility(TextUtils.isEmpty(pointsReductionStatus) ? View.GONE : View.VISIBLE);
        tvPointsReduction.setText(pointsReductionStatus);
        // Only an exact zero reads 包邮; any other fee, such as 8.0, reads ¥8.0.
        tvDistribution.setText(postFee == 0 ? "包邮" : "¥" + postFee);
        llDeliveryDesc.setVisibility(TextUtils.isEmpty(deliveryDesc) ? View.GONE : View.VISIBLE);
        tvDeliveryDesc.setText(deliveryDesc);
        // Shows the applied coupon amount first, then the number of usable coupons, then none:
        // couponFee 10 reads -¥10.0, 0 with 3 valid reads 3张可用, and 0 with 0 valid reads 暂无可用.
        tvCouponAmount.setText(couponFee > 0 ? "-¥" + couponFee : (validCouponSize > 0 ? validCouponSize + "张可用" : "暂无可用"));
        tvTotalMoney.setText("¥" + totalPrice);
        tvTotalDiscountAmount.setText("共优惠¥" + allDiscountFee);
        // This total is the stored discount answer's total plus the post fee, added with
        // DoubleArith.add; it is not the totalPrice argument shown in tvTotalMoney. A total of 100
        // and a fee of 8 give 108. A discount answer must already be stored.
        tvTotalAmount.setText("总额¥" + DoubleArith.add(presenter.getDiscountsAndActivityBean().getTotalPrice(), postFee));
    }

    @Override
    public void showSuggestedMatchDialog(List<DiscountsAndActivityBean.GoodsGroupOptBean> goodsGroupOpt) {
        // Shown once per page, not again on every recalculation.
        if (!suggestedMatchDialogShown) {
            suggestedMatchDialogShown = true;
            new XPopup.Builder(this).asCustom(new SuggestedMatchPopupWindow(this, goodsGroupOpt)).show();
        }
    }
}
