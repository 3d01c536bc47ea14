/*
 * Shows the sponsorship layout with an up arrow and a flat action bar, and closes itself when up
 * is pressed, returning to the previous screen.
 */
package com.zallelia.veterinerlikklinikyonetimi.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.veterinerlikklinikyonetimi.R;

public class SponsorshipActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sponsorship);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
