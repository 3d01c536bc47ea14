/*
 * Builds the symposium program as a list of sections, one for each day name in the symposium_days
 * array. For each day index it loads two parallel string arrays, times and program entries,
 * through getRowItemsFromResource, and pairs them by position into ModelRowItem rows. Inline
 * markers in the entries style the row: '!' makes it bold and '/' splits the title from the
 * detail.
 */
package com.zallelia.veterinerlikklinikyonetimi.Modal;

import android.content.Context;

import com.zallelia.veterinerlikklinikyonetimi.R;

import java.util.ArrayList;

public class ProgramListModal {
    Context context;
    public ProgramListModal(Context mContext){
        context = mContext;
    }
    public ArrayList<ModelSectionItem> prepareResults(){

        ArrayList<ModelSectionItem> sections = new ArrayList<>();

        String[] programDays= context.getResources().getStringArray(R.array.symposium_days);

        // Add sections

        for(int i = 0;i<programDays.length;i++) {
            ModelSectionItem sec = new ModelSectionItem(programDays[i]);

            //get program & time details
            String[] programTimes = getRowItemsFromResource(true,i);
            // Row j pairs programTimes[j] with programList[j], so both arrays for a day are read
            // with the same index, and the loop runs over the times array's length.
            String[] programList = getRowItemsFromResource(false,i);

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
                        // Only the text before and after the first '/' is kept, and '!' is
                        // stripped from the title but not from the detail; for example
                        // "!Keynote/Speaker" gives the bold title "Keynote" and the detail
                        // "Speaker".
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
        }

        return sections;
    }
    /**
     * Maps day index 0, 1 and 2 to the thursday, friday and saturday arrays, choosing the times
     * when isTime is true and the program entries otherwise; any other index returns null.
     */
    private String[] getRowItemsFromResource(boolean isTime, int indexer){
        String[] response = null;
        if (isTime){
            if (indexer == 0){ response = context.getResources().getStringArray(R.array.thursday_time_detail);
            }else if (indexer == 1){ response = context.getResources().getStringArray(R.array.friday_time_detail);

            }else if (indexer == 2){ response = context.getResources().getStringArray(R.array.saturday_time_detail);
            }
        }else{
            if (indexer == 0){ response = context.getResources().getStringArray(R.array.thursday_program_detail);
            }else if (indexer == 1){ response = context.getResources().getStringArray(R.array.friday_program_detail);
            }else if (indexer == 2){ response = context.getResources().getStringArray(R.array.saturday_program_detail);
            }
        }

        return response;
    }
}
