/*
 * Drives the data centre screen end to end: each test signs in through open(), then reads the two
 * line charts and the five-tile grid straight from their views and adapters while it clicks week
 * switches, series toggles and the screening label. The private helpers share no state. filter()
 * and confirm() work as a pair: filter() opens the screening menu and returns the picker it leads
 * to, and confirm() presses that picker's submit view. The last test leaves for the monthly list
 * and the totals grid and checks them against this screen's first tile.
 */
package com.torvelio.dailu.ui.templateHome;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.torvelio.dailu.AppTestCase;
import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateHome.activity.DataMonthDataActivity;
import com.torvelio.dailu.ui.templateHome.activity.DataTotalDataActivity;
import com.torvelio.dailu.ui.templateHome.activity.DataVerticalHorizontalActivity;
import com.torvelio.dailu.ui.templateHome.bean.DataMonthDataABean;
import com.torvelio.dailu.ui.templateHome.bean.DataVerticalHorizontalABean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The data centre: this year on open, the weeks, the series switches, the three filters, and the
 * monthly data and all-time totals screens it opens. */
public class DataCentreTest extends AppTestCase {
    /**
     * The current year, the one the screen shows on open; expected dates and wheel indices are
     * computed from it.
     */
    private static final int YEAR = LocalDate.now().getYear();

    /**
     * Every test starts here, so each one gets a fresh signed-in session and a new screen.
     */
    private DataVerticalHorizontalActivity open() {
        signIn();
        return start(DataVerticalHorizontalActivity.class);
    }

    /**
     * Returns the y values, in entry order, of one data set of one chart, so point counts and sums
     * can be checked without reading the drawing.
     */
    private static List<Float> series(Activity a, int chart, int index) {
        LineDataSet set = (LineDataSet) ((LineChart) a.findViewById(chart)).getData().getDataSetByIndex(index);
        List<Float> ys = new ArrayList<>();
        for (Entry e : set.getValues()) ys.add(e.getY());
        return ys;
    }

    /**
     * Reads the string a tile's bean holds, not its rendered text; position 0 is the visit count
     * the tests parse as a long.
     */
    private static String tile(Activity a, int position) {
        ListAdapter grid = ((GridView) a.findViewById(R.id.gvs_data_vertical_horizontal_total)).getAdapter();
        return ((DataVerticalHorizontalABean.TotalDataBean) grid.getItem(position)).getData();
    }

    private static int tiles(Activity a) {
        return ((GridView) a.findViewById(R.id.gvs_data_vertical_horizontal_total)).getAdapter().getCount();
    }

    /**
     * Clicks the switch at a position of a chart's series row; at position 2 one click hides that
     * series and a second shows it again.
     */
    private static void toggle(Activity a, int row, int position) {
        click(((RecyclerView) a.findViewById(row)).getChildAt(position));
    }

