/*
 * Drives a statistics screen with a grid of five totals and two five-series line charts: the first
 * plots this week or last week by weekday, and the second plots a year by month or a month or
 * custom range by day. requestData asks the presenter for the current year. dataStatisticsSuc then
 * fills the grid, turns the week data into chart 1 and turns the period data into chart 2. A
 * filter dialog picks month, year or custom, records the choice in selectedType and asks the
 * presenter again. Each chart has a checkbox row whose position i matches data set i and entry
 * list i. Unticking a box swaps that series for a single point the chart does not show, and
 * ticking it reloads the stored entries. The state these steps share is isFrist, selectedType,
 * isThisWeek, the per-series flags and the stored entry lists.
 */
package com.torvelio.dailu.ui.templateHome.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateHome.bean.DataVerticalHorizontalABean;
import com.torvelio.dailu.ui.templateHome.mvp.DataVerticalHorizontalAConTract;
import com.torvelio.dailu.ui.templateHome.mvp.DataVerticalHorizontalAPresenter;
import com.torvelio.dailu.utils.PickerViewUtils;
import com.torvelio.dailu.widget.MyMarkerView;
import com.yang.base.adapter.CommonOnCheckChangedListener;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.date.DateUtil;
import com.yang.base.widgets.GridViewScroll;
import com.yang.base.widgets.dialog.BaseDialog;
import com.yang.base.widgets.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 模版首页 数据中心两横两纵
 */

