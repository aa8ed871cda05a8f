/*
 * Links the privacy policy WebView to its activity. When a page finishes loading it dismisses the
 * activity's progress dialog. On a load error it shows the error description in a short toast.
 */
package jacob.music.flute;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class PrivacyPolicyWebViewClient extends WebViewClient
{
	final PrivacyPolicyActivity activity;
	private final Activity context;

	PrivacyPolicyWebViewClient(final PrivacyPolicyActivity activity,final  Activity context)
	{
		this.activity = activity;
		this.context = context;
	}
	
	@Override
	public void onPageFinished(WebView   view, String url)
	{
		activity.progressDialog.dismiss();
		super.onPageFinished(view, url);
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		Toast.makeText(context, description, Toast.LENGTH_SHORT).show();
	}
	
	
}
