// Stand-in for BGAQRCode's scanner view type (the ZBar scanner library, a camera device, is not
// served here): only the callbacks its user implements. See zbar.ZBarView.
package cn.bingoogolapple.qrcode.core;

public final class QRCodeView {
    public interface Delegate {
        /** A code was decoded while spotting; result is its text. */
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private QRCodeView() {
    }
}