public class DataVerticalHorizontalActivity extends BaseActivity<DataVerticalHorizontalAPresenter> implements
        DataVerticalHorizontalAConTract.View, OnChartGestureListener, OnChartValueSelectedListener{


    @BindView(R.id.tv_data_vertical_horizontal_this_week)
    TextView tvDataVerticalHorizontalThisWeek;
    @BindView(R.id.tv_data_vertical_horizontal_screening_month)
    TextView tvDataVerticalHorizontalScreeningMonth;
    @BindView(R.id.tv_data_vertical_horizontal_last_week)
    TextView tvDataVerticalHorizontalLastWeek;
    @BindView(R.id.lc_data_vertical_horizontal_chart1)
    LineChart lcDataVerticalHorizontalChart1;
    @BindView(R.id.lc_data_vertical_horizontal_chart2)
    LineChart lcDataVerticalHorizontalChart2;
    @BindView(R.id.gvs_data_vertical_horizontal_total)
    GridViewScroll gvsDataVerticalHorizontalTotal;
    @BindView(R.id.tv_data_vertical_horizontal_thrift_ad_costs)
    TextView tvDataVerticalHorizontalThriftAdCosts;
    @BindView(R.id.rv_data_vertical_horizontal_chart1)
    RecyclerView rvDataVerticalHorizontalChart1;
    @BindView(R.id.rv_data_vertical_horizontal_chart2)
    RecyclerView rvDataVerticalHorizontalChart2;
    
    /**
     * Feeds the totals grid; initTotalData replaces its whole content on every response, always
     * with five items.
     */
    private BaseCommonAdapter<DataVerticalHorizontalABean.TotalDataBean> adapter;

    /**
     * Checkbox rows for chart 1 and chart 2; both show the same five labels, and row position i is
     * also the index of the data set it toggles.
     */
    private CommonAdapter<String> chart1Adapter;
    private CommonAdapter<String> chart2Adapter;

    /**
     * Query types passed as the first argument of dataStatistics; the year and month pickers and
     * the custom dialog each send one of these.
     */
    private final String YEAR = "year";
    private final String MONTH = "month";
    private final String CUSTOMIZE = "customize";

    /**
     * Selects which stored week chart 1 shows and which list setDataChangeChart1 reloads when a
     * series is ticked again.
     */
    private boolean isThisWeek = true;

    private CommonDialog dialog;
    private TimePickerView yearPicker;
    private TimePickerView monthPicker;
    private BaseDialog customDialog;

    /**
     * Last filter chosen (1 year, 2 month, 3 custom); otherData reads it to choose chart 2's
     * x-axis length and label suffix. It starts as year, matching the yearly query requestData
     * sends.
     */
    private int selectedType = 1;
    private final int IS_YEAR = 1;
    private final int IS_MONTH = 2;
    private final int IS_CUSTOM = 3;

    /**
     * True until the first otherData call finishes; while true, the entry lists are not cleared
     * and chart 2 is laid out for 12 months whatever selectedType holds.
     */
    private boolean isFrist = true;

    /**
     * Per-series visibility flags, indexed like the checkbox rows; the adapters read them to tick
     * boxes when rows are bound.
     */
    private boolean[] chart1State = {true, true, true, true, true};
    private boolean[] chart2State = {true, true, true, true, true};
    /**
     * The five data sets of each chart in fixed order: views, shares, comments, participants,
     * coupon claims.
     */
    private LineDataSet[] sets = new LineDataSet[5];
    private LineDataSet[] sets2 = new LineDataSet[5];

    /**
     * Each list holds five entry lists in the same series order as the data sets; the toggle
     * methods read them by index to restore a hidden series.
     */
    private List<ArrayList<Entry>> thisWeekData = new ArrayList<>();
    private List<ArrayList<Entry>> lastWeekData = new ArrayList<>();
    private List<ArrayList<Entry>> data = new ArrayList<>();

    /**
     * Kept so chart 2's x-axis formatter can read each point's date after the response that
     * produced it.
     */
    private List<DataVerticalHorizontalABean.OtherDataBean> otherDataBeans;

    @Override
    public int getLayoutId() {
        return R.layout.act_data_vertical_horizontal;
    }

    @Override
    public DataVerticalHorizontalAPresenter initPresenter() {
        return new DataVerticalHorizontalAPresenter(this);
    }

    @Override
    public void initView() {

        setTitleBar("数据中心");
        setTitleBarRightImgShow(true);
        setTitleBarRightImg(R.mipmap.icon_detail_h);

        // The custom dialog hands back its text s, which is shown on the filter label and sent as
        // the fourth argument with year and month null.
        customDialog = new PickerViewUtils.Customize() {
            @Override
            public void customizeText(String s) {
                tvDataVerticalHorizontalScreeningMonth.setText(s);
                getPresenter().dataStatistics(CUSTOMIZE, null, null, s);
            }
        }.text(mContext);

        // setData calls chart1Adapter.notifyDataSetChanged, so the adapters built here must exist
        // before the first response is drawn.
        initDialog();
        initAdapter();
    }

    @Override
    public void requestData() {
        // Four-digit year of the current time, so the first load is a yearly query, consistent
        // with selectedType's start value and the 12-month layout the first otherData call uses.
        String year = DateUtil.timeStamp2Strtime2(System.currentTimeMillis() + "", "yyyy");
        getPresenter().dataStatistics(YEAR, year, "", "");
    }

    @OnClick({R.id.title_bar_right_img, R.id.rl_data_vertical_horizontal_title,
            R.id.tv_data_vertical_horizontal_this_week, R.id
            .tv_data_vertical_horizontal_last_week, R.id.tv_data_vertical_horizontal_screening_month})
    public void onViewClick(View v) {
        // Tab clicks act only when they change the tab: the colours swap, isThisWeek flips and
        // setData loads the other stored week into the existing five data sets.
        switch (v.getId()) {
            case R.id.title_bar_right_img:
                gotoActivity(DataMonthDataActivity.class);
                break;
            case R.id.rl_data_vertical_horizontal_title:
                gotoActivity(DataTotalDataActivity.class);
                break;
            case R.id.tv_data_vertical_horizontal_this_week:
                if (!isThisWeek) {
                    tvDataVerticalHorizontalThisWeek.setTextColor(ContextCompat.getColor(mContext, R.color.tab_color));
                    tvDataVerticalHorizontalLastWeek.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                    isThisWeek = true;
                    setData(thisWeekData);
                    for (int i = 0; i < chart1State.length; i++) {
                        chart1State[i] = true;
                    }
                }
                break;
            case R.id.tv_data_vertical_horizontal_last_week:
                if (isThisWeek) {
                    tvDataVerticalHorizontalThisWeek.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                    tvDataVerticalHorizontalLastWeek.setTextColor(ContextCompat.getColor(mContext, R.color.tab_color));
                    isThisWeek = false;
                    setData(lastWeekData);
                    for (int i = 0; i < chart1State.length; i++) {
                        chart1State[i] = true;
                    }
                }
                break;
            case R.id.tv_data_vertical_horizontal_screening_month:
                // The filter dialog is created in initDialog; the null check only guards a click
                // before that has run.
                if (dialog != null) {
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the filter dialog whose positions are 0 month, 1 year, 2 custom. Each picker is
     * created on first use and then reused, so its select callback is registered once.
     */
    private void initDialog() {
        dialog = new CommonDialog(mContext, new String[]{"按月筛选", "按年筛选", "自定义筛选"});
        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        if (monthPicker == null) {
                            // On selection, year is the four-digit year and month the two-digit
                            // month (for example "03"). The label becomes year + 年 + month + 月数据
                            // and a MONTH query is sent.
                            monthPicker = PickerViewUtils.showYearMonth(mContext, new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    String year = DateUtil.date2Strtime(date, "yyyy");
                                    String month = DateUtil.date2Strtime(date, "MM");
                                    tvDataVerticalHorizontalScreeningMonth.setText(year + "年" + month + "月数据");
                                    getPresenter().dataStatistics(MONTH, year, month, null);
                                    selectedType = IS_MONTH;
                                }
                            });
                        }
                        monthPicker.show();
                        break;
                    case 1:
                        if (yearPicker == null) {
                            // Year picker: sends a YEAR query with month and custom text null and
                            // records IS_YEAR so chart 2 keeps the 12-month axis.
                            yearPicker = PickerViewUtils.showYear(mContext, new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    String year = DateUtil.date2Strtime(date, "yyyy");
                                    tvDataVerticalHorizontalScreeningMonth.setText(year + "年数据");
                                    getPresenter().dataStatistics(YEAR, year, null, null);
                                    selectedType = IS_YEAR;
                                }
                            });
                        }
                        yearPicker.show();
                        break;
                    case 2:
                        // Custom is recorded when the dialog opens; the pickers record their type
                        // only inside their select callbacks.
                        selectedType = IS_CUSTOM;
                        customDialog.show();
                        break;
                }
            }
        });
    }

    private void initAdapter() {

        // Binds one total: name text, the icon passed in the second drawable slot (TextView's
        // left, top, right, bottom order puts it above the text) and the number as text.
        adapter = new BaseCommonAdapter<DataVerticalHorizontalABean.TotalDataBean>(mContext, R.layout
                .adapter_item_data_vertical_horizontal_total) {
            @Override
            protected void convert(BaseViewHolder mHolder, DataVerticalHorizontalABean.TotalDataBean item,
                                   int position) {

                mHolder.setText(R.id.tv_item_data_total_name, item.getName());
                mHolder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_item_data_total_name, 0, item.getIconId(), 0, 0);
                mHolder.setText(R.id.tv_item_data_total_number, item.getData());
            }
        };
        gvsDataVerticalHorizontalTotal.setAdapter(adapter);


        // Label order here must match the order of the data sets in setData and setData2 and the
        // order of the entry lists. The same list is also given to chart2Adapter.
        List<String> chart1 = new ArrayList<>();
        chart1.add("浏览量");
        chart1.add("分享次数");
        chart1.add("评论次数");
        chart1.add("参与人数");
        chart1.add("优惠券领取次数");

        chart1Adapter = new CommonAdapter<String>(mContext, R.layout.adapter_item_data_vertical_horizontal_chart) {
            @Override
            protected void convert(ViewHolder mHolder, String item, int position) {
                // A true flag ticks the box; a false flag leaves the box in whatever checked state
                // the view already has.
                if (chart1State[position]) {
                    mHolder.setChecked(R.id.tv_item_data_vertical_horizontal_chart, true);
                }
                // Each of the five positions gets its own checkbox selector; positions beyond 4
                // keep the layout's default button.
                switch (position) {
                    case 0:
                        mHolder.setButtonDrawable(R.id.tv_item_data_vertical_horizontal_chart, R.drawable
                                .selector_checkbox_item_data_vertical_horizontal_chart1);
                        break;
                    case 1:
                        mHolder.setButtonDrawable(R.id.tv_item_data_vertical_horizontal_chart, R.drawable
                                .selector_checkbox_item_data_vertical_horizontal_chart2);
                        break;
                    case 2:
                        mHolder.setButtonDrawable(R.id.tv_item_data_vertical_horizontal_chart, R.drawable
                                .selector_checkbox_item_data_vertical_horizontal_chart3);
                        break;
                    case 3:
                        mHolder.setButtonDrawable(R.id.tv_item_data_vertical_horizontal_chart, R.drawable
                                .selector_checkbox_item_data_vertical_horizontal_chart4);
                        break;
                    case 4:
                        mHolder.setButtonDrawable(R.id.tv_item_data_vertical_horizontal_chart, R.drawable
                                .selector_checkbox_item_data_vertical_horizontal_chart5);
                        break;
                    default:
                        break;
                }
                mHolder.setText(R.id.tv_item_data_vertical_horizontal_chart, item);
                // The listener is registered with the row position and reports that position back.
                // The chart is updated first and the flag is recorded afterwards.
                mHolder.setOnCheckedChangeListener(R.id.tv_item_data_vertical_horizontal_chart, position, new
                        CommonOnCheckChangedListener() {
                            @Override
                            public void checkedChanged(CompoundButton compoundButton, boolean isChecked, int position) {
                                setDataChangeChart1(position, isChecked);
                                chart1State[position] = isChecked;
                            }
                        });
            }
        };
        chart1Adapter.addAllData(chart1);
        rvDataVerticalHorizontalChart1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,
                false));
        rvDataVerticalHorizontalChart1.setAdapter(chart1Adapter);


        chart2Adapter = new CommonAdapter<String>(mContext, R.layout.adapter_item_data_vertical_horizontal_chart) {
            @Override
            protected void convert(ViewHolder mHolder, String item, int position) {
                // Same binding as chart 1's row, but reading chart2State and toggling chart 2
                // through setDataChangeChart2.
                if (chart2State[position]) {
                    mHolder.setChecked(R.id.tv_item_data_vertical_horizontal_chart, true);
                }
                switch (position) {
                    case 0:
                        mHolder.setButtonDrawable(R.id.tv_item_data_vertical_horizontal_chart, R.drawable
                                .selector_checkbox_item_data_vertical_horizontal_chart1);
                        break;
                    case 1:
                        mHolder.setButtonDrawable(R.id.tv_item_data_vertical_horizontal_chart, R.drawable
                                .selector_checkbox_item_data_vertical_horizontal_chart2);
                        break;
                    case 2:
                        mHolder.setButtonDrawable(R.id.tv_item_data_vertical_horizontal_chart, R.drawable
                                .selector_checkbox_item_data_vertical_horizontal_chart3);
                        break;
                    case 3:
                        mHolder.setButtonDrawable(R.id.tv_item_data_vertical_horizontal_chart, R.drawable
                                .selector_checkbox_item_data_vertical_horizontal_chart4);
                        break;
                    case 4:
                        mHolder.setButtonDrawable(R.id.tv_item_data_vertical_horizontal_chart, R.drawable
                                .selector_checkbox_item_data_vertical_horizontal_chart5);
                        break;
                    default:
                        break;
                }
                mHolder.setText(R.id.tv_item_data_vertical_horizontal_chart, item);
                mHolder.setOnCheckedChangeListener(R.id.tv_item_data_vertical_horizontal_chart, position, new
                        CommonOnCheckChangedListener() {
                            @Override
                            public void checkedChanged(CompoundButton compoundButton, boolean isChecked, int position) {
                                setDataChangeChart2(position, isChecked);
                                chart2State[position] = isChecked;
                            }
                        });
            }
        };
        chart2Adapter.addAllData(chart1);
        rvDataVerticalHorizontalChart2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,
                false));
        rvDataVerticalHorizontalChart2.setAdapter(chart2Adapter);

    }

    /**
     * Needs chart 1 to hold data already, since getData() is dereferenced. Hiding swaps the
     * series' values for one entry at x = -1, y = 0, left of the axis minimum 0, so nothing of
     * that series shows. Showing reloads the stored list of the current week. Example: unticking
     * position 1 (shares) leaves data set 1 with only (-1, 0). notifyDataChanged recomputes the
     * data bounds, notifyDataSetChanged updates the chart, and invalidate redraws it.
     */
    private void setDataChangeChart1(int index, boolean visible) {
        LineDataSet dataSet = (LineDataSet) lcDataVerticalHorizontalChart1.getData().getDataSetByIndex
                (index);
        if (visible) {
            if (isThisWeek) {
                dataSet.setValues(thisWeekData.get(index));
            } else {
                dataSet.setValues(lastWeekData.get(index));
            }
        } else {
            ArrayList<Entry> entries = new ArrayList<>();
            entries.add(new Entry(-1, 0));
            dataSet.setValues(entries);
        }
        lcDataVerticalHorizontalChart1.getData().notifyDataChanged();
        lcDataVerticalHorizontalChart1.notifyDataSetChanged();
        lcDataVerticalHorizontalChart1.invalidate();
    }

    /**
     * Same hide and show scheme for chart 2, restoring from the single period list data because
     * chart 2 has no week choice.
     */
    private void setDataChangeChart2(int index, boolean visible) {
        LineDataSet dataSet = (LineDataSet) lcDataVerticalHorizontalChart2.getData().getDataSetByIndex
                (index);
        if (visible) {
            dataSet.setValues(data.get(index));
        } else {
            ArrayList<Entry> entries = new ArrayList<>();
            entries.add(new Entry(-1, 0));
            dataSet.setValues(entries);
        }
        lcDataVerticalHorizontalChart2.getData().notifyDataChanged();
        lcDataVerticalHorizontalChart2.notifyDataSetChanged();
        lcDataVerticalHorizontalChart2.invalidate();
    }

    /**
     * Runs on every response and reapplies all chart 1 settings before loading entryValues through
     * setData.
     */
    private void initLineChart(List<ArrayList<Entry>> entryValues, float maxNum) {

        // A zero maximum becomes 100 so an all-zero week still gets a usable y range; a maximum of
        // 37 gives a y-axis from 0 to 37.
        float yAxisMaximum = maxNum == 0 ? 100 : maxNum;

        // 触摸响应事件
        lcDataVerticalHorizontalChart1.setOnChartGestureListener(this);
        lcDataVerticalHorizontalChart1.setOnChartValueSelectedListener(this);
        // 图表的背景 false
        lcDataVerticalHorizontalChart1.setDrawGridBackground(false);
        // 描述
        lcDataVerticalHorizontalChart1.getDescription().setEnabled(false);
        // 触摸 可
        lcDataVerticalHorizontalChart1.setTouchEnabled(true);
        // 拖动可
        lcDataVerticalHorizontalChart1.setDragEnabled(true);
        // 缩放 可
        lcDataVerticalHorizontalChart1.setScaleEnabled(true);
        // 沿x/y轴缩放 true
        lcDataVerticalHorizontalChart1.setPinchZoom(true);
        // 设置markerView 点击后显示
        MyMarkerView mv = new MyMarkerView(this, R.layout.radar_markerview);
        mv.setChartView(lcDataVerticalHorizontalChart1);
        lcDataVerticalHorizontalChart1.setMarker(mv);

        XAxis xAxis = lcDataVerticalHorizontalChart1.getXAxis();
        // x轴的虚线
        xAxis.enableGridDashedLine(10f, 0f, 0f);
        // initWeekData places day i at x = i + 1, so a full week spans x 1 to 7, and 0 is a blank
        // left edge.
        xAxis.setAxisMaximum(7); // X轴最大值
        xAxis.setAxisMinimum(0f); // x轴最小值
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // x轴显示的位置
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String dayStr = "";
                // The value is truncated to an int, so 3.0 gives 周三 and 7.9 gives 周日; 0 and any
                // value from 8 up give an empty label.
                if (value < 8) {
                    switch ((int) value) {
                        case 1:
                            dayStr = "周一";
                            break;
                        case 2:
                            dayStr = "周二";
                            break;
                        case 3:
                            dayStr = "周三";
                            break;
                        case 4:
                            dayStr = "周四";
                            break;
                        case 5:
                            dayStr = "周五";
                            break;
                        case 6:
                            dayStr = "周六";
                            break;
                        case 7:
                            dayStr = "周日";
                            break;
                        default:
                            break;
                    }
                }

                return dayStr;
            }
        });

        YAxis leftAxis = lcDataVerticalHorizontalChart1.getAxisLeft(); // 获得左侧坐标轴
        leftAxis.removeAllLimitLines(); // 移除所有限制线

        leftAxis.setAxisMaximum(yAxisMaximum); // Y轴最大值
        leftAxis.setAxisMinimum(0f); // y轴最小值
        //y轴的虚线
        leftAxis.enableGridDashedLine(10f, 0f, 0f);


        leftAxis.setDrawZeroLine(false); // y轴的原点是否显示
        leftAxis.setDrawLimitLinesBehindData(true);// 是否显示在折线之后 false 显示在前


        // 右侧的 y 轴
        lcDataVerticalHorizontalChart1.getAxisRight().setEnabled(false);

        // Data is loaded after the axes are configured, then both axes animate over 2000 ms.
        setData(entryValues);

        // 动画
        lcDataVerticalHorizontalChart1.animateXY(2000, 2000);
    }

    /**
     * maximum is both chart 2's x-axis maximum and the upper bound for label lookups; xText is the
     * label suffix, 月 for years and 日 for days.
     */
    private void initLineChart2(final float maximum, float maxNum, final String
            xText, List<ArrayList<Entry>> entryValues) {

        float yAxisMaximum = maxNum == 0 ? 100 : maxNum;

        lcDataVerticalHorizontalChart2.setOnChartGestureListener(this);
        lcDataVerticalHorizontalChart2.setOnChartValueSelectedListener(this);
        lcDataVerticalHorizontalChart2.setDrawGridBackground(false);
        lcDataVerticalHorizontalChart2.getDescription().setEnabled(false);
        lcDataVerticalHorizontalChart2.setTouchEnabled(true);
        lcDataVerticalHorizontalChart2.setDragEnabled(true);
        lcDataVerticalHorizontalChart2.setScaleEnabled(true);
        lcDataVerticalHorizontalChart2.setPinchZoom(true);

        MyMarkerView mv = new MyMarkerView(this, R.layout.radar_markerview);
        mv.setChartView(lcDataVerticalHorizontalChart2);
        lcDataVerticalHorizontalChart2.setMarker(mv);

        XAxis xAxis = lcDataVerticalHorizontalChart2.getXAxis();
        // 12 for yearly views, the number of returned beans for month and custom views.
        xAxis.setAxisMaximum(maximum);
        xAxis.setAxisMinimum(0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // For 1 <= i <= maximum the label is the last two characters of bean i-1's date
                // plus xText, so a bean dated with a tail of "03" in a yearly view shows "03月".
                // This needs at least i beans and dates of two or more characters; x = 0 always
                // shows an empty label.
                int i = (int) value;
                String subDate = "";
                if (otherDataBeans != null && i > 0 && i <= maximum) {
                    String date = otherDataBeans.get(i - 1).getDate();
                    subDate = date.substring(date.length() - 2, date.length());
                }
                return i == 0 ? "" : subDate + xText;
            }
        });

        YAxis leftAxis = lcDataVerticalHorizontalChart2.getAxisLeft(); // 获得左侧坐标轴
        leftAxis.removeAllLimitLines(); // 移除所有限制线
        leftAxis.setAxisMaximum(yAxisMaximum); // Y轴最大值
        leftAxis.setAxisMinimum(0f); // y轴最小值
        leftAxis.setDrawZeroLine(false); // y轴的原点是否显示
        leftAxis.setDrawLimitLinesBehindData(true);// 是否显示在折线之后 false 显示在前

        // 右侧的 y 轴
        lcDataVerticalHorizontalChart2.getAxisRight().setEnabled(false);

        // Loads the series after the axis settings so the data is drawn with them, then animates
        // like chart 1.
        setData2(entryValues);

        // 动画
        lcDataVerticalHorizontalChart2.animateXY(2000, 2000);
    }

    /**
     * 设置数据
     */
    private void setData(List<ArrayList<Entry>> entryValues) {

        // Needs five entry lists, since indices 0 to 4 are read. When chart 1 already has data
        // sets they are kept and only their values are replaced, so colours, labels and the
        // index-to-checkbox mapping stay fixed. Otherwise five styled sets are built and attached.
        if (lcDataVerticalHorizontalChart1.getData() != null &&
                lcDataVerticalHorizontalChart1.getData().getDataSetCount() > 0) {

            sets[0] = (LineDataSet) lcDataVerticalHorizontalChart1.getData().getDataSetByIndex(0);
            sets[0].setValues(entryValues.get(0));
            sets[1] = (LineDataSet) lcDataVerticalHorizontalChart1.getData().getDataSetByIndex(1);
            sets[1].setValues(entryValues.get(1));
            sets[2] = (LineDataSet) lcDataVerticalHorizontalChart1.getData().getDataSetByIndex(2);
            sets[2].setValues(entryValues.get(2));
            sets[3] = (LineDataSet) lcDataVerticalHorizontalChart1.getData().getDataSetByIndex(3);
            sets[3].setValues(entryValues.get(3));
            sets[4] = (LineDataSet) lcDataVerticalHorizontalChart1.getData().getDataSetByIndex(4);
            sets[4].setValues(entryValues.get(4));

            lcDataVerticalHorizontalChart1.getData().notifyDataChanged();
            lcDataVerticalHorizontalChart1.notifyDataSetChanged();
        } else {

            // First build: each series gets its fixed label and a colour resolved from resources,
            // in the same order as the checkbox row.
            sets[0] = setLineDataSetStyle(entryValues.get(0), "浏览量",
                    ContextCompat.getColor(mContext, R.color.data_center_red));
            sets[1] = setLineDataSetStyle(entryValues.get(1), "分享次数",
                    ContextCompat.getColor(mContext, R.color.data_center_yellow));
            sets[2] = setLineDataSetStyle(entryValues.get(2), "评论次数",
                    ContextCompat.getColor(mContext, R.color.data_center_blue));
            sets[3] = setLineDataSetStyle(entryValues.get(3), "参与人数",
                    ContextCompat.getColor(mContext, R.color.data_center_green));
            sets[4] = setLineDataSetStyle(entryValues.get(4), "优惠券领取次数",
                    ContextCompat.getColor(mContext, R.color.data_center_purple));

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(sets[0]);
            dataSets.add(sets[1]);
            dataSets.add(sets[2]);
            dataSets.add(sets[3]);
            dataSets.add(sets[4]);

            LineData data = new LineData(dataSets);
            lcDataVerticalHorizontalChart1.setData(data);


            // The chart's own legend is turned off; the checkbox row shows the series names.
            Legend l = lcDataVerticalHorizontalChart1.getLegend();
            l.setDrawInside(false); // 是否在图表里面
            l.setEnabled(false);
        }
        // Every series is marked visible again and its box ticked, because new values were just
        // loaded into all five sets.
        for (int i = 0; i < chart1State.length; i++) {
            chart1State[i] = true;
        }
        // Rebinding the rows lets convert tick every box again, matching the flags just reset.
        chart1Adapter.notifyDataSetChanged();
    }

    /**
     * Same reuse-or-build logic as setData, for chart 2. Flags are reset only when existing sets
     * are reused; on the first build they still hold their initial true values.
     */
    private void setData2(List<ArrayList<Entry>> entryValues) {
        if (lcDataVerticalHorizontalChart2.getData() != null &&
                lcDataVerticalHorizontalChart2.getData().getDataSetCount() > 0) {

            sets2[0] = (LineDataSet) lcDataVerticalHorizontalChart2.getData().getDataSetByIndex(0);
            sets2[0].setValues(entryValues.get(0));
            sets2[1] = (LineDataSet) lcDataVerticalHorizontalChart2.getData().getDataSetByIndex(1);
            sets2[1].setValues(entryValues.get(1));
            sets2[2] = (LineDataSet) lcDataVerticalHorizontalChart2.getData().getDataSetByIndex(2);
            sets2[2].setValues(entryValues.get(2));
            sets2[3] = (LineDataSet) lcDataVerticalHorizontalChart2.getData().getDataSetByIndex(3);
            sets2[3].setValues(entryValues.get(3));
            sets2[4] = (LineDataSet) lcDataVerticalHorizontalChart2.getData().getDataSetByIndex(4);
            sets2[4].setValues(entryValues.get(4));

            lcDataVerticalHorizontalChart2.getData().notifyDataChanged();
            lcDataVerticalHorizontalChart2.notifyDataSetChanged();
            for (int i = 0; i < chart2State.length; i++) {
                chart2State[i] = true;
            }
            chart2Adapter.notifyDataSetChanged();
        } else {

            sets2[0] = setLineDataSetStyle(entryValues.get(0), "浏览量",
                    ContextCompat.getColor(mContext, R.color.data_center_red));
            sets2[1] = setLineDataSetStyle(entryValues.get(1), "分享次数",
                    ContextCompat.getColor(mContext, R.color.data_center_yellow));
            sets2[2] = setLineDataSetStyle(entryValues.get(2), "评论次数",
                    ContextCompat.getColor(mContext, R.color.data_center_blue));
            sets2[3] = setLineDataSetStyle(entryValues.get(3), "参与人数",
                    ContextCompat.getColor(mContext, R.color.data_center_green));
            sets2[4] = setLineDataSetStyle(entryValues.get(4), "优惠券领取次数",
                    ContextCompat.getColor(mContext, R.color.data_center_purple));

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(sets2[0]);
            dataSets.add(sets2[1]);
            dataSets.add(sets2[2]);
            dataSets.add(sets2[3]);
            dataSets.add(sets2[4]);

            LineData data = new LineData(dataSets);
            lcDataVerticalHorizontalChart2.setData(data);
            Legend l = lcDataVerticalHorizontalChart2.getLegend();
            l.setDrawInside(false); // 是否在图表里面
            l.setEnabled(false);
        }
    }


    /**
     * colorId is a resolved colour int, not a resource id; callers pass ContextCompat.getColor
     * results. Value text size 0 keeps point values from being labelled on the chart.
     */
    private LineDataSet setLineDataSetStyle(ArrayList<Entry> entries, String name, int colorId) {
        LineDataSet set = new LineDataSet(entries, name);
        set.setColor(colorId); // 折线的颜色
        set.setCircleColor(colorId);//小圆点颜色
        set.setLineWidth(1f);
        set.setCircleRadius(3f);
        set.setDrawCircleHole(false);
        set.setValueTextSize(0f);
        set.setDrawFilled(false);
        set.setFormSize(12.f);
        set.setForm(Legend.LegendForm.CIRCLE);
        return set;
    }

    @Override
    public void showErrorMsg(String msg) {
        // Presenter errors are shown as a toast; the charts keep whatever they last displayed.
        showToast(msg);
    }

    @Override
    public void dataStatisticsSuc(DataVerticalHorizontalABean bean) {

        // Order matters: the totals, then the week chart, then otherDataBeans is stored before
        // otherData so chart 2's formatter reads the new dates. getMax_min_num() must be present,
        // because both maxima come from it.
        initTotalData(bean.getTotal_data());

        initWeekData(bean.getWeek_data(), bean.getMax_min_num().getWeek_max_num());

        otherDataBeans = bean.getOther_data();
        otherData(otherDataBeans, bean.getMax_min_num().getOther_max_num());
    }

    private void initTotalData(DataVerticalHorizontalABean.TotalDataBean bean) {
        // The saved ad cost is turned into a string by concatenation before display.
        tvDataVerticalHorizontalThriftAdCosts.setText(bean.getThrift_ad_costs() + "");

        // Five display items in the fixed series order, each carrying its name, icon and count
        // from the response.
        List<DataVerticalHorizontalABean.TotalDataBean> beans = new ArrayList<>();

        //浏览量
        DataVerticalHorizontalABean.TotalDataBean totalDataBean1 = new DataVerticalHorizontalABean.TotalDataBean();
        totalDataBean1.setName("浏览量");
        totalDataBean1.setIconId(R.mipmap.icon_views_d);
        totalDataBean1.setData(bean.getVisits_num());
        beans.add(totalDataBean1);

        //分享次数
        DataVerticalHorizontalABean.TotalDataBean totalDataBean2 = new DataVerticalHorizontalABean.TotalDataBean();
        totalDataBean2.setName("分享次数");
        totalDataBean2.setIconId(R.mipmap.icon_share_d);
        totalDataBean2.setData(bean.getShare_num());
        beans.add(totalDataBean2);

        //评论次数
        DataVerticalHorizontalABean.TotalDataBean totalDataBean3 = new DataVerticalHorizontalABean.TotalDataBean();
        totalDataBean3.setName("评论次数");
        totalDataBean3.setIconId(R.mipmap.icon_comments_d);
        totalDataBean3.setData(bean.getComment_num());
        beans.add(totalDataBean3);

        //参与人数
        DataVerticalHorizontalABean.TotalDataBean totalDataBean4 = new DataVerticalHorizontalABean.TotalDataBean();
        totalDataBean4.setName("参与人数");
        totalDataBean4.setIconId(R.mipmap.icon_number_d);
        totalDataBean4.setData(bean.getJoin_num());
        beans.add(totalDataBean4);

        //优惠券领取次数
        DataVerticalHorizontalABean.TotalDataBean totalDataBean5 = new DataVerticalHorizontalABean.TotalDataBean();
        totalDataBean5.setName("优惠券领取次数");
        totalDataBean5.setIconId(R.mipmap.icon_coupons_d);
        totalDataBean5.setData(bean.getRecive_coupon_num());
        beans.add(totalDataBean5);

        // Clearing before adding keeps the grid at exactly five items across repeated queries.
        adapter.clearData();
        adapter.addAllData(beans);
    }

    private void initWeekData(DataVerticalHorizontalABean.WeekDataBean bean, float maxNum) {

        // isFrist is still true on the first response because otherData clears it only after this
        // method has run. Later responses clear both lists so each keeps exactly five entry lists.
        if (!isFrist) {
            thisWeekData.clear();
            lastWeekData.clear();
        }

        ArrayList<Entry> thisWeekVisits = new ArrayList<>();
        ArrayList<Entry> thisWeekShare = new ArrayList<>();
        ArrayList<Entry> thisWeekComment = new ArrayList<>();
        ArrayList<Entry> thisWeekJoin = new ArrayList<>();
        ArrayList<Entry> thisWeekReciveCoupon = new ArrayList<>();

        // Day i of a week becomes x = i + 1, so the first day lands on 周一 and the seventh on 周日.
        // Fewer days leave the right side of the 0-7 axis empty.
        int i = 0;
        for (; i < bean.getThis_week_data().size(); i++) {
            thisWeekVisits.add(new Entry(i + 1, bean.getThis_week_data().get(i).getVisits_num()));
            thisWeekShare.add(new Entry(i + 1, bean.getThis_week_data().get(i).getShare_num()));
            thisWeekComment.add(new Entry(i + 1, bean.getThis_week_data().get(i).getComment_num()));
            thisWeekJoin.add(new Entry(i + 1, bean.getThis_week_data().get(i).getJoin_num()));
            thisWeekReciveCoupon.add(new Entry(i + 1, bean.getThis_week_data().get(i).getRecive_coupon_num()));
        }

        thisWeekData.add(thisWeekVisits);
        thisWeekData.add(thisWeekShare);
        thisWeekData.add(thisWeekComment);
        thisWeekData.add(thisWeekJoin);
        thisWeekData.add(thisWeekReciveCoupon);


        ArrayList<Entry> lastWeekVisits = new ArrayList<>();
        ArrayList<Entry> lastWeekShare = new ArrayList<>();
        ArrayList<Entry> lastWeekComment = new ArrayList<>();
        ArrayList<Entry> lastWeekJoin = new ArrayList<>();
        ArrayList<Entry> lastWeekReciveCoupon = new ArrayList<>();

        for (i = 0; i < bean.getLast_week_data().size(); i++) {
            lastWeekVisits.add(new Entry(i + 1, bean.getLast_week_data().get(i).getVisits_num()));
            lastWeekShare.add(new Entry(i + 1, bean.getLast_week_data().get(i).getShare_num()));
            lastWeekComment.add(new Entry(i + 1, bean.getLast_week_data().get(i).getComment_num()));
            lastWeekJoin.add(new Entry(i + 1, bean.getLast_week_data().get(i).getJoin_num()));
            lastWeekReciveCoupon.add(new Entry(i + 1, bean.getLast_week_data().get(i).getRecive_coupon_num()));
        }

        // With both weeks stored, chart 1 is drawn with whichever week the tab currently selects,
        // so a refresh keeps the chosen tab.
        lastWeekData.add(lastWeekVisits);
        lastWeekData.add(lastWeekShare);
        lastWeekData.add(lastWeekComment);
        lastWeekData.add(lastWeekJoin);
        lastWeekData.add(lastWeekReciveCoupon);

        //以周为基础
        initLineChart(isThisWeek ? thisWeekData : lastWeekData, maxNum);
    }

    private void otherData(List<DataVerticalHorizontalABean.OtherDataBean> beans, float maxNum) {

        // As with the week lists, later responses clear data so it holds five entry lists; the
        // same list object is handed to chart 2 and read by setDataChangeChart2.
        if (!isFrist) {
            data.clear();
        }

        ArrayList<Entry> visits = new ArrayList<>();
        ArrayList<Entry> share = new ArrayList<>();
        ArrayList<Entry> comment = new ArrayList<>();
        ArrayList<Entry> join = new ArrayList<>();
        ArrayList<Entry> reciveCoupon = new ArrayList<>();

        // Bean i becomes x = i + 1, matching the formatter in initLineChart2, which reads bean
        // i-1's date for label i.
        for (int i = 0; i < beans.size(); i++) {
            visits.add(new Entry(i + 1, beans.get(i).getVisits_num()));
            share.add(new Entry(i + 1, beans.get(i).getShare_num()));
            comment.add(new Entry(i + 1, beans.get(i).getComment_num()));
            join.add(new Entry(i + 1, beans.get(i).getJoin_num()));
            reciveCoupon.add(new Entry(i + 1, beans.get(i).getRecive_coupon_num()));
        }

        data.add(visits);
        data.add(share);
        data.add(comment);
        data.add(join);
        data.add(reciveCoupon);

        // The first response always uses a 12-month axis. After that, IS_YEAR keeps 12 months,
        // while month and custom views size the axis to the bean count with 日 labels: a month
        // filter returning 30 beans gives an x-axis from 0 to 30.
        if (isFrist) {
            initLineChart2(12, maxNum, "月", data);
            isFrist = false;
        } else {
            switch (selectedType) {
                case IS_YEAR:
                    initLineChart2(12, maxNum, "月", data);
                    break;
                case IS_MONTH:
                    initLineChart2(beans.size(), maxNum, "日", data);
                    break;
                case IS_CUSTOM:
                    initLineChart2(beans.size(), maxNum, "日", data);
                    break;
                default:
                    showToast("数据筛选异常，请重试");
                    break;
            }
        }
    }

    /**
     * 触摸事件回调    开始触摸屏幕
     *
     * @param me
     * @param lastPerformedGesture
     */
    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    /**
     * 触摸事件回调    结束触摸
     *
     * @param me
     * @param lastPerformedGesture
     */
    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        if (lastPerformedGesture != ChartTouchListener.ChartGesture.SINGLE_TAP) {
        }
    }

    /**
     * 触摸事件回调    长按
     *
     * @param me
     */
    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    /**
     * Both charts send gestures here because initLineChart and initLineChart2 register this
     * activity. The empty bodies add nothing to the chart's own touch handling.
     */
    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }

    /**
     * 选中点   在数值点击时响应
     *
     * @param e
     * @param h
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    /**
     * 不选点   在取消数值点击时响应
     */
    @Override
    public void onNothingSelected() {

    }
}
