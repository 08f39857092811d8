// Stand-in for the Meiqia customer-service SDK's chat screen (the chat service can't be reached
// here): a plain screen, built in code, saying so.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.meiqia.core.MQManager;

public class MQConversationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(MQManager.UNREACHABLE);
        text.setTextColor(0xFF333333);
        text.setTextSize(16);
        text.setGravity(Gravity.CENTER);
        setContentView(text);
    }
}
