/*
 * Displays the activity_item layout and has no behaviour of its own beyond that.
 */
package arka.hindu.calendar.panchang;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ItemActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);
    }
}
