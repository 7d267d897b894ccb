/*
 * Centered popup that fetches delivery tracking for one order item and lists its trace entries in
 * a vertical timeline. The constructor only stores the order id and order goods id. onCreate binds
 * the views, attaches the list adapter and only then sends the request, so the callback finds an
 * adapter to fill. The callback writes the carrier code and tracking number to the header and
 * stores the number in expressNo, which the copy button later reads.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.entity.DeliveryInfoBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.ShapeUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogiticsPopupWindow extends CenterPopupView {
    private String orderId;
    private String orderGoodsId;
    /**
     * Holds the tracking number shared between the response callback and the copy button; it stays
     * null until a successful response or a setExpressNo call sets it.
     */
    String expressNo;

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public LogiticsPopupWindow(Context context, String orderId,String orderGoodsId) {
        super(context);
        this.orderId=orderId;
        this.orderGoodsId=orderGoodsId;
    }

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.rcv_logistics)
    RecyclerView rcvLogistics;
    LogisticsListAdapter logisticsListAdapter;

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first, because the following lines use tvCopy and rcvLogistics.
        ButterKnife.bind(this);
        ShapeUtils.shapeFilletStroke(tvCopy,1.06558266E09F,R.color.white,1,R.color.colorf98c99);
        LinearLayoutManager manager=new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        rcvLogistics.setLayoutManager(manager);
        logisticsListAdapter=new LogisticsListAdapter();
        rcvLogistics.setAdapter(logisticsListAdapter);
        getDeliveryInfo(orderId,orderGoodsId);
    }

    public void getDeliveryInfo(String orderId,String orderGoodsId){
        // The member id is read from BQJSPUtils rather than passed in by the caller.
        ModuleOrderApi.getDeliveryInfo(orderId, BQJSPUtils.getMemberId(getContext()),orderGoodsId,new JsonCallback<BQJResponse<DeliveryInfoBean>>(getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<DeliveryInfoBean>> response) {
                // Nothing changes unless the body reports status 200, code 0 and non-null data.
                // After that, a null or empty trace list is replaced by one entry, so the list is
                // not left blank.
                if (response.body().getStatus()==200 && response.body().getCode()==0 && response.body().getData()!=null){
                    if (response.body().getData().getTraceDetailDO()!=null&&response.body().getData().getTraceDetailDO().size()>0){
                        tvExpressName.setText(response.body().getData().getCpCode()+"  "+response.body().getData().getMailNo());
                        List<DeliveryInfoBean.TraceDetailDOBean> traceDetailDOS=response.body().getData().getTraceDetailDO();
                        // Reverses the server's list in place, so the entry sent last lands at
                        // position 0, which the adapter highlights. For traces A, B, C the rows
                        // read C, B, A, with C in the accent colour.
                        Collections.reverse(traceDetailDOS);
                        logisticsListAdapter.setNewData(traceDetailDOS);
                        logisticsListAdapter.notifyDataSetChanged();
                        setExpressNo(response.body().getData().getMailNo());
                    }else {
                        // Builds a one-entry list holding a fixed remark timed with the data's
                        // insertedOn value, and writes it back into the data before handing it to
                        // the adapter.
                        DeliveryInfoBean.TraceDetailDOBean traceDetailDOBean=new DeliveryInfoBean.TraceDetailDOBean();
                        traceDetailDOBean.setRemark("商品已发出、等待快递员揽件。");
                        traceDetailDOBean.setTime(response.body().getData().getInsertedOn());
                        List<DeliveryInfoBean.TraceDetailDOBean> traceDetailDOS=new ArrayList<>();
                        traceDetailDOS.add(traceDetailDOBean);
                        response.body().getData().setTraceDetailDO(traceDetailDOS);
                        setExpressNo(response.body().getData().getMailNo());
                        tvExpressName.setText(response.body().getData().getCpCode()+"  "+response.body().getData().getMailNo());
                        logisticsListAdapter.setNewData(response.body().getData().getTraceDetailDO());
                        logisticsListAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_logistics;
    }


    @OnClick({R.id.img_close, R.id.tv_copy})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_close:dismiss();break;
            case R.id.tv_copy:
                ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever expressNo holds at tap time under the clip label "Label", then
                // confirms with a short toast.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", expressNo));
                ToastUtils.showShortToast(getContext(), "复制成功");
                break;

        }
    }
}
