/*
 * Builds the app's date, time and region pickers as static helpers on top of the PickerView wheel
 * library. Each time picker reads today's year, month and day, sets a start and an end Calendar,
 * and configures a TimePickerBuilder. Some of these methods return the picker for the caller to
 * show; others show it at once. Region data loads asynchronously: startParse posts a message to
 * MyHandler, which starts a background thread that parses an asset file into three index-aligned
 * static lists and then posts success, setting isLoaded. showArea reads those lists, and Customize
 * builds a six-wheel start/end date dialog whose chosen range goes to a subclass.
 */
package com.torvelio.dailu.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.torvelio.dailu.R;
import com.torvelio.dailu.utils.bean.ProvinceBean;
import com.yang.base.utils.date.DateUtil;
import com.yang.base.widgets.dialog.BaseDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;

public abstract class PickerViewUtils {
    /**
     * Holds the last picker built by getDatePicker or getTimePicker; each call replaces it. The
     * methods that return their picker do not store it here.
     */
    private static TimePickerView mTimePicker;
    /**
     * Only the MSG_LOAD_SUCCESS branch of MyHandler assigns this, setting it to true, so it marks
     * that the region lists have been filled at least once.
     */
    public static boolean isLoaded = false;

    /**
     * Created by the first startParse call and reused afterwards, so every message goes to the
     * looper of the thread that made that first call.
     */
    private static MyHandler myHandler;
    /**
     * Message codes: the first starts parsing, and the other two report the outcome back to the
     * handler.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Assigned only in the MyHandler constructor; initJsonData reads the asset file through it.
     */
    private static Context mContext;
    /**
     * Set when the first load request is handled and never cleared in this class, so at most one
     * parsing thread is started while the class stays loaded.
     */
    private static Thread thread;


