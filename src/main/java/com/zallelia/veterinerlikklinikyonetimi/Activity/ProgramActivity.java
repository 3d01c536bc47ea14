/*
 * Shows the program as a sectioned list with a pinned header, then shows any stored message once
 * in a dialog. onCreate builds the list from ProgramListModal's section items before calling
 * showNotification. showNotification assigns the preferences field, and the dialog's OK handler
 * later writes through that field to clear the message.
 */
package com.zallelia.veterinerlikklinikyonetimi.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.veterinerlikklinikyonetimi.AmazingListView.AmazingListView;
import com.zallelia.veterinerlikklinikyonetimi.Modal.ModelSectionItem;
import com.zallelia.veterinerlikklinikyonetimi.Modal.ProgramListModal;
import com.zallelia.veterinerlikklinikyonetimi.Modal.SectionComposerAdapter;
import com.zallelia.veterinerlikklinikyonetimi.R;

import java.util.ArrayList;
import java.util.List;

public class ProgramActivity extends AppCompatActivity {

    private AmazingListView programListView;
    private SectionComposerAdapter adapter;
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        programListView = findViewById(R.id.programListView);
        setProgramListView();

        showNotification();

    }

    /**
     * Reads "Title" and "Body" from "MyPreferences", where the push service stores a message. A
     * dialog appears only when Body is non-empty, so a stored title with an empty body shows nothing.
     */
    private void showNotification() {

        // Kept in a field because the OK handler writes through it after this method has returned.
        preferences = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);

        String title = preferences.getString("Title","");
        final String content = preferences.getString("Body","");

        // Empty is also the default for a missing key, so with nothing stored no dialog is built.
        if (content.length()>0){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(title);
            builder.setMessage(content);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Blanking both keys keeps the same message from showing again on the next
                    // visit; apply writes in the background. Closing the dialog without tapping OK
                    // leaves the message stored.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("Title","");
                    editor.putString("Body","");
                    editor.apply();

                }
            });
            builder.show();
        }
    }

    private void setProgramListView() {

        // The header is inflated against the list for its layout params but not attached, leaving
        // the list view to place it.
        programListView.setPinnedHeaderView(LayoutInflater.from(this).inflate(R.layout.header_section_item, programListView, false));

        // Each section item's title and rows become one Pair, with first as the title and second
        // as the rows, in the same order the adapter receives them.
        ArrayList<ModelSectionItem> sectionItems = new ProgramListModal(this).prepareResults();

        List pairs = new ArrayList<>();

        for (ModelSectionItem sectionItem : sectionItems){
            pairs.add(new Pair(sectionItem.title,sectionItem.rows));
        }

        adapter = new SectionComposerAdapter(pairs,this);

        programListView.setAdapter(adapter);

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
