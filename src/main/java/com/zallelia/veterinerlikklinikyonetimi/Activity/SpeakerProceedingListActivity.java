/*
 * Lists proceeding titles passed in the intent and, when a row is tapped, opens the URL at the
 * same index in an app that handles it. Both string arrays arrive as extras and are read by
 * position, so row i's title and URL must share index i.
 */
package com.zallelia.veterinerlikklinikyonetimi.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.veterinerlikklinikyonetimi.Adapter.SpeakerProceedingListAdapter;
import com.zallelia.veterinerlikklinikyonetimi.R;

public class SpeakerProceedingListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Kept in a field because onItemClick reads it after onCreate returns.
     */
    String[] proceedingUrlList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaker_proceeding_list);

        ListView listView = findViewById(R.id.speakerProceedingListView);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        proceedingUrlList = getIntent().getStringArrayExtra("proceedingUrlList");
        String[] proceedingTitleList = getIntent().getStringArrayExtra("proceedingTitleList");

        SpeakerProceedingListAdapter speakerProceedingListAdapter = new SpeakerProceedingListAdapter(this,proceedingTitleList);

        listView.setOnItemClickListener(this);
        listView.setAdapter(speakerProceedingListAdapter);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes the URL array directly, so a URL array shorter than the title array
        // throws ArrayIndexOutOfBoundsException for the extra rows. ACTION_VIEW lets the system
        // pick the viewer.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(proceedingUrlList[position])));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
