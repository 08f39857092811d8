/*
 * Edits a merchant's store profile: it loads the current data, lets the user change store photos,
 * opening and closing times and the trading area, then saves. editBusinessPageSuc fills the views,
 * prefixing the server's relative image paths with the base URL, and keeps the trading-area list
 * for OptionsActivity. On save, submit splits the picker's images into hosted ones, cut back to
 * relative paths in imgUrls, and local files. Local files are compressed and uploaded first.
 * uploadImgsSuc then adds the returned paths and repeats the same checks before calling
 * updateBusinessInfo. The trading-area id travels as the tag of its TextView.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.torvelio.dailu.R;
import com.torvelio.dailu.application.MyApp;
import com.torvelio.dailu.ui.templateMine.bean.BusinessInformationABean;
import com.torvelio.dailu.ui.templateMine.mvp.BusinessInformationAConTract;
import com.torvelio.dailu.ui.templateMine.mvp.BusinessInformationAPresenter;
import com.torvelio.dailu.utils.PickerViewUtils;
import com.torvelio.dailu.widget.TextViewDrawable;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.luban.Luban;
import com.yang.base.luban.OnCompressListener;
import com.yang.base.utils.date.DateUtil;
import com.yang.base.widgets.photopicker.widgets.PhotoPickerView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：商家资料
 */
public class BusinessInformationActivity extends BaseActivity<BusinessInformationAPresenter> implements BusinessInformationAConTract.View {
    @BindView(R.id.tv_business_information_title_hint)
    TextView tvBusinessInformationTitleHint; //商铺图片提示
    @BindView(R.id.ppv_business_information_photo)
    PhotoPickerView ppvBusinessInformationPhoto; //商铺图片选择器
    @BindView(R.id.tvd_business_information_qualification_hint)
    TextViewDrawable tvdBusinessInformationQualificationHint; //营业执照提示
    @BindView(R.id.iv_business_information_qualification_img)
    ImageView ivBusinessInformationQualificationImg; //营业执照图片
    @BindView(R.id.tv_business_information_identity_card_hint)
    TextView tvBusinessInformationIdentityCardHint; //身份证提示
    @BindView(R.id.iv_business_information_identity_card_front)
    ImageView ivBusinessInformationIdentityCardFront; //身份证正面
    @BindView(R.id.iv_business_information_identity_card_verso)
    ImageView ivBusinessInformationIdentityCardVerso; //身份证反面
    @BindView(R.id.tv_business_information_store_account)
    TextView tvBusinessInformationStoreAccount; //店铺账号
    @BindView(R.id.tv_business_information_store_name)
    TextView tvBusinessInformationStoreName; //店铺名称
    @BindView(R.id.tv_business_information_principal_name)
    TextView tvBusinessInformationPrincipalName; //负责人姓名
    @BindView(R.id.tv_business_information_principal_phone)
    TextView tvBusinessInformationPrincipalPhone; //负责人电话
    @BindView(R.id.tv_business_information_address)
    TextView tvBusinessInformationAddress; //店铺区域
    @BindView(R.id.et_business_information_details_address)
    TextView etBusinessInformationDetailsAddress; //店铺详细地址
    @BindView(R.id.tv_business_information_trading_area)
    TextView tvBusinessInformationTradingArea; //商圈
    @BindView(R.id.tv_business_information_opening_hours)
    TextView tvBusinessInformationOpeningHours; //营业开始时间
    @BindView(R.id.tv_business_information_closing_time)
    TextView tvBusinessInformationClosingTime; //营业结束时间
    /**
     * Holds the trading-area choices from the load response and is handed to OptionsActivity. It
     * stays null until a response arrives that includes them.
     */
    private List<BusinessInformationABean.CircleBean> circleBeans;
    /**
     * Holds the relative paths of images already on the server. submit rebuilds this list on every
     * save, and uploadImgsSuc appends to it, so that callback relies on submit having created the
     * list first. Index 0 becomes the main image, and the rest become the secondary list.
     */
    private List<String> imgUrls = null;

    @Override
    public int getLayoutId() {
        return R.layout.act_business_information;
    }

    @Override
    public BusinessInformationAPresenter initPresenter() {
        return new BusinessInformationAPresenter(this);
    }

