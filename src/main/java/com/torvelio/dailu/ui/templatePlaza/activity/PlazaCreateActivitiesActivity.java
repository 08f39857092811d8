/*
 * Screen for creating a plaza activity. The user picks one of three mutually exclusive activity
 * types, enters a discount if needed, chooses an end time, attaches coupons chosen in
 * CouponsActivity, and submits. activityType is the state shared by the three checkbox listeners
 * and the submit branch. mRvAdapter's data is both the displayed coupon strip and the source of
 * the submitted coupon ids. Coupons come back through onActivityResult under COUPONS_CODE. On
 * success the screen posts a string on EventBus and closes.
 */
package com.torvelio.dailu.ui.templatePlaza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateMine.activity.CouponsActivity;
import com.torvelio.dailu.ui.templateMine.bean.CouponsFBean;
import com.torvelio.dailu.ui.templatePlaza.bean.PlazaCreateActivitiesCouponBean;
import com.torvelio.dailu.ui.templatePlaza.mvp.PlazaCreateActivitiesAConTract;
import com.torvelio.dailu.ui.templatePlaza.mvp.PlazaCreateActivitiesAPresenter;
import com.torvelio.dailu.utils.PickerViewUtils;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.date.DateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlazaCreateActivitiesActivity extends BaseActivity<PlazaCreateActivitiesAPresenter> implements PlazaCreateActivitiesAConTract.View {

    @BindView(R.id.plaza_create_activities_sales_present_check)
    CheckBox plaza_create_activities_sales_present_check;
    @BindView(R.id.plaza_create_activities_recharge_check)
    CheckBox plaza_create_activities_recharge_check;
    @BindView(R.id.plaza_create_activities_discount_check)
    CheckBox plaza_create_activities_discount_check;
    @BindView(R.id.plaza_create_activities_discount_edit)
    EditText plaza_create_activities_discount_edit;
    @BindView(R.id.plaza_create_activities_end_time_text)
    TextView plaza_create_activities_end_time_text;
    @BindView(R.id.plaza_create_activities_recycler)
    RecyclerView plaza_create_activities_recycler;
    @BindView(R.id.et_plaza_create_activities_name)
    EditText etPlazaCreateActivitiesName;
    @BindView(R.id.et_plaza_create_activities_info)
    EditText etPlazaCreateActivitiesInfo;

    /**
     * Holds the chosen coupons. onActivityResult refills it, each item's delete icon shrinks it,
     * and submit reads it to build the comma-separated id list.
     */
    private CommonAdapter<CouponsFBean.DataBean> mRvAdapter;
    private List<PlazaCreateActivitiesCouponBean> mdata;
    /**
     * Created on the first tap on the end-time row and reused on later taps.
     */
    private TimePickerView endTimePicker;
    /**
     * Starts as "买赠" and is overwritten by each checkbox listener. Only the value "折" makes submit
     * read and require the discount field.
     */
    private String activityType = "买赠";
    /**
     * Used to hide the keyboard when a type other than discount is picked, and to show it for the
     * discount field.
     */
    private InputMethodManager imm;

    @Override
    public int getLayoutId() {
        return R.layout.act_plaza_create_activities;
    }

    @Override
    public PlazaCreateActivitiesAPresenter initPresenter() {
        return new PlazaCreateActivitiesAPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("创建活动");
        mdata = new ArrayList<>();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The three listeners act as a radio group. Each one sets its own box checked and the
        // other two unchecked. This is needed because a CheckBox toggles itself on click, which
        // could otherwise leave none or several boxes checked.
        plaza_create_activities_sales_present_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving discount mode clears the discount field, disables it and greys it out,
                // so it shows no value for a type that does not use one.
                plaza_create_activities_discount_edit.setText("");
                plaza_create_activities_discount_edit.setEnabled(false);
                plaza_create_activities_discount_edit.setBackgroundResource(R.drawable.common_bolid_gray_5dp);
                plaza_create_activities_discount_edit.setTextColor(ContextCompat.getColor(PlazaCreateActivitiesActivity.this,R.color.black));
                plaza_create_activities_sales_present_check.setChecked(true);
                plaza_create_activities_recharge_check.setChecked(false);
                plaza_create_activities_discount_check.setChecked(false);
                activityType = "买赠";
                // The keyboard is hidden through the discount field's window token, because that
                // field is the only one this screen focuses itself.
                imm.hideSoftInputFromWindow(plaza_create_activities_discount_edit.getWindowToken(), 0);
            }
        });
        plaza_create_activities_recharge_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                plaza_create_activities_discount_edit.setText("");
                plaza_create_activities_discount_edit.setEnabled(false);
                plaza_create_activities_discount_edit.setBackgroundResource(R.drawable.common_bolid_gray_5dp);
                plaza_create_activities_discount_edit.setTextColor(ContextCompat.getColor(PlazaCreateActivitiesActivity.this,R.color.black));

                plaza_create_activities_sales_present_check.setChecked(false);
                plaza_create_activities_recharge_check.setChecked(true);
                plaza_create_activities_discount_check.setChecked(false);
                activityType = "充值";
                imm.hideSoftInputFromWindow(plaza_create_activities_discount_edit.getWindowToken(), 0);

            }
        });
        plaza_create_activities_discount_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is enabled, recoloured and given focus before showSoftInput, since the
                // keyboard is only shown for a focused, editable view.
                plaza_create_activities_discount_edit.setEnabled(true);
                plaza_create_activities_discount_edit.setBackgroundResource(R.drawable.common_bolid_theme_5dp);
                plaza_create_activities_discount_edit.setTextColor(ContextCompat.getColor(PlazaCreateActivitiesActivity.this,R.color.theme_color));
                plaza_create_activities_discount_edit.setFocusableInTouchMode(true);
                plaza_create_activities_discount_edit.requestFocus();
                plaza_create_activities_sales_present_check.setChecked(false);
                plaza_create_activities_recharge_check.setChecked(false);
                plaza_create_activities_discount_check.setChecked(true);
                // The bare "折" is later prefixed with the entered number; for example, 8.5 is sent
                // as "8.5折".
                activityType = "折";
                imm.showSoftInput(plaza_create_activities_discount_edit, 0);
            }
        });

        plaza_create_activities_discount_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text and a lone "." are skipped, because Double.valueOf would throw
                // NumberFormatException on them.
                if (!"".equals(s.toString().trim()) && !".".equals(s.toString().trim())){
                    // Values above 10 are clamped. Typing "12" gives 12.0 > 10, so the text
                    // becomes "10" with the cursor at index 2, its end. That setText runs this
                    // method again with "10", which is not above 10, so the clamp stops after one
                    // round.
                    if (Double.valueOf(s.toString().trim())>10){
                        plaza_create_activities_discount_edit.setText("10");
                        plaza_create_activities_discount_edit.setSelection(2);
                        showToast("最多只能打10折哦～");
                    }
                }
            }
        });

        initAdapter();
    }

    @Override
    public void requestData() {

    }

    /**
     * Sets up the horizontal coupon strip. Each item shows its money, condition and use period,
     * and the delete icon removes that item.
     */
    private void initAdapter() {

        mRvAdapter = new CommonAdapter<CouponsFBean.DataBean>(mContext,R.layout.adatper_plaza_list_details_item2) {
            @Override
            protected void convert(ViewHolder mHolder, CouponsFBean.DataBean item, int position) {
                mHolder.setText(R.id.plaza_list_details_item_money,item.getMoney());
                mHolder.setText(R.id.plaza_list_details_item_usable,item.getCondition());
                mHolder.setText(R.id.plaza_list_details_item_start_time,item.getUse_start_time());
                mHolder.setText(R.id.plaza_list_details_item_end_time,item.getUse_end_time());

                mHolder.setOnClickListener(R.id.iv_plaza_list_details_item_delete, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        // Removing an item from the adapter data also drops its id from what
                        // submit sends, because submit reads getAllData.
                        mRvAdapter.removeDataByPosition(position);
                    }
                });
            }
        };
        plaza_create_activities_recycler.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        plaza_create_activities_recycler.setAdapter(mRvAdapter);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    /**
     * One handler serves the three views bound in the ViewBinding class. Submit checks name, then
     * discount (only for "折"), end time, description and coupons, in that order. It stops with a
     * toast at the first empty one.
     */
    @OnClick({R.id.plaza_create_activities_end_time_liner, R.id.tv_plaza_create_activities_submit, R.id.iv_plaza_create_activities_coupons_add})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.plaza_create_activities_end_time_liner://截止时间
                if (endTimePicker == null) {

                    endTimePicker = PickerViewUtils.getNowDateTimePicker(PlazaCreateActivitiesActivity.this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // The formatted "yyyy-MM-dd HH:mm" text in this TextView is the end
                            // time submitted later; the screen keeps no separate Date.
                            plaza_create_activities_end_time_text.setText(DateUtil.date2Strtime(date,"yyyy-MM-dd HH:mm"));
                        }
                    });
                }
                endTimePicker.show();
                break;
            case R.id.iv_plaza_create_activities_coupons_add://优惠券添加
                Bundle bundle = new Bundle();
                // Puts CouponsActivity into its ACTIVITIES_COUPONS mode. The current list goes
                // along as "activitiesCouponsSelected" only when it has items.
                bundle.putInt(CouponsActivity.OPTIONSTR,CouponsActivity.ACTIVITIES_COUPONS);
                if (mRvAdapter.getItemCount()>0){
                    bundle.putSerializable("activitiesCouponsSelected", (Serializable) mRvAdapter.getAllData());
                }
                // COUPONS_CODE is the request code that onActivityResult matches to pick up the
                // chosen coupons.
                gotoActivity(CouponsActivity.class,bundle,COUPONS_CODE);
                break;
            case R.id.tv_plaza_create_activities_submit://立即开启
                String name = etPlazaCreateActivitiesName.getText().toString().trim();
                if (name.isEmpty()){
                    showToast("请输入活动名称");
                    return;
                }
                String type = activityType;
                if ("折".equals(activityType)){
                    String discount = plaza_create_activities_discount_edit.getText().toString().trim();
                    if (discount.isEmpty()){
                        showToast("请输入折扣");
                        return;
                    }
                    // For a discount of 7.5 the type becomes "7.5折"; the other types send their
                    // label unchanged.
                    type = discount + activityType;
                }
                String endTime = plaza_create_activities_end_time_text.getText().toString().trim();
                if (endTime.isEmpty()){
                    showToast("请选择结束时间");
                    return;
                }
                String info = etPlazaCreateActivitiesInfo.getText().toString().trim();
                if (info.isEmpty()){
                    showToast("请输入活动说明");
                    return;
                }
                String couponId = null;
                // The ids are joined with commas. Ids 3 and 7 build "3,7,", and the substring
                // drops the trailing comma to give "3,7". With no coupons the builder stays empty,
                // couponId stays null and submit is blocked.
                List<CouponsFBean.DataBean> allData = mRvAdapter.getAllData();
                StringBuilder stringBuilder = new StringBuilder();
                for (CouponsFBean.DataBean data:allData){
                    stringBuilder.append(data.getId() + ",");
                }
                if (stringBuilder.length()>1){
                    couponId = stringBuilder.substring(0,stringBuilder.length() - 1);
                }
                if (couponId == null){
                    showToast("请选择优惠券，最多三张");
                    return;
                }
                // The presenter sends the request; on success it calls back createActivitiesSuc,
                // and on failure it calls showErrorMsg.
                getPresenter().createActivities(name,type,endTime,info,couponId);
                break;
            default:
                break;
        }

    }

    /**
     * This request code separates the coupon picker's result from any other result in
     * onActivityResult.
     */
    private final int COUPONS_CODE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case COUPONS_CODE://优惠券选择
                // The coupons are replaced only for RESULT_OK with data and a non-empty list.
                // Cancelling or returning an empty list keeps the current coupons.
                if (resultCode == RESULT_OK && data != null) {
                    List<CouponsFBean.DataBean> beans = (List<CouponsFBean.DataBean>) data.getSerializableExtra("activitiesCouponsBean");
                    if (beans != null && beans.size() > 0) {
                        // Clearing before addAllData makes the returned list replace the old one
                        // rather than append to it, so picking the same coupons again does not add
                        // them twice.
                        mRvAdapter.clearData();
                        mRvAdapter.addAllData(beans);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void createActivitiesSuc() {
        showToast("创建活动成功");
        // Posts the plain string "createActivitiesSuc" on the default EventBus before finish(), so
        // String subscribers hear of the new activity.
        EventBus.getDefault().post("createActivitiesSuc");
        finish();
    }
}
