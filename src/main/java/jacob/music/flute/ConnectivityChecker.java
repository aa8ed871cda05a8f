/*
 * Reports whether the device has an available, connected active network, through one shared
 * instance.
 */
package jacob.music.flute;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class ConnectivityChecker {
	boolean connected = false;
	ConnectivityManager connectivityManager;
	static Context appContext;
	private static ConnectivityChecker instance = new ConnectivityChecker();

	public static ConnectivityChecker getInstance(Context context) {
		// Each call overwrites the static appContext; isOnline uses the context passed to it
		// instead.
		appContext = context;
		return instance;
	}

	public boolean isOnline(Context c) {

		try {
			connectivityManager = (ConnectivityManager) c
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// getActiveNetworkInfo gives null when there is no active network, which counts as
			// offline.
			NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
			if (netInfo != null && netInfo.isAvailable()
					&& netInfo.isConnected()) {
				connected = true;
			} else {
				connected = false;
			}
		} catch (Exception e) {
			System.out.println("CheckConnectivity Exception: " + e.getMessage());
			Log.v("connectivity", e.toString());
		}

		return connected;
	}
}
