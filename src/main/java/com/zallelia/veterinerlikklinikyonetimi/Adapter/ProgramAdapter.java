/*
 * Binds Speaker entries to row views that show a picture, name and title. Recycled rows are reused
 * through a ViewHolder stored in the row's tag.
 */
package com.zallelia.veterinerlikklinikyonetimi.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallelia.veterinerlikklinikyonetimi.Modal.Speaker;
import com.zallelia.veterinerlikklinikyonetimi.R;

import java.util.ArrayList;

public class ProgramAdapter extends ArrayAdapter {
    private Context context;

    /**
     * The same list is handed to ArrayAdapter, so the row count and the bound data come from one
     * source.
     */
    ArrayList<Speaker> speakerArrayList;

    public ProgramAdapter(Context context, ArrayList<Speaker> array) {
        super(context, R.layout.row_pre_scientific_program, array);
        this.context = context;
        speakerArrayList = array;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so a fresh row_speaker view and
        // holder are created. Otherwise the holder is read back from the tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_speaker, null);

            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //Initiate Views
        holder.speakerImageView = convertView.findViewById(R.id.speakerImageView);
        holder.nameTextView = convertView.findViewById(R.id.nameTextView);
        holder.titleTextView = convertView.findViewById(R.id.titleTextView);

        // Set picture
        holder.speakerImageView.setImageResource(speakerArrayList.get(position).getImageDrawable());

        // Set texts for TextViews
        holder.nameTextView.setText(speakerArrayList.get(position).getName());
        // Text is set on every call, so a recycled row never shows the previous speaker's data.
        holder.titleTextView.setText(speakerArrayList.get(position).getTitle());

        return convertView;
    }

    /**
     * Caches a row's child views; each inflated row carries one instance in its tag.
     */
    static class ViewHolder {
        ImageView speakerImageView;
        TextView nameTextView, titleTextView;
    }
}
