/*
 * Screen for composing and publishing a diary post. The user fills a grid with either up to nine
 * images or one video, picks one cover image that is cropped and uploaded through the presenter,
 * selects one type tag and any number of label tags, adds goods chosen on a FlutterBoost page, and
 * sets look, comment and push options. initView builds the adapters and tag layouts. initData
 * loads labels for the first type, creates the photo list and subscribes to the "chooseGoods"
 * event, which onDestroy later removes. The publish click checks the input and passes everything
 * to the presenter, whose success callback closes the screen.
 */
package com.zenrotor.mall.module.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.GlideEngine;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.BQJPremissionEnum;
import com.zenrotor.mall.module.main.adapter.ChoosPhotoAdapter;
import com.zenrotor.mall.module.main.adapter.ChooseGoodsAdapter;
import com.zenrotor.mall.module.main.contact.IpDiaryPublishView;
import com.zenrotor.mall.module.main.entity.ChooseGoodsBean;
import com.zenrotor.mall.module.main.entity.ChoosePhotoBean;
import com.zenrotor.mall.module.main.entity.DiaryConfigBean;
import com.zenrotor.mall.module.main.presenter.IpDiaryPublishPresenter;
import com.zenrotor.mall.utils.ShapeUtils;
import com.zenrotor.mall.utils.ToastUtils;
import com.zenrotor.mall.view.dialog.BQJDialog;
import com.zenrotor.mall.view.popupwindow.IpDiaryCommentAuthPopupWindow;
import com.zenrotor.mall.view.popupwindow.IpDiaryLookAuthPopupWindow;
import com.zenrotor.mall.view.popupwindow.PremissionPopupWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.EventListener;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.ListenerRemover;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.orhanobut.logger.Logger;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class IpDiaryPublishActivity extends KBaseActivity<IpDiaryPublishPresenter> implements EasyPermissions.PermissionCallbacks, IpDiaryPublishView {

    private static final int PRC_PHOTO_PICKER = 1;
    private static final int PRC_FACE_PICKER = 2;


    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.rcv_add_picture)
    RecyclerView rcvAddPicture;
    @BindView(R.id.et_share_title)
    EditText etShareTitle;
    @BindView(R.id.img_share_picture_add)
    ImageView imgSharePictureAdd;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.fl_type)
    TagFlowLayout flowLayout;
    @BindView(R.id.fl_label)
    TagFlowLayout flowLayoutLabel;
    @BindView(R.id.img_auth_push)
    ImageView imgAuthPush;
    @BindView(R.id.ll_auth_push)
    LinearLayout llAuthPush;
    @BindView(R.id.tv_auth_comment)
    TextView tvAuthComment;
    @BindView(R.id.ll_auth_comment)
    LinearLayout llAuthComment;
    @BindView(R.id.ll_auth_look)
    LinearLayout llAuthLook;
    @BindView(R.id.tv_auth_look)
    TextView tvAuthLook;
    @BindView(R.id.rcv_choose_goods)
    RecyclerView rcvChooseGoods;
    @BindView(R.id.ll_choose_goods)
    LinearLayout llChooseGoods;
    @BindView(R.id.nes_scroller)
    NestedScrollView nestedScrollView;

    ChooseGoodsAdapter chooseGoodsAdapter;
    ChoosPhotoAdapter choosPhotoAdapter;
    /**
     * Backing list for the media grid, created in initData. The picker callback inserts into it at
     * index 0 and the delete click removes from it by adapter position, so its indices have to
     * match the adapter positions.
     */
    List<ChoosePhotoBean> choosePhotoBeanList;

    /**
     * Toggled only by the img_auth_push click. Starts off and is sent unchanged to publishIpDiary
     * when that row stays hidden.
     */
    private boolean pushFlag = false;
    /**
     * Changed only through the comment-permission popup; the post allows comments unless the user
     * turns this off.
     */
    private boolean commentFlag = true;

    /**
     * Key of the visibility option sent to publishIpDiary. The look-auth popup replaces it, and it
     * is also passed back to that popup as the current choice.
     */
    private String authLook = "all";

    /**
     * Type tag texts. The selected index plus one is the type number sent to the presenter, e.g.
     * the third entry (index 2) becomes 3.
     */
    List<String> type = new ArrayList<>(Arrays.asList(new String[]{"日常分享", "买家秀", "穿搭", "塑形", "美食", "护肤", "母婴", "教育"}));

    /**
     * Stores the two flags as the extras "isOfficial" and "agent". The getters below read them
     * back with a default of false, so a launch without extras hides both the push row and the
     * look row.
     */
    public static void jumpIpDiaryPublishActivity(Activity activity, boolean isOffical,boolean agent) {
        Intent intent = new Intent(activity, IpDiaryPublishActivity.class);
        intent.putExtra("isOfficial", isOffical);
        intent.putExtra("agent", agent);
        activity.startActivity(intent);
    }

    private boolean isOfficial() {
        return getIntent().getBooleanExtra("isOfficial", false);
    }


    private boolean isAgent() {
        return getIntent().getBooleanExtra("agent", false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on to EasyPermissions lets it call onPermissionsGranted or
        // onPermissionsDenied and re-run the @AfterPermissionGranted method for this request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Only the two picker requests are handled. The popup cannot be closed by tapping outside or
     * pressing back, so the user has to act on it.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Both picker codes show the same camera-permission popup, whichever of the three
        // permissions was refused.
        if (PRC_PHOTO_PICKER == requestCode || PRC_FACE_PICKER == requestCode) {
            CenterPopupView centerPopupView = new PremissionPopupWindow(this,
                    BQJPremissionEnum.CAMERA.getTitle(),
                    BQJPremissionEnum.CAMERA.getContent());
            new XPopup.Builder(centerPopupView.getContext()).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(centerPopupView).show();
        }
    }

    /**
     * Each wrapper uses its own request code and annotation, so EasyPermissions re-runs only the
     * wrapper that asked once all three permissions are granted.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        // Media picking needs all three permissions at once. If any one is missing, the
        // explanation dialog appears before the system prompt.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            chooseResource();
        } else {
            // Explanation dialog shown before the system request. "No" does nothing, so the picker
            // simply doesn't open.
            new BQJDialog(mContext)
                    .setYes("允许")
                    .setNo("拒绝")
                    .setTitle("温馨提示")
                    .setMessage("您在使用发布种草的功能之前，请先允许访问您的文件读写，相机权限")
                    .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                        @Override
                        public void onYesClick() {
                            // After every permission is granted, EasyPermissions calls
                            // choicePhotoWrapper again through its annotation, and this time the
                            // call reaches chooseResource.
                            EasyPermissions.requestPermissions(
                                    IpDiaryPublishActivity.this,
                                    "发布种草添加图片需要以下权限:\n\n1.访问手机设备上的相册照片\n\n2.拍照",
                                    PRC_PHOTO_PICKER, perms);
                        }

                        @Override
                        public void onNoClick() {

                        }
                    })
                    .show();
        }
    }

    @AfterPermissionGranted(PRC_FACE_PICKER)
    private void chooseFaceImageWrapper() {
        // Same permission set and dialog as the media wrapper, but once granted it leads to the
        // cover picker instead.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            this.chooseFaceImage();
        } else {
            new BQJDialog(mContext)
                    .setYes("允许")
                    .setNo("拒绝")
                    .setTitle("温馨提示")
                    .setMessage("您在使用发布种草的功能之前，请先允许访问您的文件读写，相机权限")
                    .setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
                        @Override
                        public void onYesClick() {
                            EasyPermissions.requestPermissions(
                                    IpDiaryPublishActivity.this,
                                    "发布种草添加图片需要以下权限:\n\n1.访问手机设备上的相册照片\n\n2.拍照",
                                    PRC_FACE_PICKER, perms);
                        }

                        @Override
                        public void onNoClick() {

                        }
                    })
                    .show();
        }
    }

    private void chooseResource() {
        // Keeps images and video mutually exclusive. With 3 images already present, the gallery
        // shows images only, allows no video and allows 9 - 3 = 6 more images. With one video
        // present, the image count is 0 and video count is 1, so the video limit is 1 - 1 = 0 and
        // the image limit is 0. With nothing present, it allows 1 video or 9 images.
        PictureSelector.create(this)
                .openGallery(choosPhotoAdapter.getPictureCount() > 0 ? SelectMimeType.ofImage() : SelectMimeType.ofAll())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxVideoSelectNum(choosPhotoAdapter.getPictureCount() > 0 ? 0 : 1 - choosPhotoAdapter.getVideoCount())
                .setMaxSelectNum(choosPhotoAdapter.getVideoCount() > 0 ? 0 : 9 - choosPhotoAdapter.getPictureCount())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            // Each result is inserted at index 0, so the picked items end up in
                            // reverse order at the front. Type 1 marks real media; only type 0
                            // items open the picker when clicked.
                            for (LocalMedia localMedia : result) {
                                choosePhotoBeanList.add(0, new ChoosePhotoBean(1, localMedia.getPath(), localMedia.getRealPath(), localMedia.getMimeType()));
                            }
                            // Rebinds the same list reference after the insertions so the grid
                            // redraws with the new items.
                            choosPhotoAdapter.setNewData(choosePhotoBeanList);
                            choosPhotoAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Cover picker: a single image, cropped with UCrop. The cropped file is shown in place of the
     * add button and uploaded through the presenter.
     */
    private void chooseFaceImage() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setCropEngine(new CropFileEngine() {
                    @Override
                    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
                        UCrop.Options options = new UCrop.Options();
                        options.isCropDragSmoothToCenter(true);
                        options.isDragCropImages(true);
                        options.isDarkStatusBarBlack(true);

                        // The source and destination URIs and the data source come from
                        // PictureSelector; UCrop writes the cropped result to the destination.
                        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
                        uCrop.withOptions(options);
                        uCrop.setImageEngine(new UCropImageEngine() {
                            @Override
                            public void loadImage(Context context, String url, ImageView imageView) {
                                Glide.with(context).load(url).into(imageView);
                            }

                            @Override
                            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> call) {
                                // When GlideEngine rejects the context, the method returns without
                                // loading, and the callback is never invoked.
                                if (!GlideEngine.assertValidRequest(context)) {
                                    return;
                                }
                                Glide.with(context)
                                        .asBitmap()
                                        .override(maxWidth, maxHeight)
                                        .load(url)
                                        .into(new CustomTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                // The loaded bitmap is handed to UCrop through its
                                                // callback; the callback may be null, so it is
                                                // checked first.
                                                if (call != null) {
                                                    call.onCall(resource);
                                                }
                                            }

                                            @Override
                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                // On a failed load, UCrop's callback receives null
                                                // instead of a bitmap.
                                                if (call != null) {
                                                    call.onCall(null);
                                                }
                                            }

                                            @Override
                                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                            }
                                        });
                            }
                        });
                        // The 5:4 ratio matches the maximum output size, since 750 / 600 = 1.25 =
                        // 5 / 4.
                        uCrop.withAspectRatio(5, 4);
                        uCrop.withMaxResultSize(750, 600);
                        // Starts the crop from the picker's fragment with the picker's request
                        // code, so the crop result returns to PictureSelector, which then delivers
                        // it to the onResult below.
                        uCrop.start(fragment.getActivity(), fragment, requestCode);
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            // getCutPath is the cropped file, not the original image, and is the
                            // one that is both displayed and uploaded.
                            Glide.with(IpDiaryPublishActivity.this).load(result.get(0).getCutPath()).into(imgSharePictureAdd);

                            // Once a cover is picked, the view ignores taps, so
                            // chooseFaceImageWrapper can't be reached again from this screen; no
                            // code here turns it back on.
                            imgSharePictureAdd.setEnabled(false);
                            imgSharePictureAdd.setClickable(false);

                            // The presenter handles the upload and stores its result; the activity
                            // keeps only the local preview.
                            presenter.uploadFaceImage(result.get(0).getCutPath());
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void bindLabelListDataToUI(List<DiaryConfigBean> list) {
        // -1 removes TagFlowLayout's selection limit, so any number of labels can be selected.
        flowLayoutLabel.setMaxSelectCount(-1);
        // Each call builds a new adapter, so changing the type replaces the labels and clears
        // earlier label selections. At publish, selected positions are looked up in
        // presenter.getLabelList(), which must be the same list bound here.
        TagAdapter tagAdapter = new TagAdapter<DiaryConfigBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, DiaryConfigBean data) {
                // The item layout's root must be a TextView, since both getView and the selection
                // callbacks cast to it.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_search_history, null);
                tv.setText(data.getLabelName());
                tv.setTextColor(getResources().getColor(R.color.color66));
                ShapeUtils.shapeStroke666666(tv, 12);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView tv = (TextView) view;
                tv.setTextColor(getResources().getColor(R.color.coloreb6f82));
                ShapeUtils.shapeStrokeeb6f82(tv, 12);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView tv = (TextView) view;
                tv.setTextColor(getResources().getColor(R.color.color66));
                ShapeUtils.shapeStroke666666(tv, 12);
            }
        };
        flowLayoutLabel.setAdapter(tagAdapter);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ip_diary_publish;
    }

    @Override
    protected void initView() {
        initToolBar(true, "发布美丽秀");

        // The push row is shown only for official users; the look row is shown for agent or
        // official users.
        if (isOfficial()) {
            llAuthPush.setVisibility(View.VISIBLE);
        } else {
            llAuthPush.setVisibility(View.GONE);
        }

        if (isAgent() || isOfficial()){
            llAuthLook.setVisibility(View.VISIBLE);
        }else {
            llAuthLook.setVisibility(View.GONE);
        }

        ShapeUtils.shapeFillet(tvPublish, 1.06558266E09F, R.color.coloreb6f82);

        // 图片选择
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        choosPhotoAdapter = new ChoosPhotoAdapter();
        rcvAddPicture.setLayoutManager(gridLayoutManager);
        rcvAddPicture.setAdapter(choosPhotoAdapter);

        // Only items of type 0 react to a click, by going through the permission wrapper to the
        // media picker. Picked media items (type 1) ignore clicks.
        choosPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChoosePhotoBean choosePhotoBean = (ChoosePhotoBean) adapter.getItem(position);
                if (choosePhotoBean.getType() == 0) {
                    choicePhotoWrapper();
                }
            }
        });
        choosPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ChoosePhotoBean choosePhotoBean = (ChoosePhotoBean) adapter.getItem(position);
                // A position with no item, for example after a quick double removal, is ignored.
                if (choosePhotoBean == null) {
                    return;
                }
                if (view.getId() == R.id.img_delete) {
                    // Removes by adapter position from choosePhotoBeanList, then rebinds that list
                    // so the grid and the list stay in step.
                    choosePhotoBeanList.remove(position);
                    choosPhotoAdapter.setNewData(choosePhotoBeanList);
                    choosPhotoAdapter.notifyDataSetChanged();
                }
            }
        });

        // Exactly one type can be selected at a time. Tapping the selected tag again can leave
        // none selected, which the publish click rejects.
        flowLayout.setMaxSelectCount(1);
        TagAdapter<String> adapter = new TagAdapter<String>(type) {
            @Override
            public View getView(FlowLayout parent, int position, String data) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_search_history, null);
                tv.setText(data);
                tv.setTextColor(getResources().getColor(R.color.color66));
                ShapeUtils.shapeStroke666666(tv, 12);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView tv = (TextView) view;
                tv.setTextColor(getResources().getColor(R.color.coloreb6f82));
                ShapeUtils.shapeStrokeeb6f82(tv, 12);

                // Each new type selection requests that type's labels. The result arrives in
                // bindLabelListDataToUI; for example, index 0 requests type 1.
                presenter.getDiaryLabelConfig(position + 1);

            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView tv = (TextView) view;
                tv.setTextColor(getResources().getColor(R.color.color66));
                ShapeUtils.shapeStroke666666(tv, 12);
            }
        };

        // The first type starts selected, matching the getDiaryLabelConfig(1) call in initData. It
        // is set before setAdapter so the adapter binds with that preselection.
        adapter.setSelectedList(new int[]{0});
        flowLayout.setAdapter(adapter);

        // 商品选择
        LinearLayoutManager llyManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcvChooseGoods.setLayoutManager(llyManager);
        chooseGoodsAdapter = new ChooseGoodsAdapter();
        rcvChooseGoods.setAdapter(chooseGoodsAdapter);
        chooseGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_delete) {
                    // Removes the goods row directly from the adapter's data, which is the list
                    // the publish click later sends.
                    chooseGoodsAdapter.remove(position);
                }
            }
        });
    }

    /**
     * Removes entries with repeated goodsId in place and returns the same list, keeping the first
     * occurrence of each id. j runs from the end, so a removal never shifts an index still to be
     * checked. Example: ids [A,B,A,C,B]. With i=0, index 2 is removed, giving [A,B,C,B]; with i=1,
     * index 3 is removed, giving [A,B,C].
     */
    public List<ChooseGoodsBean> removeDuplicate(List<ChooseGoodsBean> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getGoodsId().equals(list.get(i).getGoodsId())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * Handle returned by addEventListener in initData, used by onDestroy to unsubscribe.
     */
    ListenerRemover chooseGoodsListenner;

    @Override
    protected void initData() {

        // Loads labels for type 1, matching the type tag preselected in initView.
        presenter.getDiaryLabelConfig(1);
        // chooseResource and the grid's delete listener both use this list, so they depend on
        // initData having run after initView.
        choosePhotoBeanList = new ArrayList<>();
        choosPhotoAdapter.setNewData(choosePhotoBeanList);
        choosPhotoAdapter.notifyDataSetChanged();

        // Receives the goods page's result. "data" is a JSON array string parsed into
        // ChooseGoodsBean. New items come first and existing items are appended, so
        // removeDuplicate keeps the newly returned copy when an id appears in both.
        chooseGoodsListenner = FlutterBoost.instance().addEventListener("chooseGoods", new EventListener() {
            @Override
            public void onEvent(String key, Map<Object, Object> arguments) {
                Logger.d(key + arguments);
                if (arguments != null) {
                    List<ChooseGoodsBean> chooseGoodsBeans = JSON.parseArray((String) arguments.get("data"), ChooseGoodsBean.class);
                    chooseGoodsBeans.addAll(chooseGoodsAdapter.getData());
                    chooseGoodsAdapter.setNewData(removeDuplicate(chooseGoodsBeans));
                    chooseGoodsAdapter.notifyDataSetChanged();
                    // Scrolls the page to its end 200 ms after rebinding, which brings the goods
                    // list into view.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            nestedScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    }, 200);
                }

            }
        });

    }

    @Override
    public IpDiaryPublishPresenter initPresenter() {
        return new IpDiaryPublishPresenter(this);
    }


    /**
     * The switch compares view ids with R.id constants, so a click does something only when its id
     * matches one of the cases.
     */
    @OnClick({2131296885, 2131296779, 2131297756, 2131297546, 2131296865, 2131296688, 2131296864})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_share_picture_add:
                chooseFaceImageWrapper();
                break;
            case R.id.tv_publish:
                // Copies the selected positions. The type list holds at most one entry because the
                // maximum selection count is 1.
                List<Integer> selectType = new ArrayList<>(flowLayout.getSelectedList());
                List<Integer> selectLabel = new ArrayList<>(flowLayoutLabel.getSelectedList());
                List<String> labels = new ArrayList<>();
                for (int i = 0; i < selectLabel.size(); i++) {
                    // Turns each selected label position into its label id using the presenter's
                    // label list. These positions are only valid for the list last bound in
                    // bindLabelListDataToUI.
                    labels.add(presenter.getLabelList().get(selectLabel.get(i)).getLabelId());
                }
                // The checks run in this order: media present, title not empty, type selected, at
                // most 10 goods. The first failing check shows a toast and stops. The body text in
                // etContent is not checked.
                if (choosPhotoAdapter.getPictureList().size() == 0 && choosPhotoAdapter.getVideoList().size() == 0) {
                    ToastUtils.showShortToast(this, "请上传图片或视频！");
                    return;
                }
                if (TextUtils.isEmpty(etShareTitle.getText().toString())) {
                    ToastUtils.showShortToast(this, "分享文案不能为空");
                    return;
                }
                if (selectType.size() == 0) {
                    ToastUtils.showShortToast(this, "请选择类型");
                    return;
                }

                // Exactly 10 goods passes; 11 or more are rejected.
                if (chooseGoodsAdapter.getData().size()>10){
                    ToastUtils.showShortToast(this, "关联商品最多只能选10个");
                    return;
                }

                // The type number sent is the selected index plus one, the same mapping used for
                // getDiaryLabelConfig.
                presenter.publishIpDiary(authLook, pushFlag, commentFlag, etContent.getText().toString(), etShareTitle.getText().toString(), selectType.get(0)+1,
                        labels, choosPhotoAdapter.getPictureList(), choosPhotoAdapter.getVideoList(), chooseGoodsAdapter.getData());
                break;
            case R.id.ll_auth_look:
                // The popup receives the current authLook and returns a display name for
                // tvAuthLook and the key stored in authLook.
                new XPopup.Builder(this).asCustom(new IpDiaryLookAuthPopupWindow(this, authLook, new IpDiaryLookAuthPopupWindow.onAuthChangedListenner() {
                    @Override
                    public void onChanged(String name, String type) {
                        tvAuthLook.setText(name);
                        authLook = type;
                    }
                })).show();
                break;
            case R.id.img_auth_push:
                // Flips pushFlag and swaps the switch image: kaiguan while on, kaiguan1 while off.
                if (pushFlag) {
                    pushFlag = false;
                    imgAuthPush.setBackgroundResource(R.drawable.kaiguan1);
                } else {
                    pushFlag = true;
                    imgAuthPush.setBackgroundResource(R.drawable.kaiguan);
                }
                break;
            case R.id.ll_auth_comment:
                // The popup starts from the current commentFlag. Its result updates both the flag
                // and the 是/否 label.
                new XPopup.Builder(this).asCustom(new IpDiaryCommentAuthPopupWindow(this, commentFlag, new IpDiaryCommentAuthPopupWindow.onAuthChangedListenner() {
                    @Override
                    public void onChanged(boolean flag) {
                        commentFlag = flag;
                        tvAuthComment.setText(commentFlag ? "是" : "否");
                    }
                })).show();
                break;
            case R.id.ll_choose_goods:
                Map<String, Object> argumentsMap = new HashMap<>();
                List<String> goodsIds = new ArrayList<>();

                // Sends the goodsIds already chosen to the Flutter page as a JSON string. The
                // page's result comes back through the "chooseGoods" listener registered in
                // initData.
                if (chooseGoodsAdapter.getData()!=null && chooseGoodsAdapter.getData().size()>0){
                    for (ChooseGoodsBean bean : chooseGoodsAdapter.getData()){
                        goodsIds.add(bean.getGoodsId());
                    }
                }


                argumentsMap.put("goodsIds", JSON.toJSONString(goodsIds));
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder().
                        arguments(argumentsMap).pageName("flutterroute://mall/index/choose_goods_page").build();
                FlutterBoost.instance().open(options);

                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes the "chooseGoods" listener. This relies on initData having set
        // chooseGoodsListenner.
        chooseGoodsListenner.remove();
    }

    @Override
    public void ipDiaryPublishSuccess() {
        // Called by the presenter after a successful publish; closing the screen discards the
        // draft.
        finish();
    }
}
