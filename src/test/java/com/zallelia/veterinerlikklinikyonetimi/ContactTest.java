/*
 * Robolectric tests of the contact screen, opened from the home screen through
 * Screens.openFromHome. One test checks the toast shown on opening, and that tapping an email
 * address starts a chooser wrapping an ACTION_SENDTO mailto intent. The other test taps a phone
 * number twice: a denied CALL_PHONE answer must start nothing, while a granted one must start
 * ACTION_CALL with that number's tel: address. answer first checks that the permission request
 * went out, then replays the system's reply.
 */
package com.zallelia.veterinerlikklinikyonetimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.zallelia.veterinerlikklinikyonetimi.Activity.ContactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    @Test
    public void toastAndMailChooser() {
        ContactActivity contact = Screens.openFromHome(ContactActivity.class, R.string.label_contact);
        assertEquals(contact.getString(R.string.toastcontactmessage), ShadowToast.getTextOfLatestToast());
        contact.findViewById(R.id.txtContactKenanEmail).performClick();
        Intent chooser = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Uri.decode turns any percent-escaped characters in the intent data back into plain ones,
        // so the comparison is against the raw string resource.
        assertEquals("mailto:" + contact.getString(R.string.contact_kenan_email), Uri.decode(mail.getDataString()));
    }

    @Test
    public void callOnlyOncePermitted() {
        ContactActivity contact = Screens.openFromHome(ContactActivity.class, R.string.label_contact);
        contact.findViewById(R.id.txtContactBanuPhone).performClick();
        answer(contact, PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(contact).getNextStartedActivity());

        // A fresh screen, so the denied request above leaves no pending request or started intent
        // on this one.
        contact = Screens.openFromHome(ContactActivity.class, R.string.label_contact);
        contact.findViewById(R.id.txtContactCanerPhone).performClick();
        // The permission is granted in the shadow application before the result is replayed, so
        // the app's permission state agrees with the granted answer.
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
        // Robolectric records a permission request as a started activity with this action.
        // Consuming it here leaves getNextStartedActivity free to return the call intent
        // afterwards.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(contact).getNextStartedActivity().getAction());
        // Replays the system callback with the request's own code and permission list, so the
        // screen's request-code check matches.
        contact.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {result});
    }
}
