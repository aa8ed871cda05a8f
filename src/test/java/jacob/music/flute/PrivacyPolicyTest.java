/*
 * Checks PrivacyPolicyActivity in both network states. By default a network is reported, so the
 * page loads a remote URL under a dialog; a load error shows a toast and the dialog closes when
 * the page finishes. With the active network set to null, the page loads the bundled asset and
 * shows a toast asking for a connection.
 */
package jacob.music.flute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

	@Test
	public void onlineLoadsTheRemotePageAndDismissesTheDialogWhenDone() {
		PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
		assertEquals("http://flute-app.example/pages/privacy_policy.html",
				shadowOf(page.webView).getLastLoadedUrl());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		WebViewClient client = shadowOf(page.webView).getWebViewClient();
		// The test checks only that the error description becomes the toast.
		client.onReceivedError(page.webView, -2, "net::ERR_NAME_NOT_RESOLVED", "");
		assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
		client.onPageFinished(page.webView, "");
		assertFalse(dialog.isShowing());
		// The back button on the page finishes the activity.
		page.findViewById(R.id.fback).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void offlineLoadsTheBundledPageAndAsksForInternet() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// This must be set before the activity is built, since the network check happens during
		// setup.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
		assertEquals("file:///android_asset/Privacypolicy.html", shadowOf(page.webView).getLastLoadedUrl());
		assertEquals("Please connect to internet! ", ShadowToast.getTextOfLatestToast());
	}
}
