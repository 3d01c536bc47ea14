/*
 * Displays a fixed boards layout with an up arrow in the action bar; pressing up finishes the
 * activity and returns to whichever screen started it.
 */
package com.zallelia.veterinerlikklinikyonetimi.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.veterinerlikklinikyonetimi.R;

public class BoardsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boards);

        // Add back arrow
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Zero elevation removes the action bar's drop shadow.
        getSupportActionBar().setElevation(0);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
