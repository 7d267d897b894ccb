/*
 * Shows a bottom sheet where the user picks one SKU and a quantity for the goods held in a
 * ChooseSpeceBean, then acts on that choice according to the bean's type. onCreate fills the
 * header (price, inventory, style number, activity note), installs the SkuSelectScrollView
 * listener, and shows either the main button or the subscribe row, depending on whether any SKU
 * has stock. The SKU listener, the quantity text watcher, the click handlers and the submit
 * methods all read and write the same fields: selectedSku, buyCount, bigPhotoDefaultIndex,
 * currentSkuImage and firstUnselectedAttributeName. On submit the code subscribes to a restock
 * notice, adds to the cart through the API, or builds a GoodsListBean and passes it to order
 * confirmation, the EventBus or a FlutterBoost event.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.library.YLCircleImageView;
import com.zenrotor.mall.BQJFlutterBoostActivity;
import com.zenrotor.mall.R;
import com.zenrotor.mall.event.CartsCountEvent;
import com.zenrotor.mall.event.GoodsSubscribeEvent;
import com.zenrotor.mall.event.RedeptionGoodsEvent;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.ShoppingCartBean;
import com.zenrotor.mall.module.order.activity.OrderConfirmActivity;
import com.zenrotor.mall.module.order.entity.CommitOrderParamsBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.BQJClickListenner;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.ScreenUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.entity.AddCartsBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.idlefish.flutterboost.FlutterBoost;
import com.luliang.shapeutils.DevShapeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.lzy.okgo.model.Response;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.wuhenzhizao.sku.bean.SkuItem;
import com.wuhenzhizao.sku.view.OnSkuListener;
import com.wuhenzhizao.sku.view.SkuSelectScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * The dialog is its own TextWatcher on the quantity field. Only onTextChanged does any work; the
 * other two callbacks are empty because the interface requires them.
 */
public class MutilSkuChooseDialog extends BottomPopupView  implements TextWatcher {
    @BindView(R.id.gwcpp_goback)
    ImageView gwcppGoback;
    @BindView(R.id.gwcpp_img)
    YLCircleImageView gwcppImg;
    @BindView(R.id.gwcpp_price)
    TextView gwcppPrice;
    @BindView(R.id.tv_inventory)
    TextView tvInventory;
    @BindView(R.id.gwcpp_rl1)
    RelativeLayout gwcppRl1;
    @BindView(R.id.gwcpp_delete)
    TextView gwcppDelete;
    @BindView(R.id.gwcpp_add)
    TextView gwcppAdd;
    @BindView(R.id.gwcpp_wywy)
    RelativeLayout gwcppWywy;
    @BindView(R.id.gwcpp_xuanze)
    TextView gwcppXuanze;
    @BindView(R.id.scroll_sku_list)
    SkuSelectScrollView scrollSkuList;
    @BindView(R.id.gwcpp_btn)
    Button gwcppBtn;
    @BindView(R.id.gwcpp_bc)
    LinearLayout gwcppBc;
    @BindView(R.id.gwcpp_edt)
    EditText gwcppEdt;
    @BindView(R.id.tv_price_flag)
    TextView tvPriceFlag;
    @BindView(R.id.tv_barcode)
    TextView tvBarCode;
    @BindView(R.id.view_count_down_divider)
    View viewCountDownDivider;
    @BindView(R.id.ll_subscribe_notice)
    LinearLayout llSubscribeNotice;
    @BindView(R.id.btn_goods_subscribe)
    Button btnGoodsSubscribe;
    @BindView(R.id.btn_sku_subscribe)
    Button btnSkuSubscribe;
    @BindView(R.id.tv_acitivity_details)
    TextView tvActivityDetails;
    @BindView(R.id.tv_second_zero)
    TextView tvSecondZero;
    @BindView(R.id.ll_buy_type)
    LinearLayout llBuyType;
    @BindView(R.id.tv_wx_score_buy)
    TextView tvWxScoreBuy;
    @BindView(R.id.tv_common_buy)
    TextView tvCommonBuy;
    /**
     * Starts at 1. Only the add and delete clicks and the main-button submit write it. Clamping in
     * onTextChanged changes the field text but not this value, so it can lag the field until the
     * next click re-reads it.
     */
    int buyCount = 1;
    /**
     * Stays null until every attribute of a SKU is chosen. It is set by the auto-selection in
     * onCreate or by onSkuSelected, and onUnselected resets it to null. Many paths branch on
     * whether it is null.
     */
    private Sku selectedSku;
    /**
     * Recomputed in onCreate from the size of the goods list: 0 or 1 entries count as single. When
     * true, the stock checks and the submitted ids come from the first list entry instead of
     * selectedSku.
     */
    private boolean singleSku = true; //是否是单品 这个单品指的是没有可以选的规格
    /**
     * Starts as the goods main picture and follows the image of the selected attribute.
     * commitOrder saves it as the picture of the order line.
     */
    private String currentSkuImage;
    private String mainGoodsId;
    /**
     * Index of the image the big-photo viewer opens on. Selection callbacks set it, and so does
     * paging inside the viewer.
     */
    private int bigPhotoDefaultIndex = 0; //默认大图预览索引
    /**
     * Used in the "请选择…" toasts when a submit or subscribe happens without a full selection. It
     * keeps this default when the goods have no attributes, because the scroll view is never asked
     * then.
     */
    String firstUnselectedAttributeName = "规格";

    private Context context;
    private final ChooseSpeceBean chooseSpeceBean;

    public String getMainGoodsId() {
        return mainGoodsId;
    }

    public void setMainGoodsId(String mainGoodsId) {
        this.mainGoodsId = mainGoodsId;
    }

    public String getCurrentSkuImage() {
        return currentSkuImage;
    }

    public void setCurrentSkuImage(String currentSkuImage) {
        this.currentSkuImage = currentSkuImage;
    }

    /**
     * chooseSpeceBean and its getGoodsSkuBean() are dereferenced at once, so neither may be null.
     * Views are not bound yet; binding happens in onCreate.
     */
    public MutilSkuChooseDialog(Context context, ChooseSpeceBean chooseSpeceBean) {
        super(context);
        this.context = context;
        this.chooseSpeceBean = chooseSpeceBean;
        this.setMainGoodsId(chooseSpeceBean.getGoodsId());
        this.setCurrentSkuImage(chooseSpeceBean.getGoodsSkuBean().getPic());
    }

