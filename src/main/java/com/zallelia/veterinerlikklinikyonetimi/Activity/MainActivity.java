/*
 * Serves as the home screen: buttons that open the other sections, an alert card for the last
 * stored notification, and a survey card. The notification title and body come from the
 * MyPreferences file under Title and Body; the card colors the link inside the body, and its OK
 * and link actions both blank those keys. The survey card starts hidden and is re-evaluated on
 * every resume against a string resource, the current time and a per-survey flag in the same file.
 * onCreate also fetches the Firebase instance-id token and stores it.
 */
package com.zallelia.veterinerlikklinikyonetimi.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.veterinerlikklinikyonetimi.R;
import com.zallelia.veterinerlikklinikyonetimi.Worker.Utility;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import android.graphics.Color;

public class MainActivity extends AppCompatActivity {

    private TextView titleTextView;
    private TextView contentTextView;
    private RelativeLayout alertView;
    private String content;
    private String url;
    /**
     * Assigned by showNotification in onCreate and by checkSurvey; okButtonClick and urlClick edit
     * through it.
     */
    SharedPreferences preferences;
    LinearLayout surveyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        alertView = findViewById(R.id.alertView);

        // Alert view ids
        titleTextView = findViewById(R.id.titleTextView);
        contentTextView = findViewById(R.id.contentTextView);

        // retrieve the stored push token
        SharedPreferences pref = getBaseContext().getSharedPreferences(
                "MyPreferences", Context.MODE_PRIVATE);
        String token = pref.getString("pushtoken", "");

        // The token arrives asynchronously and is written under fb to this activity's own file
        // from getPreferences, not to MyPreferences; because the listener is bound to this
        // activity, it is dropped if the activity stops first.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                String mToken = instanceIdResult.getToken();
                getPreferences(Context.MODE_PRIVATE).edit().putString("fb", mToken).apply();
            }
        });

        // Hide the survey card
        surveyLayout = findViewById(R.id.surveyLayout);
        // Hidden until onResume, where checkSurvey holds the rule for showing it.
        surveyLayout.setVisibility(View.GONE);
        // Runs once per creation, so a notification stored while the screen is open appears only
        // after the screen is recreated.
        showNotification();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking on every resume, not only on create, lets the card update when the user returns
        // to this screen.
        checkSurvey();
    }

    private void checkSurvey(){
        surveyLayout = findViewById(R.id.surveyLayout);
        // Setup survey card
        String surveyDate = getResources().getString(R.string.survey_date);
        long unixTime = System.currentTimeMillis() / 1000L;
        // Show survey only if time has come
        if(surveyDate.equals("February2020") && unixTime >= 1582934400){
            // Look into the preferences to see if the user have already participated to survey
            preferences = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
            // The flag key is the survey_date string itself, so a survey with a new name starts
            // with no recorded participation.
            if(!preferences.getBoolean(surveyDate, false)){
                surveyLayout.setVisibility(View.VISIBLE);
            }
            // Hide survey if user has participated
            else{
                surveyLayout.setVisibility(View.GONE);
            }
        }
        else{
            surveyLayout.setVisibility(View.GONE);
        }
    }

    private void showNotification(){
        // Look into the preferences to see if there is a notification
        preferences = getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        String title = preferences.getString("Title", "");
        String text = preferences.getString("Body", "");
        // An empty or missing body leaves the alert card as the layout defines it.
        if(text.length() > 0){
            alertView.setVisibility(View.VISIBLE);
            content = text;
            Spannable spannableContent = new SpannableString(content);
            url = Utility.extractUrl(content);
            int urlIndex = content.indexOf(url);
            // The span runs from urlIndex up to, but not including, urlIndex plus the link length;
            // e.g. a 12-character link found at index 5 colors characters 5 through 16.
            spannableContent.setSpan(new ForegroundColorSpan(Color.BLUE), urlIndex, urlIndex + url.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleTextView.setText(title);
            contentTextView.setText(spannableContent);
        }
    }

    /**
     * Each of these click handlers starts its section's activity on top of this one.
     */
    public void invitationButtonClick(View view) {
        Intent intent = new Intent(this, InvitationActivity.class);
        startActivity(intent);
    }

    public void boardsButtonClick(View view) {
        Intent intent = new Intent(this, BoardsActivity.class);
        startActivity(intent);
    }

    public void informationButtonClick(View view) {
        Intent intent = new Intent(this, GeneralInformationActivity.class);
        startActivity(intent);
    }

    public void speakerButtonClick(View view) {
        Intent intent = new Intent(this, SpeakersListActivity.class);
        startActivity(intent);
    }

    public void programButtonClick(View view) {
        Intent intent = new Intent(this, ProgramActivity.class);
        startActivity(intent);
    }

    public void workshopButtonClick(View view) {
        Intent intent = new Intent(this, WorkshopActivity.class);
        startActivity(intent);
    }

    public void registrationButtonClick(View view) {
        Intent intent = new Intent(this, RegistrationActivity.class);
        startActivity(intent);
    }

    public void sponsorshipButtonClick(View view) {
        Intent intent = new Intent(this, SponsorshipActivity.class);
        startActivity(intent);
    }

    public void contactButtonClick(View view) {
        Intent intent = new Intent(this, ContactActivity.class);
        startActivity(intent);
    }

    public void surveyButtonClick(View view) {
        Intent intent = new Intent(this, SurveyActivity.class);
        startActivity(intent);
    }

    public void seminarButtonClick(View view) {
        Intent intent = new Intent(this, SeminarActivity.class);
        startActivity(intent);
    }

    public void youthButtonClick(View view) {
        Intent intent = new Intent(this, YouthActivity.class);
        startActivity(intent);
    }

    public void galleryButtonClick(View view) {
        Intent intent = new Intent(this, PicturesActivity.class);
        startActivity(intent);
    }

    public void notifyButtonClick(View view) {
        Intent intent = new Intent(this, NotificationListActivity.class);
        startActivity(intent);
    }

    public void okButtonClick(View view) {
        alertView.setVisibility(View.GONE);
        // Blanking Title and Body makes the length check in showNotification fail next time, so a
        // dismissed notification does not return.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Title", "");
        editor.putString("Body", "");
        editor.apply();
    }

    public void urlClick(View view) {
        if(url.length() > 0){
            if (!url.startsWith("http://") && !url.startsWith("https://"))
                url = "http://" + url;
            Uri uri = Uri.parse(url);
            Intent openlink = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(openlink);
            // Opening the link also clears the stored notification, as the OK button does.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("Title", "");
            editor.putString("Body", "");
            editor.apply();
        }
    }
}
