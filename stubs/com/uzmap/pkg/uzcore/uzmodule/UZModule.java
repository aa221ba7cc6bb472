// Stand-in for the APICloud engine.
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;
import android.content.ContextWrapper;

import com.uzmap.pkg.uzcore.UZWebView;

public class UZModule extends ContextWrapper {
	public UZModule(UZWebView webView) {
		super(webView.getContext());
	}

	public Context getContext() {
		return getBaseContext();
	}
}