    /**
     * Builds a year-only picker ranging from 1 January 2018 to 31 December of the current year
     * plus ten, opening on the current date; in 2024 the range is 2018 to 2034. It returns the
     * picker unshown, with isDialog(false).
     */
    public static TimePickerView showYear(Context context, OnTimeSelectListener onTimeSelectListener) {



        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectDate = Calendar.getInstance();
        long time = System.currentTimeMillis();
        int y = Integer.valueOf(DateUtil.timeStamp2Strtime2(time + "", "yyyy"));
        int M = Integer.valueOf(DateUtil.timeStamp2Strtime2(time + "", "MM")) - 1;
        int d = Integer.valueOf(DateUtil.timeStamp2Strtime2(time + "", "dd")) + 1;
        // Calendar months are zero-based, so the start is pinned to 1 January 2018 whatever today
        // is.
        startDate.set(2018, Calendar.JANUARY, 1);
        // The end is the last day of the year ten years ahead, e.g. 31 December 2034 when today
        // falls in 2024.
        endDate.set(y + 10, Calendar.DECEMBER, 31);
        return new TimePickerBuilder(context, onTimeSelectListener)
                .setType(new boolean[]{true, false, false, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("年份筛选")//标题文字
                .setCancelColor(ContextCompat.getColor(context, R.color.white))//取消按钮文字颜色
                .setSubmitColor(ContextCompat.getColor(context, R.color.white))//确定按钮文字颜色
                .setTitleColor(ContextCompat.getColor(context, R.color.white))//标题文字颜色
                .setTitleBgColor(ContextCompat.getColor(context, R.color.tab_color))//标题背景颜色
                .setGravity(Gravity.CENTER)
                .setContentTextSize(16)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setDate(selectDate)
                .setRangDate(startDate, endDate)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }
    /**
     * Same range and styling as showYear, but it enables both the year and the month wheels and
     * uses its own title.
     */
    public static TimePickerView showYearMonth(Context context, OnTimeSelectListener onTimeSelectListener) {



        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectDate = Calendar.getInstance();
        long time = System.currentTimeMillis();
        int y = Integer.valueOf(DateUtil.timeStamp2Strtime2(time + "", "yyyy"));
        int M = Integer.valueOf(DateUtil.timeStamp2Strtime2(time + "", "MM")) - 1;
        int d = Integer.valueOf(DateUtil.timeStamp2Strtime2(time + "", "dd")) + 1;
        startDate.set(2018, Calendar.JANUARY, 1);
        endDate.set(y + 10, Calendar.DECEMBER, 31);
        return new TimePickerBuilder(context, onTimeSelectListener)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("月份筛选")//标题文字
                .setCancelColor(ContextCompat.getColor(context, R.color.white))//取消按钮文字颜色
                .setSubmitColor(ContextCompat.getColor(context, R.color.white))//确定按钮文字颜色
                .setTitleColor(ContextCompat.getColor(context, R.color.white))//标题文字颜色
                .setTitleBgColor(ContextCompat.getColor(context, R.color.tab_color))//标题背景颜色
                .setGravity(Gravity.CENTER)
                .setContentTextSize(16)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setDate(selectDate)
                .setRangDate(startDate, endDate)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    /**
     * Builds a year-to-minute picker whose earliest allowed value is today and returns it without
     * showing it. Because Calendar.set with year, month and date leaves the other fields alone,
     * the start keeps the current time of day from getInstance.
     */
    public static TimePickerView getNowDateTimePicker(Context context, OnTimeSelectListener onTimeSelectListener) {

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        long time = System.currentTimeMillis();
        int y = Integer.valueOf(DateUtil.timeStamp2Strtime2(time + "", "yyyy"));
        // The month string is shifted down by one to fit Calendar's zero-based months, e.g. "03"
        // becomes 2, which is Calendar.MARCH.
        int M = Integer.valueOf(DateUtil.timeStamp2Strtime2(time + "", "MM")) - 1;
        int d = Integer.valueOf(DateUtil.timeStamp2Strtime2(time + "", "dd"));
        startDate.set(y, M, d);
        endDate.set(y + 10, Calendar.DECEMBER, 31);
        return new TimePickerBuilder(context, onTimeSelectListener)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setCancelColor(ContextCompat.getColor(context, R.color.gray))//取消按钮文字颜色
                .setSubmitColor(ContextCompat.getColor(context, R.color.gray))//确定按钮文字颜色
                .setGravity(Gravity.CENTER)
                .setContentTextSize(16)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setRangDate(startDate, endDate)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
    }

        /**
         * Identical to getNowDateTimePicker except that the range starts tomorrow, because the day
         * value below is one past today.
         */
        public static TimePickerView getDateTimePicker(Context context, OnTimeSelectListener onTimeSelectListener) {

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        long time = System.currentTimeMillis();
        int y = Integer.valueOf(DateUtil.timeStamp2Strtime2(time + "", "yyyy"));
        int M = Integer.valueOf(DateUtil.timeStamp2Strtime2(time + "", "MM")) - 1;
        // Adding one can exceed the month length; the default lenient Calendar rolls it over, e.g.
        // set(2024, 2, 32) on 31 March gives 1 April.
        int d = Integer.valueOf(DateUtil.timeStamp2Strtime2(time + "", "dd"))+1;
        startDate.set(y, M, d);
        endDate.set(y + 10, Calendar.DECEMBER, 31);
        return new TimePickerBuilder(context, onTimeSelectListener)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setCancelColor(ContextCompat.getColor(context, R.color.gray))//取消按钮文字颜色
                .setSubmitColor(ContextCompat.getColor(context, R.color.gray))//确定按钮文字颜色
                .setGravity(Gravity.CENTER)
                .setContentTextSize(16)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setRangDate(startDate, endDate)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
    }

    /**
     * Builds a year, month and day picker starting tomorrow, stores it in mTimePicker and shows it
     * immediately. The caller gets the selection only through the listener.
     */
    public static void getDatePicker(Context context, OnTimeSelectListener onTimeSelectListener) {

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        long time = System.currentTimeMillis();
        int y = Integer.valueOf(DateUtil.timeStamp2Strtime2(time + "", "yyyy"));
        int M = Integer.valueOf(DateUtil.timeStamp2Strtime2(time + "", "MM")) - 1;
        int d = Integer.valueOf(DateUtil.timeStamp2Strtime2(time + "", "dd"))+1;
        startDate.set(y, M, d);
        endDate.set(y + 10, Calendar.DECEMBER, 31);
        mTimePicker = new TimePickerBuilder(context, onTimeSelectListener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setCancelColor(ContextCompat.getColor(context, R.color.gray))//取消按钮文字颜色
                .setSubmitColor(ContextCompat.getColor(context, R.color.gray))//确定按钮文字颜色
                .setGravity(Gravity.CENTER)
                .setContentTextSize(16)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setRangDate(startDate, endDate)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        mTimePicker.show();
    }

    /**
     * Shows an hour and minute picker at once, with no date range, and puts ":" as the label after
     * the hour wheel.
     */
    public static void getTimePicker(Context context, OnTimeSelectListener onTimeSelectListener) {
        mTimePicker = new TimePickerBuilder(context, onTimeSelectListener)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setCancelColor(ContextCompat.getColor(context, R.color.gray))//取消按钮文字颜色
                .setSubmitColor(ContextCompat.getColor(context, R.color.gray))//确定按钮文字颜色
                .setGravity(Gravity.CENTER)
                .setContentTextSize(16)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setLabel("", "", "", ":", "", "")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        mTimePicker.show();
    }

    /**
     * Routes the load-related messages. It is built with the no-argument Handler constructor,
     * which binds to the current thread's Looper, so it must be created on a thread that has one,
     * such as the main thread.
     */
    @SuppressLint("HandlerLeak")
    public static class MyHandler extends Handler {

        /**
         * Stores the context in the static mContext, which the background parse later uses to open
         * the asset.
         */
        public MyHandler(Context context) {
            mContext = context;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        // 写子线程中的操作,解析省市区数据
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs off the handler's thread; when parsing finishes it reports
                                // back with MSG_LOAD_SUCCESS through myHandler.
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // This runs on the handler's looper thread, after the background thread has
                    // built the lists.
                    isLoaded = true;
                    break;

                // No action on failure; isLoaded keeps whatever value it had.
                case MSG_LOAD_FAILED:

                    break;
            }
        }
    }

    /**
     * Requests the region data load. Only the first call's context is kept, because the handler,
     * and with it mContext, is created once.
     */
    public static void startParse(Context context) {
        if (myHandler == null) {
            myHandler = new MyHandler(context);
        }
        // The message is handled later on the handler's looper, so parsing starts after this
        // method returns and the lists are not ready yet.
        myHandler.sendEmptyMessage(MSG_LOAD_DATA);//通知Handler去执行解析操作
    }


    //省市区三级数据
    public static ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    /**
     * These three lists are aligned by index: options2Items.get(i) holds the city names of
     * province i in options1Items, and options3Items.get(i).get(c) holds the areas of city c in
     * that province.
     */
    public static ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    public static ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();


    /**
     * Builds a fresh three-level options picker on each call from the current static lists and
     * shows it. A tap outside does not dismiss it; isLoaded tells whether the lists have been
     * filled.
     */
    public static void showArea(Context context, OnOptionsSelectListener onOptionsSelectListener) {
        //条件选择器
        OptionsPickerView mOptionsPicker = new OptionsPickerBuilder(context, onOptionsSelectListener)
                .setTitleText("城市选择")
                .setCancelColor(ContextCompat.getColor(context, R.color.gray))//取消按钮文字颜色
                .setSubmitColor(ContextCompat.getColor(context, R.color.gray))//确定按钮文字颜色
                .setOutSideCancelable(false)
                .build();
        // Passing the three linked lists makes the second and third wheels follow the index chosen
        // in the wheel before them.
        mOptionsPicker.setPicker(options1Items, options2Items, options3Items);//三级选择器
        mOptionsPicker.show();
    }





    /**
     * Runs on the background thread: it reads the asset, parses the provinces, builds the city and
     * area lists, then posts MSG_LOAD_SUCCESS.
     */
    private static void initJsonData() {//解析数据
        ArrayList<ProvinceBean> jsonBean = null;
        InputStreamReader isr = null;

        try {
            // Reads the asset as UTF-8 so that non-ASCII region names decode correctly.
            isr = new InputStreamReader(mContext.getAssets().open("province.json"), "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            StringBuilder builder = new StringBuilder();
            String line;
            // readLine drops line breaks, so the whole file becomes one string before it is
            // parsed.
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
            br.close();
            isr.close();
            jsonBean = parseData(builder.toString());//用Gson 转成实体
        } catch (IOException e) {
            e.printStackTrace();

        }

        options1Items = jsonBean;

        // For each province, this collects its city names for the second wheel and one area list
        // per city for the third wheel.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCity().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表


                // A city with a null or empty area list gets one empty-string entry, so every city
                // still has exactly one non-empty list in the third level.
                if (jsonBean.get(i).getCity().get(c).getArea() == null
                        || jsonBean.get(i).getCity().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCity().get(c).getArea());
                }

                // This adds one entry per city, in the same order as CityList, which keeps the
                // second and third levels aligned.
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        // Posted from the background thread, so the handler sets isLoaded on its own looper
        // thread.
        myHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Parses a JSON array of province objects into beans. If any exception occurs, it posts
     * MSG_LOAD_FAILED and returns the entries already parsed, which may be none.
     */
    public static ArrayList<ProvinceBean> parseData(String result) {//Gson 解析
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each element is turned back into its JSON text and mapped by Gson. A non-object
                // element yields null from optJSONObject, and the exception that follows lands in
                // the catch below.
                ProvinceBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();

            myHandler.sendEmptyMessage(MSG_LOAD_FAILED);//Json 解析失败
        }
        return detail;
    }

    /**
     * Subclasses supply customizeText to receive a date range chosen in a six-wheel dialog: start
     * year, month and day, then end year, month and day.
     */
    public static abstract class Customize {
        /**
         * Leap flags for the start and end years; only the matching month listener reads each one,
         * when it rebuilds its day list.
         */
        private boolean isStartLeapYear;
        private boolean isEndLeapYear;

        /**
         * Builds the range dialog, fills and wires the wheels, and returns it without showing it.
         */
        public BaseDialog text(Context context) {
            // Current selections as strings: slots 0 to 2 hold the start year, month and day, and
            // slots 3 to 5 hold the end.
            final String[] text = new String[6];
            BaseDialog dialog = new BaseDialog(context) {
                @Override
                public int getLayoutResId() {
                    return R.layout.pickerview_custom_options;
                }
            };

            // Cancel closes the dialog without calling customizeText.
            dialog.findViewById(R.id.tv_cancel).setOnClickListener((v) -> dialog.dismiss());
            dialog.findViewById(R.id.tv_finish).setOnClickListener((v) -> {
                // Joins the six selections as start and end separated by "/", e.g.
                // "2024-03-05/2024-04-10", then hands the result to the subclass.
                String dataSection = text[0] + "-" + text[1] + "-" + text[2] + "/" + text[3] + "-" + text[4] + "-" + text[5];
                customizeText(dataSection);
                dialog.dismiss();
            });
            WheelView one = (WheelView) dialog.findViewById(R.id.options1);
            WheelView two = (WheelView) dialog.findViewById(R.id.options2);
            WheelView three = (WheelView) dialog.findViewById(R.id.options3);
            WheelView four = (WheelView) dialog.findViewById(R.id.options4);
            WheelView five = (WheelView) dialog.findViewById(R.id.options5);
            WheelView six = (WheelView) dialog.findViewById(R.id.options6);

            one.setCyclic(false);
            two.setCyclic(false);
            three.setCyclic(false);
            four.setCyclic(false);
            five.setCyclic(false);
            six.setCyclic(false);

            // One timestamp feeds all three fields, so year, month and day come from the same
            // instant.
            String timeSimple = System.currentTimeMillis() + "";
            String year = DateUtil.timeStamp2Strtime2(timeSimple, "yyyy");
            String month = DateUtil.timeStamp2Strtime2(timeSimple, "MM");
            String day = DateUtil.timeStamp2Strtime2(timeSimple, "dd");

            final List<String> years = new ArrayList<>();
            final List<String> months = new ArrayList<>();
            final List<String> days = new ArrayList<>();

            // Years from 2018 up to the year before the current one; in 2024 this adds 2018 to
            // 2023, and in 2018 or earlier it adds nothing.
            for (int a = 0; a < (Integer.valueOf(year) - 2018); a++) {
                years.add((a+2018) + "");
            }
            // Then the current year and the nine after it; in 2024 the list ends at 2033, with 16
            // entries in total.
            for (int a = 0; a < 10; a++) {
                years.add((Integer.valueOf(year) + a) + "");
            }
            // Months are zero-padded, "01" to "12", so they match the "MM" strings read above.
            for (int a = 0; a < 9; a++) {
                months.add("0" + (a + 1));
            }
            months.add("10");
            months.add("11");
            months.add("12");
            // Day strings "01" to "31", zero-padded below 10 to match "dd".
            for (int a = 0; a < 31; a++) {
                if (a < 9) {
                    days.add("0" + (a + 1));
                } else {
                    days.add((a + 1) + "");
                }
            }
            // The end day wheel has its own list, so rebuilding one day wheel leaves the other.
            final List<String> endDays = new ArrayList<>(days);
            // Both the start and the end begin as today, so pressing finish without turning any
            // wheel yields today-to-today.
            text[0] = year;
            text[1] = month;
            text[2] = day;
            text[3] = year;
            text[4] = month;
            text[5] = day;
            // The year and month lists are shared by the start and end wheels because they never
            // change; only the day lists are rebuilt.
            one.setAdapter(new ArrayWheelAdapter<>(years));
            two.setAdapter(new ArrayWheelAdapter<>(months));
            three.setAdapter(new ArrayWheelAdapter<>(days));
            four.setAdapter(new ArrayWheelAdapter<>(years));
            five.setAdapter(new ArrayWheelAdapter<>(months));
            six.setAdapter(new ArrayWheelAdapter<>(endDays));

            one.setTextSize(14);
            two.setTextSize(14);
            three.setTextSize(14);
            four.setTextSize(14);
            five.setTextSize(14);
            six.setTextSize(14);

            // Each loop finds today's string in its list and moves both the start and end wheels
            // to it.
            for (int i = 0; i < years.size(); i++) {
                if (year.equals(years.get(i))) {
                    one.setCurrentItem(i);
                    four.setCurrentItem(i);
                }
            }
            for (int i = 0; i < months.size(); i++) {
                if (month.equals(months.get(i))) {
                    two.setCurrentItem(i);
                    five.setCurrentItem(i);
                }
            }
            for (int i = 0; i < days.size(); i++) {
                if (day.equals(days.get(i))) {
                    three.setCurrentItem(i);
                    six.setCurrentItem(i);
                }
            }
            // Both wheels open on the current year, so its leap flag holds until a year is turned.
            isStartLeapYear = isEndLeapYear = (Integer.valueOf(year) % 4 == 0) && (Integer.valueOf(year) % 100) != 0;


            // Updates only the start year and its leap flag; the day wheel is rebuilt only when a
            // month is next selected.
            one.setOnItemSelectedListener((index) -> {

                text[0] = years.get(index);

                int y = Integer.valueOf(text[0]);

                // The year counts as leap when divisible by 4 but not by 100, e.g. 2024 gives true
                // and 2100 gives false.
                if ((y % 4 == 0) && (y % 100) != 0) {
                    isStartLeapYear = true;

                } else {
                    isStartLeapYear = false;

                }

            });
            // Rebuilds the start day wheel to the length of the chosen month: 31, 30, or 28/29 for
            // February depending on isStartLeapYear.
            two.setOnItemSelectedListener((index) -> {
                // The same days list is read by the start day listener, so it is cleared and
                // refilled in place rather than replaced.
                days.clear();

                text[1] = months.get(index);
                switch (text[1]) {
                    case "01":
                    case "03":
                    case "05":
                    case "07":
                    case "08":
                    case "10":
                    case "12":
                        for (int i = 0; i < 31; i++) {
                            if (i < 9) {
                                days.add("0" + (i + 1));
                            } else {
                                days.add((i + 1) + "");
                            }
                        }
                        three.setAdapter(new ArrayWheelAdapter<>(days));
                        break;
                    case "04":
                    case "06":
                    case "09":
                    case "11":
                        for (int i = 0; i < 30; i++) {
                            if (i < 9) {
                                days.add("0" + (i + 1));
                            } else {
                                days.add((i + 1) + "");
                            }
                        }
                        three.setAdapter(new ArrayWheelAdapter<>(days));
                        break;
                    case "02":
                        if (isStartLeapYear) {
                            for (int i = 0; i < 29; i++) {
                                if (i < 9) {
                                    days.add("0" + (i + 1));
                                } else {
                                    days.add((i + 1) + "");
                                }
                            }
                        } else {
                            for (int i = 0; i < 28; i++) {
                                if (i < 9) {
                                    days.add("0" + (i + 1));
                                } else {
                                    days.add((i + 1) + "");
                                }
                            }
                        }
                        three.setAdapter(new ArrayWheelAdapter<>(days));
                        break;

                }
                // After each rebuild the wheel goes back to its first entry and the stored day
                // becomes "01", so a day past the new month's end cannot stay selected.
                three.setCurrentItem(0);
                text[2] = days.get(0);
            });
            // Reads from the start days list, which the start month listener rebuilds.
            three.setOnItemSelectedListener((index) -> {
                text[2] = days.get(index);
            });


            // Mirrors the start year listener for the end year and isEndLeapYear.
            four.setOnItemSelectedListener((index) -> {

                text[3] = years.get(index);

                int y = Integer.valueOf(text[3]);

                if ((y % 4 == 0) && (y % 100) != 0) {
                    isEndLeapYear = true;

                } else {
                    isEndLeapYear = false;

                }

            });
            // Rebuilds the end day wheel, zero-padded like the start day wheel.
            five.setOnItemSelectedListener((index) -> {
                // Cleared in place because the end day listener reads this same list.
                endDays.clear();
                text[4] = months.get(index);
                switch (text[4]) {
                    case "01":
                    case "03":
                    case "05":
                    case "07":
                    case "08":
                    case "10":
                    case "12":
                        for (int i = 0; i < 31; i++) {
                            // Pads days 1 to 9 with a leading zero: when i is 0, the entry is
                            // "01"; when i is 9, it is "10".
                            endDays.add((i < 9 ? "0" : "") + (i + 1));
                        }
                        six.setAdapter(new ArrayWheelAdapter<>(endDays));
                        break;
                    case "04":
                    case "06":
                    case "09":
                    case "11":
                        for (int i = 0; i < 30; i++) {
                            endDays.add((i < 9 ? "0" : "") + (i + 1));
                        }
                        six.setAdapter(new ArrayWheelAdapter<>(endDays));
                        break;
                    case "02":
                        if (isEndLeapYear) {
                            for (int i = 0; i < 29; i++) {
                                endDays.add((i < 9 ? "0" : "") + (i + 1));
                            }
                        } else {
                            for (int i = 0; i < 28; i++) {
                                endDays.add((i < 9 ? "0" : "") + (i + 1));
                            }
                        }
                        six.setAdapter(new ArrayWheelAdapter<>(endDays));
                        break;
                }
                // Resets the end day to "01" after every month change, as on the start side.
                six.setCurrentItem(0);
                text[5] = endDays.get(0);

            });
            // The index points into endDays, which matches the adapter most recently set on this
            // wheel.
            six.setOnItemSelectedListener((index) -> {
                text[5] = endDays.get(index);
            });

            // The dialog is anchored at the bottom of the screen; callers show it themselves.
            dialog.setGravity(Gravity.BOTTOM);
            return dialog;
        }

        /**
         * Called only by the finish button, with the joined "start/end" string built from the six
         * selections.
         */
        public abstract void customizeText(String text);
    }
}
