// Stand-in for the Meiqia customer-service SDK's callback (the chat service is not reachable here).
package com.meiqia.core.callback;

public interface OnClientInfoCallback {
    void onSuccess();

    void onFailure(int code, String message);
}
