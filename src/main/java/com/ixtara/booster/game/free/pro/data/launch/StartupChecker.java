/*
 * start keeps the given activity and launches a NetworkCheckTask, which runs through ManagedTask
 * on a background thread. checkNetwork asks NetworkUtil whether a connection is active, but it
 * returns Boolean.FALSE on both branches. onPostExecute passes that result to onNetworkChecked,
 * which does nothing.
 */
package com.ixtara.booster.game.free.pro.data.launch;

import android.app.Activity;
import android.content.Context;

import com.ixtara.booster.game.free.pro.controller.activity.MainActivity;
import com.ixtara.booster.game.free.pro.util.ManagedTask;
import com.ixtara.booster.game.free.pro.util.NetworkUtil;
import com.ixtara.booster.game.free.pro.util.StatusCodes;

/**
* Checks asynchronously if the device has internet access.
*/
public class StartupChecker {

	/**
	 * Set on each start call; the task keeps its own reference to the context.
	 */
	private Context context = null;

	/**
	 * Run the startup checker, checks network status asynchronously.
	 *
	 * @param context the #Context
	 */
	public void start(Activity context) {
		this.context = context;
		// Each call builds and starts a new task, so calling start twice runs two checks.
		new NetworkCheckTask(context).execute();
	}
	
	private class NetworkCheckTask extends ManagedTask<String, Void, Boolean> {
		private Context context = null;
		
		public NetworkCheckTask(Context context) {
			super();
			this.context = context;
		}
		
		/**
		 * Runs on the background thread through runInBackground; no UI work belongs here.
		 */
		protected Boolean checkNetwork(String... params) {
			if (NetworkUtil.isNetworkConnected(context)) {
				StatusCodeHolder statusCodeHolder = new StatusCodeHolder();
				MainActivity activity = MainActivity.instance;
			}

			return Boolean.FALSE;
		}

		@Override
		protected Boolean runInBackground(String... params) {
			return checkNetwork(params);
		}
		
		@Override
		protected void onPreExecute() {
		}
		
		@Override
		protected void onPostExecute(Boolean success) {
			// Runs on the main thread once the background work has finished.
			onNetworkChecked(success);
		}
		
		protected void onNetworkChecked(Boolean hasNetwork) {
			// runs on main thread
		}
	}

	private class StatusCodeHolder extends StatusCodes {};

}
