/*
 * Shows the About screen: a fixed version label, a link to the platform introduction, a hotline
 * number and an entry into the in-app customer-service chat. requestData asks AboutPresenter for
 * platform info. platformInfoSuc then stores the intro address in a field and writes the number
 * into the telephone view, and the click handlers read both later. Before that callback arrives,
 * the intro click shows a toast, and confirming the hotline dialog only closes it. onDestroy asks
 * MQManager to end the current chat before the base class tears the screen down.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.dailu.R;
import com.torvelio.dailu.application.MyApp;
import com.torvelio.dailu.ui.templateMine.bean.AboutBean;
import com.torvelio.dailu.ui.templateMine.mvp.AboutConTract;
import com.torvelio.dailu.ui.templateMine.mvp.AboutPresenter;
import com.torvelio.dailu.ui.templateUse.WebViewActivity;
import com.torvelio.dailu.utils.MQGlideImageLoader4;
import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnClientInfoCallback;
import com.meiqia.core.callback.OnEndConversationCallback;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.meiqia.meiqiasdk.util.MQUtils;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.utils.system.SPUtil;
import com.yang.base.widgets.dialog.PromptDialog;

import java.util.HashMap;

/**
 * 描述：我的平台
 */
public class AboutActivity extends BaseActivity<AboutPresenter> implements AboutConTract.View {
    @BindView(R.id.tv_about_level)
    TextView tvAboutLevel;
    @BindView(R.id.tv_about_telephone)
    TextView tvAboutTelephone;
    /**
     * Stays null until platformInfoSuc runs. The introduction click checks for null and shows a
     * toast instead of opening the web view.
     */
    private String intro; //平台介绍

    @Override
    public int getLayoutId() {
        return R.layout.act_about;
    }

    @Override
    public AboutPresenter initPresenter() {
        return new AboutPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("关于我们");
        // This is a literal string, so changing the app's version elsewhere does not change what
        // is shown here.
        tvAboutLevel.setText("V5.2.4");
    }

    @Override
    public void requestData() {
        // The call is asynchronous; the answer comes back through platformInfoSuc, or through
        // showErrorMsg on failure.
        getPresenter().platformInfo();
    }

    @OnClick({R.id.tv_about_recommend, R.id.rl_about_helpline, R.id.tv_about_service})
    public void onViewClick(View view) {
        // Only the introduction branch fills this bundle; the other branches never use it.
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.tv_about_recommend: //平台介绍
                if (intro == null) {
                    showToast("介绍走丢了，请稍后再试");
                    return;
                }
                bundle = new Bundle();
                bundle.putString("webName", "平台介绍");
                bundle.putString("webUrl", intro);
                gotoActivity(WebViewActivity.class, bundle);
                break;
            case R.id.rl_about_helpline: //拨打热线
                // The listener below captures this local variable so that both buttons can close
                // the same dialog.
                PromptDialog dialog = new PromptDialog(mContext, "是否要拨打热线？");
                dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        // The number is read back from the view, so it is whatever platformInfoSuc
                        // wrote there. If it is empty, no intent is sent, but the dialog still
                        // closes. ACTION_DIAL only opens the dialer with the number filled in; it
                        // places no call.
                        String telephont = tvAboutTelephone.getText().toString().trim();
                        if (!telephont.isEmpty()) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephont));
                            startActivity(intent);
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.tv_about_service: //寻求帮助
                // These are global SDK settings, and they are set again on every tap before the
                // chat opens.
                MQImage.setImageLoader(new MQGlideImageLoader4());
                MQConfig.isShowClientAvatar = true;
                MQConfig.isEvaluateSwitchOpen = false;

                // On the very first tap, only the stored flag is flipped to false, and the profile
                // reaches the SDK through the intent builder below. On every later tap,
                // updateClientInfo is also called with the same map. Either way, the outcome is
                // only logged.
                Boolean isFirst = (Boolean) SPUtil.get(mContext, "isFirstService", true);
                HashMap<String, String> clientInfo = new HashMap<>();
                clientInfo.put("name", MyApp.getNAME());//用户名
                clientInfo.put("avatar", MyApp.getIMG());
                clientInfo.put("tel", MyApp.getPHONE());//用户电话
                if (isFirst) {
                    SPUtil.put(mContext, "isFirstService", false);
                } else {
                    //更新自定义用户资料
                    MQManager.getInstance(mContext).updateClientInfo(clientInfo, new OnClientInfoCallback() {
                        @Override
                        public void onSuccess() {
                            LogUtil.e("美洽客服个人资料修改成功！");
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            LogUtil.e("美洽客服个人资料修改失败！");
                        }
                    });
                }
                /*绑定自定义用户资料*/
                Intent intent = new MQIntentBuilder(mContext).setCustomizedId(MyApp.getACCOUNT())
                        .setClientInfo(clientInfo)
                        .build();
                // The chat client is keyed on the user's account, with the name, avatar and phone
                // attached as client info.
                startActivity(intent);
                break;
        }
    }

    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;

    /**
     * Checks the storage-write permission. When it is missing, this asks for it, and the answer
     * comes back to onRequestPermissionsResult with WRITE_EXTERNAL_STORAGE_REQUEST_CODE. When it
     * is present, the chat opens at once.
     */
    private void conversationWrapper() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // REQUEST_PERMISSION requestCode
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        } else {
            conversation();
        }
    }

    private void conversation() {
        gotoActivity(MQConversationActivity.class);
    }

    /**
     * 权限回调方法
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // If the permission is granted, this calls conversationWrapper again; the check now passes
        // and the chat opens. If it is denied, or the result array is empty, the SDK's
        // no-permission message is shown instead.
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    conversationWrapper();
                } else {
                    MQUtils.show(this, R.string.mq_sdcard_no_permission);
                }
                break;
        }
    }

    /**
     * Runs each time this screen is destroyed, whether or not a chat was ever opened, and only
     * logs whether ending the conversation worked.
     */
    @Override
    protected void onDestroy() {
        //断开与客服的连接
        MQManager.getInstance(mContext).endCurrentConversation(new OnEndConversationCallback() {
            @Override
            public void onSuccess() {
                LogUtil.e("已断开与客服的对话！");
            }

            @Override
            public void onFailure(int code, String message) {
                LogUtil.e("断开美洽客服失败！");
            }
        });
        super.onDestroy();
    }

    /**
     * 接口返回信息
     * @param msg
     */
    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    /**
     * 平台信息
     * @param bean
     */
    @Override
    public void platformInfoSuc(AboutBean bean) {
        // Both values are kept only for later clicks; the intro address stays in a field, and the
        // number lives in the text view itself.
        intro = bean.getPlatform_intro_uri();
        tvAboutTelephone.setText(bean.getService_customer_mobile());
    }
}
