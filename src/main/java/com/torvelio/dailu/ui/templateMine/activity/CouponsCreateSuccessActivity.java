/*
 * Shows a summary of a newly created coupon. initView reads the name, face value, per-person
 * limit, spending threshold and validity window from the launching intent's extras and writes each
 * into a labelled text view. The screen makes no request of its own, and tapping the title bar's
 * right-hand text closes it.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateMine.mvp.CouponsCreateSuccessAConTract;
import com.torvelio.dailu.ui.templateMine.mvp.CouponsCreateSuccessAPresenter;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.date.DateUtil;

public class CouponsCreateSuccessActivity extends BaseActivity<CouponsCreateSuccessAPresenter> implements CouponsCreateSuccessAConTract.View {
    @BindView(R.id.coupons_create_success_title)
    TextView coupons_create_success_title;
    @BindView(R.id.coupons_create_success_money)
    TextView coupons_create_success_money;
    @BindView(R.id.coupons_create_success_limit_collar)
    TextView coupons_create_success_limit_collar;
    @BindView(R.id.coupons_create_success_condition)
    TextView coupons_create_success_condition;
    @BindView(R.id.coupons_create_success_time)
    TextView coupons_create_success_time;

    /**
     * Copies of the extras, filled only by initView; nothing else in this class reads them.
     */
    String title;
    String money;
    String limit_collar;
    String condition;
    String use_start_time;
    String use_end_time;

    @Override
    public int getLayoutId() {
        return R.layout.act_coupons_create_success;
    }

    @Override
    public CouponsCreateSuccessAPresenter initPresenter() {
        return new CouponsCreateSuccessAPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("创建成功");
        setTitleBarRightShow(true);
        setTitleBarRightText("完成");
        Bundle extras = getIntent().getExtras();
        // Without extras the five text views keep whatever the layout gives them. A key absent
        // from the extras yields null, which string concatenation prints as the word null.
        if (extras != null) {
            title = extras.getString("title");
            coupons_create_success_title.setText(String.valueOf("优惠券名称：" + title));

            money = extras.getString("money");
            coupons_create_success_money.setText(String.valueOf("面额：" + money));

            limit_collar = extras.getString("limit_collar");
            // The limit sits between two fixed pieces, so a limit of 2 shows 每人限领：2张.
            coupons_create_success_limit_collar.setText(String.valueOf("每人限领：" + limit_collar + "张"));

            condition = extras.getString("condition");
            // A condition of 100 shows 使用条件：满100元使用.
            coupons_create_success_condition.setText(String.valueOf("使用条件：满" + condition + "元使用"));

            use_end_time = extras.getString("use_end_time");
            // Both timestamps use the same pattern before being joined as start 至 end; converting
            // the end first does not change the result.
            use_end_time = DateUtil.timeStamp2Strtime(use_end_time, "yyyy-MM-dd HH:mm");

            use_start_time = extras.getString("use_start_time");
            use_start_time = DateUtil.timeStamp2Strtime(use_start_time, "yyyy-MM-dd HH:mm");
            coupons_create_success_time.setText(String.valueOf("有效期：" + use_start_time + "至" + use_end_time));

        }

    }

    @Override
    public void requestData() {

    }

    @OnClick(R.id.title_bar_right_tv)
    public void onViewClick(View view) {
        switch (view.getId()) {
            // The title bar's right text is the only bound click, and it closes the screen.
            case R.id.title_bar_right_tv:
                finish();
                break;
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }
}
