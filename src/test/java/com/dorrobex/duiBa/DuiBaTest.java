/*
 * Robolectric tests that launch DuiBa.jsmethod_open from a plain activity, capture the intent it
 * starts and build CreditActivity from it. They check the loaded URL and bar colour, the copyCode
 * bridge's dialog, and WXEntryActivity turning a WeChat auth answer into a broadcast.
 */
package com.dorrobex.duiBa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.dorrobex.A6982072995685.wxapi.WXEntryActivity;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DuiBaTest {
	private ViewGroup open(UZModuleContext params) {
		Activity page = Robolectric.setupActivity(Activity.class);
		new DuiBa(new UZWebView(page)).jsmethod_open(params);
		Intent intent = shadowOf(page).getNextStartedActivity();
		System.out.println(intent.getExtras());
		// Child 0 is the title bar and child 1 the WebView, in the order CreditActivity adds them.
		return (ViewGroup) shadowOf(Robolectric.buildActivity(CreditActivity.class, intent).setup().get()).getContentView();
	}

	@Test
	public void open() throws Exception {
		// Setting the "params" system property swaps in other JSON; with no navColor the test
		// expects the module's default "#0acbc1".
		UZModuleContext params = new UZModuleContext(System.getProperty("params", "{url:'https://mall.test/'}"));
		ViewGroup mall = open(params);
		assertEquals(params.getString("url"), shadowOf((WebView) mall.getChildAt(1)).getLastLoadedUrl());
		assertEquals(Color.parseColor(params.optString("navColor", "#0acbc1")), ((ColorDrawable) mall.getChildAt(0).getBackground()).getColor());
	}

	@Test
	public void copyCode() throws Exception {
		Object script = shadowOf((WebView) open(new UZModuleContext("{}")).getChildAt(1)).getJavascriptInterface("duiBa");
		// The bridge is an anonymous class, so its method is found and called by reflection.
		script.getClass().getMethod("copyCode", String.class).invoke(script, "C42");
		assertEquals("已复制，券码为：C42", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void weChatAnswer() {
		// Type 1 makes the WXAPIFactory stub build a SendAuth.Resp holding "code".
		Intent answer = new Intent().putExtra("type", 1).putExtra("code", "AUTH");
		// The first broadcast sent through the entry activity's application is checked.
		Intent sent = shadowOf(Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get().getApplication()).getBroadcastIntents().get(0);
		assertEquals("com.dorrobex.A6982072995685.weixinshare", sent.getAction());
		assertEquals("AUTH", sent.getStringExtra("code"));
	}
}
