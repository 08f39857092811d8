/*
 * Hosts the app's four bottom tabs in a pager and, after setup, asks its MainPresenter for a
 * version check. A successful reply comes back through versionUpdatingSuc, which may offer an
 * upgrade dialog, and a failure comes back as a toast through showErrorMsg. The back key exits the
 * app only on a second press within two seconds, tracked by the isExit flag and a delayed reset
 * posted to mHandler.
 */
package com.torvelio.dailu.ui.templateMain;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.KeyEvent;

import butterknife.BindView;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateGoodsManage.fragment.GoodsManageFragment;
import com.torvelio.dailu.ui.templateHome.fragment.HomeFragment;
import com.torvelio.dailu.ui.templateMain.bean.VersionBean;
import com.torvelio.dailu.ui.templateMain.contract.MainContract;
import com.torvelio.dailu.ui.templateMain.presenter.MainPresenter;
import com.torvelio.dailu.ui.templateMine.fragment.MineFragment;
import com.torvelio.dailu.ui.templatePlaza.fragment.PlazaFragment;
import com.torvelio.dailu.widget.BottomNavBar;
import com.yang.base.base.BaseActivity;
import com.yang.base.swipeBack.ActivityLifecycleManage;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.versionUpdate.AppUpdate;
import com.yang.base.widgets.NoScrollViewPager;
import com.yang.base.widgets.dialog.PromptDialog;

public class MainActivity extends BaseActivity<MainContract.Presenter> implements MainContract.View {
    @BindView(R.id.act_main_vp)
    NoScrollViewPager act_main_vp;
    @BindView(R.id.act_main_bnb)
    BottomNavBar act_main_bnb;
    // 再次点击退出
    private boolean isExit = false;
    /**
     * Created with no Looper argument, so it posts the isExit reset to the thread that builds the
     * activity, the main thread.
     */
    private Handler mHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.act_main;
    }

    @Override
    public MainPresenter initPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void initView() {
        disableSwipeBack();

        // 设置文字颜色
        act_main_bnb.setTextColor(R.color.gray1, R.color.tab_color);
        // 添加底部导航栏内容
        act_main_bnb.addTab(new HomeFragment(), new BottomNavBar.TabParam("首页",
                R.mipmap.tabbar_icon_home_default, R.mipmap.tabbar_icon_home_select));
        act_main_bnb.addTab(new PlazaFragment(), new BottomNavBar.TabParam("带鹿广场",
                R.mipmap.tabbar_icon_square_default, R.mipmap.tabbar_icon_square_s));
        act_main_bnb.addTab(new GoodsManageFragment(), new BottomNavBar.TabParam("商品管理",
                R.mipmap.tabbar_icon_goods_default, R.mipmap.tabbar_icon_goods_s));
        act_main_bnb.addTab(new MineFragment(), new BottomNavBar.TabParam("个人中心",
                R.mipmap.user, R.mipmap.tabbar_icon_user_default));
        // Binds the tabs added above to the pager through the activity's fragment manager; the
        // listener is consulted on each tab selection and, by returning true for every position,
        // never blocks a switch.
        act_main_bnb.setViewPager(getSupportFragmentManager(), act_main_vp, false, new BottomNavBar.OnSelectTabListener() {
            @Override
            public boolean isSelectTab(int position) {
                LogUtil.eSuper("选中下标: " + position);
                // 返回true => 允许切换
                return true;
            }
        });
    }

    /**
     * Only starts the version check; the answer arrives later, in versionUpdatingSuc on success or
     * showErrorMsg on failure.
     */
    @Override
    public void requestData() {
        // 检测版本更新
        getPresenter().versionUpdating();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 仅处理返回键的首次按下
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getRepeatCount() == 0) {
            // The first press sets isExit and schedules its reset after 2000 ms, so a second press
            // exits only inside that window. For example, presses at 0 ms and 1500 ms exit the
            // app, while presses at 0 ms and 2500 ms just show the toast again.
            if (!isExit) {
                isExit = true;
                showToast("双击退出程序");
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExit = false;
                    }
                }, 2000);
            } else {
                // 关闭程序
                ActivityLifecycleManage.getInstance().AppExit(this);
            }
            // 拦截事件
            return false;
        }
        // Other keys, and repeated back events from a held key, fall through to the default
        // handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void versionUpdatingSuc(final VersionBean bean) {
        // The dialog appears only when the reported version is greater than the installed one.
        // Otherwise the result is dropped silently.
        int installed = 1;
        // If the package lookup throws, installed keeps its starting value of 1, so any reported
        // version above 1 still shows the dialog.
        try {
            installed = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Example: an installed versionCode of 5 against a reported version of 6 shows the dialog,
        // while 6 against 6 does nothing.
        if(installed < bean.getVersion()){
            final PromptDialog dialog = new PromptDialog(mContext, "更新提示：" + bean.getRelease_notes());
            dialog.setBtnText("以后再说", "现在升级");
            // dialog and bean are final so the anonymous listener can capture them. "Later" only
            // closes the dialog; "upgrade now" passes the app URI to AppUpdate and then closes it.
            dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void onCancel() {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    // 版本更新
                    AppUpdate update = new AppUpdate(mContext);
                    update.updateApp(bean.getApp_uri());
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