    /**
     * The watcher is removed before setText and added back afterwards. Without this, writing the
     * clamped value would call onTextChanged again and keep re-entering it. The cursor is moved to
     * the end of the new text. The delete button's state comes from the buyCount field, not from
     * num.
     */
    private void changeCountValue(int num) {
        gwcppEdt.removeTextChangedListener(this);
        gwcppEdt.setText(String.valueOf(num));
        gwcppEdt.setSelection(gwcppEdt.getText().length());
        gwcppEdt.addTextChangedListener(this);
        gwcppDelete.setEnabled(buyCount > 1 ? true : false);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field is left alone, so the user can clear it while typing. The submit handler
        // later treats empty as 0.
        if (!TextUtils.isEmpty(s.toString())) {
            int typedCount = Integer.parseInt(s.toString());
            // This limit is read from the first SKU in the list, whatever is currently selected.
            // The multi-spec branch below uses selectedSku instead.
            int total = chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getInventory(); // 库存
            // One goods id, compared literally, gets a cap of 5000 units. All other goods go to
            // the cap of 100 in the else branch.
            if ("4ed22fe8-8075-f077-e12e-e2e9042e142b".equals(chooseSpeceBean.getGoodsId())) { // 指定商品上限为5000件
                if (total < 5000 && typedCount > total) {
                    //库存小于5000 下单数量大于库存
                    ToastUtils.showShortToast(getContext(), "下单商品数量不能超过实际库存");
                }
                if (total > 5000 && typedCount > 5000) {
                    //库存大于5000 下单数量大于5000
                    ToastUtils.showShortToast(getContext(), "商品数量最多不能超过5000件");
                }
                // Example: total 3000, typed 4000 gives the stock toast and a clamp to 3000. Total
                // 8000, typed 6000 gives the 5000 toast and a clamp to 5000. At exactly 5000
                // neither toast fires, but the clamp to 5000 still applies.
                if (total <= 5000) { // 库存小于5000 选择数量= 库存
                    typedCount = typedCount > total ? total : typedCount;
                } else { //库存大于5000 选择数量 =5000
                    typedCount = typedCount > 5000 ? 5000 : typedCount;
                }
                changeCountValue(typedCount);

            } else { //普通商品
                // Example: total 40, typed 55 shows the stock toast and clamps to 40. Total 250,
                // typed 120 shows the 100-unit toast and clamps to 100. Total exactly 100, typed
                // 150 shows no toast and quietly clamps to 100.
                if (singleSku) { //只有一种规格
                    if (total < 100 && typedCount > total) {
                        //库存小于100 下单数量大于库存
                        ToastUtils.showShortToast(getContext(), "下单商品数量不能超过实际库存");
                    }
                    if (total > 100 && typedCount > 100) {
                        //库存大于100 下单数量大于100
                        ToastUtils.showShortToast(getContext(), "商品数量最多不能超过100件");
                    }
                    if (total <= 100) { // 库存小于100 选择数量= 库存
                        typedCount = typedCount > total ? total : typedCount;
                    } else { //库存大于100 选择数量 =100
                        typedCount = typedCount > 100 ? 100 : typedCount;
                    }
                    changeCountValue(typedCount);
                } else { //多规格只能下满足库存的件数
                    // This branch needs selectedSku to be set. While no SKU is selected,
                    // updateQuantityOperator disables the field, so typing cannot reach here.
                    // Example: inventory 30, typed 45 shows "最多只能购买30件" and clamps to 30.
                    if (selectedSku.getInventory() < 100 && typedCount > selectedSku.getInventory()) {
                        //库存小于100 下单数量大于库存
                        ToastUtils.showShortToast(getContext(), "商品最多只能购买" + selectedSku.getInventory() + "件");
                    }
                    if (selectedSku.getInventory() > 100 && typedCount > 100) {
                        //库存大于100 下单数量大于100
                        ToastUtils.showShortToast(getContext(), "商品数量最多不能超过100件");
                    }
                    // Inventory of exactly 100 takes the else branch. The result is the same as
                    // capping at inventory, since both limits are 100.
                    if (selectedSku.getInventory() < 100) { // 库存小于100 选择数量= 库存
                        typedCount = typedCount > selectedSku.getInventory() ? selectedSku.getInventory() : typedCount;
                    } else { //库存大于100 选择数量 =100
                        typedCount = typedCount > 100 ? 100 : typedCount;
                    }
                    changeCountValue(typedCount);
                }
            }
        }
    }

