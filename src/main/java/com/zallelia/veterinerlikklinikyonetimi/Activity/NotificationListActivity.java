/*
 * Fetches the notification list from the web service and shows it in a ListView, with a detail
 * card for the tapped entry. onCreate registers this activity as the WebServiceRequest listener
 * and starts the request. getRequestFinished reads the request's jdata, parses its JSON content
 * with Gson and binds the adapter, falling back to an empty list on a server error or missing
 * content. Tapping a row fills the card with its title and body, colors the link in the body, and
 * disables the list until OK is pressed.
 */
package com.zallelia.veterinerlikklinikyonetimi.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.veterinerlikklinikyonetimi.Adapter.NotificationListAdapter;
import com.zallelia.veterinerlikklinikyonetimi.Helper.EnumList;
import com.zallelia.veterinerlikklinikyonetimi.Helper.JDATA;
import com.zallelia.veterinerlikklinikyonetimi.Modal.Notification;
import com.zallelia.veterinerlikklinikyonetimi.R;
import com.zallelia.veterinerlikklinikyonetimi.Worker.Utility;
import com.zallelia.veterinerlikklinikyonetimi.Worker.WebServiceRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import android.graphics.Color;

public class NotificationListActivity extends AppCompatActivity implements WebServiceRequest.WebServiceRequestListener, AdapterView.OnItemClickListener {
    private RelativeLayout alertView;
    private TextView titleTextView;
    private TextView contentTextView;
    private JDATA jdata;
    private AlertDialog.Builder alertbuilder;
    private WebServiceRequest webServiceRequest;
    private ArrayList<Notification> notificationList;
    private ListView notificationListView;
    private String content;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);

        alertView = findViewById(R.id.alertView);

        // Alert view ids
        titleTextView = findViewById(R.id.titleTextView);
        contentTextView = findViewById(R.id.contentTextView);

        // Add back arrow
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        GetNotificationList();
    }

    private void GetNotificationList() {
        // A fresh request object is made for each fetch, and the listener is set before the call
        // so the completion callback reaches this activity.
        webServiceRequest = new WebServiceRequest(this);
        webServiceRequest.setOnWebServiceRequestListener(this);
        webServiceRequest.GetNotificationList();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void getRequestFinished() {
        jdata = webServiceRequest.jdata;
        // On a server exception an error dialog is shown, but execution continues below and binds
        // an empty list.
        if (jdata.getStatus() == EnumList.Status.Exception.Value) {
            getRequestFailed(getString(R.string.server_error_message), getString(R.string.server_error));
        }
        else {
            String jobject = jdata.getContent();
            Gson gson = new Gson();
            // The anonymous TypeToken keeps the generic ArrayList<Notification> type for Gson;
            // null content makes Gson return null, which is handled below.
            notificationList = gson.fromJson(jobject, new TypeToken<ArrayList<Notification>>(){}.getType());
        }
        // Makes sure the adapter and onItemClick always get a non-null list.
        if (notificationList == null) {
            notificationList = new ArrayList<>();
        }
        NotificationListAdapter notificationListAdapter = new NotificationListAdapter(
                this, notificationList);
        notificationListView = findViewById(R.id.notificationListView);
        notificationListView.setAdapter(notificationListAdapter);
        notificationListView.setOnItemClickListener(this);
    }

    @Override
    public void getRequestFailed(String message, String title) {
        // Parameters arrive message first, then title; the OK button only dismisses the dialog.
        alertbuilder = new AlertDialog.Builder(this);
        alertbuilder.setTitle(title);
        alertbuilder.setIcon(R.drawable.warning);
        alertbuilder.setMessage(message);
        alertbuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {

            }
        });
        alertbuilder.show();
    }

    /**
     * This class issues only the list request, so the POST callbacks are left empty.
     */
    @Override
    public void postRequestFinished() {

    }

    @Override
    public void postRequestFailed(String message, String title) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        alertView.setVisibility(View.VISIBLE);
        content = notificationList.get(position).getBody();
        // Disabling the list stops further row taps from replacing the card's content until
        // okButtonClick re-enables it.
        notificationListView.setEnabled(false);
        Spannable spannableContent = new SpannableString(content);
        url = Utility.extractUrl(content);
        int urlIndex = content.indexOf(url);
        // Same coloring as the home screen: the characters from urlIndex up to urlIndex plus the
        // link length turn blue; e.g. a 10-character link at index 3 colors characters 3 through
        // 12.
        spannableContent.setSpan(new ForegroundColorSpan(Color.BLUE), urlIndex, urlIndex + url.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleTextView.setText(notificationList.get(position).getTitle());
        contentTextView.setText(spannableContent);
    }

    public void okButtonClick(View view) { alertView.setVisibility(View.GONE);
        notificationListView.setEnabled(true); }

    public void urlClick(View view) {
        if(url.length() > 0){
            if (!url.startsWith("http://") && !url.startsWith("https://"))
                url = "http://" + url;
            Uri uri = Uri.parse(url);
            Intent openlink = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(openlink);
        }
    }
}
