/*
 * Shows a full-screen splash layout with the action bar hidden, then after SPLASH_TIME_OUT
 * milliseconds starts CalendarActivity and finishes itself.
 */
package arka.hindu.calendar.panchang;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import arka.hindu.calendar.panchang.databinding.ActivityFullscreenBinding;

public class FullscreenActivity extends AppCompatActivity {

    private View mContentView;
    private ActivityFullscreenBinding binding;
    /**
     * Splash delay in milliseconds: 2000, or two seconds.
     */
    private static int SPLASH_TIME_OUT=2000;
    /**
     * Created on the main thread, so the delayed Runnable runs on the UI thread.
     */
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFullscreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getSupportActionBar().hide();

        mContentView = binding.fullscreenContent;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent homeIntent = new Intent(FullscreenActivity.this, CalendarActivity.class);
                startActivity(homeIntent);
                // Finishing removes the splash from the back stack, so back from the calendar does
                // not return here.
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        // A splash left before the timeout must not open the calendar afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
