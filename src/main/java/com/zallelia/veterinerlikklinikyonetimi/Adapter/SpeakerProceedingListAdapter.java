package com.zallelia.veterinerlikklinikyonetimi.Adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * One plain text row per proceeding title, in the order given.
 */
public class SpeakerProceedingListAdapter extends ArrayAdapter<String> {

    public SpeakerProceedingListAdapter(Context context, String[] titleArray) {
        super(context, android.R.layout.simple_list_item_1, titleArray);
    }
}
