/*
 * Form for creating a new coupon or editing an existing one, chosen by the "type" extra. "add"
 * starts empty, while "edit" asks the presenter for the coupon and fills the form in
 * editCouponDataSucc. Two check boxes act as a pair of radio choices for whether a minimum spend
 * applies. Two lazily built date pickers keep the start no later than the end through the
 * startTime and endTime millisecond fields. On submit, isCheck copies and validates the inputs,
 * and only then are they handed to the presenter's create or update call, whose success callbacks
 * close the screen and post a string on EventBus.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateMine.bean.CouponsCreateABean;
import com.torvelio.dailu.ui.templateMine.mvp.CouponsCreateAConTract;
import com.torvelio.dailu.ui.templateMine.mvp.CouponsCreateAPresenter;
import com.torvelio.dailu.utils.PickerViewUtils;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.date.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 优惠卷创建
 */
public class CouponsCreateActivity extends BaseActivity<CouponsCreateAPresenter> implements CouponsCreateAConTract.View {

    @BindView(R.id.coupons_create_name_edit)
    EditText coupons_create_name_edit;
    @BindView(R.id.coupons_create_denomination_edit)
    EditText coupons_create_denomination_edit;
    @BindView(R.id.coupons_create_limit_get_edit)
    EditText coupons_create_limit_get_edit;
    @BindView(R.id.coupons_create_unconditional_check)
    CheckBox coupons_create_unconditional_check;
    @BindView(R.id.plaza_create_activities_full_use_check)
    CheckBox plaza_create_activities_full_use_check;
    @BindView(R.id.plaza_create_activities_full_use_edit)
    EditText plaza_create_activities_full_use_edit;
    @BindView(R.id.tv_coupons_create_commencement_date)
    TextView tv_coupons_create_commencement_date;
    @BindView(R.id.tv_coupons_create_expiry_date)
    TextView tv_coupons_create_expiry_date;
    @BindView(R.id.coupons_create_discount_check)
    CheckBox coupons_create_discount_check;

    /**
     * Milliseconds of the chosen start; 0 means none chosen yet, and the end picker's check relies
     * on that since any real date is later than 0.
     */
    private long startTime = 0;
    private TimePickerView startTimePicker = null;
    /**
     * Milliseconds of the chosen end; 0 means none chosen, and the start picker then skips its
     * comparison.
     */
    private long endTime = 0;
    private TimePickerView endTimePicker = null;

    /**
     * type and coupon_id are set in initView and the rest in isCheck. Submit reads them right
     * after isCheck, so they reflect the form at that moment.
     */
    String type;
    String coupon_id;
    String title;
    String money;
    String limit_collar;
    String condition;
    String use_start_time;
    String use_end_time;
    String is_preferential_use_together;

    @Override
    public int getLayoutId() {
        return R.layout.act_coupons_create;
    }

