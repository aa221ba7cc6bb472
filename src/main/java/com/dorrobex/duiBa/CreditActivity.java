/*
 * Shows a coloured title bar above a WebView that loads the intent's "url" extra, with the bar's
 * text following the page title. Script calls on the page's "duiBa" object are posted to the UI
 * thread and passed, with the WebView, to the static creditsListener. That listener must be
 * assigned before the page calls any of these methods.
 */
package com.dorrobex.duiBa;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

// The page calls the script object duiBa; it hands each call to creditsListener.
public class CreditActivity extends Activity {
	/**
	 * Static, so every open page reports to whichever listener was assigned last.
	 */
	public static CreditsListener creditsListener;

	public interface CreditsListener {
		void onLocalRefresh(WebView webView, String credits);
		void onLoginClick(WebView webView, String url);
		void onCopyCode(WebView webView, String code);
		void onShareClick(WebView webView, String url, String thumbnail, String title, String subTitle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView bar = new TextView(this);
		// Both colour extras must hold a string Color.parseColor accepts, such as "#0acbc1".
		bar.setBackgroundColor(Color.parseColor(getIntent().getStringExtra("navColor")));
		bar.setTextColor(Color.parseColor(getIntent().getStringExtra("titleColor")));
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				bar.setText(title);
			}
		});
		webView.addJavascriptInterface(new Object() {
			@JavascriptInterface
			public void localRefresh(String credits) {
				// Android runs JavascriptInterface methods on a WebView background thread, so each
				// call is moved to the UI thread before the listener can touch the WebView.
				runOnUiThread(() -> creditsListener.onLocalRefresh(webView, credits));
			}

			@JavascriptInterface
			public void login(String url) {
				runOnUiThread(() -> creditsListener.onLoginClick(webView, url));
			}

			@JavascriptInterface
			public void copyCode(String code) {
				runOnUiThread(() -> creditsListener.onCopyCode(webView, code));
			}

			@JavascriptInterface
			public void share(String url, String thumbnail, String title, String subTitle) {
				runOnUiThread(() -> creditsListener.onShareClick(webView, url, thumbnail, title, subTitle));
			}
		}, "duiBa");
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(bar);
		// Width -1 means MATCH_PARENT, and height 0 with weight 1 gives the WebView all the height
		// the bar leaves.
		layout.addView(webView, new LinearLayout.LayoutParams(-1, 0, 1));
		setContentView(layout);
		// The URL is loaded only after addJavascriptInterface, so the first page loaded already
		// finds duiBa.
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
