/*
 * Shows one speaker's photo, name and HTML description from the Speaker parcelable the caller puts
 * under the "Speaker" extra, and offers a proceedings button. pdfButtonClick compares the
 * speaker's name to two fixed strings. On a match it opens SpeakerProceedingListActivity with that
 * speaker's URL and title arrays; any other name gets a not-found dialog.
 */
package com.zallelia.veterinerlikklinikyonetimi.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.veterinerlikklinikyonetimi.Modal.Speaker;
import com.zallelia.veterinerlikklinikyonetimi.R;

public class SpeakerDetailActivity extends AppCompatActivity {

    /**
     * onCreate replaces this with the parceled speaker, and the later calls use that one.
     */
    Speaker speaker = new Speaker();
    ImageView speakerDetailImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speaker_detail);

        getSupportActionBar().setElevation(0);
        // Requires a launching intent with extras; without them getExtras returns null and this
        // line throws.
        speaker = getIntent().getExtras().getParcelable("Speaker");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView nameTextView = findViewById(R.id.nameTextView);
        TextView descriptionTextView = findViewById(R.id.speakerDescriptionTextView);
        speakerDetailImageView = findViewById(R.id.speakerDetailImageView);

        // getImageDrawable holds a drawable resource id, which the list screen sets by position.
        speakerDetailImageView.setImageResource(speaker.getImageDrawable());
        nameTextView.setText(speaker.getName());
        // Html.fromHtml renders markup in the description string as formatting.
        descriptionTextView.setText(Html.fromHtml(speaker.getDescription()));

    }


    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    public void pdfButtonClick(View view) {
        // The match is exact and case-sensitive on the whole name.
        if (speaker.getName().equals("ALEX EXAMPLE")){
            Intent intent = new Intent(SpeakerDetailActivity.this,SpeakerProceedingListActivity.class);
            // The list screen indexes the URL array by the tapped row, so each URL must sit at the
            // same index as its title.
            intent.putExtra("proceedingUrlList",getResources().getStringArray(R.array.ceriel_url_list));
            intent.putExtra("proceedingTitleList",getResources().getStringArray(R.array.ceriel_proceeding_list));
            startActivity(intent);

        }else if (speaker.getName().equals("SAM SAMPLE")){
            Intent intent = new Intent(SpeakerDetailActivity.this,SpeakerProceedingListActivity.class);
            intent.putExtra("proceedingUrlList",getResources().getStringArray(R.array.sergi_url_list));
            intent.putExtra("proceedingTitleList",getResources().getStringArray(R.array.sergi_proceeding_list));
            startActivity(intent);

        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.warning));
            builder.setMessage(getString(R.string.proceeding_not_found));
            // The empty listener means the button only closes the dialog.
            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();
        }
    }
}
