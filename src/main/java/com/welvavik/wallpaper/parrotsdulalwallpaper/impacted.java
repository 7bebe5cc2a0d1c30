package com.welvavik.wallpaper.parrotsdulalwallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

/**
 * Delay screen before an ad: shows the "sorted" text, waits "orion" milliseconds, then returns
 * RESULT_OK so the caller's onActivityResult hands it to AdCoordinator.handleResult.
 */
public class impacted extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("sorted"));
        setContentView(text);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, getIntent().getLongExtra("orion", 0));
    }
}
