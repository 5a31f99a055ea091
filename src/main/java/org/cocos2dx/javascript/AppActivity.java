package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AppActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts the service whose worker thread posts the reminders armed by setNotificationFlag.
		Intent service = new Intent(this, NotificationService.class);
		startService(service);
	}
}
