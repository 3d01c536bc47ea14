/*
 * Shows seminar pictures for three cities, one city's section at a time, and opens the gallery on
 * the tapped picture. onCreate builds pageList with one inner list per city.
 * seminarRadioButtonClick switches which of the three scroll views is visible. seminarButtonClick,
 * wired from the layout, maps each image id to a city index and a position within that city. Only
 * that city's pages go to GalleryActivity.
 */
package com.zallelia.veterinerlikklinikyonetimi.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.veterinerlikklinikyonetimi.Modal.Page;
import com.zallelia.veterinerlikklinikyonetimi.R;

import java.util.ArrayList;

public class SeminarActivity extends AppCompatActivity {

    /**
     * Each radio click makes exactly one of these visible; their starting visibility comes from
     * the layout.
     */
    ScrollView izmirLayout,ankaraLayout,antalyaLayout;
    /**
     * The outer index is the city in the order setPageList adds it: 0 izmir, 1 ankara, 2 antalya,
     * holding 3, 10 and 4 pages.
     */
    ArrayList<ArrayList<Page>> pageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seminar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        izmirLayout = findViewById(R.id.izmirLayout);
        ankaraLayout = findViewById(R.id.ankaraLayout);
        antalyaLayout = findViewById(R.id.antalyaLayout);

        setPageList();
    }

    /**
     * This call order fixes each city's locationId used in seminarButtonClick.
     */
    private void setPageList() {
        addPageToList("izmir", 3);
        addPageToList("ankara", 10);
        addPageToList("antalya", 4);

    }

    /**
     * A fresh list per call keeps the cities separate, with names such as "seminarmediumizmir1" to
     * "seminarmediumizmir3". A count of zero still adds an empty list that takes a city slot.
     */
    private void addPageToList(String city,int count) {
        ArrayList<Page> arrayList = new ArrayList<>();
        for (int i = 1;i <= count;i++){
            Page page = new Page();
            page.imageDrawable = "seminarmedium" + city + i;
            arrayList.add(page);
        }
        pageList.add(arrayList);
    }

    /**
     * Unlisted ids leave every section's visibility unchanged.
     */
    public void seminarRadioButtonClick(View view) {
        switch (view.getId()){

            case R.id.izmirRadioButton:
                izmirLayout.setVisibility(View.VISIBLE);
                ankaraLayout.setVisibility(View.GONE);
                antalyaLayout.setVisibility(View.GONE);
                break;
            case R.id.ankaraRadioButton:
                izmirLayout.setVisibility(View.GONE);
                ankaraLayout.setVisibility(View.VISIBLE);
                antalyaLayout.setVisibility(View.GONE);
                break;
            case R.id.antalyaRadioButton:
                izmirLayout.setVisibility(View.GONE);
                ankaraLayout.setVisibility(View.GONE);
                antalyaLayout.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * The view ids count from 1 and pageNo counts from 0 within the city, so seminarImageAnkara1
     * gives (1,0), the first ankara page. Unlisted ids open nothing.
     */
    public void seminarButtonClick(View view) {
        switch (view.getId()) {

            case R.id.seminarImageIzmir1:
                startActivity(0,0);
                break;
            case R.id.seminarImageIzmir2:
                startActivity(0,1);
                break;
            case R.id.seminarImageIzmir3:
                startActivity(0,2);
                break;
            case R.id.seminarImageAnkara1:
                startActivity(1,0);
                break;
            case R.id.seminarImageAnkara2:
                startActivity(1,1);
                break;
            case R.id.seminarImageAnkara3:
                startActivity(1,2);
                break;
            case R.id.seminarImageAnkara4:
                startActivity(1,3);
                break;
            case R.id.seminarImageAnkara5:
                startActivity(1,4);
                break;
            case R.id.seminarImageAnkara6:
                startActivity(1,5);
                break;
            case R.id.seminarImageAnkara7:
                startActivity(1,6);
                break;
            case R.id.seminarImageAnkara8:
                startActivity(1,7);
                break;
            case R.id.seminarImageAnkara9:
                startActivity(1,8);
                break;
            case R.id.seminarImageAnkara10:
                startActivity(1,9);
                break;
            case R.id.seminarImageAntalya1:
                startActivity(2,0);
                break;
            case R.id.seminarImageAntalya2:
                startActivity(2,1);
                break;
            case R.id.seminarImageAntalya3:
                startActivity(2,2);
                break;
            case R.id.seminarImageAntalya4:
                startActivity(2,3);
                break;
        }
    }

    /**
     * Sends only the chosen city's inner list, with pageNo as the start index; a locationId
     * outside 0–2 makes get throw IndexOutOfBoundsException.
     */
    private void startActivity(int locationId,int pageNo) {
        Intent intent = new Intent(this,GalleryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("pageList",pageList.get(locationId));
        bundle.putInt("pageNo",pageNo);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
