/*
 * Shows the invitation layout, fills its description from a string resource, and closes itself
 * when the action bar's up arrow is pressed.
 */
package com.zallelia.veterinerlikklinikyonetimi.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.veterinerlikklinikyonetimi.R;

public class InvitationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run first; otherwise findViewById below would return null.
        setContentView(R.layout.activity_invitation);

        // Add back arrow
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        // Set description text
        TextView descriptionTextView = findViewById(R.id.descriptionTextView);
        descriptionTextView.setText(R.string.president_invitation_description);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
