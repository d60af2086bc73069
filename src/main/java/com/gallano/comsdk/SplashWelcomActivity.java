/*
 * Splash screen that shows the activity_splash_welcom layout for the number of milliseconds in the
 * splash_millisecond string resource, then starts MainActivity and finishes itself. When it is
 * launched with FLAG_ACTIVITY_BROUGHT_TO_FRONT, it finishes at once without showing a layout.
 */
package com.gallano.comsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * 原侧启动页
 */

public class SplashWelcomActivity extends Activity {
    /**
     * Created while the activity is built, so it posts to the main thread; onDestroy clears its
     * queue.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the layout and delay lookups below, which read through MResource.
        MResource.init(this);

        // 已经打开过时（例如从最近任务里重开）不再进入启动页
        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            finish();
            return;
        }

        setContentView(MResource.getLayoutByName("activity_splash_welcom"));
        // Parsed with Long.valueOf, so "2000" gives a 2 s delay, while a non-numeric value throws
        // NumberFormatException out of onCreate.
        final long splashMilliSecond = Long.valueOf(MResource.getStringByName("splash_millisecond"));
        handler.postDelayed(new Runnable()
        {

            public void run()
            {
                /* Start the main activity after the splash delay. */
                Intent mainIntent = new Intent();

                mainIntent.setClass(
                        SplashWelcomActivity.this,
                        MainActivity.class);
                SplashWelcomActivity.this.startActivity(mainIntent);
                SplashWelcomActivity.this.finish();

            }
        }, splashMilliSecond);


    }

    @Override
    protected void onDestroy() {
        // Left during the delay (Back, or closed): MainActivity is not started afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
