/*
 * Handles the rate dialog's positive button. It saves a rated flag, then opens this app's store
 * page, through the store app if that package is installed and through the web page if not.
 */
package aa.com.awanparkourstickman;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;

class RateClickListener implements DialogInterface.OnClickListener {
	final RateDialogRunnable rateRunnable;

	private final String packageName;
	
	RateClickListener(RateDialogRunnable rateRunnable,String packageName){
		this.rateRunnable = rateRunnable;
	  	this.packageName = packageName;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(rateRunnable.activity);
		final SharedPreferences.Editor edit = prefs.edit();
		edit.putBoolean("rated", true);
		edit.apply();

		if (rateRunnable.activity != null) {
			String url = "market://details?id=";
			
			// Falls back to the web store when the Play Store app is not installed
			try {
				rateRunnable.activity.getPackageManager().getPackageInfo("com.android.vending", 0);
			}
			catch (final PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				url = "https://play.google.com/store/apps/details?id=";
			} 	
			rateRunnable.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url + packageName)));
		}
	}
}