    /**
     * Returns true as soon as one SKU has inventory above 0. A missing bean, a missing SKU bean or
     * an empty list all count as sold out. Example: inventories [0, 0, 3] give true; [0, 0] give
     * false.
     */
    private boolean isNotAllSoldOut() {
        if (chooseSpeceBean == null || chooseSpeceBean.getGoodsSkuBean() == null || EmptyUtils.isEmpty(chooseSpeceBean.getGoodsSkuBean().getGoodsList())) {
            return false;
        }
        for (Sku sku : chooseSpeceBean.getGoodsSkuBean().getGoodsList()) {
            if (sku.getInventory() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must run before any view field is touched. It also connects the @OnClick handler
        // below.
        ButterKnife.bind(this);

        // Example: a list with one SKU gives singleSku = true, so the quantity checks and the
        // submit ids use that first entry.
        singleSku = chooseSpeceBean.getGoodsSkuBean().getGoodsList().size() <= 1;//走单规格的库存逻辑判断
        // The buy-type row appears only when the pay-score flag is set and type is 2. payScoreType
        // 1 picks the "试用" wording of the button; any other value picks "试穿".
        llBuyType.setVisibility(chooseSpeceBean.isPayScoreFlag() && chooseSpeceBean.getType() == 2 ? View.VISIBLE : View.GONE);
        if (chooseSpeceBean.isPayScoreFlag() && chooseSpeceBean.getType() == 2) {
            gwcppBtn.setText(chooseSpeceBean.getPayScoreType() == 1 ? "超V特权，优先试用，满意再付款" : "超V特权，优先试穿，满意再付款");
        }
        // Types 5 and 6, and subGoodsType 1, hide the quantity row. The next statement hides the
        // countdown divider under the same condition.
        gwcppWywy.setVisibility(chooseSpeceBean.getType() == 5 || chooseSpeceBean.getType() == 6 || chooseSpeceBean.getSubGoodsType() == 1 ? View.GONE : View.VISIBLE);
        //一键参拼中的规格显示，将倒计时信息隐藏
        viewCountDownDivider.setVisibility(chooseSpeceBean.getType() == 5 || chooseSpeceBean.getType() == 6 || chooseSpeceBean.getSubGoodsType() == 1 ? View.GONE : View.VISIBLE);
        //0元秒杀活动 展示备注信息
        tvSecondZero.setVisibility(chooseSpeceBean.getSubGoodsType() == 1 && TextUtils.isEmpty(chooseSpeceBean.getGoodsSkuBean().getActivityList()) && chooseSpeceBean.getType() != 1 ? View.VISIBLE : View.GONE);
        // Type 8 prices in points, so the currency flag is hidden.
        tvPriceFlag.setVisibility(chooseSpeceBean.getType() == 8 ? View.GONE : View.VISIBLE);
        //积分兑换规则要特殊处理
        if (chooseSpeceBean.getType() == 8) {
            // The points label comes from the first SKU. The money part is appended only when the
            // exchange price is above 0. Example: 200 points and an exchange price of 0 give
            // "200积分"; with a price string "9.90" the label becomes "200积分 + 9.90元".
            StringBuilder pay = new StringBuilder(chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getExchangePoints() + "积分");
            if (chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getExchangePrice() > 0.00) {
                pay.append(" + ");
                pay.append(chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getExchangePriceStr());
                pay.append("元");
            }
            gwcppPrice.setText(pay.toString());
        } else {
            // Before any selection, other types show the goods' minimum price string.
            gwcppPrice.setText(chooseSpeceBean.getGoodsSkuBean().getMinPriceStr());
        }
        // Shows the total inventory of the goods. A full SKU selection replaces it with that SKU's
        // inventory.
        tvInventory.setText(("库存: " + chooseSpeceBean.getGoodsSkuBean().getTotalInventory()));
        // The style-number line is shown only when a barcode is present.
        if (!EmptyUtils.isEmpty(chooseSpeceBean.getGoodsSkuBean().getGoodsBarcode())) {
            tvBarCode.setVisibility(View.VISIBLE);
            tvBarCode.setText("款号:" + chooseSpeceBean.getGoodsSkuBean().getGoodsBarcode());
        } else {
            tvBarCode.setVisibility(View.GONE);
        }
        //可参与的活动
        if (TextUtils.isEmpty(chooseSpeceBean.getGoodsSkuBean().getActivityList())) {
            tvActivityDetails.setVisibility(View.GONE);
        } else {
            tvActivityDetails.setText("当前商品可参与" + chooseSpeceBean.getGoodsSkuBean().getActivityList());
            tvActivityDetails.setVisibility(View.VISIBLE);
        }
        // The delete and add buttons get outer rounded corners only (left and right), with a
        // bordered field between them, so the three look like one stepper.
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .tlRadius(3)
                .blRadius(3)
                .line(1, R.color.colorafa7a7)
                .solid(R.color.white)
                .into(gwcppDelete);
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .trRadius(3)
                .brRadius(3)
                .line(1, R.color.colorafa7a7)
                .solid(R.color.white)
                .into(gwcppAdd);
        DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                .line(1, R.color.colorafa7a7)
                .solid(R.color.white)
                .into(gwcppEdt);
        // These placeholder and error options are reused for every later image load in this
        // dialog, including the listener callbacks.
        RequestOptions requestOptions = (RequestOptions.placeholderOf(R.drawable.shape_ic_place_holder).error(R.drawable.shape_ic_place_holder));
        Glide.with(getContext()).load(chooseSpeceBean.getGoodsSkuBean().getPic()).apply(requestOptions).into(gwcppImg);
        // If the first SKU has no attributes, the attribute label and the SKU list are hidden and
        // no SKU listener is installed. selectedSku then stays null, and the quantity controls
        // stay disabled after setup.
        if (chooseSpeceBean.getGoodsSkuBean().getGoodsList() == null || chooseSpeceBean.getGoodsSkuBean().getGoodsList().size() <= 0 || chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getAttr() == null || chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getAttr().size() <= 0) {
            gwcppXuanze.setVisibility(View.GONE);
            scrollSkuList.setVisibility(View.GONE);
        } else {
            scrollSkuList.setVisibility(View.VISIBLE);
            gwcppXuanze.setVisibility(View.VISIBLE);
            //sku商品列表
            scrollSkuList.setSkuList(chooseSpeceBean.getGoodsSkuBean().getGoodsList(), true);
            // With auto-select on, the first SKU with inventory above 0 is selected and shown. If
            // every SKU is at 0, nothing is selected. With auto-select off, the scroll view's own
            // first-selection method runs, and selectedSku is not set here.
            if (chooseSpeceBean.getGoodsSkuBean().isSpecAutoFlag()) {
                for (Sku sku : chooseSpeceBean.getGoodsSkuBean().getGoodsList()) {
                    if (sku.getInventory() > 0) {
                        scrollSkuList.setSelectedSku(sku);  //默认选中
                        selectedSku = sku;
                        // 积分兑换要返回展示的积分和金额
                        if (chooseSpeceBean.getType() == 8) {
                            StringBuilder pay = new StringBuilder(sku.getExchangePoints() + "积分");
                            if (sku.getExchangePrice() > 0.00) {
                                pay.append(" + ");
                                pay.append(sku.getExchangePriceStr());
                                pay.append("元");
                            }
                            gwcppPrice.setText(pay.toString());
                        } else {
                            // Outside type 8, the price is the SKU's double through
                            // String.valueOf. Example: 59.0 shows as "59.0", unlike the
                            // preformatted minimum-price string.
                            gwcppPrice.setText(String.valueOf(selectedSku.getPrice()));

                        }
                        tvInventory.setText(("库存: " + selectedSku.getInventory()));
                        StringBuilder attributes = new StringBuilder();
                        for (int i = 0; i < sku.getAttr().size(); i++) {
                            if (i != 0) {
                                attributes.append("\u3000"); //全角空格
                            }

                            attributes.append("\"" + sku.getAttr().get(i).getValue() + "\"");
                        }
                        gwcppXuanze.setText("已选:" + attributes);
                        // Only the first attribute that carries images sets the viewer index and
                        // the header picture; the break stops at it.
                        if (selectedSku.getAttr() != null && selectedSku.getAttr().size() > 0) {
                            for (int i = 0; i < selectedSku.getAttr().size(); i++) {
                                if (selectedSku.getAttr().get(i).getSkuImages() != null) {
                                    bigPhotoDefaultIndex = scrollSkuList.getSelectSkuImagesPos(selectedSku.getAttr().get(i));
                                    setCurrentSkuImage(selectedSku.getAttr().get(i).getSkuImages().getImagePath());
                                    Glide.with(getContext()).load(selectedSku.getAttr().get(i).getSkuImages().getImagePath()).apply(requestOptions).into(gwcppImg);
                                    break;
                                }
                            }
                        }
                        // Stops after the first in-stock SKU, so at most one SKU is auto-selected.
                        break;
                    }
                }
            } else {
                scrollSkuList.setFiristSkuSelectedWithPostedOut();
            }
            // A count of 0 disables delete. Add is enabled only if a SKU was auto-selected;
            // otherwise add, delete and the field are all disabled.
            updateQuantityOperator(0);
            scrollSkuList.setListener(new OnSkuListener() {
                @Override
                public void onUnselected(SkuAttribute skuAttribute, int pos) { //此时未选中数据
                    // Runs when a selection is cleared. The header falls back to the first SKU's
                    // price and inventory, and adding is disabled until a full selection exists
                    // again.
                    selectedSku = null;
                    firstUnselectedAttributeName = scrollSkuList.getFirstUnelectedAttributeName();
                    //未选中的是带图片的规格时，大图索引重置
                    if (firstUnselectedAttributeName.equals(scrollSkuList.getSkuImageWithAttributeName())) {
                        bigPhotoDefaultIndex = 0;
                    }
                    // 积分兑换要返回展示的积分和金额
                    if (chooseSpeceBean.getType() == 8) {
                        StringBuilder pay = new StringBuilder(chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getExchangePoints() + "积分");
                        if (chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getExchangePrice() > 0.00) {
                            pay.append(" + ");
                            // In this branch the raw exchange price number is appended, not the
                            // preformatted string used elsewhere.
                            pay.append(chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getExchangePrice());
                            pay.append("元");
                        }
                        gwcppPrice.setText(pay.toString());
                    } else {
                        gwcppPrice.setText(String.valueOf(chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getPrice()));

                    }
                    tvInventory.setText(("库存: " + chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getInventory()));
                    // With selectedSku null this disables add, delete and the field. The next line
                    // disables add once more.
                    updateQuantityOperator(buyCount); // 刷新数量 更改按钮状态
                    gwcppAdd.setEnabled(false); // 此时默认未选中状态
                    //未选中的时候滚动图片为总的商品图片
                    if (skuAttribute.getSkuImages() != null) {
                        // The header goes back to the main picture only when the deselected
                        // attribute carries images.
                        setCurrentSkuImage(chooseSpeceBean.getGoodsSkuBean().getPic());
                        Glide.with(getContext()).load(chooseSpeceBean.getGoodsSkuBean().getPic()).apply(requestOptions).into(gwcppImg);
                    }
                }

                @Override
                public void onSelect(SkuAttribute skuAttribute, int firstSkuPos) { //此时获取到规格属性图片 放大展示
                    // Runs for a partial selection. The label names the next attribute still to
                    // choose, and an image attribute moves the header picture and the viewer index
                    // to that image.
                    firstUnselectedAttributeName = scrollSkuList.getFirstUnelectedAttributeName();
                    gwcppXuanze.setText(("请选择：" + firstUnselectedAttributeName));
                    if (skuAttribute.getSkuImages() != null) {
                        bigPhotoDefaultIndex = firstSkuPos;
                        setCurrentSkuImage(skuAttribute.getSkuImages().getImagePath());
                        Glide.with(getContext()).load(skuAttribute.getSkuImages().getImagePath()).apply(requestOptions).into(gwcppImg);
                    }
                }

                @Override
                public void onSkuSelected(Sku sku, SkuAttribute skuAttribute, int firstSkuPos) {  //只有当sku规格选择都全部完成后才会执行到这里
                    // A null sku is ignored, so the previous selection state stays as it was.
                    if (sku == null) {
                        return;
                    }
                    selectedSku = sku;
                    List<SkuAttribute> selectedAttributeList = selectedSku.getAttr();
                    StringBuilder attributes = new StringBuilder();
                    for (int i = 0; i < selectedAttributeList.size(); i++) {
                        if (i != 0) {
                            attributes.append("\u3000"); //全角空格
                        }
                        attributes.append("\"" + selectedAttributeList.get(i).getValue() + "\"");
                    }
                    // Refreshes the stepper against the new SKU's inventory. Example: buyCount 5
                    // with inventory 5 enables delete and disables add.
                    updateQuantityOperator(buyCount);
                    gwcppBtn.setEnabled(true);
                    //一键参拼 展示起始价格
                    if (chooseSpeceBean.getType() == 5) {
                        // Type 5 always shows the minimum price string, whatever SKU was chosen.
                        // commitOrder also submits that price for type 5.
                        gwcppPrice.setText(chooseSpeceBean.getGoodsSkuBean().getMinPriceStr());
                    } else if (chooseSpeceBean.getType() == 8) {
                        //积分兑换 展示积分+金额
                        StringBuilder pay = new StringBuilder(sku.getExchangePoints() + "积分");
                        if (sku.getExchangePrice() > 0.00) {
                            pay.append(" + ");
                            pay.append(sku.getExchangePriceStr());
                            pay.append("元");
                        }
                        gwcppPrice.setText(pay.toString());
                    } else {
                        gwcppPrice.setText(String.valueOf(selectedSku.getPrice()));
                    }
                    gwcppXuanze.setText("已选:" + attributes.toString());
                    tvInventory.setText(("库存: " + selectedSku.getInventory()));
                    // With no stock, add is disabled and the visible subscribe button shows either
                    // "已订阅" in grey or the restock prompt. The main click handler matches the
                    // "有货通知" text to start a subscription.
                    if (selectedSku.getInventory() < 1) { // 库存小于1件 要提示有货通知 或者已订阅
                        gwcppAdd.setEnabled(false);
                        if (gwcppBtn.getVisibility() == View.VISIBLE) {
                            if (selectedSku.isArrivalNoticeFlag()) {
                                gwcppBtn.setText("已订阅");
                                ShapeUtils.shapeFillet(gwcppBtn, 20, R.color.colorb9b9b9);
                            } else {
                                gwcppBtn.setText("有货通知");
                                gwcppBtn.setBackgroundResource(R.drawable.shape_goods_subcribe);
                            }
                        }
                        if (btnSkuSubscribe.getVisibility() == View.VISIBLE) {
                            if (selectedSku.isArrivalNoticeFlag()) {
                                btnSkuSubscribe.setText("已订阅");
                                DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                                        .trRadius(20)
                                        .brRadius(20)
                                        .solid(R.color.colorb9b9b9)
                                        .into(btnSkuSubscribe);
                            } else {
                                btnSkuSubscribe.setText("按规格订阅");
                                DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                                        .trRadius(20)
                                        .brRadius(20)
                                        .solid(R.color.colorf68353)
                                        .into(btnSkuSubscribe);
                            }
                        }
                    } else {
                        // With stock, each type from 1 to 8 sets its own button text. Any other
                        // type keeps the text the button already has.
                        gwcppAdd.setEnabled(true);
                        if (chooseSpeceBean.getType() == 1) {
                            gwcppBtn.setText("加入购物车");
                            gwcppBtn.setBackgroundResource(R.drawable.selector_sku_submit_btn);
                        } else if (chooseSpeceBean.getType() == 2) {
                            gwcppBtn.setText(chooseSpeceBean.isPayScoreFlag() ? (chooseSpeceBean.getPayScoreType() == 1 ? "超V特权，优先试用，满意再付款" : "超V特权，优先试穿，满意再付款") : "立即购买");
                            gwcppBtn.setBackgroundResource(R.drawable.selector_sku_submit_btn);
                        } else if (chooseSpeceBean.getType() == 3) {
                            gwcppBtn.setText("立即换购");
                            gwcppBtn.setBackgroundResource(R.drawable.selector_sku_submit_btn);
                        } else if (chooseSpeceBean.getType() == 4) {
                            gwcppBtn.setText("搭配购买");
                            gwcppBtn.setBackgroundResource(R.drawable.selector_sku_submit_btn);
                        } else if (chooseSpeceBean.getType() == 5) {
                            gwcppBtn.setText("立即开团");
                            gwcppBtn.setBackgroundResource(R.drawable.selector_sku_submit_btn);
                        } else if (chooseSpeceBean.getType() == 6 || chooseSpeceBean.getType() == 7) {
                            gwcppBtn.setText("确定");
                            gwcppBtn.setBackgroundResource(R.drawable.selector_sku_submit_btn);
                        }else if (chooseSpeceBean.getType() == 8) {
                            //积分兑换规则 需要判断用户积分是否够用
                            if(chooseSpeceBean.getGoodsSkuBean().getMyPoints() < sku.getExchangePoints()){
                                // When the points balance is below the SKU's points price, the
                                // text "积分不足" is set. The click handler treats that text as a
                                // no-op. Adding is disabled too.
                                gwcppBtn.setText("积分不足");
                                gwcppAdd.setEnabled(false);
                                ShapeUtils.shapeFillet(gwcppBtn, 20, R.color.colorb9b9b9);
                            }else{
                                gwcppBtn.setText("立即兑换");
                                gwcppBtn.setBackgroundResource(R.drawable.selector_sku_submit_btn);
                            }
                        }
                    }
                    //加载时默认大图索引
                    if (skuAttribute.getSkuImages() != null) {
                        // The viewer index comes from the attribute's own image position here, not
                        // from firstSkuPos.
                        setCurrentSkuImage(skuAttribute.getSkuImages().getImagePath());
                        bigPhotoDefaultIndex = skuAttribute.getSkuImgPos();
                        Glide.with(getContext()).load(skuAttribute.getSkuImages().getImagePath()).apply(requestOptions).into(gwcppImg);
                    }
                }
            });

            // Stores the first missing attribute name right after setup, so the early "请选择" toasts
            // can name it.
            firstUnselectedAttributeName = scrollSkuList.getFirstUnelectedAttributeName();
        }
        // When every SKU has 0 stock or the list is missing, the main button is replaced by two
        // subscribe buttons: one for the whole goods and one per SKU.
        if (!isNotAllSoldOut()) { //sku全部售罄，展示订阅通知
            gwcppBtn.setVisibility(View.GONE);
            llSubscribeNotice.setVisibility(View.VISIBLE);
            DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                    .tlRadius(20)
                    .blRadius(20)
                    .solid(R.color.colorf7b789)
                    .into(btnGoodsSubscribe);
            DevShapeUtils.shape(GradientDrawable.RECTANGLE)
                    .trRadius(20)
                    .brRadius(20)
                    .solid(R.color.colorf68353)
                    .into(btnSkuSubscribe);
        } else {
            gwcppBtn.setVisibility(View.VISIBLE);
            llSubscribeNotice.setVisibility(View.GONE);
        }
        // The watcher is attached only after setup, so clamping applies to user edits and to the
        // stepper clicks.
        gwcppEdt.addTextChangedListener(this);
        tvWxScoreBuy.setBackgroundResource(R.drawable.shape_selected);
        tvCommonBuy.setBackgroundResource(R.drawable.shape_normal);
        // Acts on the button's current text, which the selection callbacks set. "有货通知" subscribes
        // the selected SKU under the goods name with its attribute values joined without
        // separator; for example, "Tee" with Red and XL becomes "TeeRedXL". "积分不足" does nothing.
        // Any other text submits.
        gwcppBtn.setOnClickListener(new BQJClickListenner(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("有货通知".equals(gwcppBtn.getText())) {
                    //有货通知订阅操作
                    if (selectedSku != null) {
                        StringBuilder attributes = new StringBuilder();
                        List<SkuAttribute> selectedAttributeList = selectedSku.getAttr();
                        for (int i = 0; i < selectedAttributeList.size(); i++) {
                            attributes.append(selectedAttributeList.get(i).getValue());
                        }
                        goodsSubcribe(selectedSku.getGoodsId(), chooseSpeceBean.getGoodsName() + attributes);
                    }

                } else if ("积分不足".equals(gwcppBtn.getText())) {
                } else {
                    // The count is re-read from the field at submit time. An empty field counts
                    // as 0 and is rejected by the check below.
                    buyCount = TextUtils.isEmpty(gwcppEdt.getText().toString()) ? 0 : Integer.parseInt(gwcppEdt.getText().toString());
                    // Only a count above 0 is submitted. Type 1 goes to the cart API; every other
                    // type goes to commitOrder.
                    if (buyCount > 0) {
                        if (chooseSpeceBean.getType() == 1) {
                            addShoppingCat();
                        } else {
                            commitOrder(chooseSpeceBean.getType());
                        }
                    } else {
                        ToastUtils.showShortToast(getContext(), "商品数量为1，不能再减了");
                    }
                }
            }
        }));
    }

