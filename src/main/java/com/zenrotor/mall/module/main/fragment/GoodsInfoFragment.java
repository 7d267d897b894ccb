/*
 * Shows the information section of a goods detail page and handles its taps. The host pushes data
 * in through the GoodsInfoDataChangedListenner callbacks: onGoodsInfoDataChanged fills price,
 * name, stock, follow state, comment preview and a horizontal list of related goods;
 * onMatchSuitGoodsDataChanged fills the bundle image row; onGoodsDrdInfoDataChanged fills the
 * delivery badge and the address. Those callbacks store goodsDetailsBean, attentionStatus,
 * mAccessEntrance and addressInfo, which onClick later reads to follow or unfollow the goods, open
 * Flutter pages through FlutterBoost, or show the address picker. Network calls go through
 * ModuleMainApiManager and ModuleUserApi and act on a result only when its response code is 0.
 */
package com.zenrotor.mall.module.main.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.BasePresenter;
import com.zenrotor.mall.base.KBaseFragment;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.interfaces.GoodsInfoDataChangedListenner;
import com.zenrotor.mall.module.main.adapter.ModelStyleGoodsAdapter;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.GoodsSkuBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.order.entity.AddressBean;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.LoginManager;
import com.zenrotor.mall.utils.ShapeUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.MediumTextView;
import com.zenrotor.mall.view.decoration.LinePagerIndicatorDecoration;
import com.zenrotor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.zenrotor.mall.view.popupwindow.picker.AddressPickerPopupWindow;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.luliang.shapeutils.DevShapeUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class GoodsInfoFragment extends KBaseFragment implements GoodsInfoDataChangedListenner {
    @BindView(R.id.tv_activity)
    TextView tvActivity;
    @BindView(R.id.tv_goods_name)
    MediumTextView tvGoodsName;
    @BindView(R.id.ll_wx_pay_score)
    LinearLayout llWxPayScore;
    @BindView(R.id.tv_pay_score_desc)
    TextView tvPayScoreDesc;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_coupon_used_price)
    TextView tvCouponUsedPrice;
    @BindView(R.id.tv_express_price)
    TextView tvExpressPrice;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.img_attention)
    ImageView imgAttention;
    @BindView(R.id.img_evaluate_user_avator)
    CircleImageView imgEvaluateUserAvator;
    @BindView(R.id.tv_evaluate_user)
    TextView tvEvaluateUser;
    @BindView(R.id.tv_evaluate_content)
    TextView tvEvaluateContent;
    @BindView(R.id.ll_evaluate_user)
    LinearLayout llEvaluateUser;
    @BindView(R.id.tv_evaluate_count)
    TextView tvEvaluateCount;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.ll_goods_evaluate)
    LinearLayout llGoodsEvaluate;
    @BindView(R.id.ll_match_suit)
    LinearLayout llMatchSuit;
    @BindView(R.id.ll_bottom_activity_price)
    LinearLayout llBottomActivityPrice;
    @BindView(R.id.ll_bottom_ohter_brand_price)
    LinearLayout llBottomOtherBrandPrice;
    @BindView(R.id.ll_price_right_other_brand_price)
    LinearLayout llPriceRightOtherBrandPrice;
    @BindView(R.id.tv_price_right_cut_money)
    TextView tvPriceRightCutMoney;
    @BindView(R.id.tv_price_right_other_brand_price)
    TextView tvPriceRightOtherBrandPrice;
    @BindView(R.id.tv_bottom_cut_money)
    TextView tvBottomCutMoney;
    @BindView(R.id.tv_bottom_other_brand_price)
    TextView tvBottomOtherBrandPrice;
    @BindView(R.id.img_today_arrive)
    ImageView imgTodayArrive;
    @BindView(R.id.ll_address_info)
    LinearLayout llAddressInfo;
    @BindView(R.id.rcv_model_style)
    RecyclerView rcvModelStyle;
    @BindView(R.id.rl_model_style)
    RelativeLayout rlModelStyle;
    @BindView(R.id.tv_bottom_super_group)
    TextView tvBottomSuperGroup;
    @BindView(R.id.tv_price_right_super_group)
    TextView tvPriceRightSuperGroup;
    @BindView(R.id.rl_one_team_count_and_rule)
    RelativeLayout rlOneTeamCountAndRule;
    @BindView(R.id.tv_one_team_count)
    TextView tvOneTeamCount;
    @BindView(R.id.tv_one_team_rule)
    TextView tvOneTeamRule;
    @BindView(R.id.ll_model_style)
    LinearLayout llModelStyle;
    @BindView(R.id.ll_match_suit_goods)
    LinearLayout llMatchSuitGoods;
    @BindView(R.id.img_match_suit_one)
    YLCircleImageView imgMatchSuitOne;
    @BindView(R.id.img_match_suit_two)
    YLCircleImageView imgMatchSuitTwo;
    @BindView(R.id.img_match_suit_three)
    YLCircleImageView imgMatchSuitThree;
    @BindView(R.id.tv_add_three)
    TextView tvAddThree;
    @BindView(R.id.tv_match_suit_count)
    TextView tvMatchSuitCount;
    @BindView(R.id.tv_match_suit_buy)
    TextView tvMatchSuitBuy;
    @BindView(R.id.img_eye)
    ImageView imgEye;
    @BindView(R.id.tv_address_info)
    TextView tvAddressInfo;
    /**
     * Whether the current user follows the goods. It is set from isFocusGoods on each data push
     * and by attentionStateChanged after a follow request succeeds. The ll_attention click reads
     * it to choose between follow and unfollow.
     */
    private boolean attentionStatus = false;

    /**
     * The goods last pushed by onGoodsInfoDataChanged. It is null before the first push and after
     * onDetach, and the attention click does nothing while it is null.
     */
    GoodsDetailsBean.GoodsDetailResultBean goodsDetailsBean;
    /**
     * Created in initModelStyleAdapter. onGoodsInfoDataChanged feeds it, so initView must have run
     * before the first data push.
     */
    ModelStyleGoodsAdapter modelStyleGoodsAdapter;
    List<String> mGoodsBeanList;
    /**
     * Entry code saved by onMatchSuitGoodsDataChanged and forwarded as accessEntrance when the
     * bundle buy button opens the match-suit page. It stays 0 if no non-empty list was ever
     * received.
     */
    int mAccessEntrance;
    /**
     * Delivery address last given to onGoodsDrdInfoDataChanged, possibly null. The eye toggle
     * rebuilds the shown text from it, and the address picker gets its id.
     */
    AddressBean addressInfo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters from the default EventBus and drops the goods reference. Any later attention
        // click then returns early.
        EventBus.getDefault().unregister(this);
        if (null != goodsDetailsBean) {
            goodsDetailsBean = null;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_goods_info;
    }

    @Override
    protected void initView() {
        // Gives rounded, coloured backgrounds to the one-team box, the pay-score row, the rule
        // tag, the model-style panel, and the bundle box and button before any data arrives. The
        // adapter is built last.
        ShapeUtils.shapeFillet(rlOneTeamCountAndRule, 6, R.color.colorfff3f3);
        ShapeUtils.shapeFillet(llWxPayScore, 6, R.color.colorf8f8f8);
        DevShapeUtils.shape(GradientDrawable.RECTANGLE).trRadius(6).blRadius(6).solid(R.color.coloreb6f82).into(tvOneTeamRule);
        ShapeUtils.shapeGradientFFDDE22Radiu10(rlModelStyle);
        ShapeUtils.shapeFillet(llMatchSuitGoods, 4, R.color.colorbc);
        ShapeUtils.shapeFillet(tvMatchSuitBuy, 10, R.color.coloreb6f82);
        initModelStyleAdapter();
    }

    private void initModelStyleAdapter() {
        modelStyleGoodsAdapter = new ModelStyleGoodsAdapter();
        // Horizontal, non-reversed list. PagerSnapHelper makes each fling settle on one item like
        // a pager, and LinePagerIndicatorDecoration is added as an item decoration.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        rcvModelStyle.setLayoutManager(manager);
        rcvModelStyle.setAdapter(modelStyleGoodsAdapter);
        PagerSnapHelper linearSnapHelper = new PagerSnapHelper();
        linearSnapHelper.attachToRecyclerView(rcvModelStyle);
        rcvModelStyle.addItemDecoration(new LinePagerIndicatorDecoration());

        modelStyleGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an item opens its Flutter goods details page with accessEntrance 17,
                // then finishes the host activity so this page is replaced rather than stacked.
                // Items whose type is "model" or whose inventoryAmount is 0 or less are not
                // opened.
                HomeGoodsBean.GoodsBean goodsBean = (HomeGoodsBean.GoodsBean) adapter.getItem(position);
                if (goodsBean == null) return;
                if ("model".equals(goodsBean.getGoodsType()) || goodsBean.getInventoryAmount() <= 0) return;
                HashMap<String, Object> map = new HashMap<>();
                map.put("goodsId", goodsBean.getGoodsId());
                map.put("accessEntrance", 17);
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .arguments(map)
                        .pageName("flutterroute://mall/index/goods_details_page")
                        .build();
                FlutterBoost.instance().open(options);
                getActivity().finish();
            }
        });

        modelStyleGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tv_add_carts child acts. The action is chosen from the button's current
                // text rather than from goodsBean: "加入购物车" opens the SKU chooser for adding to
                // cart, and "想要" sends a restock subscription. After a successful subscription the
                // text becomes "已想要", which matches neither branch, so later taps on that button
                // do nothing.
                if (view.getId() == R.id.tv_add_carts) {
                    HomeGoodsBean.GoodsBean goodsBean = (HomeGoodsBean.GoodsBean) adapter.getItem(position);
                    if (goodsBean == null) return;
                    // Users who are not logged in are sent to the login page before any request is
                    // made.
                    if (!BQJSPUtils.isLogin(getActivity())) {
                        LoginManager.jumpLoginPage(getContext());
                        return;
                    }
                    // view is the tapped tv_add_carts itself, and View.findViewById returns the
                    // view itself when its own id matches.
                    TextView tvAddCarts = view.findViewById(R.id.tv_add_carts);
                    if ("加入购物车".equals(tvAddCarts.getText())) {
                        getSkuAndAddCarts(goodsBean.getGoodsId(), 1, goodsBean.getName());
                    } else if ("想要".equals(tvAddCarts.getText())) {
                        goodsSubcribe(goodsBean.getGoodsId(), goodsBean.getName(), tvAddCarts);
                    }
                }
            }
        });
    }

    /**
     * Subscribes to a restock notice through a DialogCallback tied to the activity. On code 0 it
     * shows a toast and restyles the tapped button with a filled background, white text and the
     * "已想要" label. Any other code leaves the button unchanged.
     */
    private void goodsSubcribe(String goodsId, String goodsName, TextView tvAddCart) {
        ModuleMainApiManager.goodsSubcribe(goodsId, goodsName, new DialogCallback<BQJResponse<Object>>(getActivity()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(getActivity(), "已订阅，补充库存后给您发送到货短信提醒，敬请留意！");
                    ShapeUtils.shapeRadiu10Eb6f82(tvAddCart);
                    tvAddCart.setText("已想要");
                    tvAddCart.setTextColor(getActivity().getResources().getColor(R.color.white));
                }
            }
        });
    }

    /**
     * Fetches the SKUs of goodId for the current member and opens MutilSkuChooseDialog in an
     * XPopup with keyboard handling turned off. The dialog is shown only when code is 0 and status
     * is 200, and only while the fragment still has an activity. type and the fixed 17 are handed
     * to ChooseSpeceBean unchanged.
     */
    private void getSkuAndAddCarts(String goodId, int type, String name) {
        ModuleMainApiManager.goodsSku(goodId, BQJSPUtils.getMemberId(getActivity()), new JsonCallback<BQJResponse<GoodsSkuBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<GoodsSkuBean>> response) {
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    if (getActivity() == null) return;
                    ChooseSpeceBean bean = new ChooseSpeceBean(type, goodId, name, response.body().getData(), 17);
                    MutilSkuChooseDialog dialog = new MutilSkuChooseDialog(getActivity(), bean);
                    new XPopup.Builder(getActivity()).moveUpToKeyboard(false)
                            .autoFocusEditText(false)
                            .autoOpenSoftInput(false).asCustom(dialog).show();
                }
            }
        });
    }

    /**
     * Sends a follow request when isCancle is false, or an unfollow request when it is true, with
     * the member id, goods id and price text. On code 0 the icon and attentionStatus follow the
     * request through attentionStateChanged, and a toast confirms it. On any other code both stay
     * as they were. A result that arrives after the fragment has lost its activity is dropped.
     */
    public void goodsAttention(final boolean isCancle, String goodsId, String price) {
        ModuleUserApi.goodsAttention(
                BQJSPUtils.getMemberId(getActivity()), goodsId, price, isCancle, new JsonCallback<BQJResponse<Object>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<Object>> response) {
                        if (getActivity() == null) return;
                        if (response.body().getCode() == 0) {
                            if (isCancle) {
                                attentionStateChanged(false);
                                ToastUtils.showShortToast(getActivity(), "取消成功");
                            } else {
                                attentionStateChanged(true);
                                ToastUtils.showShortToast(getActivity(), "关注成功");
                            }
                        }
                    }
                });
    }

    /**
     * Sets attentionStatus and swaps the follow icon to match. onGoodsInfoDataChanged repeats the
     * same mapping from isFocusGoods.
     */
    public void attentionStateChanged(boolean status) {
        attentionStatus = status;
        if (attentionStatus) {
            imgAttention.setImageResource(R.mipmap.ic_attention);
        } else {
            imgAttention.setImageResource(R.mipmap.ic_un_attention);
        }
    }


    /**
     * Rebuilds the section from a fresh goods detail, and every push goes through it. Most views
     * are switched to VISIBLE here but are not set back, so a view shown for one push stays shown
     * for the next. The price text takes one of three paths: type 18 with the new-user or
     * returning-customer label; a goods with a oneTeamActivityId, shown with the one-team price
     * and value; and all others, shown as a plain yen price. activityStr must not be null, because
     * isEmpty is called on it directly.
     */
    @Override
    public void onGoodsInfoDataChanged(GoodsDetailsBean.GoodsDetailResultBean goodsDetailResultBean, int type, String actType, List<HomeGoodsBean.GoodsBean> modelStyleGoodsList, String activityStr) {
        goodsDetailsBean = goodsDetailResultBean;
        // Off-sale ("previous", "off_shift") and "exchange" goods hide the follow button with
        // INVISIBLE, which keeps its space in the layout, unlike GONE.
        if ("previous".equals(goodsDetailResultBean.getGoodsStatus())
                || "off_shift".equals(goodsDetailResultBean.getGoodsStatus())
                || "exchange".equals(goodsDetailResultBean.getGoodsType())) {
            llAttention.setVisibility(View.INVISIBLE);
        } else {
            llAttention.setVisibility(View.VISIBLE);
        }
        if (type == 18) {
            // Equal max and min price means one price for all SKUs, so getPrice is shown without
            // the trailing 起. Otherwise the min price is shown followed by 起.
            if (goodsDetailResultBean.getMaxPrice() == goodsDetailResultBean.getMinPrice()) {
                String content = "";
                // Any actType other than "new_enjoy", null included, gets the returning-customer
                // label.
                if ("new_enjoy".equals(actType)) {
                    content = "新人价¥";
                } else {
                    content = "老客回归价¥";
                }
                content = content + DoubleArith.DF(goodsDetailResultBean.getPrice());
                Spannable sp = new SpannableString(content);
                // Bold, red and 15dp cover the whole text, label included.
                sp.setSpan(new StyleSpan(Typeface.BOLD), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int styleColor = getActivity().getResources().getColor(R.color.d42129);
                sp.setSpan(new ForegroundColorSpan(styleColor), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(15, true), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvGoodsPrice.setText(sp);
            } else {
                String content = "";
                if ("new_enjoy".equals(actType)) {
                    content = "新人价¥";
                } else {
                    content = "老客回归价¥";
                }
                content = content + DoubleArith.DF(goodsDetailResultBean.getMinPrice()) + "起";
                Spannable sp = new SpannableString(content);
                sp.setSpan(new StyleSpan(Typeface.BOLD), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int styleColor = getActivity().getResources().getColor(R.color.d42129);
                sp.setSpan(new ForegroundColorSpan(styleColor), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(15, true), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // This 13dp span covers the same last character as the 15dp span but is added
                // after it, so it is applied later and sets the size of the trailing 起. For a
                // formatted min price of 9.9 with new_enjoy, content is 新人价¥9.9起 (length 8), and
                // only index 7 gets 13dp.
                sp.setSpan(new AbsoluteSizeSpan(13, true), sp.length() - 1, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvGoodsPrice.setText(sp);
            }
            // With a coupon price, the market-price comparison goes to the bottom row; without
            // one, it goes to the right of the price.
            if (goodsDetailResultBean.getCouponUsedPrice() > 0) {
                tvCouponUsedPrice.setVisibility(View.VISIBLE);
                ShapeUtils.shapeFillet(tvCouponUsedPrice, 11, R.color.d42129);
                tvCouponUsedPrice.setText("券后价:￥" + DoubleArith.DF(goodsDetailResultBean.getCouponUsedPrice()) + "起");

                // The market price is shown only when it is positive and above the current price.
                // The saving is mkPrice minus price, passed to DoubleArith.round with 1; for
                // example, mkPrice 199 and price 129 give a saving of 70.
                if (goodsDetailResultBean.getMkPrice() > 0 && goodsDetailResultBean.getMkPrice() - goodsDetailResultBean.getPrice() > 0) {
                    llBottomActivityPrice.setVisibility(View.VISIBLE);
                    llBottomOtherBrandPrice.setVisibility(View.VISIBLE);
                    ShapeUtils.shapeFilletStroke(llBottomOtherBrandPrice, 5, R.color.white, 1, R.color.d42129);
                    ShapeUtils.shapeFillet(tvBottomCutMoney, 5, R.color.d42129);
                    tvBottomOtherBrandPrice.setText("其他平台" + "¥" + DoubleArith.round(goodsDetailResultBean.getMkPrice(), 1));
                    tvBottomCutMoney.setText("立省" + "¥" + DoubleArith.round(goodsDetailResultBean.getMkPrice() - goodsDetailResultBean.getPrice(), 1));
                }
                // The super group badge needs the super team flag, a type other than 12 and no
                // one-team activity id. Inside this type 18 branch the type test always passes.
                if (goodsDetailResultBean.isSuperTeamFlag() && type != 12 && TextUtils.isEmpty(goodsDetailResultBean.getOneTeamActivityId())) {
                    llBottomActivityPrice.setVisibility(View.VISIBLE);
                    tvBottomSuperGroup.setVisibility(View.VISIBLE);
                    ShapeUtils.shapeFilletStroke(tvBottomSuperGroup, 4, R.color.colorfff6f7, 1, R.color.coloreb6f82);
                }
            } else {
                // No coupon price: the market comparison sits to the right of the price. The super
                // group badge then goes to the bottom row if the comparison is shown, or to the
                // right of the price if it is not.
                if (goodsDetailResultBean.getMkPrice() > 0 && goodsDetailResultBean.getMkPrice() - goodsDetailResultBean.getPrice() > 0) {
                    llPriceRightOtherBrandPrice.setVisibility(View.VISIBLE);
                    ShapeUtils.shapeFilletStroke(llPriceRightOtherBrandPrice, 5, R.color.white, 1, R.color.d42129);
                    ShapeUtils.shapeFillet(tvPriceRightCutMoney, 5, R.color.d42129);
                    tvPriceRightOtherBrandPrice.setText("其他平台" + "¥" + DoubleArith.round(goodsDetailResultBean.getMkPrice(), 1));
                    tvPriceRightCutMoney.setText("立省" + "¥" + DoubleArith.round(goodsDetailResultBean.getMkPrice() - goodsDetailResultBean.getPrice(), 1));
                    if (goodsDetailResultBean.isSuperTeamFlag() && type != 12 && TextUtils.isEmpty(goodsDetailResultBean.getOneTeamActivityId())) {
                        llBottomActivityPrice.setVisibility(View.VISIBLE);
                        tvBottomSuperGroup.setVisibility(View.VISIBLE);
                        ShapeUtils.shapeFilletStroke(tvBottomSuperGroup, 4, R.color.colorfff6f7, 1, R.color.coloreb6f82);
                    }
                } else {
                    if (goodsDetailResultBean.isSuperTeamFlag() && type != 12 && TextUtils.isEmpty(goodsDetailResultBean.getOneTeamActivityId())) {
                        ShapeUtils.shapeFilletStroke(tvPriceRightSuperGroup, 4, R.color.colorfff6f7, 1, R.color.coloreb6f82);
                        tvPriceRightSuperGroup.setVisibility(View.VISIBLE);
                    }
                }


            }

            // The one-team rule box is hidden on this path and on the default path; only the
            // one-team path shows it.
            rlOneTeamCountAndRule.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(goodsDetailResultBean.getOneTeamActivityId())) {
            // The text is two parts joined by a single space. Splitting on the space gives the
            // length of the first part, which marks where the red 16dp part ends; the grey 13dp
            // struck-through value begins one past the space. For formatted prices 1 and 99,
            // content is 开团价1元 价值99元: indexes 0 to 4 are red, 5 is the space, and 6 to 10 are
            // struck through. This relies on the formatted prices containing no space.
            String content = "开团价" + DoubleArith.DF(goodsDetailResultBean.getOneTeamPrice()) + "元 " +
                    "价值" + DoubleArith.DF(goodsDetailResultBean.getMaxPrice()) + "元";
            Spannable sp = new SpannableString(content);
            String priceInfo[] = sp.toString().split(" ");
            // Bold covers both parts.
            sp.setSpan(new StyleSpan(Typeface.BOLD), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            int styleColor = getActivity().getResources().getColor(R.color.d42129);
            sp.setSpan(new ForegroundColorSpan(styleColor), 0, priceInfo[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(16, true), 0, priceInfo[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            sp.setSpan(new StrikethroughSpan(), priceInfo[0].length() + 1, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int textColor = getActivity().getResources().getColor(R.color.color66);
            sp.setSpan(new ForegroundColorSpan(textColor), priceInfo[0].length() + 1, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(13, true), priceInfo[0].length() + 1, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvGoodsPrice.setText(sp);
            // The team-count text is then chosen by compensateType. Values other than 1, 2 or 3
            // leave tvOneTeamCount with its previous text.
            rlOneTeamCountAndRule.setVisibility(View.VISIBLE);
            //1：原路退款；2：返回等额优惠券
            if (goodsDetailResultBean.getCompensateType() == 1) {
                tvOneTeamCount.setText(goodsDetailResultBean.getOneTeamTeamCount() + "人成团，开团后多分享好友可以提高成团率哦！\n成团未中奖者，原路退款");
            } else if (goodsDetailResultBean.getCompensateType() == 2) {
                tvOneTeamCount.setText(goodsDetailResultBean.getOneTeamTeamCount() + "人成团，开团后多分享好友可以提高成团率哦！\n成团未中奖者，返回等额优惠券");
            } else if (goodsDetailResultBean.getCompensateType() == 3) {
                tvOneTeamCount.setText(goodsDetailResultBean.getOneTeamTeamCount() + "人成团，开团后多分享好友可以提高成团率哦！");
            }
            // On this path the coupon price is shown without the rounded red background the other
            // two paths give it, and with no market-price comparison or super group badge.
            if (goodsDetailResultBean.getCouponUsedPrice() > 0) {
                tvCouponUsedPrice.setVisibility(View.VISIBLE);
                tvCouponUsedPrice.setText("券后价:￥" + DoubleArith.DF(goodsDetailResultBean.getCouponUsedPrice()) + "起");
            }
        } else {
            rlOneTeamCountAndRule.setVisibility(View.GONE);
            // Same price rules as the type 18 path, but with only a ¥ prefix: the ¥ at index 0
            // gets 12dp and the rest 16dp.
            if (goodsDetailResultBean.getMaxPrice() == goodsDetailResultBean.getMinPrice()) {
                String content = "¥" + DoubleArith.DF(goodsDetailResultBean.getPrice());
                Spannable sp = new SpannableString(content);
                sp.setSpan(new StyleSpan(Typeface.BOLD), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int styleColor = getActivity().getResources().getColor(R.color.d42129);
                sp.setSpan(new ForegroundColorSpan(styleColor), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(16, true), 1, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvGoodsPrice.setText(sp);
            } else {
                // The ranged case also formats getPrice, followed by 起. The span added last sets
                // the trailing 起 back to 12dp; a formatted price of 59 gives ¥59起, with index 3 at
                // 12dp.
                String content = "¥" + DoubleArith.DF(goodsDetailResultBean.getPrice()) + "起";
                Spannable sp = new SpannableString(content);
                sp.setSpan(new StyleSpan(Typeface.BOLD), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int styleColor = getActivity().getResources().getColor(R.color.d42129);
                sp.setSpan(new ForegroundColorSpan(styleColor), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(16, true), 1, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(12, true), sp.length() - 1, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvGoodsPrice.setText(sp);
            }
            // The coupon, market-price and super group rules below repeat those of the type 18
            // path.
            if (goodsDetailResultBean.getCouponUsedPrice() > 0) {
                tvCouponUsedPrice.setVisibility(View.VISIBLE);
                ShapeUtils.shapeFillet(tvCouponUsedPrice, 11, R.color.d42129);
                tvCouponUsedPrice.setText("券后价:￥" + DoubleArith.DF(goodsDetailResultBean.getCouponUsedPrice()) + "起");

                if (goodsDetailResultBean.getMkPrice() > 0 && goodsDetailResultBean.getMkPrice() - goodsDetailResultBean.getPrice() > 0) {
                    llBottomActivityPrice.setVisibility(View.VISIBLE);
                    llBottomOtherBrandPrice.setVisibility(View.VISIBLE);
                    ShapeUtils.shapeFilletStroke(llBottomOtherBrandPrice, 5, R.color.white, 1, R.color.d42129);
                    ShapeUtils.shapeFillet(tvBottomCutMoney, 5, R.color.d42129);
                    tvBottomOtherBrandPrice.setText("其他平台" + "¥" + DoubleArith.round(goodsDetailResultBean.getMkPrice(), 1));
                    tvBottomCutMoney.setText("立省" + "¥" + DoubleArith.round(goodsDetailResultBean.getMkPrice() - goodsDetailResultBean.getPrice(), 1));
                }
                if (goodsDetailResultBean.isSuperTeamFlag() && type != 12 && TextUtils.isEmpty(goodsDetailResultBean.getOneTeamActivityId())) {
                    llBottomActivityPrice.setVisibility(View.VISIBLE);
                    tvBottomSuperGroup.setVisibility(View.VISIBLE);
                    ShapeUtils.shapeFilletStroke(tvBottomSuperGroup, 4, R.color.colorfff6f7, 1, R.color.coloreb6f82);
                }
            } else {
                if (goodsDetailResultBean.getMkPrice() > 0 && goodsDetailResultBean.getMkPrice() - goodsDetailResultBean.getPrice() > 0) {
                    llPriceRightOtherBrandPrice.setVisibility(View.VISIBLE);
                    ShapeUtils.shapeFilletStroke(llPriceRightOtherBrandPrice, 5, R.color.white, 1, R.color.d42129);
                    ShapeUtils.shapeFillet(tvPriceRightCutMoney, 5, R.color.d42129);
                    tvPriceRightOtherBrandPrice.setText("其他平台" + "¥" + DoubleArith.round(goodsDetailResultBean.getMkPrice(), 1));
                    tvPriceRightCutMoney.setText("立省" + "¥" + DoubleArith.round(goodsDetailResultBean.getMkPrice() - goodsDetailResultBean.getPrice(), 1));
                    if (goodsDetailResultBean.isSuperTeamFlag() && type != 12 && TextUtils.isEmpty(goodsDetailResultBean.getOneTeamActivityId())) {
                        llBottomActivityPrice.setVisibility(View.VISIBLE);
                        tvBottomSuperGroup.setVisibility(View.VISIBLE);
                        ShapeUtils.shapeFilletStroke(tvBottomSuperGroup, 4, R.color.colorfff6f7, 1, R.color.coloreb6f82);
                    }
                } else {
                    if (goodsDetailResultBean.isSuperTeamFlag() && type != 12 && TextUtils.isEmpty(goodsDetailResultBean.getOneTeamActivityId())) {
                        ShapeUtils.shapeFilletStroke(tvPriceRightSuperGroup, 4, R.color.colorfff6f7, 1, R.color.coloreb6f82);
                        tvPriceRightSuperGroup.setVisibility(View.VISIBLE);
                    }

                }
            }
        }
        // A non-empty activityStr is shown; an empty one leaves tvActivity as it was.
        if (!activityStr.isEmpty()) {
            tvActivity.setVisibility(View.VISIBLE);
            tvActivity.setText(activityStr);
        }
        tvGoodsName.setText(goodsDetailResultBean.getName());
        if (goodsDetailResultBean.isPayScoreFlag()) {
            llWxPayScore.setVisibility(View.VISIBLE);
        } else {
            llWxPayScore.setVisibility(View.GONE);
        }
        // Pay score type 1 gets the try-first text and any other value gets the try-on text. The
        // text is set even when the row is hidden.
        tvPayScoreDesc.setText(goodsDetailResultBean.getPayScoreType() == 1 ? "超V特权，优先试用，满意再付款" : "超V特权，优先试穿，满意再付款");
        tvExpressPrice.setText("快递:" + goodsDetailResultBean.getPostFee());
        tvSales.setVisibility(View.VISIBLE);
        // A one-team goods shows its one-team sold and stock counts instead of the normal ones. A
        // negative stock is displayed as 0.
        if (!TextUtils.isEmpty(goodsDetailResultBean.getOneTeamActivityId())) {
            tvSales.setText("销售:" + goodsDetailResultBean.getOneTeamSoldOut());
            tvStock.setText("库存:" + (goodsDetailResultBean.getOneTeamInventory() < 0 ? "0" : goodsDetailResultBean.getOneTeamInventory()));
        } else {
            tvSales.setText("销售:" + goodsDetailResultBean.getSoldOut());
            tvStock.setText("库存:" + (goodsDetailResultBean.getInventory() < 0 ? "0" : goodsDetailResultBean.getInventory()));
        }

        // The follow state comes from the server data on every push, replacing any earlier local
        // change.
        attentionStatus = goodsDetailResultBean.isFocusGoods();
        if (attentionStatus) {
            imgAttention.setImageResource(R.mipmap.ic_attention);
        } else {
            imgAttention.setImageResource(R.mipmap.ic_un_attention);
        }
        GoodsDetailsBean.GoodsDetailResultBean.CommentResult commentResult = goodsDetailResultBean.getCommentResult();
        // The comment preview needs both the show flag and at least one comment. With no single
        // comment result, the user row is hidden and a no-comments placeholder is shown. A comment
        // with empty content shows a liked-it placeholder instead.
        if (goodsDetailResultBean.isCommentShowFlag() && goodsDetailResultBean.getCtotal() > 0) {
            llGoodsEvaluate.setVisibility(View.VISIBLE);
            tvEvaluateCount.setText("全部评论(" + (goodsDetailResultBean.getCtotal() < 0 ? 0 : goodsDetailResultBean.getCtotal()) + ")");
            if (commentResult != null) {
                Glide.with(getActivity())
                        .load(commentResult.getAvatarImgUrl())
                        .into(imgEvaluateUserAvator);
                // The nickname is passed through CommonUtils.nikeNameIphertext before display.
                tvEvaluateUser.setText(CommonUtils.nikeNameIphertext(commentResult.getNickName()));
                if (!EmptyUtils.isEmpty(commentResult.getContent())) {
                    tvEvaluateContent.setText(commentResult.getContent());
                } else {
                    tvEvaluateContent.setText("此用户赞了这个商品");
                }
            } else {
                llEvaluateUser.setVisibility(View.GONE);
                tvEvaluateContent.setText("暂无评论与回答");
            }
        } else {
            llGoodsEvaluate.setVisibility(View.GONE);
        }
        // The related-goods list is replaced as a whole, and a null or empty list hides its block.
        if (modelStyleGoodsList != null && modelStyleGoodsList.size() > 0) {
            llModelStyle.setVisibility(View.VISIBLE);
            modelStyleGoodsAdapter.setNewData(modelStyleGoodsList);
            modelStyleGoodsAdapter.notifyDataSetChanged();
        } else {
            llModelStyle.setVisibility(View.GONE);
        }
        // The listener is set again on each push, replacing the earlier one. A long press copies
        // the name shown at the time of the press, and returning true consumes the press so no
        // click follows.
        tvGoodsName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                //创建剪贴数据集（包括2个参数：label标签，text数据）；
                ClipData clipData = ClipData.newPlainText("label", tvGoodsName.getText().toString());
                //添加ClipData对象到剪切板中
                clipboard.setPrimaryClip(clipData);
                ToastUtils.showShortToast(mContext, "商品名称已复制");
                return true;
            }
        });
    }

    @Override
    public void onMatchSuitGoodsDataChanged(List<String> goodsBeanList, int accessEntrance) {
        // A null or empty list hides the bundle row and keeps the list and entrance saved earlier.
        if (goodsBeanList == null || goodsBeanList.size() <= 0) {
            llMatchSuit.setVisibility(View.GONE);
            return;
        }
        mGoodsBeanList = goodsBeanList;
        mAccessEntrance = accessEntrance;
        llMatchSuit.setVisibility(View.VISIBLE);
        // The first image always loads; the second and third load only for sizes 2 and 3. Size 2
        // hides the third slot and tvAddThree. Size 1 and sizes above 3 leave the second and third
        // slots as they were, while the count text still shows the full size, for example 共5件 for
        // five.
        Glide.with((Context) mContext).load(goodsBeanList.get(0)).into(imgMatchSuitOne);
        if (goodsBeanList.size() == 2) {
            Glide.with((Context) mContext).load(goodsBeanList.get(1)).into(imgMatchSuitTwo);
            imgMatchSuitThree.setVisibility(View.GONE);
            tvAddThree.setVisibility(View.GONE);
        }
        if (goodsBeanList.size() == 3) {
            Glide.with((Context) mContext).load(goodsBeanList.get(1)).into(imgMatchSuitTwo);
            Glide.with((Context) mContext).load(goodsBeanList.get(2)).into(imgMatchSuitThree);
        }
        tvMatchSuitCount.setText("共" + goodsBeanList.size() + "件");
    }

    @Override
    public void onGoodsDrdInfoDataChanged(int drdType, AddressBean addressBean) {
        // The address is stored before any check, so the eye toggle and the picker use the latest
        // value, null included. drdType 1 and 2 show the two arrival badges, and any other value
        // hides the badge.
        addressInfo = addressBean;
        if (drdType == 1) {
            imgTodayArrive.setVisibility(View.VISIBLE);
            imgTodayArrive.setImageResource(R.mipmap.ic_today_arrive);
        } else if (drdType == 2) {
            imgTodayArrive.setVisibility(View.VISIBLE);
            imgTodayArrive.setImageResource(R.mipmap.ic_next_day_arrive);
        } else {
            imgTodayArrive.setVisibility(View.GONE);
        }

        if (addressBean != null) {
            llAddressInfo.setVisibility(View.VISIBLE);
            tvAddressInfo.setText(addressInfo(addressBean));
        } else {
            llAddressInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Joins province, city, area, street and address in that order with no separator, skipping
     * parts that EmptyUtils reports as empty. For example, parts A, empty, C, D, E give ACDE. The
     * argument must be non-null.
     */
    private String addressInfo(AddressBean addressBean) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!EmptyUtils.isEmpty(addressBean.getProvince())) {
            stringBuilder.append(addressBean.getProvince());
        }
        if (!EmptyUtils.isEmpty(addressBean.getCity())) {
            stringBuilder.append(addressBean.getCity());
        }
        if (!EmptyUtils.isEmpty(addressBean.getArea())) {
            stringBuilder.append(addressBean.getArea());
        }
        if (!EmptyUtils.isEmpty(addressBean.getStreet())) {
            stringBuilder.append(addressBean.getStreet());
        }
        if (!EmptyUtils.isEmpty(addressBean.getAddress())) {
            stringBuilder.append(addressBean.getAddress());
        }
        return stringBuilder.toString();
    }

    /**
     * Nothing is loaded here; all content arrives through the listener callbacks.
     */
    @Override
    protected void initData() {

    }

    /**
     * Whether the address text is shown in full. It starts true and each eye tap flips it.
     */
    boolean addressShow = true;

    /**
     * One handler serves all six bound clicks, and most actions read state saved by the data
     * callbacks.
     */
    @OnClick({R.id.img_eye, R.id.ll_goods_evaluate, R.id.ll_attention, R.id.rl_one_team_count_and_rule, R.id.tv_match_suit_buy, R.id.ll_address_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address_info:
                // Address picking requires login. The picker gets the saved address id, or an
                // empty string when no address has been received.
                if (!BQJSPUtils.isLogin(getActivity())) {
                    goToLogin();
                    return;
                }
                new XPopup.Builder(getActivity())
                        .asCustom(new AddressPickerPopupWindow(getActivity(), addressInfo == null ? "" : addressInfo.getAddressId()))
                        .show();
                break;
            case R.id.img_eye:
                // Showing the address again rebuilds the text from addressInfo, so it needs a
                // non-null address. Hiding it replaces the text with a fixed mask.
                addressShow = !addressShow;
                if (addressShow) {
                    imgEye.setImageResource(R.mipmap.ic_eye_open);
                    tvAddressInfo.setText(addressInfo(addressInfo));
                } else {
                    imgEye.setImageResource(R.mipmap.ic_eye_close);
                    tvAddressInfo.setText("***********************");
                }
                break;
            case R.id.ll_attention:
                // Does nothing until goods data has arrived; then login status decides between a
                // request and goToLogin. The request is the opposite of attentionStatus:
                // unfollowed goods get a follow request and followed goods an unfollow, with the
                // price sent as its String.valueOf text.
                if (goodsDetailsBean == null) return;
                if (BQJSPUtils.isLogin(getActivity())) {
                    if (!attentionStatus) {
                        goodsAttention(false, goodsDetailsBean.getGoodsId(), String.valueOf(goodsDetailsBean.getPrice()));
                    } else {
                        goodsAttention(true, goodsDetailsBean.getGoodsId(), String.valueOf(goodsDetailsBean.getPrice()));
                    }
                } else {
                    goToLogin();
                }
                break;
            case R.id.ll_goods_evaluate:
                // Opens the buyers show page only when goods data with a non-empty id and at least
                // one comment exists.
                if (!EmptyUtils.isEmpty(goodsDetailsBean) && !EmptyUtils.isEmpty(goodsDetailsBean.getGoodsId()) && goodsDetailsBean.getCtotal() > 0) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("goodsId", goodsDetailsBean.getGoodsId());
                    FlutterBoost.instance().open("flutterroute://mall/home/buyers_show_page", map);//打开Flutter页面
                }
                break;
            case R.id.rl_one_team_count_and_rule:
                HashMap<String, Object> map = new HashMap<>();
                // Sends the goods' compensateType to the rule page, read directly from
                // goodsDetailsBean.
                map.put("compensateType", goodsDetailsBean.getCompensateType());
                FlutterBoost.instance().open("flutterroute://mall/activity/one_dollar_group_rule_page", map);//打开Flutter页面
                break;
            case R.id.tv_match_suit_buy:
                // This path calls LoginManager directly, without clearing stored preferences as
                // goToLogin does. A goods without a goodsGroupId does not open the page. Otherwise
                // the page gets the entrance saved by onMatchSuitGoodsDataChanged, the goods id
                // and the group id.
                if (!BQJSPUtils.isLogin(getActivity())) {
                    LoginManager.jumpLoginPage(getActivity());
                    return;
                }
                if (EmptyUtils.isEmpty(goodsDetailsBean.getGoodsGroupId())) return;
                HashMap<String, Object> params = new HashMap<>();
                params.put("accessEntrance", mAccessEntrance);
                params.put("goodsId",goodsDetailsBean.getGoodsId());
                params.put("goodsGroupId", goodsDetailsBean.getGoodsGroupId());
                FlutterBoost.instance().open("flutterroute://mall/goods/match_suit_page", params);//打开Flutter页面
                break;
        }
    }

    private void goToLogin() {
        // Clears all SharedPreferencesHelper data for the activity first, then opens the login
        // page.
        SharedPreferencesHelper.getInstance(getActivity()).clear();
        LoginManager.jumpLoginPage(getActivity());
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used, so null is returned to the base fragment.
        return null;
    }
}
