package com.ixtara.booster.game.free.pro.util;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

// Wrapper around AsyncTask that forwards its callbacks to the methods below
public abstract class ManagedTask<Params, Progress, Result> {
    /**
     * Each task owns one bridge, and an AsyncTask runs only once, so calling execute a second time
     * on the same ManagedTask throws IllegalStateException.
     */
    private AsyncBridge<Params, Progress, Result> bridge = new AsyncBridge<Params, Progress, Result>(this);
	
	// The following methods are overridden by the deriving class.
	
    // Runs in background
	abstract protected Result runInBackground(Params... params);
	
	// Executed when the task is cancelled
	protected void onCancelled() {};
	// Executed when the task is cancelled, with the result of runInBackground
	protected void onCancelledWithResult(Result result) {};
	// Executed before runInBackground
	protected void onPreExecute() {};  
	// Executed with the result of runInBackground
	protected void onPostExecute(Result result) {};  
	// Executed when progress is published
	protected void onProgressUpdate(Progress... values) {};

	// Starts the task
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public ManagedTask<Params, Progress, Result> execute(Params... params) {
		//AsyncTask#executeOnExecutor is only available from API 11
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			// On API 11 and up, the thread pool executor lets several tasks run in parallel
			// instead of queueing on the default serial executor.
			bridge.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
		} else {
		    bridge.execute(params);
		}
		// Returns this so the call can be chained or the task kept.
		return this;
	}

	/**
	 * Static so the bridge holds no hidden outer reference, only the explicit owner.
	 */
	private static class AsyncBridge<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
		private ManagedTask<Params, Progress, Result> owner = null;
		
		AsyncBridge(ManagedTask<Params, Progress, Result> owner) {
			this.owner = owner;
		}
		
		@Override
		protected Result doInBackground(Params... params) {
			// Runs on a worker thread; every other callback below runs on the main thread.
			return owner.runInBackground(params); // forward
		}
		
		@Override
		protected void onCancelled() {
			owner.onCancelled();
		}
		
		@Override
		protected void onCancelled(Result result) {
			owner.onCancelledWithResult(result);
			super.onCancelled(result);
		}
		
		@Override
		protected void onPostExecute(Result result) {
			owner.onPostExecute(result);
		}
		
		@Override
		protected void onPreExecute() {
			owner.onPreExecute();
		}
		
		@Override
		protected void onProgressUpdate(Progress... values) {
			owner.onProgressUpdate(values);
		}
	}
}
