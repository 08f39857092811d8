/*
 * Shows a checkable list of options in one of five modes, chosen by the int extra under OPTIONS,
 * and returns the user's choice to the caller through setResult. initView reads the mode and an
 * optional comma-separated list of preselected ids, then builds the adapter. requestData needs
 * that adapter and fills it from a serialized extra whose type depends on the mode. In
 * TRADING_AREA mode, tapping a row returns that row's name and id at once and the submit button is
 * hidden. In the other modes, the submit button returns all ticked ids and names as comma-joined
 * strings built from each OptionsABean's selected flag.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateHome.bean.DirectionalMessagesABean;
import com.torvelio.dailu.ui.templateMine.bean.BusinessInformationABean;
import com.torvelio.dailu.ui.templateMine.bean.OptionsABean;
import com.torvelio.dailu.ui.templateMine.mvp.OptionsAConTract;
import com.torvelio.dailu.ui.templateMine.mvp.OptionsAPresenter;
import com.yang.base.adapter.CommonOnCheckChangedListener;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OptionsActivity extends BaseActivity<OptionsAPresenter> implements OptionsAConTract.View {

/** 传递 */

    //商圈
    public static final String AREA = "area";
    /**
     * Result extra keys. ID carries the joined ids in every multi-select mode, while the joined
     * names go under a key that differs per mode.
     */
    public static final String AREA_ID = "areaId";
    public static final String PREFERENCE = "preference";
    public static final String ID = "id";
    public static final String CROWD = "crowd";
    public static final String MULTIPLE_AREA = "multipleArea";
    public static final String ACTIVITY = "activity";
    public static final String DIRECTIONAL_DATA = "directionalData";
    public static final String SELECTED_ID = "selectedId";

    //商圈
    public static final int TRADING_AREA = 1;
    //    选择多商圈
    public static final int MULTIPLE_TRADING_AREA = 2;
    //    偏好选择
    public static final int PREFERENCE_SELECTION = 3;
    //    人群选择
    public static final int SELECT_CROWD = 5;
    //    客户活跃度
    public static final int CUSTOMER_ACTIVITY = 4;


