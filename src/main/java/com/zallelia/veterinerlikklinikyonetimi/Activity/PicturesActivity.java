/*
 * Builds one flat list of gallery pages for three cities and opens the gallery at the picture the
 * user tapped. onCreate fills pageList once through setPageList. seminarButtonClick, wired from
 * the layout, maps each image view id to a position in that list and passes the whole list to
 * GalleryActivity. The positions in the click switch depend on the order and counts in
 * setPageList, so the two must change together.
 */
package com.zallelia.veterinerlikklinikyonetimi.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.veterinerlikklinikyonetimi.Modal.Page;
import com.zallelia.veterinerlikklinikyonetimi.R;

import java.util.ArrayList;

public class PicturesActivity extends AppCompatActivity {
    /**
     * Holds 17 pages in order: izmir at positions 0–2, ankara at 3–12 and antalya at 13–16.
     */
    ArrayList<Page> pageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pictures);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        setPageList();
    }

    /**
     * The call order sets each city's offset in pageList, so changing one count shifts every later
     * city's indices in seminarButtonClick.
     */
    private void setPageList() {
        addPageToList("izmir", 3);
        addPageToList("ankara", 10);
        addPageToList("antalya", 4);

    }

    /**
     * Appends count pages numbered from 1, giving names such as "seminarmediumankara1" through
     * "seminarmediumankara10"; a count of zero adds nothing.
     */
    private void addPageToList(String city,int count) {

        for (int i = 1;i <= count;i++){
            Page page = new Page();
            page.imageDrawable = "seminarmedium" + city + i;
            pageList.add(page);
        }
    }

    /**
     * seminarImageAnkara1 opens position 3 because the three izmir pages come first; an unlisted
     * id opens nothing.
     */
    public void seminarButtonClick(View view) {
        switch (view.getId()) {

            case R.id.seminarImageIzmir1:
                startActivity(0);
                break;
            case R.id.seminarImageIzmir2:
                startActivity(1);
                break;
            case R.id.seminarImageIzmir3:
                startActivity(2);
                break;
            case R.id.seminarImageAnkara1:
                startActivity(3);
                break;
            case R.id.seminarImageAnkara2:
                startActivity(4);
                break;
            case R.id.seminarImageAnkara3:
                startActivity(5);
                break;
            case R.id.seminarImageAnkara4:
                startActivity(6);
                break;
            case R.id.seminarImageAnkara5:
                startActivity(7);
                break;
            case R.id.seminarImageAnkara6:
                startActivity(8);
                break;
            case R.id.seminarImageAnkara7:
                startActivity(9);
                break;
            case R.id.seminarImageAnkara8:
                startActivity(10);
                break;
            case R.id.seminarImageAnkara9:
                startActivity(11);
                break;
            case R.id.seminarImageAnkara10:
                startActivity(12);
                break;
            case R.id.seminarImageAntalya1:
                startActivity(13);
                break;
            case R.id.seminarImageAntalya2:
                startActivity(14);
                break;
            case R.id.seminarImageAntalya3:
                startActivity(15);
                break;
            case R.id.seminarImageAntalya4:
                startActivity(16);
                break;
        }
    }

    /**
     * Overloads the framework method by parameter type; the gallery gets every page plus the index
     * to start at.
     */
    private void startActivity(int pageNo) {
        Intent intent = new Intent(this,GalleryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("pageList",pageList);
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
