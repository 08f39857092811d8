/*
 * Builds a row of equal-width tabs, one per fragment, and keeps it in step with a ViewPager.
 * addTab appends to four parallel lists (fragments, params, icons, titles), so index i is both tab
 * i and page i. setViewPager gives those fragments to the pager through an adapter that reads the
 * same list. It also listens for page changes. The field current is the one selected index. A tap,
 * a page change and setViewPager all write it, and refreshTabs repaints every tab from it.
 */
package com.torvelio.dailu.widget;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏: one tab (icon over title) per page of a ViewPager, built in code. A tap on a tab asks
 * the OnSelectTabListener; when it allows, the pager shows that page and the tab turns to its
 * selected icon and colour.
 */
public class BottomNavBar extends LinearLayout {
    /**
     * Index i in these four lists belongs to tab i. addTab appends to all four together, which
     * keeps the indexes aligned.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<TabParam> tabParams = new ArrayList<>();
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    /**
     * These ARGB defaults apply until setTextColor runs: mid grey for unselected titles and darker
     * grey for the selected one.
     */
    private int normalColor = 0xFF999999;
    private int selectedColor = 0xFF333333;
    /**
     * The index of the selected tab starts at 0, so the first tab added is drawn selected before
     * any pager is set.
     */
    private int current;
    private ViewPager viewPager;
    private boolean smoothScroll;
    /**
     * This may stay null, and then every tap is allowed.
     */
    private OnSelectTabListener onSelectTabListener;

    public BottomNavBar(Context context) {
        this(context, null);
    }

    public BottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bar is horizontal so that the tabs, each with weight 1, share its width equally.
        setOrientation(HORIZONTAL);
    }

    /**
     * 设置文字颜色: colour resources of an unselected and of the selected tab's title.
     */
    public void setTextColor(@ColorRes int normal, @ColorRes int selected) {
        // The resources are resolved to colour values once here, and refreshTabs repaints the
        // titles that already exist.
        normalColor = ContextCompat.getColor(getContext(), normal);
        selectedColor = ContextCompat.getColor(getContext(), selected);
        refreshTabs();
    }

    public void addTab(Fragment fragment, TabParam tabParam) {
        // The tab's position is the list size before the add, e.g. 0 for the first tab and 2 for
        // the third. The click listener keeps this value.
        final int position = fragments.size();
        fragments.add(fragment);
        tabParams.add(tabParam);

        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        int padding = dp(4);
        tab.setPadding(0, padding, 0, padding);
        ImageView icon = new ImageView(getContext());
        // The icon is a 24dp square. refreshTabs sets its image, not this method.
        tab.addView(icon, new LayoutParams(dp(24), dp(24)));
        TextView title = new TextView(getContext());
        title.setText(tabParam.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tab.addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(position);
            }
        });
        // Width 0 with weight 1 means three tabs each take a third of the bar.
        addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        icons.add(icon);
        titles.add(title);
        // The new tab is painted at once, so it shows its normal or selected look without waiting
        // for a page change.
        refreshTabs();
    }

    /**
     * Gives the pager the added tabs' fragments. smoothScroll animates the page change on a tap.
     */
    public void setViewPager(FragmentManager fragmentManager, ViewPager viewPager, boolean smoothScroll,
                             OnSelectTabListener onSelectTabListener) {
        this.viewPager = viewPager;
        this.smoothScroll = smoothScroll;
        this.onSelectTabListener = onSelectTabListener;
        // The adapter reads the live fragments list, so page i is the fragment of tab i.
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Swipes in the pager also move the selection, not only taps on a tab.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                refreshTabs();
            }
        });
        // This takes the pager's current page, which need not be 0 if the pager was moved before.
        current = viewPager.getCurrentItem();
        refreshTabs();
    }

    private void selectTab(int position) {
        // A tap does nothing until setViewPager has run, or when the listener refuses the
        // position. With no listener, every tap goes through.
        if (viewPager == null || (onSelectTabListener != null && !onSelectTabListener.isSelectTab(position))) {
            return;
        }
        viewPager.setCurrentItem(position, smoothScroll);
        // The selection is set directly as well as through onPageSelected, because a tap on the
        // page already shown causes no page change.
        current = position;
        refreshTabs();
    }

    private void refreshTabs() {
        for (int i = 0; i < tabParams.size(); i++) {
            boolean selected = i == current;
            // The selected tab shows iconSelected and selectedColor, and every other tab shows
            // iconNormal and normalColor.
            icons.get(i).setImageResource(selected ? tabParams.get(i).iconSelected : tabParams.get(i).iconNormal);
            titles.get(i).setTextColor(selected ? selectedColor : normalColor);
            // The selected flag also lets a state-list colour or drawable on the title react.
            titles.get(i).setSelected(selected);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels for this screen: at density 2.0, 24dp gives 48px. The cast drops
        // any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * One tab: its title and the icons it shows unselected and selected.
     */
    public static class TabParam {
        /**
         * The tab's label, and two drawable resource ids for its unselected and selected icon.
         */
        private final String title;
        private final int iconNormal;
        private final int iconSelected;

        public TabParam(String title, @DrawableRes int iconNormal, @DrawableRes int iconSelected) {
            this.title = title;
            this.iconNormal = iconNormal;
            this.iconSelected = iconSelected;
        }
    }

    /**
     * This is asked before a tap is acted on. Swipes in the pager don't ask it.
     */
    public interface OnSelectTabListener {
        /**
         * @return true to let the tab at position be selected
         */
        boolean isSelectTab(int position);
    }
}