    /**
     * Opens the screening menu and clicks the item whose text equals option, so the latest dialog
     * afterwards is the picker that item opened; if no item matches, the menu itself is returned.
     */
    private static Dialog filter(Activity a, String option) {
        click(a, R.id.tv_data_vertical_horizontal_screening_month);
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_items);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (option.equals(((TextView) items.getChildAt(i)).getText().toString())) click(items.getChildAt(i));
        }
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The picker's submit button is found by its "submit" tag on the window's decor view, not by
     * an id.
     */
    private static void confirm(Dialog picker) {
        click(picker.getWindow().getDecorView().findViewWithTag("submit"));
    }

    @Test
    public void openShowsThisYearAndTheWeeksWithTheirSeriesSwitches() {
        DataVerticalHorizontalActivity a = open();
        // Five tiles on open, and the ad saving must be a number with exactly two decimals, such
        // as 12.50.
        assertEquals(5, tiles(a));
        assertTrue(text(a, R.id.tv_data_vertical_horizontal_thrift_ad_costs).matches("\\d+\\.\\d\\d"));
        List<Float> months = series(a, R.id.lc_data_vertical_horizontal_chart2, 0);
        assertEquals(12, months.size());
        // The float sum is truncated to a long before comparing, so twelve months summing to
        // 1200.0 must match a tile reading 1200.
        float visits = 0;
        for (float v : months) visits += v;
        assertEquals("the year's visits are the sum of its months", (long) visits, Long.parseLong(tile(a, 0)));
        assertEquals("01月", ((LineChart) a.findViewById(R.id.lc_data_vertical_horizontal_chart2)).getXAxis().getFormattedLabel(1));

        List<Float> thisWeek = series(a, R.id.lc_data_vertical_horizontal_chart1, 0);
        assertEquals(7, thisWeek.size());
        // Series 2 is hidden before the week changes, so the checks below prove the week switch
        // brings it back.
        toggle(a, R.id.rv_data_vertical_horizontal_chart1, 2);
        click(a, R.id.tv_data_vertical_horizontal_last_week);
        List<Float> lastWeek = series(a, R.id.lc_data_vertical_horizontal_chart1, 0);
        assertNotEquals(thisWeek, lastWeek);
        // Last week must differ from this week and have visits on all seven days.
        for (float v : lastWeek) assertTrue("every day of last week has visits", v > 0);
        assertEquals(7, series(a, R.id.lc_data_vertical_horizontal_chart1, 2).size());
        assertTrue("a week switch shows every series and ticks its box",
                ((CheckBox) ((RecyclerView) a.findViewById(R.id.rv_data_vertical_horizontal_chart1)).getChildAt(2)).isChecked());
        // A year filter redraws the second chart; the first chart's chosen week must survive it.
        confirm(filter(a, "按年筛选"));
        assertEquals("a filter keeps the highlighted week", lastWeek, series(a, R.id.lc_data_vertical_horizontal_chart1, 0));
        click(a, R.id.tv_data_vertical_horizontal_this_week);
        assertEquals(thisWeek, series(a, R.id.lc_data_vertical_horizontal_chart1, 0));

        // Each row pairs a series switch row, its chart, and the point count of a shown series:
        // seven days for the week chart, twelve months for the second chart, which the year filter
        // above still selects.
        int[][] charts = {{R.id.rv_data_vertical_horizontal_chart1, R.id.lc_data_vertical_horizontal_chart1, 7},
                {R.id.rv_data_vertical_horizontal_chart2, R.id.lc_data_vertical_horizontal_chart2, 12}};
        for (int[] c : charts) {
            toggle(a, c[0], 2);
            // Hiding series 2 shrinks it to one point while series 1 keeps every point; toggling
            // again restores the full count.
            assertEquals("a hidden series keeps one point left of the axis", 1, series(a, c[1], 2).size());
            assertEquals(c[2], series(a, c[1], 1).size());
            toggle(a, c[0], 2);
            assertEquals(c[2], series(a, c[1], 2).size());
        }
    }

    @Test
    public void filtersByMonthYearAndRangeEachShowFiveTiles() {
        DataVerticalHorizontalActivity a = open();
        LocalDate today = LocalDate.now();

        // Confirming the month picker as it opens selects the current month, so the label and the
        // day count follow today.
        confirm(filter(a, "按月筛选"));
        assertEquals(today.format(DateTimeFormatter.ofPattern("yyyy年MM月数据")), text(a, R.id.tv_data_vertical_horizontal_screening_month));
        assertEquals(today.lengthOfMonth(), series(a, R.id.lc_data_vertical_horizontal_chart2, 0).size());
        assertEquals("01日", ((LineChart) a.findViewById(R.id.lc_data_vertical_horizontal_chart2)).getXAxis().getFormattedLabel(1));
        assertEquals(5, tiles(a));

        // The year wheel's indices count from 2018, so index YEAR - 1 - 2018 is last year, as the
        // label check below confirms.
        Dialog years = filter(a, "按年筛选");
        ((WheelView) years.getWindow().getDecorView().findViewWithTag("year")).turnTo(YEAR - 1 - 2018);
        confirm(years);
        assertEquals((YEAR - 1) + "年数据", text(a, R.id.tv_data_vertical_horizontal_screening_month));
        assertEquals(12, series(a, R.id.lc_data_vertical_horizontal_chart2, 0).size());
        assertEquals(5, tiles(a));

        Dialog range = filter(a, "自定义筛选");
        // Finishing the range picker untouched gives today as both start and end: a one-day range
        // with one point, whose value must equal the visit tile.
        click(range.findViewById(R.id.tv_finish));
        String day = today.toString();
        assertEquals(day + "/" + day, text(a, R.id.tv_data_vertical_horizontal_screening_month));
        assertEquals(1, series(a, R.id.lc_data_vertical_horizontal_chart2, 0).size());
        assertEquals(series(a, R.id.lc_data_vertical_horizontal_chart2, 0).get(0).longValue(), Long.parseLong(tile(a, 0)));
        assertEquals(5, tiles(a));

        // Wheel indices are zero-based: options2 at 1 makes the start month February, options5 at
        // 2 makes the end month March, and options6 at 4 makes the end day the fifth.
        range = filter(a, "自定义筛选");
        ((WheelView) range.findViewById(R.id.options2)).turnTo(1);
        ((WheelView) range.findViewById(R.id.options5)).turnTo(2);
        ((WheelView) range.findViewById(R.id.options6)).turnTo(4);
        click(range.findViewById(R.id.tv_finish));
        assertEquals("the dates the wheels show", YEAR + "-02-01/" + YEAR + "-03-05", text(a, R.id.tv_data_vertical_horizontal_screening_month));

        // An end year earlier than the start year is refused with a toast instead of being
        // applied.
        range = filter(a, "自定义筛选");
        ((WheelView) range.findViewById(R.id.options4)).turnTo(0); // the end in 2018, before the start
        click(range.findViewById(R.id.tv_finish));
        assertEquals("结束日期不能早于开始日期", toast());
    }

    @Test
    public void monthlyDataByYearAndAllTimeTotals() {
        DataVerticalHorizontalActivity a = open();
        // The title bar's right image opens the monthly list; next() returns the activity that
        // click started.
        click(a, R.id.title_bar_right_img);
        Activity monthly = next();
        assertEquals(DataMonthDataActivity.class, monthly.getClass());
        ListView rows = monthly.findViewById(R.id.data_month_data_list);
        // One row per month so far this year, the first being January of this year.
        assertEquals(LocalDate.now().getMonthValue(), rows.getAdapter().getCount());
        DataMonthDataABean first = (DataMonthDataABean) rows.getAdapter().getItem(0);
        assertEquals(YEAR + "-01", first.getDate());
        assertEquals(first.getDate(), text(rows.getChildAt(0), R.id.data_month_data_list_item_month));
        assertEquals(first.getValue(), text(rows.getChildAt(0), R.id.data_month_data_list_item_money));

        // The right text opens the year picker; picking last year replaces the rows with all
        // twelve months, the last being December.
        click(monthly, R.id.title_bar_right_tv);
        Dialog years = ShadowDialog.getLatestDialog();
        ((WheelView) years.getWindow().getDecorView().findViewWithTag("year")).turnTo(YEAR - 1 - 2018);
        confirm(years);
        assertEquals("another year replaces the rows", 12, rows.getAdapter().getCount());
        assertEquals((YEAR - 1) + "-12", ((DataMonthDataABean) rows.getAdapter().getItem(11)).getDate());

        // The data centre is still available after the monthly list opened, and its title opens
        // the all-time totals.
        click(a, R.id.rl_data_vertical_horizontal_title);
        Activity totals = next();
        assertEquals(DataTotalDataActivity.class, totals.getClass());
        GridView grid = totals.findViewById(R.id.data_total_data_grid);
        // Six cells: cell 0 is the all-time visit count, which must be at least this year's visit
        // tile, and cell 5 has an empty name.
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals("浏览量", text(grid.getChildAt(0), R.id.data_total_data_grid_item_name));
        assertTrue("all time holds this year", Long.parseLong(text(grid.getChildAt(0), R.id.data_total_data_grid_item_number))
                >= Long.parseLong(tile(a, 0)));
        assertEquals("", text(grid.getChildAt(5), R.id.data_total_data_grid_item_name));
        assertTrue(text(totals, R.id.tv_data_total_data).matches("\\d+\\.\\d\\d"));
    }
}
