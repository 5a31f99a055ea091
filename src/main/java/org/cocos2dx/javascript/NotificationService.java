/*
 * Background service that posts a delayed notification which opens AppActivity when tapped.
 * setNotificationFlag stores a delay in seconds and raises a shared static flag. The worker thread
 * started in onCreate polls that flag each second; once it is raised, the thread clears it, sleeps
 * for the delay, then posts notification id 1. onDestroy stops the thread and sends a broadcast.
 */
package org.cocos2dx.javascript;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

public class NotificationService extends Service {
	/**
	 * Shared by the static setter and the worker thread, and volatile so the thread sees the
	 * setter's write; time is read only after flag is seen true.
	 */
	private static volatile Boolean flag = false;
	private static int time;
	private NotificationManager notificationManager;
	private NotificationCompat.Builder mBuilder;
	private NotifyThread m_notifyThread = null;
	private NotificationService m_service = null;
	private Notification notification;
	private Context mContext;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("service", "onStartCommand: ");
		mContext = this;
		m_service = this;
		// 创建NotificationManager
		notificationManager = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);

		mBuilder = new NotificationCompat.Builder(mContext);
		m_notifyThread = new NotifyThread();
		m_notifyThread.start();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		Log.i("service", "onStartCommand: ");

		// START_STICKY lets the system recreate the service after killing it, which reruns
		// onCreate and starts a new worker thread.
		return Service.START_STICKY;

	}

	@Override
	public void onDestroy() {
		Log.i("service", "ondestroy: ");

		if (m_notifyThread != null) {
			m_notifyThread.stopThread();
		}
		Intent intent = new Intent("org.cocos2dx.jacascript.broadcast");
		sendBroadcast(intent);

		super.onDestroy();

	}

	public void notify(int notifyId, String strTitle, String strMsg) {

		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setClass(this, AppActivity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0,
				intent, 0);

		notification = mBuilder
				.setContentTitle(strTitle) // 设置通知标题
				.setContentText(strMsg) // 设置通知正文
				.setSmallIcon(android.R.mipmap.sym_def_app_icon)
				// 设置TinyIcon
				.setLargeIcon(BitmapFactory.decodeResource(
						mContext.getResources(),
						android.R.mipmap.sym_def_app_icon)).setContentIntent(
						contentIntent).setDefaults(Notification.DEFAULT_SOUND)
				.build();

		// Auto-cancel removes the notification once tapped; posting again under the same id
		// replaces the one shown.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notificationManager.notify(notifyId, notification);
	}

	private class NotifyThread extends Thread {

		private volatile boolean m_bStop = false;

		public synchronized void stopThread() {
			// The loop reads this flag only between iterations, so stopping takes effect only
			// after the current sleep ends.
			m_bStop = true;
		}

		@Override
		public void run() {
			while (!m_bStop) {

				if (flag) {
					flag = false;
					Log.i("thread run", String.valueOf(time));
					try {
						// For example, setNotificationFlag(30) sleeps 30000 ms here; flag was
						// cleared first, so a request made during the sleep is handled next loop.
						Thread.sleep(time * 1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					Log.i("thread run", "after sleep");
					try {
						checkNotify();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

			}
		}

		public void checkNotify() throws InterruptedException {
			m_service.notify(1, "stone", "苏梦雨晴在等你");
		}
	}

	public static void setNotificationFlag(int time1) {
		Log.i("test", String.valueOf(time1));
		time = time1;
		flag = true;
	}
}
