package com.torvelio.dailu.ui.templatePlaza;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvelio.dailu.AppTestCase;
import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateMain.MainActivity;
import com.torvelio.dailu.ui.templatePlaza.fragment.PlazaFragment;

/** The plaza tests' start: the main screen's second tab (带鹿广场), signed in. */
abstract class PlazaTestCase extends AppTestCase {
    PlazaFragment plaza;

    /** Signs in, starts the main screen and taps its second tab. */
    void openPlaza() {
        signIn();
        MainActivity main = start(MainActivity.class);
        click(((ViewGroup) main.findViewById(R.id.act_main_bnb)).getChildAt(1));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PlazaFragment) plaza = (PlazaFragment) f;
        }
    }

    /** The page of a status tab: 0 进行中, 1 已终止, 2 已到期. */
    View page(int index) {
        return plaza.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.mViewPager + ":" + index).getView();
    }

    /** The backend's promotion with that id. */
    static JsonObject square(String id) {
        for (JsonElement e : backend.state().getAsJsonArray("squares")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

}
