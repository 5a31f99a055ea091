/*
 * Robolectric tests cover four behaviours: launching the app starts NotificationService, the
 * service asks to be sticky, a call to setNotificationFlag later posts notification id 1 that
 * opens AppActivity, and the service is started again after being destroyed. The helpers share the
 * application field, and waitFor polls because the reminder arrives on another thread.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPendingIntent;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * The shadow keeps a queue of started-service intents, and each call removes the oldest one,
	 * so consecutive calls see the starts in order.
	 */
	private String nextStartedService() {
		return shadowOf(app).getNextStartedService().getComponent().getClassName();
	}

	/**
	 * Polls up to 100 times with 50 ms sleeps (about 5 seconds) and returns the first non-null
	 * value, so a supplier signals "not yet" by returning null.
	 */
	private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			T result = value.get();
			if (result != null) {
				return result;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}

	@Test
	public void launchingTheAppStartsNotificationService() {
		// Checks that the manifest's launcher entry is AppActivity before driving that activity
		// through setup.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
		Robolectric.buildActivity(AppActivity.class, launch).setup();
		assertEquals(NotificationService.class.getName(), nextStartedService());
	}

	@Test
	public void serviceIsSticky() {
		ServiceController<NotificationService> controller = Robolectric.buildService(NotificationService.class).create();
		// Passes a null intent, flags 0 and start id 1, as the system does when it restarts a
		// sticky service.
		assertEquals(Service.START_STICKY, controller.get().onStartCommand(null, 0, 1));
		controller.destroy();
	}

	@Test
	public void flagPostsOneDelayedReminderThatOpensTheApp() throws InterruptedException {
		ServiceController<NotificationService> controller = Robolectric.buildService(NotificationService.class).create();
		NotificationManager manager = (NotificationManager) controller.get().getSystemService(Context.NOTIFICATION_SERVICE);
		long start = System.currentTimeMillis();
		NotificationService.setNotificationFlag(1);
		Notification first = waitFor(() -> shadowOf(manager).getNotification(1));
		// Checks that at least 1000 ms pass between arming the flag and the notification
		// appearing.
		assertTrue(System.currentTimeMillis() - start >= 1000);
		assertEquals("stone", first.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("苏梦雨晴在等你", first.extras.getString(Notification.EXTRA_TEXT));
		// The mask lets other flags be set without failing the check.
		assertEquals(Notification.FLAG_AUTO_CANCEL, first.flags & Notification.FLAG_AUTO_CANCEL);
		assertEquals(Notification.DEFAULT_SOUND, first.defaults);
		ShadowPendingIntent tap = shadowOf(first.contentIntent);
		assertTrue(tap.isActivityIntent());
		assertEquals(Intent.ACTION_MAIN, tap.getSavedIntent().getAction());
		assertEquals(AppActivity.class.getName(), tap.getSavedIntent().getComponent().getClassName());

		// A later call arms another round, which replaces the one shown.
		NotificationService.setNotificationFlag(1);
		// The identity comparison yields null while the first object is still shown, so polling
		// continues until the replacement lands.
		Notification second = waitFor(() -> {
			Notification shown = shadowOf(manager).getNotification(1);
			return shown == first ? null : shown;
		});
		assertNotSame(first, second);
		// The new round reuses id 1, so it replaces the first notification rather than adding a
		// second one.
		assertEquals(1, shadowOf(manager).getAllNotifications().size());
		controller.destroy();
	}

	@Test
	public void destroyedServiceIsStartedAgainByAutoReceiver() {
		Robolectric.buildService(NotificationService.class).create().destroy();
		// Runs the work queued on the main looper during destroy before checking which service was
		// started.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(NotificationService.class.getName(), nextStartedService());

		// Any broadcast that reaches the receiver starts the service.
		new AutoReceiver().onReceive(app, new Intent());
		assertEquals(NotificationService.class.getName(), nextStartedService());
	}
}
