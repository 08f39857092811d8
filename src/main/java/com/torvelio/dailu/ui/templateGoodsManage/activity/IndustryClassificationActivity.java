/*
 * A two-level category picker. The left list shows the CategoryBeanX entries passed in the "data"
 * extra, and the right list shows the CategoryBean children of the selected entry. touchMenu and
 * touchContent hold the selected positions, and both adapters recolour their rows against these
 * fields on every notifyDataSetChanged. Tapping the title bar's right "确定" text returns the
 * "parent-child" names and the child's id to the caller with RESULT_OK. It shows a toast instead
 * when the right list is empty. Nothing is fetched from the presenter.
 */
package com.torvelio.dailu.ui.templateGoodsManage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateGoodsManage.bean.EditGoodsPageBean;
import com.torvelio.dailu.ui.templateGoodsManage.mvp.IndustryClassificationAConTract;
import com.torvelio.dailu.ui.templateGoodsManage.mvp.IndustryClassificationAPresenter;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.base.BaseActivity;

import java.util.List;

public class IndustryClassificationActivity extends BaseActivity<IndustryClassificationAPresenter> implements IndustryClassificationAConTract.View{

    /**
     * INDUSTRY_CLASSIFICATION and INDUSTRY_CODE are the result extras, and DATA is the input extra
     * holding the category list.
     */
    public static final String INDUSTRY_CLASSIFICATION = "industryClassification";
    public static final String INDUSTRY_CODE = "industryCode";
    public static final String DATA = "data";

    @BindView(R.id.rv_industry_classification_menu)
    RecyclerView rvIndustryClassificationMenu;
    @BindView(R.id.rv_industry_classification_content)
    RecyclerView rvIndustryClassificationContent;

    private CommonAdapter<EditGoodsPageBean.CategoryBeanX> menuAdapter;
    private CommonAdapter<EditGoodsPageBean.CategoryBeanX.CategoryBean> contentAdapter;

    /**
     * Positions in menuAdapter and contentAdapter. Both start at 0, so the first entries appear
     * selected, and touchContent goes back to 0 whenever another parent is chosen.
     */
    private int touchMenu = 0;
    private int touchContent = 0;

    @Override
    public int getLayoutId() {
        return R.layout.act_industry_classification;
    }

    @Override
    public IndustryClassificationAPresenter initPresenter() {
        return new IndustryClassificationAPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("行业分类");
        setTitleBarRightShow(true);
        setTitleBarRightText("确定");

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            showToast(R.string.data_error);
            return;
        }
        // Unchecked cast: the extra must be a serialized List of CategoryBeanX.
        List<EditGoodsPageBean.CategoryBeanX> list = (List<EditGoodsPageBean.CategoryBeanX>) bundle.getSerializable(DATA);
        if(list == null) {
            showToast(R.string.data_error);
        }else{
            // The right list starts with the children of entry 0, which matches touchMenu being 0.
            initAdapter(list,list.get(0).getCategory());
        }
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.title_bar_right_tv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_right_tv:
                Intent intent = new Intent();
                // contentAdapter is null when initView returned early. It is empty when the
                // selected parent has no children. Both cases fall through to the toast.
                if(contentAdapter != null && contentAdapter.getAllData().size() >0 ){
                    // For example, a parent "Food" with the child "Snacks" selected gives
                    // "Food-Snacks". touchContent is in range because it is reset to 0 on each
                    // parent change and the list is known to be non-empty.
                    intent.putExtra(INDUSTRY_CLASSIFICATION,menuAdapter.getDataByPosition(touchMenu).getName() + "-" + contentAdapter.getDataByPosition(touchContent).getName());
                    intent.putExtra(INDUSTRY_CODE,contentAdapter.getDataByPosition(touchContent).getId());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }else{
                    showToast("请选择二级分类！若没有，请先去后台增加。");
                }

                break;
        }
    }

    private void initAdapter(List<EditGoodsPageBean.CategoryBeanX>  categoryBeanXES,List<EditGoodsPageBean.CategoryBeanX.CategoryBean> categoryBeans) {
        menuAdapter = new CommonAdapter<EditGoodsPageBean.CategoryBeanX>(mContext, R.layout.adapter_item_industry_classification) {
            @Override
            protected void convert(ViewHolder mHolder, final EditGoodsPageBean.CategoryBeanX item, final int position) {
                // The selected parent is drawn in the theme colour on white. The others are black
                // on gray.
                if (touchMenu == position) {
                    mHolder.setTextColorRes(R.id.tv_item_text, R.color.theme_color);
                    mHolder.setBackgroundResource(R.id.tv_item_text,R.color.white);
                } else {
                    mHolder.setTextColorRes(R.id.tv_item_text, R.color.black);
                    mHolder.setBackgroundResource(R.id.tv_item_text,R.color.layout_gray_bj);
                }
                mHolder.setText(R.id.tv_item_text,item.getName());

                mHolder.setOnClickListener(R.id.tv_item_text, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        // Switching parent resets the child selection, redraws the menu highlight,
                        // and replaces the right list with the new parent's children.
                        touchMenu = position;
                        touchContent = 0;
                        menuAdapter.notifyDataSetChanged();
                        // Cleared first so the previous parent's children do not stay when the new
                        // parent's category is null. In that case the list stays empty and
                        // confirming shows the toast.
                        contentAdapter.clearData();
                        if (menuAdapter.getDataByPosition(position).getCategory() != null)
                            contentAdapter.addAllData(menuAdapter.getDataByPosition(position).getCategory());
                    }
                });
            }
        };
        menuAdapter.addAllData(categoryBeanXES);

        contentAdapter = new CommonAdapter<EditGoodsPageBean.CategoryBeanX.CategoryBean>(mContext, R.layout.adapter_item_industry_classification) {
            @Override
            protected void convert(ViewHolder mHolder, EditGoodsPageBean.CategoryBeanX.CategoryBean item, final int position) {
                // Child rows change only text colour, and their divider line is hidden.
                if (touchContent == position) {
                    mHolder.setTextColorRes(R.id.tv_item_text, R.color.theme_color);
                } else {
                    mHolder.setTextColorRes(R.id.tv_item_text, R.color.black);
                }
                mHolder.setVisible(R.id.v_item_line, false);
                mHolder.setText(R.id.tv_item_text,item.getName());

                mHolder.setOnClickListener(R.id.tv_item_text, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        // Only the selection changes. The redraw moves the highlight to the tapped
                        // row.
                        touchContent = position;
                        contentAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        // A null child list leaves the right side empty.
        if (categoryBeans != null)
            contentAdapter.addAllData(categoryBeans);

        rvIndustryClassificationMenu.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvIndustryClassificationMenu.setAdapter(menuAdapter);

        rvIndustryClassificationContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvIndustryClassificationContent.setAdapter(contentAdapter);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

}