/** 基础传递 */
    public static String OPTIONS = "options";
    /**
     * Static, so the mode read in initView is shared by every instance of this activity.
     * requestData, onViewClick and each row bind read it again.
     */
    public static int option;

    @BindView(R.id.tv_options_content)
    RecyclerView tvOptionsContent;
    @BindView(R.id.but_options_submit)
    Button butOptionsSubmit;
    private List<OptionsABean> beans = new ArrayList<>();
    private CommonAdapter<OptionsABean> adapter;

    /**
     * Ids still waiting to be shown as ticked. This stays null when the caller sent no
     * SELECTED_ID.
     */
    private List<String> selecteds = null;

    @Override
    public int getLayoutId() {
        return R.layout.act_options;
    }

    @Override
    public OptionsAPresenter initPresenter() {
        return new OptionsAPresenter(this);
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, neither the mode nor the adapter is set up.
        if (bundle == null) {
            showToast("数据异常，请重试");
        } else {
            option = bundle.getInt(OPTIONS);
            if (option == TRADING_AREA) {
                // Single choice returns on a row tap, so the submit button has no use in this
                // mode.
                butOptionsSubmit.setVisibility(View.GONE);
            }
            //选择后需要反显
            String selected = bundle.getString(SELECTED_ID);
            if (selected != null) {
                // Example: "3,8" becomes ["3","8"]. It is copied into an ArrayList because convert
                // removes entries, and the list from Arrays.asList does not support removal.
                selecteds = new ArrayList<>(Arrays.asList(selected.split(",")));
            }
            initAdapter();
        }
    }

    @Override
    public void requestData() {
        switch (option) {
            case TRADING_AREA:
                setTitleBar("选择商圈");
                // The extra's type depends on the mode, and a null extra leaves the list empty.
                List<BusinessInformationABean.CircleBean> circleBeans = (List<BusinessInformationABean.CircleBean>) getIntent().getExtras().getSerializable(AREA);
                if (circleBeans != null) {
                    for (BusinessInformationABean.CircleBean circleBean : circleBeans) {
                        beans.add(new OptionsABean(circleBean.getId(), circleBean.getCircle_name()));
                    }
                }
                break;
            case MULTIPLE_TRADING_AREA:
                setTitleBar("选择商圈");
                DirectionalMessagesABean.CircleBean circleBean = (DirectionalMessagesABean.CircleBean) getIntent().getExtras().getSerializable(DIRECTIONAL_DATA);
                if (circleBean != null) {
                    // The current circle comes first, followed by the nearby circles in the order
                    // given.
                    beans.add(new OptionsABean(circleBean.getCurrent_circle().getId(), circleBean.getCurrent_circle().getCircle_name()));
                    for (DirectionalMessagesABean.CircleBean.NearbyCircleBean nearbyCircleBean : circleBean.getNearby_circle()) {
                        beans.add(new OptionsABean(nearbyCircleBean.getId(), nearbyCircleBean.getCircle_name()));
                    }
                }
                break;
            case PREFERENCE_SELECTION:
                setTitleBar("用户偏好");
                List<DirectionalMessagesABean.CategoryBean> categoryBeans = (List<DirectionalMessagesABean.CategoryBean>) getIntent().getExtras().getSerializable(DIRECTIONAL_DATA);
                if (categoryBeans != null) {
                    for (DirectionalMessagesABean.CategoryBean categoryBean : categoryBeans) {
                        beans.add(new OptionsABean(categoryBean.getId(), categoryBean.getName()));
                    }
                }
                break;
            case SELECT_CROWD:
                setTitleBar("人群选择");
                List<DirectionalMessagesABean.GroupBean> groupBeans = (List<DirectionalMessagesABean.GroupBean>) getIntent().getExtras().getSerializable(DIRECTIONAL_DATA);
                if (groupBeans != null){
                    for (DirectionalMessagesABean.GroupBean groupBean : groupBeans) {
                        // Crowd and activity options use their state value as the id that gets
                        // returned.
                        beans.add(new OptionsABean(groupBean.getState(), groupBean.getName()));
                    }
                }
                break;
            case CUSTOMER_ACTIVITY:
                setTitleBar("客户活跃度");
                List<DirectionalMessagesABean.ActivityBean> activityBeans = (List<DirectionalMessagesABean.ActivityBean>) getIntent().getExtras().getSerializable(DIRECTIONAL_DATA);
                if (activityBeans != null) {
                    for (DirectionalMessagesABean.ActivityBean activityBean : activityBeans) {
                        beans.add(new OptionsABean(activityBean.getState(), activityBean.getName()));
                    }
                }
                break;
        }
        // Runs after every mode; an unknown mode gives the adapter an empty list.
        adapter.addAllData(beans);
    }

    @OnClick({R.id.but_options_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.but_options_submit:
                Intent intent = getIntent();
                // TRADING_AREA has no case here because its submit button is hidden, so only the
                // multi-select modes add extras. The same launching intent is returned with
                // RESULT_OK.
                switch (option) {
                    case MULTIPLE_TRADING_AREA:
                        intent.putExtra(ID, checkId());
                        intent.putExtra(MULTIPLE_AREA, checkContent());
                        break;
                    case PREFERENCE_SELECTION:
                        intent.putExtra(ID, checkId());
                        intent.putExtra(PREFERENCE, checkContent());
                        break;
                    case SELECT_CROWD:
                        intent.putExtra(ID, checkId());
                        intent.putExtra(CROWD, checkContent());
                        break;
                    case CUSTOMER_ACTIVITY:
                        intent.putExtra(ID, checkId());
                        intent.putExtra(ACTIVITY, checkContent());
                        break;
                }
                OptionsActivity.this.setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void initAdapter() {
        adapter = new CommonAdapter<OptionsABean>(mContext, R.layout.adapter_item_options_list) {

            @Override
            protected void convert(ViewHolder mHolder, OptionsABean optionsABean, int position) {
                switch (option) {
                    case TRADING_AREA:
                        // Clears the row's compound drawables, removing any icons beside its text
                        // in single-choice mode.
                        mHolder.setCompoundDrawablesWithIntrinsicBounds(R.id.cb_item_options_text, 0, 0, 0, 0);
                        // Looks up the row in the adapter by position at click time. It then ends
                        // the activity with the row's name under AREA and its id under AREA_ID.
                        mHolder.setOnClickListener(R.id.cb_item_options_text, position, new CommonOnClickListener() {
                            @Override
                            public void clickListener(View view, int position) {
                                Intent intent = getIntent();
                                intent.putExtra(AREA, adapter.getDataByPosition(position).getName());
                                intent.putExtra(AREA_ID, adapter.getDataByPosition(position).getId());
                                OptionsActivity.this.setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                        break;
                }
                // Preselection is also written into the bean, so checkId and checkContent count it
                // even if the row is never touched. It is applied once, so a row the user unticks
                // stays unticked when it is bound again.
                if (selecteds != null) {
                    for (String selected : selecteds) {
                        if (selected.equals(optionsABean.getId())) {
                            optionsABean.setSelected(true);
                        }
                    }
                    selecteds.remove(optionsABean.getId());
                }
                mHolder.setChecked(R.id.cb_item_options_text, optionsABean.isSelected());
                mHolder.setText(R.id.cb_item_options_text, optionsABean.getName());
                // Keeps the bean's flag in step with the checkbox, so ticks survive view recycling
                // and checkId and checkContent can see them.
                mHolder.setOnCheckedChangeListener(R.id.cb_item_options_text, position, new CommonOnCheckChangedListener() {
                    @Override
                    public void checkedChanged(CompoundButton buttonView, boolean isChecked, int position) {
                        if (isChecked) {
                            adapter.getDataByPosition(position).setSelected(true);
                        } else {
                            adapter.getDataByPosition(position).setSelected(false);
                        }
                    }
                });
            }
        };
        tvOptionsContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        tvOptionsContent.setAdapter(adapter);
    }

    /**
     * Joins the ids of ticked rows in list order. For example, ticked "4" and "7" give "4,7,", and
     * the trailing comma is cut to give "4,7". No ticks give "".
     */
    private String checkId() {
        StringBuilder sb = new StringBuilder();
        List<OptionsABean> beans = adapter.getAllData();
        for (OptionsABean bean : beans) {
            if (bean.isSelected()) {
                String id = bean.getId();
                sb.append(id + ",");
            }
        }
        // The length > 1 test treats a lone "," (one ticked empty id) as nothing and returns "".
        return sb.length() > 1 ? sb.substring(0, sb.length() - 1) : "";
    }

    /**
     * Same walk and trimming as checkId but over names, so the nth name pairs with the nth id as
     * long as neither contains a comma.
     */
    private String checkContent() {
        StringBuilder sb = new StringBuilder();
        List<OptionsABean> beans = adapter.getAllData();
        for (OptionsABean bean : beans) {
            if (bean.isSelected()) {
                String content = bean.getName();
                sb.append(content + ",");
            }
        }
        return sb.length() > 1 ? sb.substring(0, sb.length() - 1) : "";
    }

    /**
     * Errors from the presenter are shown as a toast.
     */
    @Override
    public void showErrorMsg(String message) {
        showToast(message);
    }
}
