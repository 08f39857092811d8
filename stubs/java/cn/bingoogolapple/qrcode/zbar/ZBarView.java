// Stand-in for BGAQRCode's ZBarView (the ZBar QR scanner, a camera device, is not served here).
// It opens no camera and decodes nothing: the start and stop calls only record the state, and the
// view shows a plain scan frame while the frame is shown. Whoever plays the camera (a test) hands
// it what the camera would see:
//   deliverScanResult(text) - a decoded code: while the camera is open and spotting, the delegate
//       gets onScanQRCodeSuccess(text) and spotting stops until startSpot(), as after a real decode;
//   deliverOpenCameraError() - the camera could not be opened: the delegate hears of it.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends View {
    private QRCodeView.Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;
    private boolean rectShown;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ZBarView(Context context) {
        this(context, null);
    }

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(0xFF33CC66);
    }

    public void setDelegate(QRCodeView.Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOpen = true;
    }

    public void stopCamera() {
        spotting = false;
        rectShown = false;
        cameraOpen = false;
        invalidate();
    }

    public void startSpot() {
        spotting = true;
    }

    public void showScanRect() {
        rectShown = true;
        invalidate();
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public boolean isSpotting() {
        return cameraOpen && spotting;
    }

    /** The camera decoded text: returns whether the delegate got it (only while spotting). */
    public boolean deliverScanResult(String text) {
        if (!isSpotting() || delegate == null) {
            return false;
        }
        spotting = false;
        delegate.onScanQRCodeSuccess(text);
        return true;
    }

    /** The camera could not be opened. */
    public void deliverOpenCameraError() {
        cameraOpen = false;
        spotting = false;
        if (delegate != null) {
            delegate.onScanQRCodeOpenCameraError();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (rectShown) {
            float side = Math.min(getWidth(), getHeight()) * 0.6f;
            float left = (getWidth() - side) / 2;
            float top = (getHeight() - side) / 2;
            canvas.drawRect(left, top, left + side, top + side, paint);
        }
    }
}