    @Override
    public void initView() {
        // initView also shows the account from MyApp and starts parsing city data for the pickers.
        // It caps the photo picker at 9 images, which matches the hint of one main image plus at
        // most 8 secondary images.
        setTitleBar("商家资料");
        /*账号*/
        tvBusinessInformationStoreAccount.setText(MyApp.getACCOUNT());
        /*解析城市信息*/
        PickerViewUtils.startParse(mContext);
        /*商铺照片标题 */
        tvBusinessInformationTitleHint.setText(
                Html.fromHtml("<font color='#CCCCCC'>店铺图片</font>" +
                        "<font color='#FF5001'>（第1张为主图，最多可设置8张副图）</font>"));
        /*营业执照提示 */
        tvdBusinessInformationQualificationHint.setText(
                Html.fromHtml("<font color='#CCCCCC'>营业执照</font>" +
                        "<font color='#FF5001'>（为保证顺利开通店铺，请上传清晰营业执照）</font>"));
        /*身份证提示*/
        tvBusinessInformationIdentityCardHint.setText(
                Html.fromHtml("<font color='#CCCCCC'>请上传法人身份证</font>" +
                        "<font color='#FF5001'>（务必上传正反面两张）</font>"));
        /*多选上传图片设置，设置上传张数*/
        ppvBusinessInformationPhoto.setMode("multiple_nocrop").setMaxNum(9);
    }

    @Override
    public void requestData() {
        // The result comes back through editBusinessPageSuc.
        getPresenter().editBusinessPage();
    }

