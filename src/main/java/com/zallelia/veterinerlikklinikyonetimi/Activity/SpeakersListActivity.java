/*
 * Builds the speaker list from three parallel string arrays and opens a detail screen for the
 * tapped speaker. onCreate pairs the name, title and description at each index into a Speaker and
 * attaches a photo by position. The Speakers are kept in speakerArrayList, which onItemClick reads
 * by row position to pass the chosen Speaker as a parcelable extra.
 */
package com.zallelia.veterinerlikklinikyonetimi.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.veterinerlikklinikyonetimi.Adapter.SpeakerListAdapter;
import com.zallelia.veterinerlikklinikyonetimi.Modal.Speaker;
import com.zallelia.veterinerlikklinikyonetimi.R;

import java.util.ArrayList;

public class SpeakersListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * The adapter shows rows in this order, so a list position is also an index here.
     */
    ArrayList<Speaker> speakerArrayList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speakers_list);

        ListView listView = findViewById(R.id.speakersListView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);


        String[] speakerNameArray = getResources().getStringArray(R.array.symposium_speakers);
        String[] speakerTitleArray = getResources().getStringArray(R.array.symposium_speaker_titles);
        String[] speakerDescriptionArray = getResources().getStringArray(R.array.speaker_description);

        // The name array sets the count; the title and description arrays need at least as many
        // entries or indexing throws ArrayIndexOutOfBoundsException.
        for (int i=0;i<speakerNameArray.length;i++){
            Speaker speaker = new Speaker();
            speaker.setName(speakerNameArray[i]);
            speaker.setTitle(speakerTitleArray[i]);
            speaker.setDescription(speakerDescriptionArray[i]);

            // Photos follow the index, not the name, so reordering the name array gives speakers
            // the wrong photos. Indexes above 8 fall to default and get no image set, keeping
            // whatever value Speaker starts with.
            switch (i){
                case 0:
                    speaker.setImageDrawable(R.drawable.gary);
                    break;
                case 1:
                    speaker.setImageDrawable(R.drawable.perei);
                    break;
                case 2:
                    speaker.setImageDrawable(R.drawable.migueli);
                    break;
                case 3:
                    speaker.setImageDrawable(R.drawable.ebrui);
                    break;
                case 4:
                    speaker.setImageDrawable(R.drawable.yilmaz);
                    break;
                case 5:
                    speaker.setImageDrawable(R.drawable.savasi);
                    break;
                case 6:
                    speaker.setImageDrawable(R.drawable.ferhan);
                    break;
                case 7:
                    speaker.setImageDrawable(R.drawable.ayca);
                    break;
                case 8:
                    speaker.setImageDrawable(R.drawable.ergin);
                    break;
                default:
                    break;
            }

            speakerArrayList.add(speaker);
        }

        SpeakerListAdapter adapter = new SpeakerListAdapter(this,speakerArrayList);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(this,SpeakerDetailActivity.class);

        // Uses the "Speaker" key that SpeakerDetailActivity reads.
        intent.putExtra("Speaker",speakerArrayList.get(position));
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
