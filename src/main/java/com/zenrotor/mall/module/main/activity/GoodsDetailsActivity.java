package com.zenrotor.mall.module.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.event.CartsCountEvent;
import com.zenrotor.mall.event.GoodsSubscribeEvent;
import com.zenrotor.mall.event.OtherAddressEvent;
import com.zenrotor.mall.module.inside.entity.GoodsRecommendBean;
import com.zenrotor.mall.module.interfaces.BannerFragmentDataChangedListenner;
import com.zenrotor.mall.module.interfaces.GoodsInfoDataChangedListenner;
import com.zenrotor.mall.module.interfaces.RecommendFragmentDataChangedListenner;
import com.zenrotor.mall.module.main.contact.GoodsDetailsView;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.GoodsSkuBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.ShareInfoBean;
import com.zenrotor.mall.module.main.entity.SnapUpNoticeBean;
import com.zenrotor.mall.module.main.fragment.GoodsDetailsBannerFragment;
import com.zenrotor.mall.module.main.fragment.GoodsInfoFragment;
import com.zenrotor.mall.module.main.fragment.RecommendGoodsFragment;
import com.zenrotor.mall.module.main.presenter.GoodsDetailsPresenter;
import com.zenrotor.mall.module.order.entity.AddressBean;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.old.MyUtils.TimeTools;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.utils.LocationUtils;
import com.zenrotor.mall.utils.LoginManager;
import com.zenrotor.mall.utils.ShapeUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.dialog.BQJDialog;
import com.zenrotor.mall.view.entity.ShareGoodsBean;
import com.zenrotor.mall.view.popupwindow.GoodsSubscribeNoticePopupWindow;
import com.zenrotor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.zenrotor.mall.view.popupwindow.PrivacyConfirmPopupWindow;
import com.zenrotor.mall.view.popupwindow.ShareGoodsPopupWindow;
import com.zenrotor.mall.view.popupwindow.SuperGroupNoticePopupWindow;
import com.zenrotor.mall.view.popupwindow.SuperGroupPopupWindow;
import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity is its own scroll listener, so onScrollChange drives the toolbar fade. It is also
 * its own EasyPermissions callback target, so permanent denials are handled in
 * onPermissionsDenied.
 */
