/*
 * Lists SMS templates and returns the one the user taps to the screen that started it. initView
 * reads the preselected id and builds the adapter, and requestData asks the presenter for
 * templates. getMessageTemplateSuc keeps only those with status "1" and hands them to the adapter.
 * A row tap puts that template's id and title into the result intent under SMS and SMS_NAME, sets
 * RESULT_OK and finishes.
 */
package com.torvelio.dailu.ui.templateHome.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateHome.bean.MessageTemplateBean;
import com.torvelio.dailu.ui.templateHome.mvp.MessageTemplateConTract;
import com.torvelio.dailu.ui.templateHome.mvp.MessageTemplatePresenter;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 短信模板
 */
public class MessageTemplateActivity extends BaseActivity<MessageTemplatePresenter> implements MessageTemplateConTract.View {
    /**
     * The caller reads the result with the literals "sms" and "smsName", so these values must
     * match them.
     */
    public static final String SMS = "sms";
    public static final String SMS_NAME = "smsName";
    @BindView(R.id.rv_message_template)//短信模板列表
            RecyclerView rvMessageTemplate;
    /**
     * The caller also uses this key when opening its filter pickers.
     */
    public static final String SELECTED_ID = "selectedId";
    private CommonAdapter<MessageTemplateBean> adapter;

    /**
     * Stays null when the caller passed no selection, and then no row shows the check icon.
     */
    private String selectedId = null;

    @Override
    public int getLayoutId() {
        return R.layout.act_message_template;
    }

    @Override
    public MessageTemplatePresenter initPresenter() {
        return new MessageTemplatePresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("短信模板");
        // Read before the adapter is built so that convert can compare each row's id with it.
        selectedId = getIntent().getStringExtra(SELECTED_ID);
        initAdapter();
    }

    @Override
    public void requestData() {
        getPresenter().getMessageTemplate();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<MessageTemplateBean>(mContext, R.layout.adapter_item_message_template) {
            @Override
            protected void convert(ViewHolder mHolder, MessageTemplateBean item, int position) {
                // Only the row whose id equals the earlier selection gets the check icon on its
                // right; a reused row loses it.
                if (selectedId != null && selectedId.equals(item.getId())) {
                    mHolder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_item_some_template, 0, 0, R.mipmap.icon_choose, 0);
                } else {
                    mHolder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_item_some_template, 0, 0, 0, 0);
                }
                mHolder.setText(R.id.tv_item_some_template, item.getTitle());
                mHolder.setText(R.id.tv_item_template_content, item.getContent());
            }
        };

        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_recycleview_cut_10dp));
        rvMessageTemplate.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvMessageTemplate.addItemDecoration(divider);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                Intent intent = new Intent();
                // Both extras come from the data at the tapped position, so the id and title
                // always belong to the same template.
                intent.putExtra(SMS, adapter.getDataByPosition(position).getId());
                intent.putExtra(SMS_NAME, adapter.getDataByPosition(position).getTitle());
                setResult(RESULT_OK, intent);
                finish();

            }
        });
        rvMessageTemplate.setAdapter(adapter);
    }


    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    /*获取短信模板成功*/
    @Override
    public void getMessageTemplateSuc(List<MessageTemplateBean> beans) {
        // Only templates whose status is exactly "1" are shown. For example, statuses "1", "0",
        // "1" give two rows, and if none match, an empty list is added.
        List<MessageTemplateBean> beanList = new ArrayList<>();
        for (MessageTemplateBean bean:beans) {
            if ("1".equals(bean.getStatus())){
                beanList.add(bean);
            }
        }
        adapter.addAllData(beanList);
    }
}
