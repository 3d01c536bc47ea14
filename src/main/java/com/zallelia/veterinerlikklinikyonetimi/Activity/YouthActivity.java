/*
 * Shows the static youth layout with an up button that closes it; it loads no data.
 */
package com.zallelia.veterinerlikklinikyonetimi.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.veterinerlikklinikyonetimi.R;

public class YouthActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youth);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
    }

    /**
     * Finishing returns to the previous screen instead of going to a declared parent activity.
     */
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
