/*
 * Shows the workshop program as a sectioned list with a pinned header. WorkshopProgramListModal
 * supplies the sections, and each one is turned into a title-and-rows Pair that
 * SectionComposerAdapter renders.
 */
package com.zallelia.veterinerlikklinikyonetimi.Activity;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.veterinerlikklinikyonetimi.AmazingListView.AmazingListView;
import com.zallelia.veterinerlikklinikyonetimi.Modal.ModelSectionItem;
import com.zallelia.veterinerlikklinikyonetimi.Modal.SectionComposerAdapter;
import com.zallelia.veterinerlikklinikyonetimi.Modal.WorkshopProgramListModal;
import com.zallelia.veterinerlikklinikyonetimi.R;

import java.util.ArrayList;
import java.util.List;

public class WorkshopActivity extends AppCompatActivity {
    private AmazingListView workshopProgramListView;
    private SectionComposerAdapter adapter;
    String[] workshopProgramArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workshop);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        workshopProgramListView = findViewById(R.id.workshoplistview);
        // The program strings come from the workshop_program array resource.
        workshopProgramArray = getResources().getStringArray(R.array.workshop_program);
        setProgramListView();
    }

    private void setProgramListView() {
        // The header is inflated with the list as parent, for its layout params, but is not
        // attached, so the list can draw it itself as the pinned header.
        workshopProgramListView.setPinnedHeaderView(LayoutInflater.from(this).inflate(R.layout.header_section_item, workshopProgramListView, false));
        final ArrayList<ModelSectionItem> sectionItems = new WorkshopProgramListModal(this).prepareResults();
        // Raw list of Pair(title, rows) in section order, which is the form SectionComposerAdapter
        // takes.
        List pairs = new ArrayList<>();
        for (ModelSectionItem sectionItem : sectionItems) {
            pairs.add(new Pair(sectionItem.title, sectionItem.rows));
        }
        adapter = new SectionComposerAdapter(pairs, this);
        workshopProgramListView.setAdapter(adapter);
    }

    /**
     * Up navigation just finishes, which returns to whichever activity launched this one.
     */
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
