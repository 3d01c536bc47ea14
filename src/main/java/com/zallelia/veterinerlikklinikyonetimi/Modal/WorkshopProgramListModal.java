/*
 * Builds the workshop program as a single section titled by the workshop_day string. It uses the
 * same row parsing as the symposium program: times and entries come from two parallel string
 * arrays paired by index, where '!' marks a bold row and '/' splits the title from the detail.
 */
package com.zallelia.veterinerlikklinikyonetimi.Modal;

import android.content.Context;

import com.zallelia.veterinerlikklinikyonetimi.R;

import java.util.ArrayList;

public class WorkshopProgramListModal {

    Context context;

    public WorkshopProgramListModal(Context mContext){
        context = mContext;
    }

    public ArrayList<ModelSectionItem> prepareResults() {
        ArrayList<ModelSectionItem> sections = new ArrayList<>();

        String programDays = context.getResources().getString(R.string.workshop_day);

        // Add sections
        ModelSectionItem sec = new ModelSectionItem(programDays);

        //get program & time details
        String[] programTimes = getRowItemsFromResource(true);
        // Entry j goes with time j, and the loop length comes from the times array.
        String[] programList = getRowItemsFromResource(false);

        //add rows
        for (int j = 0; j < programTimes.length; j++) {


            ModelRowItem row = new ModelRowItem();
            row.time = programTimes[j];

            // '!' marks a bold row, '/' separates title from detail
            if (!programList[j].contains("/") && !programList[j].contains("!")) {
                row.isBold = false;
                row.title = programList[j];
            } else {
                if (programList[j].contains("!")) {
                    row.isBold = true;
                }
                if (programList[j].contains("/")) {
                    // Only the text before and after the first '/' is kept, and '!' is removed
                    // from the title but not from the detail; "!Suturing/Lab 2" gives the bold
                    // title "Suturing" with the detail "Lab 2".
                    String[] split = programList[j].split("/");
                    row.title = split[0].replace("!","");
                    row.detail = split[1];
                }else{
                    row.title = programList[j].replace("!","");
                }
            }
            sec.rows.add(row);
        }
        sections.add(sec);


        return sections;
    }

    /**
     * isTime selects workshop_program_time over workshop_program; no day index is needed because
     * there is only one section.
     */
    private String[] getRowItemsFromResource(boolean isTime){
        String[] response = null;
        if (isTime) response = context.getResources().getStringArray(R.array.workshop_program_time);
        else response = context.getResources().getStringArray(R.array.workshop_program);

        return response;
    }

}
