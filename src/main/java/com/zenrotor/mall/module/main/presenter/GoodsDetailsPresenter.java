/*
 * Loads and holds the state of one product detail screen and pushes it to a GoodsDetailsView.
 * getGoodsDetails is the entry point: it stores the returned detail bean and delivery type, fills
 * the view in a fixed order, and may chain a smart-recommendation request whose rows are cached in
 * homeGoodsBeanList. goodsAddressDrd reads the stored bean, so it needs a prior successful details
 * load, and both it and the details load overwrite drdType. The other methods each issue one
 * request (share info, customer-service link, snap-up notice, SKU specs) and report back through
 * the view or a toast.
 */
package com.zenrotor.mall.module.main.presenter;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.interfaces.GoodsInfoDataChangedListenner;
import com.zenrotor.mall.module.main.activity.V5ClientWebActivity;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.GoodsDetailsView;
import com.zenrotor.mall.module.main.entity.GoodsAddressDrdBean;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.GoodsSkuBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.ShareInfoBean;
import com.zenrotor.mall.module.main.entity.SnapUpNoticeBean;
import com.zenrotor.mall.module.main.entity.TianRunUrlBean;
import com.zenrotor.mall.module.order.entity.AddressBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.EmptyUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailsPresenter extends KBasePresenter<GoodsDetailsView>{
    /**
     * Set only by getGoodsDetails and read by goodsAddressDrd; stays null until the first details
     * response with data arrives.
     */
    private GoodsDetailsBean goodsDetailsBean;
    /**
     * Filled with the smart-recommendation rows, so it stays null unless the detail result set the
     * recommendation flag and that request succeeded.
     */
    private List<HomeGoodsBean.GoodsBean> homeGoodsBeanList;
    /**
     * Starts at 0 and is overwritten by whichever response came last: a details load or a
     * successful address lookup.
     */
    private int drdType = 0;//保存当前配送方式

    public int getDrdType() {
        return drdType;
    }

    public void setDrdType(int drdType) {
        this.drdType = drdType;
    }

    public List<HomeGoodsBean.GoodsBean> getHomeGoodsBeanList() {
        return homeGoodsBeanList;
    }

    public void setHomeGoodsBeanList(List<HomeGoodsBean.GoodsBean> homeGoodsBeanList) {
        this.homeGoodsBeanList = homeGoodsBeanList;
    }

    public GoodsDetailsPresenter(GoodsDetailsView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public GoodsDetailsBean getGoodsDetailsBean() {
        return goodsDetailsBean;
    }

    public void getShareInfo(){
        ModuleMainApiManager.getShareInfo("goodsDetails", new JsonCallback<BQJResponse<ShareInfoBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<ShareInfoBean>> response) {
                if (view == null) {
                    return;
                }
                // Any non-zero code is turned into a null share info, the same value the error
                // path sends, so the view handles failure through one case.
                if (response.body().getCode() == 0) {
                    view.bindShareInfoDataToUI(response.body().getData());
                } else {
                    view.bindShareInfoDataToUI(null);
                }
            }

            // After the base class's error handling, the view is still told, so it never waits on
            // a share info that will not come.
            @Override
            public void onError(Response<BQJResponse<ShareInfoBean>> response) {
                super.onError(response);
                if (view == null) {
                    return;
                }
                view.bindShareInfoDataToUI(null);
            }
        });
    }

    public void setGoodsDetailsBean(GoodsDetailsBean goodsDetailsBean) {
        this.goodsDetailsBean = goodsDetailsBean;
    }

    public void getUserInfo(GoodsDetailsBean.GoodsDetailResultBean goodsDetailResultBean){
        // The member id identifies the user when present. A guest falls back to the JPush
        // registration id, so the service link can be requested before login. On success the
        // returned H5 link opens in V5ClientWebActivity; on failure nothing is shown.
        ModuleMainApiManager.linkServiceUrl(2, EmptyUtils.isEmpty(BQJSPUtils.getMemberId(view.getContext())) ? JPushInterface.getRegistrationID(view.getContext()) : BQJSPUtils.getMemberId(view.getContext()),//memberId,设备号
                BQJSPUtils.getPhone(view.getContext()), new JsonCallback<BQJResponse<TianRunUrlBean>>() {
                    @Override
                    public void onSuccess(Response<BQJResponse<TianRunUrlBean>> response) {
                        if (view == null) {
                            return;
                        }
                        if (response.body().getCode() == 0 && response.body().getData() != null) {
                            V5ClientWebActivity.jumpV5ClientWebActivity(view.getContext(), response.body().getData().getAiccH5Link());
                        }
                    }
                });
    }

    /**
     * 通知抢购
     */
    public void snapUpNotice(SnapUpNoticeBean snapUpNoticeBean) {
        // The "id" preference defaults to an empty string, so a missing id is still sent rather
        // than stopping the request. The toast shows the server's message whatever the result code
        // is.
        String id = (String) SharedPreferencesHelper.getInstance(view.getContext()).getSharedPreference("id", "");
        Map<String, String> params = new HashMap<>();
        params.put("title", snapUpNoticeBean.getTitle());
        params.put("goodsId", snapUpNoticeBean.getGoodsId());
        params.put("msgContent", snapUpNoticeBean.getMsgContent());
        params.put("msgType", snapUpNoticeBean.getMsgType());
        params.put("registrationId", snapUpNoticeBean.getRegistrationId());
        params.put("dateTime", snapUpNoticeBean.getDateTime());
        ModuleMainApiManager.snapUpNotice(id, params, new JsonCallback<BQJResponse<Object>>() {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
            }
        });
    }

    /**
     * The type and super-team arguments are not sent. They are handed back to getGoodsSpaceSuccess
     * unchanged so the view knows which action opened the SKU picker.
     */
    public void getGoodsSspace(String goodsId, int type, int superTeamType, boolean superTeamFlag, int superTeamCount,String oneActId) {
        String memberId = BQJSPUtils.getMemberId(view.getContext());
        ModuleMainApiManager.goodsSku(goodsId, memberId, oneActId,new JsonCallback<BQJResponse<GoodsSkuBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<GoodsSkuBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0 &&
                        response.body().getStatus() == 200) {
                    view.getGoodsSpaceSuccess(response.body().getData(), type, superTeamType, superTeamFlag, superTeamCount);
                }
            }
        });
    }

    /**
     * Same flow and callback as getGoodsSspace, but noticeFlag is also sent, so both requests end
     * in the same view method.
     */
    public void getGoodsSkuWithNoticeFlag(String goodsId, int type, int superTeamType, boolean superTeamFlag, int superTeamCount,String oneActId,boolean noticeFlag) {
        String memberId = BQJSPUtils.getMemberId(view.getContext());

        ModuleMainApiManager.goodsSkuWithNoticeFlag(goodsId, memberId,oneActId,noticeFlag,new JsonCallback<BQJResponse<GoodsSkuBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<GoodsSkuBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0 &&
                        response.body().getStatus() == 200) {
                    view.getGoodsSpaceSuccess(response.body().getData(), type, superTeamType, superTeamFlag, superTeamCount);
                }
            }
        });
    }

    public void goodsAddressDrd(final AddressBean addressBean, final GoodsInfoDataChangedListenner goodsInfoDataChangedListenner) {
        // Out of stock needs no lookup: the listener gets type 0 at once with no network call, and
        // the stored drdType is left unchanged.
        if (!getGoodsDetailsBean().getGoodsDetailResult().isStockFlag()){
            goodsInfoDataChangedListenner.onGoodsDrdInfoDataChanged(0, addressBean);
            return;
        }
        // Both warehouse inventories come from the stored detail bean, and the address fields are
        // sent with the address's zzSendFlag.
        ModuleMainApiManager.goodsAddressDrd(BQJSPUtils.getMemberId(view.getContext()), goodsDetailsBean.getGoodsDetailResult().getGuangzhouInventory(),
                goodsDetailsBean.getGoodsDetailResult().getZhengzhouInventory(),
                addressBean.getProvince(), addressBean.getCity(), addressBean.getArea(), addressBean.isZzSendFlag(),
                new JsonCallback<BQJResponse<GoodsAddressDrdBean>>() {
                    @Override
                    public void onSuccess(Response<BQJResponse<GoodsAddressDrdBean>> response) {
                        // This guard checks the response, not the view, because the result goes to
                        // the listener and not to the view.
                        if (response == null) {
                            return;
                        }
                        // drdType is stored before the listener runs, so a listener that calls
                        // getDrdType sees the new value.
                        if (response.body().getCode() == 0) {
                            setDrdType(response.body().getData().getDrdType());
                            goodsInfoDataChangedListenner.onGoodsDrdInfoDataChanged(response.body().getData().getDrdType(), addressBean);
                        }
                    }
                });
    }

    public void getGoodsDetails(final String id, String oneActId,final int brondId) {
        ModuleMainApiManager.getGoodsDetails(id, oneActId,brondId, BQJSPUtils.getMemberId(view.getContext()),
                new DialogCallback<BQJResponse<GoodsDetailsBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<GoodsDetailsBean>> response) {
                        if (view == null) {
                            return;
                        }
                        // The result code is not checked here; any body with data is used as the
                        // new screen state.
                        if (response.body() != null && response.body().getData() != null) {
                            setGoodsDetailsBean(response.body().getData());
                            // The bean and delivery type are stored before the view is filled, so
                            // view callbacks that call back into the presenter read the new data.
                            setDrdType(response.body().getData().getDrdType());
                            if (response.body().getData().getMemberWithSuperTeam() != null) {
                                view.showJoinSuperGroupNotice(response.body().getData().getMemberWithSuperTeam());
                            }

                            GoodsDetailsBean.GoodsDetailResultBean dataBean = response.body().getData().getGoodsDetailResult();
                            // goodsDetailsBean was assigned just above, so its detail result is
                            // the same object as dataBean.
                            view.setGoodsBannerInfoData(goodsDetailsBean.getGoodsDetailResult().isStockFlag(), dataBean.getVideoUrl(), dataBean.getBanner());
                            view.bindShiftOnCountDownDataToUI(dataBean.getCountdown(), dataBean.getShowStatus(), dataBean.getGoodsType(), dataBean.isSuperTeamFlag(),dataBean.getGoodsStatus());
                            // buildActivityStr turns the activity list into one comma-separated
                            // string, or an empty one, before it reaches the view.
                            view.setGoodsInfoData(response.body().getData().getGoodsDetailResult(), response.body().getData().getCartCount(), buildActivityStr(response.body().getData().getActivityList()));
                            view.setGoodsDetailsDesc(response.body().getData().getGoodsDetailResult().getDetailList());
                            view.setLinkClientServiceVisable(response.body().getData().isContactFlag());
                            view.setRecommondData(response.body().getData().getRecommendList());
                            view.bindMatchSuitGoodsDataToUI(dataBean.getGroupGoodsPicList());
                            // The recommendation request starts only after every other view
                            // update, and only when the detail result asks for it.
                            if (dataBean.isIntelligentRecommendationFlag()){
                                getSmartRecommendGoodsList();
                            }
                        }
                    }

                });
    }

    /**
     * Joins the non-empty activity contents with commas.
     */
    private String buildActivityStr(List<GoodsDetailsBean.ActivityListBean> activityList) {
        if (!EmptyUtils.isEmpty(activityList)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < activityList.size(); i++) {
                GoodsDetailsBean.ActivityListBean activityListBean = activityList.get(i);
                if (activityListBean == null ||
                        TextUtils.isEmpty(activityListBean.getContent())) {
                    continue;
                }
                stringBuilder.append(activityListBean.getContent());
                stringBuilder.append(",");
            }
            // Only a trailing comma is possible here. For contents "A", a null entry, "" and "B",
            // the builder holds "A,B," and "A,B" is returned. If every entry is skipped, the
            // builder stays empty and the method falls through to "".
            if (!TextUtils.isEmpty(stringBuilder.toString()) &&
                    stringBuilder.toString().endsWith(",")) {
                return stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
            }
        }
        return "";
    }

    private void getSmartRecommendGoodsList() {
        ModuleMainApiManager.smartRecommendGoodsList(BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<HomeGoodsBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<HomeGoodsBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0 &&
                        response.body().getStatus() == 200) {
                    // The rows are cached before the view gets them, so getHomeGoodsBeanList
                    // matches what the view shows. Data is read without a null check once code is
                    // 0 and status is 200.
                    setHomeGoodsBeanList(response.body().getData().getRows());
                    view.bindSmartRecommendGoodsList(response.body().getData().getRows());
                }
            }
        });
    }
}