    @OnClick({R.id.ll_business_information_opening_hours, R.id.ll_business_information_closing_time,
            R.id.ll_business_information_trading_area, R.id.btn_business_information_update})
    public void onViewClick(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.ll_business_information_opening_hours: //营业开始时间
                // The chosen time is written as 24-hour HH:mm; for example, 9:05 PM becomes
                // "21:05". submit reads this text back as startTime.
                PickerViewUtils.getTimePicker(mContext, new OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvBusinessInformationOpeningHours.setText(DateUtil.date2Strtime(date, "HH:mm"));
                    }
                });
                break;
            case R.id.ll_business_information_closing_time: //营业结束时间
                PickerViewUtils.getTimePicker(mContext, new OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvBusinessInformationClosingTime.setText(DateUtil.date2Strtime(date, "HH:mm"));
                    }
                });
                break;
            case R.id.ll_business_information_trading_area: //商圈
                bundle = new Bundle();
                // Opens the picker with request code 1, which onActivityResult handles as the
                // trading-area result.
                bundle.putInt(OptionsActivity.OPTIONS, OptionsActivity.TRADING_AREA);
                // The list goes through the cast as it is, and it is null if no load response with
                // circles has arrived yet.
                bundle.putSerializable("area", (Serializable) circleBeans);
                gotoActivity(OptionsActivity.class, bundle, 1);
                break;
            case R.id.btn_business_information_update: //保存
                submit();
                break;
        }
    }

    /**
     * 去服务器提交
     */
    private void submit() {
        // Takes the picker's entries in display order; index 0 is the main image.
        List<String> urls = ppvBusinessInformationPhoto.getGirdLists();
        ArrayList<String> uplogdingImg = new ArrayList<>();
        imgUrls = new ArrayList<>();
        for (String s : urls) { //区分是否网络图片
            // An entry counts as already hosted when its first four characters are "http". Its
            // base URL prefix is cut off; for example, base + "/img/a.png" becomes "/img/a.png",
            // the same relative form the server returned. Anything else is treated as a local path
            // that needs uploading.
            String head = s.substring(0, 4);
            if ("http".equals(head)) {
                String subUrl = s.substring("http://api.shop-backend.example".length(), s.length());
                imgUrls.add(subUrl);
            } else {
                uplogdingImg.add(s);
            }
        }
        // If any local image exists, the whole save is handed to uploadImgsSuc, and none of the
        // field checks below run in this branch.
        if (uplogdingImg.size() > 0) { //先上传图片
            final List<String> photoList = new ArrayList<>(); //压缩后的集合
            final List<String> parameters = new ArrayList<>();
            for (int i = 0; i < uplogdingImg.size(); i++) {
                // Keys such as img0 and img1 link each source file to its compressed output, so
                // photoList keeps the picker's order.
                parameters.add("img" + i); //参数
            }
            Luban.with(mContext).load(uplogdingImg, parameters).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                    showToast("开始压缩图片");
                }

                @Override
                public void onSuccess(Map<String, String> mImageMap) {
                    showToast("压缩完成");
                    for (int i = 0; i < parameters.size(); i++) {
                        photoList.add(mImageMap.get(parameters.get(i)));
                    }
                    Map<String, RequestBody> map = new HashMap<>();
                    for (int i = 0; i < photoList.size(); i++) {
                        String s = photoList.get(i);
                        RequestBody requestBody = RequestBody.create((MediaType.parse("image/png")), new File(s));
                        // The key carries the file name into the multipart header, so file 0 is
                        // sent with part name file0 and filename 0.png. The type entry uses one
                        // fixed key, so the map holds a single type value however many files there
                        // are.
                        map.put("file" + i + "\";filename=\"" + i + ".png", requestBody);
                        map.put("type", RequestBody.create((MediaType.parse("text/plain")), "business_images"));
                    }
                    // The uploaded paths come back through uploadImgsSuc.
                    getPresenter().uploadImgs(map);
                }

                @Override
                public void onError(Throwable e) {
                    showToast("图片压缩失败");
                }
            }).launch();
        } else { //不用上传图片
            // This branch is taken when every image is already hosted. The first path becomes the
            // main image, and the rest are joined with commas; for example, [/a, /b, /c] gives
            // avatar /a and photoUrl "/b,/c". With only one image the builder stays empty,
            // photoUrl stays null, and the save stops with a toast.
            String avatar = imgUrls.isEmpty() ? null : imgUrls.get(0);
            if (avatar == null) {
                showToast("请选择店铺主图");
                return;
            }
            imgUrls.remove(0);
            StringBuilder builder = new StringBuilder();
            for (String s : imgUrls) {
                builder.append(s + ",");
            }
            String photoUrl = null;
            // Drops the trailing comma that the loop adds after the last path.
            if (builder.length() > 0)
                photoUrl = builder.substring(0, builder.length() - 1);
            if (photoUrl == null) {
                showToast("至少选择一张副图");
                return;
            }
            String startTime = tvBusinessInformationOpeningHours.getText().toString().trim();
            if (startTime.isEmpty()) {
                showToast("请选择营业开始时间");
                return;
            }
            String endTime = tvBusinessInformationClosingTime.getText().toString().trim();
            if (endTime.isEmpty()) {
                showToast("请选择营业结束时间");
                return;
            }
            // The tag holds the circle id, set either from the load response or from
            // OptionsActivity's result. It is null only if neither has set it.
            String tradingArea = (String) tvBusinessInformationTradingArea.getTag();
            if (tradingArea == null) {
                showToast("请选择商圈");
                return;
            }
            /*更新商家资料*/
            getPresenter().updateBusinessInfo(avatar, photoUrl, startTime, endTime, tradingArea);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 is the trading-area picker. Codes 88 and 99 are passed on to the photo picker for
        // its own handling.
        switch (requestCode) {
            case 1: //商圈
                if (resultCode == RESULT_OK && data != null) {
                    String area = data.getStringExtra("area");
                    String areaId = data.getStringExtra("areaId");
                    // Only a non-empty name replaces the shown area and its id tag; otherwise the
                    // earlier choice stays.
                    if (!area.isEmpty()) {
                        tvBusinessInformationTradingArea.setText(area);
                        tvBusinessInformationTradingArea.setTag(areaId);
                    }
                }
                break;
            case 88: //拍照/选择照片
            case 99:
                ppvBusinessInformationPhoto.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * 接口返回信息
     * @param msg
     */
    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    /**
     * 编辑商家页信息
     * @param bean
     */
    @Override
    public void editBusinessPageSuc(BusinessInformationABean bean) {
        /*拼接路径，设置图片显示*/
        ArrayList<String> urlList = new ArrayList<>();
        // The main image is added first, so it takes index 0 in the picker, which is the position
        // submit treats as the main image.
        urlList.add("http://api.shop-backend.example" + bean.getBusiness().getAvatar()); //主图
        List<BusinessInformationABean.DeputyImageBean> imageBeanList = bean.getDeputy_image();
        for (int i = 0; i < imageBeanList.size(); i++) { //副图
            urlList.add("http://api.shop-backend.example" + imageBeanList.get(i).getImage_url());
        }
        ppvBusinessInformationPhoto.setImageFromUri(urlList);
        tvBusinessInformationStoreName.setText(bean.getBusiness().getStore_name()); //店铺名称
        tvBusinessInformationPrincipalName.setText(bean.getBusiness().getContact_name()); //负责人姓名
        tvBusinessInformationPrincipalPhone.setText(bean.getBusiness().getContact_mobile()); //负责人电话
        tvBusinessInformationOpeningHours.setText(bean.getBusiness().getStart_hours()); //营业开始时间
        tvBusinessInformationClosingTime.setText(bean.getBusiness().getEnd_hours()); //营业结束时间
        /*拼接路径，设置营业执照图片显示*/
        GlideUtil.loadImg(mContext, "http://api.shop-backend.example" + bean.getBusiness().getLicense_image_url(), ivBusinessInformationQualificationImg);
        /*拼接路径，设置身份证正面图片显示*/
        GlideUtil.loadImg(mContext, "http://api.shop-backend.example" + bean.getBusiness().getId_photo_p(), ivBusinessInformationIdentityCardFront);
        /*拼接路径，设置身份证反面图片显示*/
        GlideUtil.loadImg(mContext, "http://api.shop-backend.example" + bean.getBusiness().getId_photo_n(), ivBusinessInformationIdentityCardVerso);
        /*地区*/
        tvBusinessInformationAddress.setText(bean.getBusiness().getArea());
        /*详细地址*/
        etBusinessInformationDetailsAddress.setText(bean.getBusiness().getAddress());
        /*商圈名称*/
        tvBusinessInformationTradingArea.setText(bean.getBusiness().getCircle_name());
        tvBusinessInformationTradingArea.setTag(bean.getBusiness().getCircle_id());
        // A response without circles keeps any list already held rather than clearing it.
        if(bean.getCircle() != null){
            circleBeans = bean.getCircle();
        }
    }

    /**
     * 更新商家资料
     */
    @Override
    public void updateBusinessInfoSuc() {
        showToast("更新商家资料成功");
        // Posts the plain string as an event for any EventBus subscriber that takes Strings, then
        // closes the screen.
        EventBus.getDefault().post("updateBusinessInfo");
        finish();
    }

    /**
     * 图片上传
     * @param imgUrls
     */
    @Override
    public void uploadImgsSuc(List<String> imgUrls) {
        // The returned paths go after the hosted ones that submit kept, and index 0 of the
        // combined list becomes the main image. For example, hosted [/h1] plus uploaded [/u1, /u2]
        // gives main /h1 and photoUrl "/u1,/u2".
        this.imgUrls.addAll(imgUrls);
        String avatar = this.imgUrls.get(0);
        if (avatar == null) {
            showToast("请选择店铺主图");
            return;
        }
        this.imgUrls.remove(0);
        StringBuilder builder = new StringBuilder();
        for (String url : this.imgUrls) {
            builder.append(url + ",");
        }
        String photoUrl = null;
        if (builder.length() > 0)
            photoUrl = builder.substring(0, builder.length() - 1);
        if (photoUrl == null) {
            showToast("至少选择一张副图");
            return;
        }
        // These are the same time and trading-area checks as in submit's no-upload branch, run
        // only after the upload has finished.
        String startTime = tvBusinessInformationOpeningHours.getText().toString().trim();
        if (startTime.isEmpty()) {
            showToast("请选择营业开始时间");
            return;
        }
        String endTime = tvBusinessInformationClosingTime.getText().toString().trim();
        if (endTime.isEmpty()) {
            showToast("请选择营业结束时间");
            return;
        }
        String tradingArea = (String) tvBusinessInformationTradingArea.getTag();
        if (tradingArea == null) {
            showToast("请选择商圈");
            return;
        }
        /*更新商家资料*/
        getPresenter().updateBusinessInfo(avatar, photoUrl, startTime, endTime, tradingArea);
    }
}
