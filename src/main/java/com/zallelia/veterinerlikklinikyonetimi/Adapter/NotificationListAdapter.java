/*
 * Turns a list of Notification objects into rows of row_notification, each showing the title, body
 * and action date. getView inflates a row only when the list has no recycled view to offer. It
 * keeps the row's three TextViews in a ViewHolder stored as the view's tag, so a recycled row
 * skips findViewById and is only refilled from the item at its position.
 */
package com.zallelia.veterinerlikklinikyonetimi.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zallelia.veterinerlikklinikyonetimi.Modal.Notification;
import com.zallelia.veterinerlikklinikyonetimi.R;

import java.util.ArrayList;

/**
 * Lists notifications with their title, body and date, using row_notification.
 */
public class NotificationListAdapter extends ArrayAdapter<Notification> {
    /**
     * Used only to get the LayoutInflater in getView.
     */
    private Context context;

    /**
     * getView reads positions from this list, so it must hold the same items the adapter counts,
     * or getView can fail or show the wrong row.
     */
    ArrayList<Notification> notificationArrayList;

    public NotificationListAdapter(Context context, ArrayList<Notification> array) {
        super(context, R.layout.row_notification, array);
        this.context = context;
        notificationArrayList = array;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse. The row is inflated with attachToRoot
        // false because the ListView adds it itself, and it is tagged with its holder.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_notification, parent, false);

            holder = new ViewHolder();
            holder.titleTextView = convertView.findViewById(R.id.notificationTitleTextView);
            holder.bodyTextView = convertView.findViewById(R.id.notificationBodyTextView);
            holder.dateTextView = convertView.findViewById(R.id.notificationDateTextView);
            convertView.setTag(holder);
        } else {
            // A recycled row was inflated by the branch above, so its tag is that row's holder.
            holder = (ViewHolder) convertView.getTag();
        }

        Notification notification = notificationArrayList.get(position);
        holder.titleTextView.setText(notification.getTitle());
        holder.bodyTextView.setText(notification.getBody());
        holder.dateTextView.setText(notification.getActionDate());
        return convertView;
    }

    static class ViewHolder {
        TextView titleTextView, bodyTextView, dateTextView;
    }
}