public class GoodsDetailsActivity extends KBaseActivity<GoodsDetailsPresenter> implements EasyPermissions.PermissionCallbacks, GoodsDetailsView, NestedScrollView.OnScrollChangeListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.scroller_details)
    NestedScrollView scrollerDetails;
    @BindView(R.id.btn_add_shop_cat_now)
    Button btnAddShopCatNow;
    @BindView(R.id.btn_buying_now)
    Button btnBuyingNow;
    @BindView(R.id.al_content)
    RelativeLayout alContent;
    @BindView(R.id.all_buying_now)
    LinearLayout allBuyingNow;
    @BindView(R.id.tv_join_super_group_notice)
    TextView tvJoinSuperGroupNotice;
    @BindView(R.id.btn_redeption)
    Button btnRedeption;
    @BindView(R.id.btn_match_buy)
    Button btnMatchBuy;
    @BindView(R.id.btn_one_team_buy)
    Button btnOneTeamBuy;
    @BindView(R.id.btn_panic_buying)
    Button btnPanicBuying;
    @BindView(R.id.btn_panic_buying_warn)
    TextView btnPanicBuyingWarn;
    @BindView(R.id.ll_btn_panic_buying)
    LinearLayout llBtnPanicBuying;
    @BindView(R.id.tv_client_service)
    TextView tvLinkService;
    @BindView(R.id.ll_super_group)
    LinearLayout llSuperGroup;
    @BindView(R.id.ll_origin_price_buy)
    LinearLayout llOriginPriceBuy;
    @BindView(R.id.ll_super_group_buy)
    LinearLayout llSuperGroupBuy;
    @BindView(R.id.img_details_carts)
    ImageView imgDetailsCarts;
    @BindView(R.id.img_details_share)
    ImageView imgDetailsShare;
    @BindView(R.id.img_details_go_home)
    ImageView imgDetailsGoHome;
    @BindView(R.id.img_msg_red_flag)
    ImageView imgMsgRedFlag;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.tv_add_cart_now)
    TextView tvAddCartNow;
    @BindView(R.id.tv_sold_out)
    TextView tvSoldOut;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.tv_details_cart_count)
    TextView tvDetailsCartCount;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_shopping_cart)
    TextView tvCarts;
    @BindView(R.id.tv_super_group_discount_price)
    TextView tvSuperGroupDiscountPrice;
    /**
     * These listener fields point to the same fragment objects as the fragment fields. initView
     * assigns them, so view callbacks that arrive before initView has run would find them null.
     */
    BannerFragmentDataChangedListenner fragmentDataChangedListenner;
    GoodsInfoFragment goodsInfoFragment;
    GoodsDetailsBannerFragment goodsDetailsBannerFragment;
    GoodsInfoDataChangedListenner goodsInfoDataChangedListenner;
    RecommendGoodsFragment recommendGoodsFragment;
    RecommendFragmentDataChangedListenner recommendFragmentDataChangedListenner;
    /**
     * Stays null until setGoodsInfoData stores the loaded details. getGoodsSpaceSuccess and most
     * click cases check it, so taps made before the details arrive are ignored.
     */
    private GoodsDetailsBean.GoodsDetailResultBean goodsDetailResultBean = null;
    /**
     * Pixel height of the theme's actionBarSize, read in initView. onScrollChange uses it as the
     * scroll distance at which the toolbar icons switch from the shadow variants to the white
     * variants.
     */
    int actionBarHeight = 0;
    /**
     * Cached entry source. It starts at 1, and getType overwrites it only when the Intent carries
     * a nonzero "source" extra.
     */
    private int accessEntrance = 1;
    private static final int PRC_SAVE_PHOTO = 1;
    private static final int PRC_LOCATION = 2;
    private static final int PRC_CAMERA_AND_STORAGE = 3;
    /**
     * Current delivery address. It is set from the server's address result, from a geocoded
     * location fix or from an OtherAddressEvent. It stays null when none of these has happened,
     * and it is serialized into the spec-choice bean.
     */
    private AddressBean mAddressInfo;

    /**
     * Puts only the goods id and the source, so getOneActId and getActType return empty strings
     * for screens opened this way.
     */
    public static void jumpGoodsDetailsActivity(Context context, String itemId, int type) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("goodsId", itemId);
        intent.putExtra("source", type);
        context.startActivity(intent);
    }

    /**
     * Also passes actType, which setGoodsInfoData forwards to the goods info fragment along with
     * the source.
     */
    public static void jumpGoodsDetailsActivity(Context context, String itemId, int type, String actType) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("goodsId", itemId);
        intent.putExtra("source", type);
        intent.putExtra("actType", actType);
        context.startActivity(intent);
    }

    /**
     * This overload differs from the first one only in parameter order (String before int), so
     * callers must pass the one-team activity id third. That id reaches presenter.getGoodsDetails
     * in initData and every SKU request made from onClick.
     */
    public static void jumpGoodsDetailsActivity(Context context, String itemId,String oneActId, int type) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("goodsId", itemId);
        intent.putExtra("source", type);
        intent.putExtra("oneActId", oneActId);
        context.startActivity(intent);
    }
    /**
     * Returns the "source" extra, or keeps the cached value when the extra is 0 or absent; for
     * example, no extra yields 1. It is called on every use rather than once, and its value picks
     * UI paths: 12 for match buy, 7 for redemption, 25 to hide the match-suit section.
     */
    private int getType() {
        if (getIntent() != null) {
            if (getIntent().getIntExtra("source", 0) != 0) {
                accessEntrance = getIntent().getIntExtra("source", 0);
            }
        }
        return accessEntrance;
    }
    /**
     * None of the jump helpers here puts videoId or videoType, so these return values only when
     * another caller adds them. Both fall back to an empty string, not null, before being copied
     * into ChooseSpeceBean.
     */
    private String getVideoId(){
        if (getIntent()!=null){
            if (getIntent().getStringExtra("videoId")!=null){
                return getIntent().getStringExtra("videoId");
            }
        }
        return "";
    }
    private String getVideoType(){
        if (getIntent()!=null){
            if (getIntent().getStringExtra("videoType")!=null){
                return getIntent().getStringExtra("videoType");
            }
        }
        return "";
    }
    /**
     * Falls back to an empty string when the extra is missing, so every presenter call can pass it
     * on without a null check.
     */
    private String getOneActId(){
        if (getIntent()!=null){
            if (getIntent().getStringExtra("oneActId")!=null){
                return getIntent().getStringExtra("oneActId");
            }
        }
        return "";
    }
    private String getActType(){
        if (getIntent()!=null){
            if (getIntent().getStringExtra("actType")!=null){
                return getIntent().getStringExtra("actType");
            }
        }
        return "";
    }

    /**
     * Reads "payedPrice" with 0 as the default, and also returns 0 when there is no Intent.
     * setGoodsBannerInfoData passes it to the banner fragment together with the discount price.
     */
    private double getPaydPrice() {
        if (getIntent() != null) {
            return getIntent().getDoubleExtra("payedPrice", 0);
        }
        return 0.00;
    }

    private double getDiscountPrice() {
        if (getIntent() != null) {
            return getIntent().getDoubleExtra("discountPrice", 0);
        }
        return 0.00;
    }

    /**
     * Runs after a SKU lookup. It does nothing while the details are still unloaded; otherwise it
     * builds the dialog input from the SKU result, the loaded details, the Intent extras and the
     * current address.
     */
    @Override
    public void getGoodsSpaceSuccess(GoodsSkuBean speceSkuBean, int type, int superTeamType, boolean superTeamGoodsFlag, int superTeamCount) {
        // Hides any open keyboard before the dialog appears. The XPopup options below also turn
        // off auto focus, soft input and moving up for the keyboard, so the spec dialog opens
        // without the keyboard.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        if (goodsDetailResultBean != null) {
            ChooseSpeceBean chooseSpeceBean = new ChooseSpeceBean();
            chooseSpeceBean.setType(type);
            chooseSpeceBean.setGoodsId(goodsDetailResultBean.getGoodsId());
            chooseSpeceBean.setGoodsName(goodsDetailResultBean.getName());
            chooseSpeceBean.setVideoId(getVideoId());
            chooseSpeceBean.setVideoType(getVideoType());
            // goodsAccessEntrance is copied only for sources 12, 7, 25, 26 and 29 and is left
            // unset for the others, while setAccessEntrance below always receives the source.
            if (getType() == 12 || getType() == 7 || getType() == 25 || getType() == 26 || getType() == 29) {
                chooseSpeceBean.setGoodsAccessEntrance(getType());
            }
            chooseSpeceBean.setOneTeamActId(goodsDetailResultBean.getOneTeamActivityId());
            // Type 5 is the code the one-team button sends. The SKU bean passed in is changed in
            // place, and its minimum price string is replaced by the one-team price before the
            // bean is stored.
            if (type == 5){
                speceSkuBean.setMinPriceStr(String.valueOf(goodsDetailResultBean.getOneTeamPrice()));
            }
            chooseSpeceBean.setGoodsSkuBean(speceSkuBean);
            chooseSpeceBean.setAccessEntrance(getType());
            chooseSpeceBean.setSuperTeamGoodsFlag(superTeamGoodsFlag);
            chooseSpeceBean.setSuperTeamCount(superTeamCount);
            chooseSpeceBean.setSuperTeamType(superTeamType);
            // Gson turns a null address into the JSON text "null", so the bean still gets a string
            // when no address is known yet.
            chooseSpeceBean.setAddress(new Gson().toJson(mAddressInfo));
            chooseSpeceBean.setDrdType(presenter.getDrdType());
            chooseSpeceBean.setStockFlag(presenter.getGoodsDetailsBean().getGoodsDetailResult().isStockFlag());
            // Paying with score is offered only when the goods allow it and this is not a
            // super-team purchase. For example, payScoreFlag true with superTeamGoodsFlag true
            // gives false.
            chooseSpeceBean.setPayScoreFlag(presenter.getGoodsDetailsBean().getGoodsDetailResult().isPayScoreFlag() && !superTeamGoodsFlag);
            chooseSpeceBean.setPayScoreType(presenter.getGoodsDetailsBean().getGoodsDetailResult().getPayScoreType());
            chooseSpeceBean.setSubGoodsType(presenter.getGoodsDetailsBean().getGoodsDetailResult().getSubGoodsType());
            MutilSkuChooseDialog chooseSpecePopuWindow = new MutilSkuChooseDialog(GoodsDetailsActivity.this, chooseSpeceBean);
            new XPopup.Builder(this).moveUpToKeyboard(false)
                    .autoFocusEditText(false).autoOpenSoftInput(false)
                    .asCustom(chooseSpecePopuWindow)
                    .show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers after super.onCreate so the @Subscriber methods below receive cart count,
        // address and subscription events. The matching unregister is in onDestroy.
        super.onCreate(savedInstanceState);
        //开启EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases Jzvd video players, then cancels any running countdown so its onFinish cannot
        // touch views after destruction. It also stops the location updates that getAddressInfo
        // may have registered.
        Jzvd.releaseAllVideos();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        //关闭EventBus
        EventBus.getDefault().unregister(this);
        LocationUtils.unregister(this);
    }
    /**
     * Null until the first positive countdown. It is replaced only in
     * bindShiftOnCountDownDataToUI.
     */
    public CountDownTimer countDownTimer;
    @Override
    public void setGoodsBannerInfoData(boolean stockFlag, String videoUrl, List<GoodsDetailsBean.GoodsDetailResultBean.BannerBean> data) {
        // Adds the Intent's paid price, discount price and source to the banner data. It relies on
        // initView having already assigned the banner listener.
        fragmentDataChangedListenner.onDataChanged(stockFlag, videoUrl, data, getPaydPrice(), getDiscountPrice(), getType());
    }

    /**
     * @note 判断是否有提示订阅月提醒   1个月为周期
     */
    private void showSubscribeNotice() {
        // Compares the stored last-notice time with the current time by calendar month, and a
        // stored time in the same month suppresses the popup. The popup appears only for logged-in
        // users and cannot be closed by an outside touch or the back key. This method only reads
        // the stored date.
        if (!DateUtils.isSameMonth(BQJSPUtils.getSubscibeNoticeDate(this), System.currentTimeMillis())) {
            //本月未提示过订阅
            if (BQJSPUtils.isLogin(this)) {
                //登录状态下显示
                new XPopup.Builder(mContext).dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(new GoodsSubscribeNoticePopupWindow(mContext))
                        .show();
            }
        }
    }

    /**
     * @note 根据商品状态设置底部按钮及倒计时
     */
    @Override
    public void bindShiftOnCountDownDataToUI(long countdown, String shiftStatus, String goodsType, boolean superTeamFlag, String goodsStatus) {
        // Exchange goods are handled by goodsStatus; all other goods are handled by shiftStatus.
        // Views that a branch does not touch keep their layout defaults or earlier state, because
        // nothing here resets them first.
        if ("exchange".equals(goodsType)) {
            //兑换商品
            tvCarts.setVisibility(View.GONE);
            // An off-shift exchange item swaps the redemption button for the notice label. The
            // arrival notice flag picks the grey subscribed style or the orange shelf-notification
            // style.
            if ("off_shift".equals(goodsStatus)) {
                btnRedeption.setVisibility(View.GONE);
                tvSoldOut.setVisibility(View.VISIBLE);
                if (presenter.getGoodsDetailsBean().getGoodsDetailResult().isArrivalNoticeFlag()) {
                    ShapeUtils.shapeFillet(tvSoldOut, 22, R.color.colorb9b9b9);
                    tvSoldOut.setText("已订阅");
                } else {
                    ShapeUtils.shapeFillet(tvSoldOut, 22, R.color.colorfca05c);
                    tvSoldOut.setText("商品上架通知");
                }
            } else {
                btnRedeption.setVisibility(View.VISIBLE);
            }
        } else {
            //普通商品
            btnRedeption.setVisibility(View.GONE);
            if ("countDown".equals(shiftStatus)) {
                // A countdown of zero or less leaves the bottom row as it is and starts no timer.
                if (countdown > 0) {
                    ShapeUtils.shapeFillet(tvSoldOut, 22, R.color.color999999);
                    llBtnPanicBuying.setVisibility(View.VISIBLE);
                    allBuyingNow.setVisibility(View.GONE);
                    btnPanicBuyingWarn.setText("提醒我");
                    // The timer is only created for a positive countdown. On finish it swaps the
                    // countdown row back to the normal buy row. The reference is kept in a public
                    // field; an earlier timer is cancelled here and the current one in onDestroy.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    countDownTimer = new CountDownTimer(countdown, 1000) {
                        @Override
                        public void onTick(long count_down) {
                            // Called about every 1000 ms with the remaining milliseconds, which
                            // TimeTools formats into the "opens in" button text.
                            btnPanicBuying.setText("还剩" + TimeTools.getCountTimeByLong(count_down) + "开抢");
                        }

                        @Override
                        public void onFinish() {
                            allBuyingNow.setVisibility(View.VISIBLE);
                            llBtnPanicBuying.setVisibility(View.GONE);
                        }
                    }.start();
                }
            } else if ("inventoryOut".equals(shiftStatus)) {
                // Out-of-stock goods show the notice label. Its exact text is matched again in
                // onClick's tv_sold_out case, so editing these strings changes whether a tap
                // subscribes.
                tvSoldOut.setVisibility(View.VISIBLE);
                if (presenter.getGoodsDetailsBean().getGoodsDetailResult().isArrivalNoticeFlag()) {
                    ShapeUtils.shapeFillet(tvSoldOut, 22, R.color.colorb9b9b9);
                    tvSoldOut.setText("已订阅");
                } else {
                    ShapeUtils.shapeFillet(tvSoldOut, 22, R.color.colorfca05c);
                    tvSoldOut.setText("有货通知");
                    //未订阅时按月提示订阅
                    showSubscribeNotice();
                }
            } else if ("soldOff".equals(shiftStatus)) {
                // Off-shelf goods reuse the same label logic, with the shelf-notification text
                // that onClick also accepts. The monthly subscribe popup is tried only while the
                // user is not yet subscribed.
                tvSoldOut.setVisibility(View.VISIBLE);
                if (presenter.getGoodsDetailsBean().getGoodsDetailResult().isArrivalNoticeFlag()) {
                    ShapeUtils.shapeFillet(tvSoldOut, 22, R.color.colorb9b9b9);
                    tvSoldOut.setText("已订阅");
                } else {
                    ShapeUtils.shapeFillet(tvSoldOut, 22, R.color.colorfca05c);
                    tvSoldOut.setText("商品上架通知");
                    showSubscribeNotice();
                }
            } else if ("soldOn".equals(shiftStatus)) {
                // For goods on sale, the checks run in priority order: a non-empty one-team
                // activity id wins, then source 12 shows the match-buy button, then the super-team
                // flag chooses between the super-group row and the normal buy row.
                tvSoldOut.setVisibility(View.GONE);
                if (presenter.getGoodsDetailsBean().getGoodsDetailResult() != null && !TextUtils.isEmpty(presenter.getGoodsDetailsBean().getGoodsDetailResult().getOneTeamActivityId())) {
                    //一元拼团普通商品
                    btnOneTeamBuy.setVisibility(View.VISIBLE);
                    allBuyingNow.setVisibility(View.GONE);
                    btnOneTeamBuy.setText(DoubleArith.DF(presenter.getGoodsDetailsBean().getGoodsDetailResult().getOneTeamPrice()) + "元开团");
                }
                else if (getType() == 12) {
                    btnMatchBuy.setVisibility(View.VISIBLE);
                    allBuyingNow.setVisibility(View.GONE);
                } else {
                    //超级团商品按钮不一样
                    if (superTeamFlag) {
                        llSuperGroupBuy.setVisibility(View.VISIBLE);
                        allBuyingNow.setVisibility(View.GONE);
                        btnMatchBuy.setVisibility(View.GONE);
                    } else {
                        allBuyingNow.setVisibility(View.VISIBLE);
                        llSuperGroupBuy.setVisibility(View.GONE);
                        btnMatchBuy.setVisibility(View.GONE);
                    }

                }
            } else if ("toLive".equals(shiftStatus)) {
                // The "not yet on sale" text is not one of the texts onClick reacts to, so tapping
                // the label in this state does nothing.
                tvSoldOut.setVisibility(View.VISIBLE);
                ShapeUtils.shapeFillet(tvSoldOut, 22, R.color.color999999);
                tvSoldOut.setText("商品未上架");
            }
        }
    }

    /**
     * @note 设置商品信息数据
     */
    @Override
    public void setGoodsInfoData(GoodsDetailsBean.GoodsDetailResultBean data, int cartCount, String activityStr) {
        // The details are stored before anything else so that clicks and getGoodsSpaceSuccess can
        // use them. The info fragment then gets them with the source, actType, match goods list
        // and activity text.
        goodsDetailResultBean = data;
        goodsInfoDataChangedListenner.onGoodsInfoDataChanged(data, getType(), getActType(),presenter.getGoodsDetailsBean().getMatchGoodsList(), activityStr);
        //判断有没有地址数据，如果有则去获取到具体数据
        if (presenter.getGoodsDetailsBean().getAddressResult() != null) {
            // A server-side address takes precedence and goes straight to the fragment together
            // with the presenter's drd type. Location is tried only when that address is missing,
            // and only after the privacy agreement flag has been cleared.
            mAddressInfo = presenter.getGoodsDetailsBean().getAddressResult();
            int drdType = presenter.getDrdType();
            goodsInfoDataChangedListenner.onGoodsDrdInfoDataChanged(drdType, mAddressInfo);
        } else {
            //没有默认地址，处理定位功能
            if (BQJSPUtils.getShowPrivacyDialog(this)) {
                //没有同意过隐私协议,先不操作
                return;
            } else if (LocationUtils.isLocationEnabled(this)) {
                // Location services are on, so this goes through the permission gate, which ends
                // in getAddressInfo once access is granted.
                locationWrapper();
            } else {
                //弹窗问用户是否打开定位
                new BQJDialog(this)
                        .setYes("去打开")
                        .setNo("暂不打开")
                        .setTitle("请打开定位服务")
                        .setMessage("为了您使用全部功能，请先打开定位服务")
                        .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                            @Override
                            public void onYesClick() {
                                // Opens the system location settings. Choosing not to open them
                                // does nothing.
                                LocationUtils.openGpsSettings(GoodsDetailsActivity.this);
                            }

                            @Override
                            public void onNoClick() {

                            }
                        }).show();
            }

        }
        //处理超级团逻辑
        if (data.isSuperTeamFlag()) {
            // Super-team goods show the largest discount and the original price, the floating
            // add-to-cart text and the icon cart badge. Ordinary goods use the text cart entry and
            // its own badge. In both cases a cart count of 0 or less leaves the badge unchanged.
            tvSuperGroupDiscountPrice.setText("最高立减" + DoubleArith.DF(data.getMaxSuperTeamPrice()) + "元");
            tvOriginPrice.setText(DoubleArith.DF(data.getPrice()) + "元");
            tvAddCartNow.setVisibility(View.VISIBLE);
            tvCarts.setVisibility(View.GONE);
            imgDetailsCarts.setVisibility(View.VISIBLE);
            if (cartCount > 0) {
                tvDetailsCartCount.setVisibility(View.VISIBLE);
                tvDetailsCartCount.setText(String.valueOf(cartCount));
            }
        } else {
            //普通商品处理购物车角标
            tvAddCartNow.setVisibility(View.GONE);
            tvCarts.setVisibility(View.VISIBLE);
            imgDetailsCarts.setVisibility(View.GONE);
            if (cartCount > 0) {
                tvCartCount.setVisibility(View.VISIBLE);
                tvCartCount.setText(String.valueOf(cartCount));
            }
        }
    }

    /**
     * @note 组合购商品
     */
    @Override
    public void bindMatchSuitGoodsDataToUI(List<String> data) {
        // Source 25 keeps the match-suit section from being filled; every other source forwards
        // the list with its source code.
        if (getType() != 25) {
            goodsInfoDataChangedListenner.onMatchSuitGoodsDataChanged(data, getType());
        }
    }

    /**
     * @note 展示拼团通知
     */
    @Override
    public void showJoinSuperGroupNotice(GoodsDetailsBean.MemberWithSuperTeamBean data) {
        // Not shown for source 12. The nickname is passed through CommonUtils before it is placed
        // in the invitation text with the team size.
        if (getType() != 12) {
            tvJoinSuperGroupNotice.setVisibility(View.VISIBLE);
            tvJoinSuperGroupNotice.setText("您可参与" + CommonUtils.nikeNameIphertext(data.getNickName()) + "的" + data.getSuperTeamCount() + "人团");
        }
    }

    /**
     * @note 商品智能推荐
     */
    @Override
    public void bindSmartRecommendGoodsList(List<HomeGoodsBean.GoodsBean> data) {
        // findFragmentById returns null when the layout has no such fragment, so the
        // recommendation list is dropped in that case.
        if (recommendGoodsFragment != null) {
            recommendGoodsFragment.onRecommendGoodsDataChanged(data);
        }
    }

    /**
     * Unlike the other Intent getters, this has no empty-string fallback: it returns the "goodsId"
     * extra exactly as given.
     */
    private String getGoodsId() {
        return getIntent().getStringExtra("goodsId");
    }


    @Override
    public void bindShareInfoDataToUI(ShareInfoBean shareInfoBean) {
        // Builds the share card from the loaded details and the nickname in shareInfoBean. The
        // first banner image is the picture, and the short name is preferred over the full name
        // when it is non-empty.
        if (presenter.getGoodsDetailsBean() != null) {
            ShareGoodsBean shareGoodsBean = new ShareGoodsBean();
            shareGoodsBean.setGoodsId(presenter.getGoodsDetailsBean().getGoodsDetailResult().getGoodsId());
            shareGoodsBean.setGoodsImgPic(presenter.getGoodsDetailsBean().getGoodsDetailResult().getBanner().get(0).getImagePath());
            if (!TextUtils.isEmpty(presenter.getGoodsDetailsBean().getGoodsDetailResult().getShortName())) {
                shareGoodsBean.setGoodsName(presenter.getGoodsDetailsBean().getGoodsDetailResult().getShortName());
            } else {
                shareGoodsBean.setGoodsName(presenter.getGoodsDetailsBean().getGoodsDetailResult().getName());
            }
            shareGoodsBean.setGoodsPrice(presenter.getGoodsDetailsBean().getGoodsDetailResult().getPrice());
            // priceRange is true only when the max price is above the base price. For example,
            // 59.9 against 39.9 gives true, and equal prices give false.
            shareGoodsBean.setPriceRange(presenter.getGoodsDetailsBean().getGoodsDetailResult().getMaxPrice() - presenter.getGoodsDetailsBean().getGoodsDetailResult().getPrice() > 0);
            shareGoodsBean.setGoodsType(presenter.getGoodsDetailsBean().getGoodsDetailResult().getGoodsType());
            shareGoodsBean.setShareUrl(presenter.getGoodsDetailsBean().getGoodsDetailResult().getShareUrlWx());
            shareGoodsBean.setSalesCount(presenter.getGoodsDetailsBean().getGoodsDetailResult().getSoldOut());
            shareGoodsBean.setNickName(shareInfoBean.getNickName());
            shareGoodsBean.setShareTitle(presenter.getGoodsDetailsBean().getGoodsDetailResult().getShareTitle());
            shareGoodsBean.setInsuranceFreightFlag(presenter.getGoodsDetailsBean().getGoodsDetailResult().isInsuranceFreightFlag());
            shareGoodsBean.setSourceType(getType());
            ShareGoodsPopupWindow shareGoodsPopupWindow = new ShareGoodsPopupWindow(GoodsDetailsActivity.this, shareGoodsBean);
            new XPopup.Builder(GoodsDetailsActivity.this).asCustom(shareGoodsPopupWindow)
                    .show();
        }
    }



    @Override
    protected void initView() {
        // The three fragments are declared in the layout, so they are looked up by id rather than
        // added. The listener fields are then pointed at them.
        FragmentManager fragmentManager = getSupportFragmentManager();
        ShapeUtils.shapeLeftRadiuEa8193(btnAddShopCatNow);
        ShapeUtils.shapeRightRadiuEb6f82(btnBuyingNow);
        ShapeUtils.shapeLeftRadiuEa8193(llSuperGroup);
        ShapeUtils.shapeRightRadiuEb6f82(llOriginPriceBuy);
        ShapeUtils.shapeRedBtnRadiu22(llBtnPanicBuying);
        ShapeUtils.shapeRadiu22Eb6f82(btnRedeption);
        ShapeUtils.shapeRadiu22Eb6f82(btnMatchBuy);
        ShapeUtils.shapeRadiu22Eb6f82(btnOneTeamBuy);
        // The screen runs in full-screen mode, so the toolbar gets top padding equal to the status
        // bar height to keep its icons below the status bar.
        rlToolbar.setPadding(0, CommonUtils.getStatusBarHeight(this), 0, 0);
        goodsDetailsBannerFragment = (GoodsDetailsBannerFragment) fragmentManager.findFragmentById(R.id.fragment_banner);
        recommendGoodsFragment = (RecommendGoodsFragment) fragmentManager.findFragmentById(R.id.fragment_recommend_and_desc);
        goodsInfoFragment = (GoodsInfoFragment) fragmentManager.findFragmentById(R.id.fragment_goods_info);
        fragmentDataChangedListenner = goodsDetailsBannerFragment;
        goodsInfoDataChangedListenner = goodsInfoFragment;
        recommendFragmentDataChangedListenner = recommendGoodsFragment;
        scrollerDetails.setOnScrollChangeListener(this);
        // Resolves the theme's actionBarSize to pixels; getDimension returns the 0 default when
        // the attribute is not set.
        TypedArray actionbarSizeTypedArray = obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        actionBarHeight = (int) actionbarSizeTypedArray.getDimension(0, 0);
        // The message dot follows a stored notice flag and is set only here, once per creation.
        imgMsgRedFlag.setVisibility(BQJSPUtils.getNoticeMsg(this) ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void initData() {
        // Single entry point for loading: the goods id, the one-team activity id (empty if absent)
        // and the source go to the presenter, and the results come back through the view callbacks
        // above.
        presenter.getGoodsDetails(getGoodsId(), getOneActId(), getType());
    }

    @Subscriber(mode = ThreadMode.POST)
    private void updateCatesCount(CartsCountEvent event) {
        if (event != null) {
            int unReadCount = event.getUnReadCount();
            if (unReadCount > 0) {
                if (presenter.getGoodsDetailsBean().getGoodsDetailResult().isSuperTeamFlag()) {
                    tvDetailsCartCount.setVisibility(View.VISIBLE);
                    tvDetailsCartCount.setText(String.valueOf(unReadCount));
                } else {
                    tvCartCount.setVisibility(View.VISIBLE);
                    tvCartCount.setText(String.valueOf(unReadCount));
                }
            }
        }
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    public GoodsDetailsPresenter initPresenter() {
        return new GoodsDetailsPresenter(this);
    }



    /**
     * Clears the preferences held by SharedPreferencesHelper and then opens login. onClick uses
     * this for any gated action taken while logged out.
     */
    private void goToLogin() {
        //清除本地缓存后跳转登录
        SharedPreferencesHelper.getInstance(this).clear();
        LoginManager.jumpLoginPage(this);
    }

    /**
     * @note 设置推荐数据
     */
    @Override
    public void setRecommondData(List<GoodsRecommendBean> data) {
        // Sends the current goods id along with the list, so the details must already be loaded
        // when this runs.
        recommendFragmentDataChangedListenner.onDataChanged(data, presenter.getGoodsDetailsBean().getGoodsDetailResult().getGoodsId());
    }

    /**
     * @note 设置部分商品的   联系客服按钮隐藏显示
     */
    @Override
    public void setLinkClientServiceVisable(boolean contactFlag) {
        if (contactFlag) {
            tvLinkService.setVisibility(View.VISIBLE);
        } else {
            tvLinkService.setVisibility(View.GONE);
        }
    }

    /**
     * @note 设置商品描述数据
     */
    @Override
    public void setGoodsDetailsDesc(List<GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean> data) {
        recommendFragmentDataChangedListenner.onGoodsDescDataChanged(data);
    }

    /**
     * @param v          The NestedScrollView whose scroll position changed.
     * @param scrollX    Current horizontal scroll origin.
     * @param scrollY    Current vertical scroll origin.
     * @param oldScrollX Previous horizontal scroll origin.
     * @param oldScrollY Previous vertical scroll origin.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Below the banner, the toolbar alpha grows in step with scroll distance, and past the
        // banner it is fully opaque. For example, a 750 px banner and scrollY 300 give scale 0.4
        // and alpha 102 (255 * 0.4).
        if (scrollY <= 0) {
            rlToolbar.setBackgroundColor(Color.argb(0, 249, 146, 155));
            imgBack.setImageResource(R.mipmap.ic_shadow_back);
            imgDetailsCarts.setImageResource(R.mipmap.ic_carts_shadow);
            imgDetailsShare.setImageResource(R.mipmap.ic_share_shadow);
            imgDetailsGoHome.setImageResource(R.mipmap.ic_go_home_shadow);
        } else if (scrollY > 0 && scrollY <= goodsDetailsBannerFragment.getView().getHeight()) {//滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
            // Inside the banner range, the icons keep their shadow variants up to actionBarHeight
            // pixels and then switch to white.
            if (scrollY <= actionBarHeight) {
                imgBack.setImageResource(R.mipmap.ic_shadow_back);
                imgDetailsShare.setImageResource(R.mipmap.ic_share_shadow);
                imgDetailsGoHome.setImageResource(R.mipmap.ic_go_home_shadow);
                imgDetailsCarts.setImageResource(R.mipmap.ic_carts_shadow);
            }else {
                imgBack.setImageResource(R.mipmap.ic_back);
                imgDetailsShare.setImageResource(R.mipmap.ic_share_white);
                imgDetailsGoHome.setImageResource(R.mipmap.ic_go_home_white);
                imgDetailsCarts.setImageResource(R.mipmap.ic_carts_white);
            }
            float scale = (float) scrollY / goodsDetailsBannerFragment.getView().getHeight();
            float alpha = (255 * scale);
            //动态修改透明度颜色
            rlToolbar.setBackgroundColor(Color.argb((int) alpha, 249, 146, 155));
        } else {    //滑动到banner下面设置普通颜色
            rlToolbar.setBackgroundColor(Color.argb(255, 249, 146, 155));
            imgBack.setImageResource(R.mipmap.ic_back);
            imgDetailsShare.setImageResource(R.mipmap.ic_share_white);
            imgDetailsGoHome.setImageResource(R.mipmap.ic_go_home_white);
            imgDetailsCarts.setImageResource(R.mipmap.ic_carts_white);
        }
    }

    /**
     * Share gate: with both storage permissions it fetches share info at once. Otherwise a custom
     * rationale dialog appears first, and only its allow button starts the system request.
     * EasyPermissions reruns this annotated method once every permission in that request is
     * granted, and the rerun then takes the first branch.
     */
    @AfterPermissionGranted(PRC_SAVE_PHOTO)
    private void downLoadPhotoWrapper() {
        String[] params = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, params)) {
            //有权限之后获取分享信息
            presenter.getShareInfo();
        } else {
            // Do not have permissions, request them now
            new BQJDialog(mContext)
                    .setYes("允许")
                    .setNo("拒绝")
                    .setTitle("温馨提示")
                    .setMessage("为了方便您使用商品分享(大图)的功能，请允许访问您的文件读写权限")
                    .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                        @Override
                        public void onYesClick() {
                            EasyPermissions.requestPermissions(GoodsDetailsActivity.this, "优选商城需要您的文件读取、写入权限", PRC_SAVE_PHOTO, params);
                        }

                        @Override
                        public void onNoClick() {

                        }
                    }).show();
        }
    }

    @AfterPermissionGranted(PRC_LOCATION)
    private void locationWrapper() {
        String[] params = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(this,
                params)) {
            //获取定位详细信息
            getAddressInfo();
        } else {
            // Do not have permissions, request them now
            new BQJDialog(mContext)
                    .setYes("允许")
                    .setNo("拒绝")
                    .setTitle("温馨提示")
                    .setMessage("为您提供地区优惠活动(如郑州站)以及提高物流配送时效,请允许访问您的位置权限")
                    .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                        @Override
                        public void onYesClick() {
                            EasyPermissions.requestPermissions(GoodsDetailsActivity.this, "优选商城需要访问您的位置权限",
                                    PRC_LOCATION, params);
                        }

                        @Override
                        public void onNoClick() {

                        }
                    }).show();
        }
    }

    /**
     * Reached from the customer-service click. With camera, storage write and audio recording
     * granted, it asks the presenter for user info and passes the loaded details along.
     */
    @AfterPermissionGranted(PRC_CAMERA_AND_STORAGE)
    private void cameraAndStorageRequest() {
        String[] params = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(mContext, params)) {
            presenter.getUserInfo(goodsDetailResultBean);
        } else {
            new BQJDialog(mContext)
                    .setYes("允许")
                    .setNo("拒绝")
                    .setTitle("温馨提示")
                    .setMessage("在您使用联系客服的相关功能时，可能会申请访问您的录音、相机、相册、文件读写权限")
                    .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                        @Override
                        public void onYesClick() {
                            EasyPermissions.requestPermissions(GoodsDetailsActivity.this, "优选商城需要访问您的录音、相机、文件写入权限",
                                    PRC_CAMERA_AND_STORAGE, params);
                        }

                        @Override
                        public void onNoClick() {

                        }
                    }).show();
        }
    }


    private void getAddressInfo() {
        // Registers with LocationUtils, passing 5000 and 1000 * 10. The first fix that geocodes to
        // an address is stored, and the registration is then removed, so later fixes are ignored.
        LocationUtils.register(this, 5000, 1000 * 10, new LocationUtils.OnLocationChangeListener() {
            @Override
            public void getLastKnownLocation(Location location) {
                Logger.d(location.toString());
            }

            @Override
            public void onLocationChanged(Location location) {
                // Geocoding may return null. In that case nothing is stored and the registration
                // stays active for the next fix.
                Address address = LocationUtils.getAddress(GoodsDetailsActivity.this, location.getLatitude(), location.getLongitude());
                if (address != null) {
                    AddressBean addressBean = new AddressBean();
                    addressBean.setProvince(address.getAdminArea());
                    addressBean.setCity(address.getLocality());
                    addressBean.setArea(address.getSubLocality());
                    addressBean.setStreet(address.getSubAdminArea());
                    addressBean.setAddress(address.getFeatureName());
                    // The bean is marked as located rather than default. Province and city are
                    // also saved to preferences before the presenter's drd lookup runs with the
                    // info fragment as its target.
                    addressBean.setDef(false);
                    addressBean.setLocation(true);
                    BQJSPUtils.setProvince(GoodsDetailsActivity.this, address.getAdminArea());
                    BQJSPUtils.setCity(GoodsDetailsActivity.this, address.getLocality());
                    mAddressInfo = addressBean;
                    presenter.goodsAddressDrd(mAddressInfo, goodsInfoDataChangedListenner);
                    LocationUtils.unregister(mContext);
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                Logger.d(status);
            }
        });
    }

    /**
     * 切换地址事件
     *
     * @param otherAddressEvent
     */

    @Subscriber(mode = ThreadMode.POST)
    private void otherAddress(OtherAddressEvent otherAddressEvent) {
        // Takes the address chosen elsewhere as the current one and runs the presenter's drd
        // lookup again for the info fragment.
        if (otherAddressEvent != null) {
            AddressBean addressBean = otherAddressEvent.getAddressBean();
            mAddressInfo = addressBean;
            presenter.goodsAddressDrd(mAddressInfo, goodsInfoDataChangedListenner);
        }
    }
    @Subscriber(mode = ThreadMode.POST)
    private void goodsSubscribe(GoodsSubscribeEvent goodsSubscribeEvent) {
        if (goodsSubscribeEvent != null) {
            // Events go to every registered subscriber, so comparing goods ids keeps other detail
            // screens in the stack from switching their labels to subscribed.
            if (getGoodsId().equals(goodsSubscribeEvent.getGoodsId())){
                //订阅成功
                ShapeUtils.shapeFillet(tvSoldOut, 22, R.color.colorb9b9b9);
                tvSoldOut.setText("已订阅");
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and the @AfterPermissionGranted method for the matching code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the return from AppSettingsDialog, whose request codes reuse the permission
        // codes. Each branch checks the permissions again and resumes the matching pending action
        // if they are now held.
        if (requestCode == PRC_LOCATION) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                getAddressInfo();
            }
        } else if (requestCode == PRC_SAVE_PHOTO) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                presenter.getShareInfo();
            }
        } else if (requestCode == PRC_CAMERA_AND_STORAGE) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                presenter.getUserInfo(goodsDetailResultBean);
            }
        }
    }


    /**
     * Nothing to do here, because the annotated wrapper methods rerun themselves after a full
     * grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        //权限被永久拒绝时，引导用户去设置中打开
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // A denial that is not permanent does nothing. A permanent denial opens the app
            // settings dialog tagged with the same code, so onActivityResult can resume the
            // action.
            if (requestCode == PRC_SAVE_PHOTO) {
                new AppSettingsDialog.Builder(this)
                        .setRationale("优选商城需要您的文件读取、写入权限")
                        .setTitle("打开权限")
                        .setRequestCode(PRC_SAVE_PHOTO)
                        .setPositiveButton("去打开")
                        .setNegativeButton("取消")
                        .build().show();
            } else if (requestCode == PRC_LOCATION) {
                new AppSettingsDialog.Builder(this)
                        .setRationale("优选商城需要访问您的位置权限")
                        .setTitle("打开权限")
                        .setRequestCode(PRC_LOCATION)
                        .setPositiveButton("去打开")
                        .setNegativeButton("取消")
                        .build().show();
            } else if (requestCode == PRC_CAMERA_AND_STORAGE) {
                new AppSettingsDialog.Builder(this)
                        .setRationale("优选商城需要您的文件写入、相机权限")
                        .setTitle("打开权限")
                        .setRequestCode(PRC_CAMERA_AND_STORAGE)
                        .setPositiveButton("去打开")
                        .setNegativeButton("取消")
                        .build().show();
            }
        }
    }

    @OnClick({R.id.img_back, R.id.tv_client_service, R.id.img_details_go_home})
    public void onClickWithOutLogin(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_details_go_home:
                // Closes all native screens except Flutter pages and sends "backToHome" through
                // FlutterBoost with tabPos 0. onClick sends the same event with tabPos 3 for the
                // cart.
                ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
                HashMap params = new HashMap();
                params.put("tabPos", 0);
                FlutterBoost.instance().sendEventToFlutter("backToHome", params);
                break;
            case R.id.tv_client_service:
                // Customer service needs the loaded details and accepted privacy terms before the
                // permission flow starts, because the details are passed on after permissions are
                // granted.
                if (goodsDetailResultBean == null) {
                    return;
                } else {
                    if (BQJSPUtils.getShowPrivacyDialog(this)) {
                        //没有同意过隐私协议
                        new XPopup.Builder(this)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false).asCustom(new PrivacyConfirmPopupWindow(this, false, null)).show();
                        return;
                    }
                    cameraAndStorageRequest();
                }
                break;
        }
    }
    /**
     * On confirm, builds a "rush_buy" notice that uses the member id as the registration id.
     * shiftedOn is formatted as HH:mm in the message and as yyyy-MM-dd HH:mm:ss for the date. The
     * notice is sent through the presenter and the button text changes to reminded without waiting
     * for a result.
     */
    private void showPanicBuyWarnDialog(String goodsName, String goodsId, long shiftedOn) {
        new BQJDialog(getContext())
                .setTitle("抢购提醒")
                .setMessage("开始抢购前5分钟将收到提醒哦！")
                .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                    @Override
                    public void onYesClick() {
                        SnapUpNoticeBean snapUpNoticeBean = new SnapUpNoticeBean();
                        snapUpNoticeBean.setTitle(goodsName);
                        snapUpNoticeBean.setGoodsId(goodsId);
                        snapUpNoticeBean.setRegistrationId(BQJSPUtils.getMemberId(GoodsDetailsActivity.this));
                        snapUpNoticeBean.setMsgType("rush_buy");
                        snapUpNoticeBean.setMsgContent("你喜欢的" + goodsName + "将在" + DateUtils.convertToString(shiftedOn, "HH:mm") + "准时开抢,少于五分钟开始哦！好机会不要错过哦！");
                        snapUpNoticeBean.setDateTime(DateUtils.convertToString(shiftedOn, "yyyy-MM-dd HH:mm:ss"));
                        presenter.snapUpNotice(snapUpNoticeBean);
                        btnPanicBuyingWarn.setText("已提醒");
                    }

                    @Override
                    public void onNoClick() {

                    }
                }).show();
    }

    @OnClick({R.id.btn_add_shop_cat_now, R.id.btn_buying_now, R.id.ll_origin_price_buy, R.id.btn_redeption, R.id.btn_panic_buying_warn,
            R.id.tv_sold_out, R.id.btn_one_team_buy, R.id.tv_add_cart_now, R.id.btn_match_buy, R.id.ll_super_group, R.id.img_details_share,
            R.id.tv_share, R.id.img_details_carts, R.id.tv_shopping_cart})
    public void onClick(View view) {
        // Two gates run before every case, in order: unaccepted privacy terms show the privacy
        // popup, then a logged-out user is sent to login. Neither gate lets the tap go on.
        if(BQJSPUtils.getShowPrivacyDialog(this)){
            //没有同意过隐私协议
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false).asCustom(new PrivacyConfirmPopupWindow(this, false, null)).show();
            return;
        }
        if (!BQJSPUtils.isLogin(this)) {
            goToLogin();
            return;
        }
        // The second getGoodsSspace argument is a type code: 1 for adding to the cart, 2 for
        // buying now or super team, 3 for redemption, 4 for match buy and 5 for one-team. The next
        // three arguments come in the same order as getGoodsSpaceSuccess's superTeamType,
        // superTeamGoodsFlag and superTeamCount parameters.
        switch (view.getId()) {
            case R.id.btn_one_team_buy:
                //一元拼团
                if (goodsDetailResultBean == null) {
                    return;
                } else {
                    //一元拼团身份验证
                    if (!goodsDetailResultBean.isOneTeamIdentityFlag()){
                        ToastUtils.showShortToast(this, "当前用户类型暂未开放一元拼团活动");
                        return;
                    }
                    presenter.getGoodsSspace(goodsDetailResultBean.getGoodsId(), 5, 0, false, 0,getOneActId());
                }
                break;
            case R.id.tv_add_cart_now:
            case R.id.btn_add_shop_cat_now:
                //加入到购物车  需要弹窗选规格
                if (goodsDetailResultBean != null) {
                    presenter.getGoodsSspace(goodsDetailResultBean.getGoodsId(), 1, 0, false, 0,getOneActId());
                }
                break;
            case R.id.btn_redeption:
                //换购商品
                if (goodsDetailResultBean != null) {
                    // Redemption works only from source 7. Any other source gets a single-button
                    // dialog that sends the user to the home tab instead of requesting SKUs.
                    if (getType() != 7) {
                        //非指定入口不能直接换购，提示去首页
                        new BQJDialog(this)
                                .setSingle(true)
                                .setYes("去首页")
                                .setTitle("温馨提示")
                                .setMessage("此商品只可在购买其它商品时参与换购，请先去选购其它商品吧!")
                                .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                                    @Override
                                    public void onYesClick() {
                                        ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
                                        HashMap params = new HashMap();
                                        params.put("tabPos", 0);
                                        FlutterBoost.instance().sendEventToFlutter("backToHome", params);
                                    }

                                    @Override
                                    public void onNoClick() {

                                    }
                                }).show();

                        return;
                    }
                    presenter.getGoodsSspace(goodsDetailResultBean.getGoodsId(), 3, 0, false, 0,getOneActId());
                }
                break;
            case R.id.btn_panic_buying_warn:
                // Uses the scheduled on-sale time shiftedOn from the loaded details for both the
                // reminder text and its date.
                showPanicBuyWarnDialog(presenter.getGoodsDetailsBean().getGoodsDetailResult().getName(),
                        presenter.getGoodsDetailsBean().getGoodsDetailResult().getGoodsId(),
                        presenter.getGoodsDetailsBean().getGoodsDetailResult().getShiftedOn());
                break;
            case R.id.btn_buying_now:
            case R.id.ll_origin_price_buy:
                //立即购买
                if (goodsDetailResultBean == null) {
                    return;
                }
                presenter.getGoodsSspace(goodsDetailResultBean.getGoodsId(), 2, 0, false, 0,getOneActId());
                break;
            case R.id.btn_match_buy:
                //组合购买
                if (goodsDetailResultBean == null) {
                    return;
                } else {
                    presenter.getGoodsSspace(goodsDetailResultBean.getGoodsId(), 4, 0, false, 0,getOneActId());
                }
                break;
            case R.id.ll_super_group:
                //点击参加拼团
                //先判断是否有可参与的他人团，如果有，弹窗提醒
                if(presenter.getGoodsDetailsBean()!=null && presenter.getGoodsDetailsBean().getMemberWithSuperTeam() != null) {
                    GoodsDetailsBean.MemberWithSuperTeamBean memberWithSuperTeam = presenter.getGoodsDetailsBean().getMemberWithSuperTeam();
                    new XPopup.Builder(this)
                            .asCustom(new SuperGroupNoticePopupWindow(this, memberWithSuperTeam.getNickName(), memberWithSuperTeam.getSuperTeamCount(), memberWithSuperTeam.getSuperTeamDiscountPrice(), new SuperGroupNoticePopupWindow.CallBack() {
                                @Override
                                public void onCallBack(boolean isStartGroup) {
                                    if (isStartGroup) {
                                        //自己开团
                                        new XPopup.Builder(GoodsDetailsActivity.this)
                                                .asCustom(new SuperGroupPopupWindow(GoodsDetailsActivity .this, presenter.getGoodsDetailsBean().getGoodsDetailResult().getSuperTeamInfo(), new SuperGroupPopupWindow.ChooseGroupListenner() {
                                                    //选择不同种类团
                                                    @Override
                                                    public void chooseGroup(GoodsDetailsBean.SuperTeamInfoBean data) {
                                                        presenter.getGoodsSspace(goodsDetailResultBean.getGoodsId(), 2, 1, true, data.getCount(),getOneActId());
                                                    }
                                                })).show();
                                    } else {
                                        //直接加入他人团
                                        presenter.getGoodsSspace(goodsDetailResultBean.getGoodsId(), 2, 2, true, 0,getOneActId());
                                    }
                                }
                            }))
                            .show();
                }else {
                    new XPopup.Builder(this)
                            .asCustom(new SuperGroupPopupWindow(this, presenter.getGoodsDetailsBean().getGoodsDetailResult().getSuperTeamInfo(), new SuperGroupPopupWindow.ChooseGroupListenner() {
                                //选择不同种类团
                                @Override
                                public void chooseGroup(GoodsDetailsBean.SuperTeamInfoBean data) {
                                    presenter.getGoodsSspace(goodsDetailResultBean.getGoodsId(), 2, 1, true, data.getCount(),getOneActId());
                                }
                            })).show();
                }
                break;
            case R.id.img_details_share:
            case R.id.tv_share:
                // Goods of type "new_old" cannot be shared. All others go through the storage
                // permission gate, which leads to the share info request.
                if ("new_old".equals(presenter.getGoodsDetailsBean().getGoodsDetailResult().getGoodsType())) {
                    ToastUtils.showShortToast(this, "当前商品暂不支持分享");
                } else {
                    downLoadPhotoWrapper();
                }
                break;
            case R.id.tv_shopping_cart:
            case R.id.img_details_carts:
                //跳转到购物车
                ActivityStackManager.getAppInstance().finishAllActivityExcludeFlutterPage();
                HashMap params = new HashMap();
                // Tab index 3 is sent with the same "backToHome" event that the home button sends
                // with index 0.
                params.put("tabPos", 3);
                FlutterBoost.instance().sendEventToFlutter("backToHome", params);
                break;
            case R.id.tv_sold_out:
                TextView tvSoldOut = (TextView) view;
                // The label text decides what a tap does: only the stock-notice and shelf-notice
                // texts request SKUs with the notice flag set. Once goodsSubscribe changes the
                // text to subscribed, further taps do nothing.
                if (("有货通知".equals(tvSoldOut.getText()) || "商品上架通知".equals(tvSoldOut.getText())) && goodsDetailResultBean != null) {
                    presenter.getGoodsSkuWithNoticeFlag(goodsDetailResultBean.getGoodsId(), 1, 0, false, 0, getOneActId(),true);
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Lets Jzvd handle back first, for example to leave full-screen video. The screen closes
        // only when no video took the key press.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses video playback while the screen is not in the foreground.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

}
