/*
 * Checks how FcmLocationService.onMessageReceived turns an incoming Firebase message into a system
 * notification. Robolectric creates the service, and the shadow of NotificationManager records
 * what it posts. A message with a title and body should give exactly one notification with that
 * text, on a channel that exists. A message with no notification fields should post nothing.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FcmLocationServiceTest {
    private FcmLocationService service;
    private NotificationManager manager;

    @Before
    public void setUp() {
        // Granted up front, so that a missing notification permission cannot be the reason nothing
        // is posted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        service = Robolectric.buildService(FcmLocationService.class).create().get();
        manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * With a null body the bundle holds only the sender and none of the gcm.notification keys.
     */
    private static RemoteMessage message(String from, String body) {
        Bundle data = new Bundle();
        data.putString("from", from);
        if (body != null) {
            data.putString("gcm.notification.title", "Themes");
            data.putString("gcm.notification.body", body);
        }
        return new RemoteMessage(data);
    }

    @Test
    public void aMessageWithANotificationIsShownOnItsChannel() {
        service.onMessageReceived(message("news", "New themes are here"));

        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Themes", shadowOf(shown).getContentTitle().toString());
        assertEquals("New themes are here", shadowOf(shown).getContentText().toString());
        // The channel must be registered with the manager, not just named on the notification.
        assertTrue(manager.getNotificationChannel(shown.getChannelId()) != null);
    }

    @Test
    public void aMessageWithoutANotificationShowsNone() {
        service.onMessageReceived(message("news", null));

        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}
