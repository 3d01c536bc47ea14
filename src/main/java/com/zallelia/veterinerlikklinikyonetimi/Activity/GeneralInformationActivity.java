/*
 * Shows a static general-information layout; the action bar's up arrow finishes the activity, so
 * the user lands back on the screen that launched it.
 */
package com.zallelia.veterinerlikklinikyonetimi.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.veterinerlikklinikyonetimi.R;

public class GeneralInformationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_information);

        // Add back arrow
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true tells the framework the up navigation was handled here.
        finish();
        return true;
    }
}
