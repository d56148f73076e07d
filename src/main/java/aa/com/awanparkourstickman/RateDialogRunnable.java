/*
 * Builds and shows the rate dialog when run, which rateApp posts to the UI thread. The positive
 * button hands off to RateClickListener, and the negative button has no listener, so it only
 * dismisses.
 */
package aa.com.awanparkourstickman;

import android.app.AlertDialog;

class RateDialogRunnable implements Runnable {
	private final String packageName;
	final GameActivity activity;
	RateDialogRunnable(GameActivity activity,String packageName){
		this.activity = activity;
		this.packageName = packageName;
	}
	@Override
	public void run() {
		new AlertDialog.Builder(activity)
		.setTitle(activity.getString(R.string.rate_title))
		.setMessage(activity.getString(R.string.rate_message))
		.setPositiveButton(activity.getString(R.string.rate_positive_button), new RateClickListener(this, packageName))
		.setNegativeButton(activity.getString(R.string.rate_negative_button), null).show();
		
	}
}
