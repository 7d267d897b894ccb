/*
 * Shows a full-width popup that loads a two-level category tree from the server, lists parents
 * vertically and the tapped parent's children in a three-column grid, and reports the chosen
 * category through onCategoryChanged. init inflates the layout, wires both adapters, starts the
 * fetch and attaches the listeners. The fetch result marks the first parent checked and shows its
 * children. Checked state lives on the category beans themselves, so both adapters and both
 * buttons read and write the same flags. Cancel clears every flag and reports a reset, while OK
 * reports a checked child in preference to a checked parent.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.CategoryBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.view.adapter.FirstCategoryAdapter;
import com.zenrotor.mall.view.adapter.SecondCategoryAdapter;
import com.zenrotor.mall.view.decoration.GridItemDecorationNoHeader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CategoryPopupwindow extends PopupWindow {

    private Context context;
    private onCategoryChanged onCategoryChanged;
    private int checkedFirstPosition = -1;

    RecyclerView rcvFirstCategory;
    RecyclerView rcvSecondCategory;
    Button btnCancel;
    Button btnOk;

    /**
     * The callback is stored without a check and is later called directly by both buttons, so it
     * must not be null.
     */
    public CategoryPopupwindow(Context context, final onCategoryChanged onCategoryChanged) {
        super();
        this.context = context;
        this.onCategoryChanged = onCategoryChanged;
        init();
    }

    private void init() {
        // The view is inflated with no parent, so its root layout params are dropped; width and
        // height are instead set on the popup itself below.
        View view = LayoutInflater.from(context).inflate(R.layout.view_popupwindow_category, null);
        rcvFirstCategory = view.findViewById(R.id.rcv_first_category);
        rcvSecondCategory = view.findViewById(R.id.rcv_second_category);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnOk = view.findViewById(R.id.btn_ok);
        setContentView(view);
        setAnimationStyle(R.style.PopupwindowStyle);
        setOutsideTouchable(true);
        setTouchable(true);
        // Making the popup focusable together with outside-touchable lets a touch outside it
        // dismiss it.
        setFocusable(true);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        rcvFirstCategory.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Both adapters are created before getCategory is called, because its asynchronous
        // callback writes into both of them.
        firstCategoryAdapter = new FirstCategoryAdapter();
        rcvFirstCategory.setAdapter(firstCategoryAdapter);

        // Children are laid out three per row.
        rcvSecondCategory.setLayoutManager(new GridLayoutManager(context, 3));
        GridItemDecorationNoHeader decoration = new GridItemDecorationNoHeader(10, true);
        secondCategoryAdapter = new SecondCategoryAdapter();
        rcvSecondCategory.addItemDecoration(decoration);
        rcvSecondCategory.setAdapter(secondCategoryAdapter);

        //获取一级分类
        getCategory();
        firstCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Returns early if the adapter has no item at the tapped position.
                CategoryBean categoryBean = (CategoryBean) adapter.getItem(position);
                if (categoryBean == null) {
                    return;
                }
                firstCategoryAdapter.setChecked(position);
                // Replaces the grid with the tapped parent's own child list, so the grid always
                // shows only one parent's children.
                secondCategoryAdapter.setNewData(categoryBean.getSubCateList());
                secondCategoryAdapter.notifyDataSetChanged();
            }
        });
        secondCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                secondCategoryAdapter.setChecked(position);
                secondCategoryAdapter.notifyDataSetChanged();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重置所有一级二级分类
                if(secondCategoryAdapter!=null && secondCategoryAdapter.getData()!=null && secondCategoryAdapter.getData().size()>0){
                    // Clears the flags of the children currently shown in the grid.
                    List<CategoryBean.SubCateListBean> subCateListBeans=secondCategoryAdapter.getData();
                    for (CategoryBean.SubCateListBean subCateListBean:subCateListBeans){
                        subCateListBean.setChecked(false);
                        secondCategoryAdapter.setNewData(subCateListBeans);
                    }
                }
                // Walks every parent and each of its children, so choices made under parents not
                // currently shown are reset too.
                if(firstCategoryAdapter!=null&&firstCategoryAdapter.getData()!=null&&firstCategoryAdapter.getData().size()>0){
                    List<CategoryBean> categoryBeans=firstCategoryAdapter.getData();
                    for (CategoryBean categoryBean:categoryBeans){
                        categoryBean.setChecked(false);
                        if (categoryBean.getSubCateList() != null) {
                            for (CategoryBean.SubCateListBean subBean : categoryBean.getSubCateList()) {
                                subBean.setChecked(false);
                            }
                        }
                        firstCategoryAdapter.setNewData(categoryBeans);
                    }
                }
                // The caller is told of the reset only after all flags are cleared, and the popup
                // then closes.
                onCategoryChanged.onCategoryReset();
                dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断二级分类是否有选中
                if (secondCategoryAdapter!=null&&secondCategoryAdapter.getData()!=null&&secondCategoryAdapter.getData().size()>0){
                    // A checked child wins over any parent: the first checked child found is
                    // reported, and the handler returns at once.
                    List<CategoryBean.SubCateListBean> subList=secondCategoryAdapter.getData();
                    for (CategoryBean.SubCateListBean bean:subList){
                        if (bean.isChecked()){
                            onCategoryChanged.onCategoryChanged(bean.getSubId(),bean.getSubName());
                            dismiss();
                            return;
                        }
                    }
                }
                //判断一级分类是否有选中
                if (firstCategoryAdapter!=null&&firstCategoryAdapter.getData()!=null&&firstCategoryAdapter.getData().size()>0){
                    // Falls back to a checked parent and reports its parent id and name. If
                    // neither list has a checked item, nothing is reported and the popup stays
                    // open.
                    List<CategoryBean> parentList=firstCategoryAdapter.getData();
                    for (CategoryBean bean:parentList){
                        if (bean.isChecked()){
                            onCategoryChanged.onCategoryChanged(bean.getParentId(),bean.getParentName());
                            dismiss();
                        }
                    }
                }
            }
        });

    }

    FirstCategoryAdapter firstCategoryAdapter;
    SecondCategoryAdapter secondCategoryAdapter;

    /**
     * Gives the caller either an id and name of a child or parent category, or a reset after
     * Cancel.
     */
    public interface onCategoryChanged {
        void onCategoryChanged(String id, String name);

        void onCategoryReset();
    }

    /**
     * Loads the category list. Any response whose code is not 0 or whose status is not 200 is
     * ignored, and an empty or null list leaves both lists as they were.
     */
    private void getCategory() {
        ModuleMainApiManager.getCategoryList(new JsonCallback<BQJResponse<List<CategoryBean>>>(context) {
            @Override
            public void onSuccess(Response<BQJResponse<List<CategoryBean>>> response) {
                if (response.body().getCode() != 0 || response.body().getStatus()!=200) {
                    return;
                }
                if (response.body().getData() != null && response.body().getData().size() > 0) {
                    List<CategoryBean> list=new ArrayList<>();
                    list=response.body().getData();
                    // Pre-checking the first parent means OK with no taps reports that parent,
                    // unless one of its children is checked.
                    list.get(0).setChecked(true);
                    firstCategoryAdapter.setNewData(list);
                    firstCategoryAdapter.notifyDataSetChanged();
                    // The grid starts with the first parent's children, matching the pre-checked
                    // parent.
                    secondCategoryAdapter.setNewData(list.get(0).getSubCateList());
                    secondCategoryAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
