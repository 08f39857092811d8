/*
 * A message-detail screen that sets its layout and title and makes the image view visible. It has
 * no presenter and loads no data, so the name, date and content views keep what the layout gives
 * them.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.dailu.R;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

/**
 * 消息详情
 */
public class TerraceMessageDetaileActivity extends BaseActivity{
    @BindView(R.id.tv_terrace_message_detaile_name)
    TextView tvTerraceMessageDetaileName;
    @BindView(R.id.tv_terrace_message_detaile_date)
    TextView tvTerraceMessageDetaileDate;
    @BindView(R.id.iv_terrace_message_detaile_img)
    ImageView ivTerraceMessageDetaileImg;
    @BindView(R.id.tv_terrace_message_detaile_content)
    TextView tvTerraceMessageDetaileContent;

    @Override
    public int getLayoutId() {
        return R.layout.act_terrace_message_detaile;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created, because this screen requests nothing.
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("消息详情");
        // Only the image's visibility is changed; none of the four bound views receives content.
        ivTerraceMessageDetaileImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestData() {

    }
}
