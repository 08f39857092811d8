package com.torvelio.dailu.ui.templateMine;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.torvelio.dailu.AppTestCase;
import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateMain.MainActivity;
import com.torvelio.dailu.ui.templateMine.fragment.MineFragment;

import org.robolectric.shadows.ShadowDialog;

/** Helpers of the Mine tab's tests. */
abstract class MineTestCase extends AppTestCase {

    /** Signs in, starts the main screen and taps its fourth tab (个人中心). */
    MineFragment openMineTab() {
        signIn();
        MainActivity main = start(MainActivity.class);
        click(((ViewGroup) main.findViewById(R.id.act_main_bnb)).getChildAt(3));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        throw new AssertionError("no Mine tab");
    }

    /** The row view a list shows at this position. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The user scrolls the list to its end (up a little first, so the scroll moves). */
    static void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, -50);
        list.scrollBy(0, 100000);
        idle();
    }

    static View row(Activity activity, int listId, int position) {
        return row((RecyclerView) activity.findViewById(listId), position);
    }

    static int rows(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Taps a shown dialog's view. */
    static void tapDialog(int id) {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }
}
