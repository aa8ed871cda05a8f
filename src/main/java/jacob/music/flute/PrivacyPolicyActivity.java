/*
 * Shows the privacy policy in a WebView with JavaScript on: the hosted page when
 * ConnectivityChecker reports a network, otherwise a copy bundled in the app's assets plus a toast
 * asking for a connection. A progress dialog is shown before either load, and this activity is
 * passed twice to PrivacyPolicyWebViewClient, which receives the page events.
 */
package jacob.music.flute;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

public class PrivacyPolicyActivity extends Activity {

	WebView webView;
	ProgressDialog progressDialog;
	ImageView backButton;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_privacy_policy);
		progressDialog = new ProgressDialog(this,
				ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
		progressDialog.setMessage("Please wait...");
		// Not cancelable, so the back key does not close the dialog; here dismiss is called only
		// when loadUrl throws.
		progressDialog.setCancelable(false);

		backButton = (ImageView) findViewById(R.id.fback);
		webView = (WebView) findViewById(R.id.webView1);
		backButton.setOnClickListener(new PrivacyPolicyBackListener(
				this));

		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new PrivacyPolicyWebViewClient(this, this));
		if (ConnectivityChecker.getInstance(getApplicationContext()).isOnline(
				getApplicationContext())) {
			progressDialog.show();
			try {
				// The hosted page is tried only when the check above reports a connected network.
				webView.loadUrl("http://flute-app.example/pages/privacy_policy.html");
			} catch (Exception e) {
				progressDialog.dismiss();
			}

		} else {
			progressDialog.show();
			try {
				webView.loadUrl("file:///android_asset/Privacypolicy.html");
			} catch (Exception e) {
				progressDialog.dismiss();
			}

			Toast.makeText(getApplicationContext(),
					"Please connect to internet! ", Toast.LENGTH_LONG).show();
		}
	}
}
