package com.zallelia.veterinerlikklinikyonetimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.zallelia.veterinerlikklinikyonetimi.Activity.ContactActivity;
import com.zallelia.veterinerlikklinikyonetimi.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    @Test
    public void toastAndMailChooser() {
        ContactActivity contact = open();
        assertEquals(contact.getString(R.string.toastcontactmessage), ShadowToast.getTextOfLatestToast());
        contact.findViewById(R.id.txtContactKenanEmail).performClick();
        Intent chooser = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + contact.getString(R.string.contact_kenan_email), Uri.decode(mail.getDataString()));
    }

    @Test
    public void callOnlyOncePermitted() {
        ContactActivity contact = open();
        contact.findViewById(R.id.txtContactBanuPhone).performClick();
        answer(contact, PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(contact).getNextStartedActivity());

        contact = open();
        contact.findViewById(R.id.txtContactCanerPhone).performClick();
        shadowOf(contact.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        answer(contact, PackageManager.PERMISSION_GRANTED);
        Intent call = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + contact.getString(R.string.contact_caner_phone), call.getDataString());
    }

    /** Checks that the call permission was asked for and answers as the system would. */
    private static void answer(ContactActivity contact, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(contact).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(contact).getNextStartedActivity().getAction());
        contact.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {result});
    }

    /** Opens the contact screen from the home screen's button. */
    private static ContactActivity open() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<View> views = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(views, home.getString(R.string.label_contact), View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
        return Robolectric.buildActivity(ContactActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }
}
