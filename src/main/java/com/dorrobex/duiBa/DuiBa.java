/*
 * Exposes an open method to the page's JavaScript that launches CreditActivity. It passes the nav
 * bar color, title color and url taken from the call's parameters. Missing or empty colors get
 * fixed defaults. It then installs a listener in a static field on CreditActivity. That field is
 * shared by all calls, and each call replaces it. The listener shows dialogs for login,
 * coupon-copy and share events and ignores credit refreshes.
 */
package com.dorrobex.duiBa;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.annotation.UzJavascriptMethod;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

public class DuiBa extends UZModule {
    public DuiBa(UZWebView webView) {
        super(webView);
    }
    @UzJavascriptMethod
    public void jsmethod_open(final UZModuleContext moduleContext) {
        String navColor = moduleContext.optString("navColor");
        String titleColor = moduleContext.optString("titleColor");
        String url = moduleContext.optString("url");
        Intent intent = new Intent(getContext(),CreditActivity.class);
       // Defaults apply when a value is null or empty. For example, a call without navColor sends
       // "#0acbc1", and a call without titleColor sends "#ffffff".
       if (navColor == null || navColor.isEmpty()) navColor = "#0acbc1";
       if (titleColor == null || titleColor.isEmpty()) titleColor = "#ffffff";

        intent.putExtra("navColor",navColor);
        intent.putExtra("titleColor",titleColor);
        // The url is forwarded exactly as the script supplied it, with no default.
        intent.putExtra("url",url);

        startActivity(intent);
        // The listener is stored statically, not in the intent, so it replaces whatever an earlier
        // open call installed.
        CreditActivity.creditsListener = new CreditActivity.CreditsListener() {
            @Override
            public void onLocalRefresh(WebView webView, String credits) {
                // 本地刷新， credits 是剩余积分信息
            }

            @Override
            public void onLoginClick(WebView webView, String url) {
                // Both buttons have null handlers, so either one just dismisses the dialog. No
                // navigation to a login page happens here.
                new AlertDialog.Builder(webView.getContext()).setTitle("跳转登录").setMessage("跳转到登录页面？").setPositiveButton("是",null).setNegativeButton("否",null).show();
            }

            @Override
            public void onCopyCode(WebView webView, String code) {
                // Shows the coupon code reported by the page. As above, both buttons only dismiss
                // the dialog.
                new AlertDialog.Builder(webView.getContext()).setTitle("复制券码").setMessage("已复制，券码为："+code).setPositiveButton("是",null).setNegativeButton("否",null).show();
            }

            @Override
            public void onShareClick(WebView webView, String url, String thumbnail, String title, String subTitle) {
                // The share fields are shown as a list whose item clicks have no handler. The "确定"
                // button closes the dialog.
                new AlertDialog.Builder(webView.getContext()).setTitle("分享信息").setItems(new String[]{"标题："+title,"副标题："+subTitle,"缩略图地址："+thumbnail,"链接："+url}, null).setNegativeButton("确定",null).show();
            }
        };
    }
}
