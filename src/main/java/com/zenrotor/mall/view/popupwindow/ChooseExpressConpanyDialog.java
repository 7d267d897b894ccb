/*
 * Shows a bottom sheet that fetches express company names from the server and lists them, marking
 * the name passed in as checked. Tapping a row hands that name to ChoosedCallBack and closes the
 * sheet. The list and its tap handler are set up in onCreate after view binding, and the request
 * fills the adapter only when the response code is 0.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.net.JsonCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ChooseExpressConpanyDialog extends BottomPopupView {

    ExpressCompanyAdapter expressCompanyAdapter;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rcv_express_company)
    RecyclerView rcvExpressCompany;

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false);
        rcvExpressCompany.setLayoutManager(linearLayoutManager);
        // expressName is set in the constructor, so it is already known here and is passed to the
        // adapter to mark the current choice.
        expressCompanyAdapter=new ExpressCompanyAdapter(expressName);
        expressCompanyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String company= (String) adapter.getData().get(position);
                // With no callback, a tap does nothing and the sheet stays open.
                if(choosedCallBack!=null){
                    choosedCallBack.onChoosed(company);
                    dismiss();
                }
            }
        });
        rcvExpressCompany.setAdapter(expressCompanyAdapter);
        ModuleOrderApi.getExpressList(new JsonCallback<BQJResponse<List<String>>>() {
            @Override
            public void onSuccess(Response<BQJResponse<List<String>>> response) {
                // Any other code leaves the list empty.
                if(response.body().getCode()==0){
                    expressCompanyAdapter.setNewData(response.body().getData());
                    expressCompanyAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The company name that is shown as checked when the list is drawn.
     */
    private String expressName;

    public ChooseExpressConpanyDialog(@NonNull Context context, String expressName,ChoosedCallBack callBack) {
        super(context);
        this.expressName=expressName;
        this.choosedCallBack=callBack;
    }

    private ChoosedCallBack choosedCallBack;
    @OnClick(R.id.img_close)
    public void onClick() {
      dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_choose_express_company;
    }

    public interface ChoosedCallBack{
        void onChoosed(String expressName);
    }
    /**
     * Binds each company name to a row and shows the checked icon on the row whose name matches
     * the one given at construction.
     */
    class ExpressCompanyAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

        public ExpressCompanyAdapter(String expressName) {
            super(R.layout.item_express_company);
            chooseExpress=expressName;
        }
        private String chooseExpress;
        @Override
        protected void convert(BaseViewHolder helper, String item) {

            TextView tvCompanyName = helper.getView(R.id.tv_company_name);
            ImageView imgCheck = helper.getView(R.id.img_check);
            tvCompanyName.setText(item);
            // The match is an exact equals, so names that differ in case or spacing are not
            // marked; a null chooseExpress marks no row.
            imgCheck.setImageResource(item.equals(chooseExpress)?R.mipmap.ic_address_checked:
                    R.mipmap.ic_address_unchcked);
        }
    }
}