    /**
     * Reads the pay-score flag that the tab click has just written into the shared bean. It
     * restyles the two tabs and resets the main button text to match.
     */
    private void changeBuyTypeStyle() {
        if (chooseSpeceBean.isPayScoreFlag()) {
            tvWxScoreBuy.setBackgroundResource(R.drawable.shape_selected);
            tvCommonBuy.setBackgroundResource(R.drawable.shape_normal);
            tvCommonBuy.setTextColor(Color.parseColor("#333333"));
            gwcppBtn.setText(chooseSpeceBean.getPayScoreType() == 1 ? "超V特权，优先试用，满意再付款" : "超V特权，优先试穿，满意再付款");
        } else {
            tvWxScoreBuy.setBackgroundResource(R.drawable.shape_normal);
            tvCommonBuy.setBackgroundResource(R.drawable.shape_selected);
            tvCommonBuy.setTextColor(Color.parseColor("#d42129"));
            gwcppBtn.setText("立即购买");
        }
    }

    /**
     * Handles every ButterKnife-bound click. Image taps open the viewer; the stepper buttons edit
     * the field text, which the watcher then clamps.
     */
    @OnClick({R.id.gwcpp_goback, R.id.gwcpp_img, R.id.gwcpp_add, R.id.gwcpp_delete, R.id.btn_goods_subscribe, R.id.btn_sku_subscribe, R.id.tv_wx_score_buy, R.id.tv_common_buy})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.gwcpp_goback:
                dismiss();
                break;
            case R.id.gwcpp_img: //点击放大
                seeSkuBigPhoto((ImageView) v);
                break;
            case R.id.gwcpp_add:
                // Increments from the field's text, not from the buyCount field. Example: the
                // field shows 100 for a single SKU with stock 500; 101 is written, and
                // onTextChanged clamps it back to 100 with the 100-unit toast.
                if (!TextUtils.isEmpty(gwcppEdt.getText().toString())) {
                    buyCount = Integer.parseInt(gwcppEdt.getText().toString());
                    buyCount++;
                    gwcppEdt.setText(String.valueOf(buyCount));
                    gwcppBtn.setEnabled(true);
                }
                break;
            case R.id.gwcpp_delete:
                if (!TextUtils.isEmpty(gwcppEdt.getText().toString())) {
                    buyCount = Integer.parseInt(gwcppEdt.getText().toString());
                    // Decreases only from counts of 2 to 99. A count of 1, or of 100 and above,
                    // disables delete and shows the "不能再少了" toast.
                    if (buyCount > 1 && buyCount < 100) {
                        buyCount--;
                        gwcppAdd.setEnabled(true);
                        gwcppDelete.setEnabled(true);
                        gwcppBtn.setEnabled(true);
                        gwcppEdt.setText(String.valueOf(buyCount));
                        gwcppEdt.setSelection(gwcppEdt.getText().toString().length());
                    } else {
                        gwcppDelete.setEnabled(false);
                        ToastUtils.showShortToast(context, "数量不能再少了");
                    }
                }
                break;
            case R.id.btn_goods_subscribe:  //商品订阅
                goodsSubcribe(chooseSpeceBean.getGoodsId(), chooseSpeceBean.getGoodsName());
                break;
            case R.id.btn_sku_subscribe:// 按规格订阅
                // Per-SKU subscription needs a full selection. Without one, the toast names the
                // first attribute still missing.
                if (selectedSku == null) {
                    ToastUtils.showShortToast(context, "请选择" + firstUnselectedAttributeName);
                    return;
                }
                StringBuilder attributes = new StringBuilder();
                List<SkuAttribute> selectedAttributeList = selectedSku.getAttr();
                for (int i = 0; i < selectedAttributeList.size(); i++) {
                    attributes.append(selectedAttributeList.get(i).getValue());
                }
                // The subscription name is the goods name followed by the attribute values with no
                // separator, as in the main-button path.
                goodsSubcribe(selectedSku.getGoodsId(), chooseSpeceBean.getGoodsName() + attributes);
                break;
            case R.id.tv_wx_score_buy:
                // Writes into the shared bean, so commitOrder later passes the chosen pay-score
                // flag to CommitOrderParamsBean.
                chooseSpeceBean.setPayScoreFlag(true);
                changeBuyTypeStyle();
                break;
            case R.id.tv_common_buy:
                chooseSpeceBean.setPayScoreFlag(false);
                changeBuyTypeStyle();
                break;

        }
    }

    /**
     * 商品进货订阅，有货通知
     *
     * @param goodsId   商品ID
     * @param goodsName 商品名+规格组合名
     */
    private void goodsSubcribe(String goodsId, String goodsName) {
        // Only response code 0 is treated as success. It sends "goodsSubscribe" with the goods id
        // to the Flutter side, posts a GoodsSubscribeEvent, shows a confirmation toast and closes
        // the dialog. Other codes leave the dialog open.
        ModuleMainApiManager.goodsSubcribe(goodsId, goodsName, new DialogCallback<BQJResponse<Object>>(getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (response.body().getCode() == 0) {
                    Map<Object, Object> stringObjectMap = new HashMap<>();
                    stringObjectMap.put("goodsId", goodsId);
                    FlutterBoost.instance().sendEventToFlutter("goodsSubscribe", stringObjectMap);
                    EventBus.getDefault().post(new GoodsSubscribeEvent(goodsId));
                    ToastUtils.showShortToast(getContext(), "已订阅，补充库存后给您发送到货短信提醒，敬请留意！");
                    dismiss();
                }
            }
        });
    }

    /**
     * 图片放大展示
     *
     * @param skuFaceImgList 图片路径列表
     * @param skuItemList    对应的sku列表
     * @param imageView      点击的图片view
     */
    private void bigPhotoShow(List<Object> skuFaceImgList, List<SkuItem> skuItemList, ImageView imageView) {
        // The viewer opens at bigPhotoDefaultIndex. It loops only when there is more than one
        // image, and has a black background, no indicator and no save button.
        ImageViewerPopupWindow overlayImgPopup = new ImageViewerPopupWindow(getContext());
        overlayImgPopup.setImageUrls(skuFaceImgList);
        overlayImgPopup.setSrcView(imageView, bigPhotoDefaultIndex);  //设置对应的view
        overlayImgPopup.isInfinite(skuFaceImgList.size() > 1 ? true : false);
        overlayImgPopup.setBgColor(Color.rgb(0, 0, 0));
        overlayImgPopup.isShowIndicator(false);
        overlayImgPopup.isShowSaveButton(false);
        overlayImgPopup.setSrcViewUpdateListener(new OnSrcViewUpdateListener() {
            @Override
            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                // Paging writes the index back, so the next opening starts on the same image. It
                // also selects the matching SKU item in the list. The page label is 1-based:
                // position 2 of 4 images shows "3/4".
                bigPhotoDefaultIndex = position;
                ImageViewerPopupWindow imageViewerPopupWindow = (ImageViewerPopupWindow) popupView;
                if (skuFaceImgList.size() > 1) {
                    scrollSkuList.setSelectSku(skuItemList.get(position % skuItemList.size()));
                    imageViewerPopupWindow.tvSkuValue.setText(skuItemList.get(position).getSkuValue());
                    imageViewerPopupWindow.tvSkuValue.invalidate();
                } else {
                    // With a single image there is no SKU label to show. This also covers the case
                    // where the item list passed in is null.
                    imageViewerPopupWindow.tvSkuValue.setVisibility(View.GONE);
                }
                imageViewerPopupWindow.tvPageIndex.setText((position + 1) + "/" + skuFaceImgList.size());
                imageViewerPopupWindow.tvPageIndex.invalidate();
            }
        });
        overlayImgPopup.setXPopupImageLoader(new SmartGlideImageLoader(true, R.drawable.shape_ic_place_holder));
        // The popup is destroyed when dismissed, so each tap builds a new viewer. onShow applies
        // the same SKU sync and page label for the starting index.
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        ImageViewerPopupWindow imageViewerPopupWindow = (ImageViewerPopupWindow) popupView;
                        if (skuFaceImgList.size() > 1) {
                            scrollSkuList.setSelectSku(skuItemList.get(bigPhotoDefaultIndex % skuItemList.size()));
                            imageViewerPopupWindow.tvSkuValue.setText(skuItemList.get(bigPhotoDefaultIndex).getSkuValue());
                            imageViewerPopupWindow.tvSkuValue.invalidate();
                        } else {
                            imageViewerPopupWindow.tvSkuValue.setVisibility(View.GONE);
                        }
                        imageViewerPopupWindow.tvPageIndex.setText((bigPhotoDefaultIndex + 1) + "/" + skuFaceImgList.size());
                        imageViewerPopupWindow.tvPageIndex.invalidate();
                    }
                })
                .asCustom(overlayImgPopup)
                .show();
    }

    /**
     * 查看sku 大图
     */
    private void seeSkuBigPhoto(ImageView imageView) {
        // Collects the image paths of the SKU items that carry an image. If none do, or there are
        // no items at all, the goods main picture is shown alone; in the no-items case a null item
        // list is passed.
        List<Object> skuFaceImgList = new ArrayList<>();
        List<SkuItem> skuItemList = scrollSkuList.getSkuImage();
        if (skuItemList != null && skuItemList.size() > 0) {
            for (SkuItem skuItem : skuItemList) {
                if (skuItem.getSkuImage() != null) {
                    skuFaceImgList.add(skuItem.getSkuImage().getImagePath());
                }
            }
            if (skuFaceImgList.size() > 0) {
                bigPhotoShow(skuFaceImgList, skuItemList, imageView);
            } else {
                skuFaceImgList.add(chooseSpeceBean.getGoodsSkuBean().getPic()); //放入商品主图
                bigPhotoShow(skuFaceImgList, skuItemList, imageView);
            }
        } else {
            skuFaceImgList.add(chooseSpeceBean.getGoodsSkuBean().getPic()); //放入商品主图
            bigPhotoShow(skuFaceImgList, null, imageView);
        }
    }


    /**
     * Takes the goods ids and price from the first SKU when singleSku is set, otherwise from
     * selectedSku. It checks stock against buyCount before calling the cart API.
     */
    private void addShoppingCat() {
        String goodsId;
        String mainGoodsId;
        String price;
        if (singleSku) {
            goodsId = chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getGoodsId();
            mainGoodsId = chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getMainGoodsId();
            price = String.valueOf(chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getPrice());
            // Example: stock 3 with buyCount 5 shows the stock toast and returns without a
            // request.
            if (chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getInventory() < buyCount) {
                ToastUtils.showShortToast(context, "商品库存不足，请重新选择规格");
                return;
            }
        } else {
            if (selectedSku == null) {
                ToastUtils.showShortToast(context, "请选择" + firstUnselectedAttributeName);
                return;
            } else if (selectedSku.getInventory() < 0 || buyCount > selectedSku.getInventory()) {
                ToastUtils.showShortToast(context, "商品库存不足，请重新选择规格");
                return;
            }
            goodsId = selectedSku.getGoodsId();
            mainGoodsId = selectedSku.getMainGoodsId();
            price = String.valueOf(selectedSku.getPrice());
        }

        // The price goes as String.valueOf of the double and the count as a decimal string. The
        // member id is read from stored preferences.
        ModuleMainApiManager.addShoppingCart(BQJSPUtils.getMemberId(context), goodsId, mainGoodsId, price, String.valueOf(buyCount), new DialogCallback<BQJResponse<AddCartsBean>>(context) {
            @Override
            public void onSuccess(Response<BQJResponse<AddCartsBean>> response) {
                // On code 0 the new cart count goes to the EventBus and to the Flutter side as
                // "addCartsSuccess". Any other code also closes the dialog and shows the server's
                // message.
                if (response.body().getCode() == 0) {
                    Map<Object, Object> stringObjectMap = new HashMap<>();
                    stringObjectMap.put("cartCount", response.body().getData().getCartCount());
                    EventBus.getDefault().post(new CartsCountEvent(response.body().getData().getCartCount()));
                    FlutterBoost.instance().sendEventToFlutter("addCartsSuccess", stringObjectMap);
                    ToastUtils.showShortToast(context, "成功加入购物车");
                    dismiss();
                } else {
                    dismiss();
                    ToastUtils.showShortToast(context, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Validates stock and selection the same way as addShoppingCat. It then fills one
     * GoodsListBean and dispatches it by type: order confirmation for 2, 5 and 8; a redemption
     * event for 3 and 4; Flutter events for 6 and 7.
     */
    private void commitOrder(int type) {
        String goodsId;
        String mainGoodsId;
        String commission1Rate;
        Double price;
        int inventory;
        StringBuilder sb = new StringBuilder();
        if (singleSku) {
            if (chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getInventory() < buyCount) {
                ToastUtils.showShortToast(context, "商品库存不足，请重新选择规格");
                return;
            }
            goodsId = chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getGoodsId();
            mainGoodsId = chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getMainGoodsId();
            commission1Rate = chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getCommission1Rate();
            // Type 5 submits the parsed minimum price string instead of the SKU price, matching
            // what onSkuSelected displays for that type.
            price = type == 5 ? Double.parseDouble(chooseSpeceBean.getGoodsSkuBean().getMinPriceStr()) : chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getPrice();
            // For a single SKU, the spec title is just the first attribute's value, or empty when
            // there are no attributes.
            sb = new StringBuilder(chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getAttr() != null && chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getAttr().size() > 0 ? chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getAttr().get(0).getValue() : "");
            inventory = chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0).getInventory();
        } else {
            if (selectedSku == null) {
                ToastUtils.showShortToast(context, "请选择" + firstUnselectedAttributeName);
                return;
            } else if (selectedSku.getInventory() < 0 || buyCount > selectedSku.getInventory()) {
                ToastUtils.showShortToast(context, "商品库存不足，请重新选择规格");
                return;
            }
            goodsId = selectedSku.getGoodsId();
            mainGoodsId = selectedSku.getMainGoodsId();
            commission1Rate = selectedSku.getCommission1Rate();
            price = type == 5 ? Double.parseDouble(chooseSpeceBean.getGoodsSkuBean().getMinPriceStr()) : selectedSku.getPrice();
            inventory = selectedSku.getInventory();

            // Each value is followed by ";", and the trailing one is removed when the title is
            // set. Example: Red and XL give "Red;XL;", which becomes "Red;XL".
            if (selectedSku.getAttr() != null && selectedSku.getAttr().size() > 0) {
                for (SkuAttribute skuAttribute : selectedSku.getAttr()) {
                    sb.append(skuAttribute.getValue() + ";");
                }
            }
        }

        ShoppingCartBean.RowsBean.GoodsListBean goodsListBean = new ShoppingCartBean.RowsBean.GoodsListBean();
        goodsListBean.setCount(buyCount);
        goodsListBean.setGoodsId(goodsId);
        goodsListBean.setCommission1Rate(commission1Rate);
        goodsListBean.setGoodsName(chooseSpeceBean.getGoodsName());
        goodsListBean.setMainGoodsId(mainGoodsId);
        goodsListBean.setDrdType(chooseSpeceBean.getDrdType());
        goodsListBean.setSpecTitle(sb.toString().endsWith(";") ? sb.toString().substring(0, sb.toString().length() - 1) : sb.toString()); // 去掉最后的分号
        goodsListBean.setSuperTeamGoodsFlag(chooseSpeceBean.isSuperTeamGoodsFlag());
        // Only type 5 marks the line as one-team goods.
        goodsListBean.setOneTeamGoodsFlag(type == 5);
        // The order line keeps the image last shown in the header, which may be a SKU image rather
        // than the main picture.
        goodsListBean.setPic(getCurrentSkuImage()); //保存商品图片
        goodsListBean.setStockFlag(chooseSpeceBean.isStockFlag());
        // Type 3 is tagged "exchange", type 4 "suggestedMatch", and all other types an empty
        // string.
        if (type == 3) {
            goodsListBean.setGoodsType("exchange");
        } else if (type == 4) {
            goodsListBean.setGoodsType("suggestedMatch");
        } else {
            goodsListBean.setGoodsType("");
        }
        // An entrance value of 0 is left unset on the bean. Any other value is passed through as a
        // string.
        if (chooseSpeceBean.getGoodsAccessEntrance() != 0) // 做接口入参透传
            goodsListBean.setGoodsAccessEntrance(String.valueOf(chooseSpeceBean.getGoodsAccessEntrance()));
        goodsListBean.setInventoryAmount(inventory);
        goodsListBean.setPrice(price);
        // 单规格商品未选中规格时取第一个sku
        Sku exchangeSku = selectedSku != null ? selectedSku : chooseSpeceBean.getGoodsSkuBean().getGoodsList().get(0);
        goodsListBean.setExchangePoints(exchangeSku.getExchangePoints());
        goodsListBean.setExchangePrice(exchangeSku.getExchangePrice());
        goodsListBean.setExchangePostFee(exchangeSku.getExchangePostFee());

        List<ShoppingCartBean.RowsBean.GoodsListBean> goodsListBeans = new ArrayList<>();
        goodsListBeans.add(0, goodsListBean);
        //直接提交订单的默认为参数，积分兑换也是提交订单走直接购买方式
        if (type == 2 || type == 5 || type == 8) {
            // The total is price times buyCount through DoubleArith.mul. Example: 19.9 × 3 gives
            // 59.7 with count 3. The pay-score flag passed here is the one the buy-type tabs last
            // wrote.
            CommitOrderParamsBean commitOrderParamsBean = new CommitOrderParamsBean(goodsListBeans, DoubleArith.mul(price, buyCount), buyCount, chooseSpeceBean.getAccessEntrance(), chooseSpeceBean.getVideoId(), chooseSpeceBean.getVideoType(), chooseSpeceBean.getSuperTeamType(), chooseSpeceBean.getSuperTeamCount(), chooseSpeceBean.getOneTeamActId(), chooseSpeceBean.getAddress(), chooseSpeceBean.isPayScoreFlag(), "", chooseSpeceBean.getSpecialActId(), chooseSpeceBean.getPointsExchangeActId());
            OrderConfirmActivity.jumpOrderConfirmActivity(context, commitOrderParamsBean);
        } else {
            // Types 3 and 4 first close the current activity if it is a BQJFlutterBoostActivity.
            // They send "matchSuccess" to Flutter only when both entrance values are 12, and then
            // post the goods line as a RedeptionGoodsEvent.
            if (type == 3 || type == 4) {
                if (ActivityStackManager.getAppInstance().currentActivity() instanceof BQJFlutterBoostActivity) {
                    ActivityStackManager.getAppInstance().finishActivity();
                }
                if (chooseSpeceBean.getAccessEntrance() == 12 && chooseSpeceBean.getGoodsAccessEntrance() == 12) {
                    Map<Object, Object> stringObjectMap = new HashMap<>();
                    FlutterBoost.instance().sendEventToFlutter("matchSuccess", stringObjectMap);
                }
                EventBus.getDefault().post(new RedeptionGoodsEvent(goodsListBean));
            } else if (type == 6) {
                // Type 6 sends the one-element list as JSON, together with the goods id, as
                // "matchSuitSku".
                Map<Object, Object> stringObjectMap = new HashMap<>();
                stringObjectMap.put("data", JSON.toJSONString(goodsListBeans));
                stringObjectMap.put("goodsId", chooseSpeceBean.getGoodsId());
                FlutterBoost.instance().sendEventToFlutter("matchSuitSku", stringObjectMap);
            } else if (type == 7) {
                // Type 7 sends the same JSON list as "secondZero", without a goods id.
                Map<Object, Object> stringObjectMap = new HashMap<>();
                stringObjectMap.put("data",JSON.toJSONString(goodsListBeans));
                FlutterBoost.instance().sendEventToFlutter("secondZero", stringObjectMap);
            }
        }
        // Every path that passed the checks closes the dialog. The early returns above keep it
        // open so the user can fix the selection.
        dismiss();
    }


    /**
     * Left empty; all clamping happens in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Left empty; required by TextWatcher.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 更改商品购买数量操作器状态
     *
     * @param buyCount int 购买总数量
     */
    private void updateQuantityOperator(int buyCount) {
        // The parameter hides the buyCount field, so callers choose which count to test. Example:
        // inventory 5 with count 5 enables delete and disables add; count 1 disables delete and
        // enables add; count 3 enables both.
        if (selectedSku == null) {  //未选择商品规格时不允许修改数量
            gwcppAdd.setEnabled(false);
            gwcppDelete.setEnabled(false);
            gwcppEdt.setEnabled(false);
        } else {
            if (buyCount <= 1) { //数量小于等于1的时候
                gwcppDelete.setEnabled(false);
                gwcppAdd.setEnabled(true);
            } else if (buyCount >= selectedSku.getInventory()) {
                gwcppDelete.setEnabled(true);
                gwcppAdd.setEnabled(false);
            } else {
                gwcppDelete.setEnabled(true);
                gwcppAdd.setEnabled(true);
            }
            gwcppEdt.setEnabled(true);
        }

    }

    @Override
    protected int getImplLayoutId() {
        // Layout inflated by the popup base class, which holds every view bound above.
        return R.layout.dialog_choose_sku;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 90% of the screen height. Example: a 2000 px screen gives 1800.
        return (int) (ScreenUtils.getScreenHeight(getContext()) * 0.9);
    }

    @Override
    protected int getPopupHeight() {
        // Same 90% figure as the maximum, so the sheet takes that height.
        return (int) (ScreenUtils.getScreenHeight(getContext()) * 0.9);
    }

    @Override
    protected int getPopupWidth() {
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT.
        return -1;
    }

    @Override
    protected int getMaxWidth() {
        // Same -1 value as the popup width.
        return -1;
    }
}
