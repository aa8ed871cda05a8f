/*
 * Landing screen: loads a banner ad and wires the start button to MainActivity and the privacy
 * button to PrivacyPolicyActivity.
 */
package jacob.music.flute;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class StartActivity extends Activity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the screen on and hides the status bar, as the other screens do.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_start);

		// Ad failures, including a missing adView, are swallowed so the buttons below still get
		// wired.
		try {
			AdRequest adRequest = new AdRequest.Builder().build();
			AdView adView = (AdView) this.findViewById(R.id.adView);

			// Start loading the ad in the background.
			adView.loadAd(adRequest);

		} catch (Exception e) {
		}

		ImageButton startButton = (ImageButton) findViewById(R.id.btn_start);
		startButton.setOnClickListener(new StartToMainClickListener(
				this));
		ImageButton privacyPolicyButton = (ImageButton) findViewById(R.id.privacypolicy);
		privacyPolicyButton
				.setOnClickListener(new StartToPrivacyClickListener(this));
	}
}
