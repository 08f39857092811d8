/*
 * Runs a ZBar camera scanner and turns a scanned QR payload into a move to the verification
 * details screen. The camera runs from onStart to onStop. The scanner view sends results back
 * through the QRCodeView.Delegate callbacks implemented here. A payload must be a JSON object with
 * an order_sn field, and that value is passed on under ScanDetailsActivity.VERIFICATION_STATE. Any
 * other payload brings a toast, a vibration and a fresh scan.
 */
package com.torvelio.dailu.ui.templateHome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.torvelio.dailu.R;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.utils.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.zbv_zbarview)
    ZBarView mZBarView;

    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;

    @Override
    public int getLayoutId() {
        return R.layout.act_scan;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("扫码核销");
        // Registers this activity to receive scan results and camera errors; without it
        // onScanQRCodeSuccess is never called.
        mZBarView.setDelegate(this);
    }

    @Override
    public void requestData() {

    }



    @Override
    protected void onStart() {
        super.onStart();

        // The camera must be running before spotting starts; this pair matches stopCamera in
        // onStop, so the camera is released whenever the screen is hidden.
        mZBarView.startCamera();
        mZBarView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZBarView.stopCamera();

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view's resources before the activity itself is torn down.
        mZBarView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.e("onScanQRCodeSuccess", "onScanQRCodeSuccess: "+result );

        // Stays null when the payload is not JSON or has no order_sn key, because getString throws
        // JSONException for a missing key, and the null check below relies on that; for example
        // {"order_sn":"A1"} gives A1, while a plain URL gives null.
        String couponCode = null;
        try {
            JSONObject object = new JSONObject(result);
            LogUtil.e(object);
            couponCode = object.getString("order_sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (couponCode==null) {
            showToast("不是本品台商品，请扫描平台二维码");
            vibrate();
            // Resumes recognition so the user can scan again without leaving the screen.
            mZBarView.startSpot();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(ScanDetailsActivity.VERIFICATION_STATE,couponCode);
        gotoActivity(ScanDetailsActivity.class,bundle);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showToast("打开相机出错");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Redraws the scan frame for any returning result, whatever the request code.
        mZBarView.showScanRect();
    }
}
