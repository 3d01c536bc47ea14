/*
 * Lists contact e-mail addresses and phone numbers, and turns taps on them into mail or call
 * intents. The two click handlers read the tapped view's current text and pass it to sendMail or
 * CallUs. On Android 6.0 and later a call needs the CALL_PHONE runtime permission. When it is
 * missing, CallUs saves the number in the phone field and asks for permission, and the permission
 * callback calls CallUs again with that saved number once the user grants it.
 */
package com.zallelia.veterinerlikklinikyonetimi.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zallelia.veterinerlikklinikyonetimi.R;

public class ContactActivity extends AppCompatActivity {
    /**
     * Request code that ties the permission request in CallUs to the matching branch in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST_PHONE_CALL = 100;
    private static String[] PERMISSIONS_PHONECALL = {
            Manifest.permission.CALL_PHONE
    };
    TextView txtContactCanerEmail;
    TextView txtContactBanuEmail;
    TextView txtContactKenanEmail;
    TextView txtContactEmineEmail;
    TextView txtContactYesimEmail;
    TextView txtContactCanerPhone;
    TextView txtContactBanuPhone;
    TextView txtContactKenanPhone;
    /**
     * Number from the last call attempt, kept across the asynchronous permission prompt.
     */
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        // Add back arrow
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        txtContactCanerEmail = findViewById(R.id.txtContactCanerEmail);
        txtContactBanuEmail = findViewById(R.id.txtContactBanuEmail);
        txtContactKenanEmail = findViewById(R.id.txtContactKenanEmail);
        txtContactEmineEmail = findViewById(R.id.txtContactEmineEmail);
        txtContactYesimEmail = findViewById(R.id.txtContactYesimEmail);

        txtContactCanerPhone = findViewById(R.id.txtContactCanerPhone);
        txtContactBanuPhone = findViewById(R.id.txtContactBanuPhone);
        txtContactKenanPhone = findViewById(R.id.txtContactKenanPhone);
        // A short centered toast greets the user each time the screen is created, including after
        // a rotation recreates it.
        Toast toast = Toast.makeText(this, R.string.toastcontactmessage, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private void CallUs(String phoneNumber){
        // Remember the number so the call can be placed once permission is granted
        phone = phoneNumber;
        // Below API 23 the manifest grant is enough, so the call starts directly; on newer
        // versions this check decides between prompting and calling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(PERMISSIONS_PHONECALL, PERMISSIONS_REQUEST_PHONE_CALL);
        }
        else{
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(intent);
        }
    }

    private void sendMail(String mail){
        // A mailto URI with ACTION_SENDTO targets mail apps, and the chooser is shown with an
        // empty title.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mail, null));
        startActivity(Intent.createChooser(intent, ""));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,  @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case PERMISSIONS_REQUEST_PHONE_CALL:
                // An empty result array means the request was interrupted, so nothing happens;
                // only an explicit grant retries the call, which then takes the direct intent
                // branch.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CallUs(phone);
                }
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Shared click handler for the five e-mail views; any other id falls to default and is
     * ignored.
     */
    public void mailClick(View view) {
        switch (view.getId()){
            case R.id.txtContactBanuEmail:
                sendMail(txtContactBanuEmail.getText().toString());
                break;
            case R.id.txtContactCanerEmail:
                sendMail(txtContactCanerEmail.getText().toString());
                break;
            case R.id.txtContactEmineEmail:
                sendMail(txtContactEmineEmail.getText().toString());
                break;
            case R.id.txtContactKenanEmail:
                sendMail(txtContactKenanEmail.getText().toString());
                break;
            case R.id.txtContactYesimEmail:
                sendMail(txtContactYesimEmail.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Shared click handler for the three phone views; the shown text is used as the number, so it
     * must be dialable as written.
     */
    public void phoneClick(View view) {
        switch (view.getId()){
            case R.id.txtContactBanuPhone:
                CallUs(txtContactBanuPhone.getText().toString());
                break;
            case R.id.txtContactCanerPhone:
                CallUs(txtContactCanerPhone.getText().toString());
                break;
            case R.id.txtContactKenanPhone:
                CallUs(txtContactKenanPhone.getText().toString());
                break;
            default:
                break;
        }
    }
}