    @Override
    public CouponsCreateAPresenter initPresenter() {
        return new CouponsCreateAPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("创建优惠券");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            // Only "add" and "edit" are handled. Any other value loads nothing and later matches
            // no case in the submit switch, so nothing is sent.
            switch (type) {
                case "add":
                    break;
                case "edit":
                    coupon_id = bundle.getString("coupon_id");
                    // The presenter reports back through editCouponDataSucc, which fills the form
                    // and the start and end times.
                    getPresenter().editCouponData(coupon_id);
                    break;
            }
        }
        // A CheckBox toggles itself before its click listener runs, so forcing the checked state
        // here means tapping an already checked box leaves it checked. Together with the listener
        // below, this makes the two boxes behave like radio buttons.
        plaza_create_activities_full_use_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                plaza_create_activities_full_use_edit.setEnabled(true);
                plaza_create_activities_full_use_edit.setBackgroundResource(R.drawable.common_bolid_theme_5dp);
                plaza_create_activities_full_use_edit.setTextColor(ContextCompat.getColor(CouponsCreateActivity.this, R.color.theme_color));
                plaza_create_activities_full_use_check.setChecked(true);
                coupons_create_unconditional_check.setChecked(false);
            }
        });
        coupons_create_unconditional_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing unconditional clears and disables the amount field, so no leftover
                // threshold remains when isCheck later sets the condition to "0".
                plaza_create_activities_full_use_edit.setText("");
                plaza_create_activities_full_use_edit.setEnabled(false);
                plaza_create_activities_full_use_edit.setBackgroundResource(R.drawable.common_bolid_gray_5dp);
                plaza_create_activities_full_use_edit.setTextColor(ContextCompat.getColor(CouponsCreateActivity.this, R.color.black));
                coupons_create_unconditional_check.setChecked(true);
                plaza_create_activities_full_use_check.setChecked(false);
            }
        });
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.ll_coupons_create_commencement_date, R.id.ll_coupons_create_expiry_date, R.id.but_coupons_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_coupons_create_commencement_date:
                // The picker is built on the first tap and reused, so its listener and last
                // selected date persist across openings.
                if (startTimePicker == null) {
                    startTimePicker = PickerViewUtils.getNowDateTimePicker(mContext, new OnTimeSelectListener() {
                        @SuppressLint("SimpleDateFormat")
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // Example: with endTime at 18:00 on some day, picking 19:00 that day
                            // is rejected, while picking exactly 18:00 passes because the test is
                            // strictly greater.
                            if (endTime != 0 && date.getTime() > endTime) {
                                showToast("生效日期不能大于失效日期");
                                // On rejection the label and startTime keep their old values, and
                                // the picker wheel is rolled back to the earlier start if there
                                // was one.
                                if (startTime != 0) {
                                    startTimePicker.setDate(DateUtil.getCalendar(startTime));
                                }
                            } else {
                                // The label uses the same "yyyy-MM-dd HH:mm" pattern that
                                // editCouponDataSucc parses loaded dates with.
                                tv_coupons_create_commencement_date.setText(DateUtil.date2Strtime(date, "yyyy-MM-dd HH:mm"));
                                startTime = date.getTime();
                            }
                        }
                    });
                }
                startTimePicker.show();
                break;
            case R.id.ll_coupons_create_expiry_date:
                if (endTimePicker == null) {
                    endTimePicker = PickerViewUtils.getNowDateTimePicker(mContext, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // With no start chosen, startTime is 0 and any date is accepted; an
                            // end equal to the start is allowed too.
                            if (startTime > date.getTime()) {
                                showToast("失效日期不能小于生效日期");
                                if (endTime != 0) {
                                    endTimePicker.setDate(DateUtil.getCalendar(endTime));
                                }
                            } else {
                                tv_coupons_create_expiry_date.setText(DateUtil.date2Strtime(date, "yyyy-MM-dd HH:mm"));
                                endTime = date.getTime();
                            }
                        }
                    });
                }
                endTimePicker.show();
                break;
            case R.id.but_coupons_submit:
                // Nothing is sent unless every check passes; otherwise isCheck has already shown
                // the reason as a toast.
                if (isCheck()) {
                    switch (type) {
                        case "add":
                            // Argument order must match the presenter's parameters; the update
                            // call takes the same values plus coupon_id at the end.
                            getPresenter().createCoupons(title, money, limit_collar, condition, use_start_time, use_end_time, is_preferential_use_together);
                            break;
                        case "edit":
                            getPresenter().updateCoupons(title, money, limit_collar, condition, use_start_time, use_end_time, is_preferential_use_together, coupon_id);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * 确认输入内容检查
     */
    private boolean isCheck() {
        boolean isOk = false;

        // All inputs are read before any check, so the fields hold the latest text even when
        // validation stops early.
        title = coupons_create_name_edit.getText().toString();
        money = coupons_create_denomination_edit.getText().toString();
        limit_collar = coupons_create_limit_get_edit.getText().toString();
        condition = plaza_create_activities_full_use_edit.getText().toString();
        use_start_time = tv_coupons_create_commencement_date.getText().toString();
        use_end_time = tv_coupons_create_expiry_date.getText().toString();

        // Checks run in form order and stop at the first failure with a single toast, so the user
        // fixes one field at a time.
        if (CheckUtil.isEmpty(title)) {
            showToast("请输入优惠券名称");
            return isOk;
        }
        if (CheckUtil.isEmpty(money)) {
            showToast("请输入面额");
            return isOk;
        }
        if (CheckUtil.isEmpty(limit_collar)) {
            showToast("请输入每人限领几张");
            return isOk;
        }
        // With the minimum-spend box checked, the amount must be at least the face value: money 20
        // with condition 15 is rejected, and 20 with 20 passes.
        if (plaza_create_activities_full_use_check.isChecked()) {
            if (CheckUtil.isEmpty(condition)) {
                showToast("请输入满多少可用");
                return isOk;
            }
            if (Double.valueOf(condition) < Double.valueOf(money)) {
                showToast("面额不能大于满减的金额哦～");
                return isOk;
            }
        }
        // Unconditional coupons send "0" as the condition, which editCouponDataSucc maps back to
        // the unconditional box when the coupon is edited.
        if (coupons_create_unconditional_check.isChecked()) {
            condition = "0";
        }
        // Dates are checked through the label text, which a picker selection or a loaded coupon
        // fills.
        if (CheckUtil.isEmpty(use_start_time)) {
            showToast("请选择生效日期");
            return isOk;
        }
        if (CheckUtil.isEmpty(use_end_time)) {
            showToast("请选择失效日期");
            return isOk;
        }
        // The discount box maps to "1" or "0", the same encoding editCouponDataSucc reads back.
        if (coupons_create_discount_check.isChecked()) {
            is_preferential_use_together = "1";
        } else {
            is_preferential_use_together = "0";
        }
        isOk = true;

        return isOk;
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void createCouponsSucc(CouponsCreateABean.DataBean couponsCreateABean) {
        // finish only schedules the close. The code below still runs and opens the success screen
        // with the values the server returned.
        finish();
        /*创建成功后，调转展示页面*/
        Bundle bundle = new Bundle();
        bundle.putString("condition", couponsCreateABean.getCondition());
        bundle.putString("money", couponsCreateABean.getMoney());
        bundle.putString("limit_collar", couponsCreateABean.getLimit_collar());
        bundle.putString("title", couponsCreateABean.getTitle());
        bundle.putString("use_end_time", couponsCreateABean.getUse_end_time());
        bundle.putString("use_start_time", couponsCreateABean.getUse_start_time());
        gotoActivity(CouponsCreateSuccessActivity.class, bundle);
        // A subscriber must match this exact text to react to a newly created coupon.
        EventBus.getDefault().post("创建优惠券成功");
    }

    @Override
    public void editCouponDataSucc(CouponsCreateABean.DataBean couponsCreateABean) {
        coupons_create_name_edit.setText(couponsCreateABean.getTitle());
        // Each setSelection places the cursor after the loaded text, so editing continues at the
        // end.
        coupons_create_name_edit.setSelection(coupons_create_name_edit.getText().toString().length());
        coupons_create_denomination_edit.setText(couponsCreateABean.getMoney());
        coupons_create_denomination_edit.setSelection(coupons_create_denomination_edit.getText().toString().length());
        coupons_create_limit_get_edit.setText(couponsCreateABean.getLimit_collar());
        coupons_create_limit_get_edit.setSelection(coupons_create_limit_get_edit.getText().toString().length());
        // Any condition above zero, such as "50", means a minimum spend and selects that box. "0"
        // or "0.00" selects unconditional and empties the amount field.
        if (Double.parseDouble(couponsCreateABean.getCondition())>0){
            plaza_create_activities_full_use_edit.setText(couponsCreateABean.getCondition());
            plaza_create_activities_full_use_edit.setSelection(plaza_create_activities_full_use_edit.getText().toString().length());
            plaza_create_activities_full_use_edit.setEnabled(true);
            plaza_create_activities_full_use_edit.setBackgroundResource(R.drawable.common_bolid_theme_5dp);
            plaza_create_activities_full_use_edit.setTextColor(ContextCompat.getColor(CouponsCreateActivity.this, R.color.theme_color));
            plaza_create_activities_full_use_check.setChecked(true);
            coupons_create_unconditional_check.setChecked(false);
        }else {
            plaza_create_activities_full_use_edit.setText("");
            plaza_create_activities_full_use_edit.setEnabled(false);
            plaza_create_activities_full_use_edit.setBackgroundResource(R.drawable.common_bolid_gray_5dp);
            plaza_create_activities_full_use_edit.setTextColor(ContextCompat.getColor(CouponsCreateActivity.this, R.color.black));
            coupons_create_unconditional_check.setChecked(true);
            plaza_create_activities_full_use_check.setChecked(false);
        }

        // Loaded dates fill the text views and startTime and endTime, so the pickers compare a
        // new date against the loaded one too.
        tv_coupons_create_commencement_date.setText(couponsCreateABean.getUse_start_time());
        tv_coupons_create_expiry_date.setText(couponsCreateABean.getUse_end_time());
        // Both parses share one try block. If the start fails to parse, neither time is updated
        // and the pickers compare against their earlier values, which are 0 on the first load.
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            startTime = format.parse(couponsCreateABean.getUse_start_time()).getTime();
            endTime = format.parse(couponsCreateABean.getUse_end_time()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only an exact "0" clears the discount box; any other value, such as "1", checks it.
        if (couponsCreateABean.getIs_preferential_use_together().equals("0")){
            coupons_create_discount_check.setChecked(false);
        }else {
            coupons_create_discount_check.setChecked(true);
        }
    }

    @Override
    public void updateCouponsSucc(List list) {
        // A subscriber must match this exact text to learn that the edit succeeded. Unlike
        // creation, the screen then closes without opening a result page.
        EventBus.getDefault().post("编辑优惠券成功");
        finish();
    }
}
