/*
 * Receives WeChat SDK callbacks for this app. onCreate and onNewIntent hand the launching intent
 * to the SDK handler, which calls back into onReq or onResp on this activity. onResp copies the
 * response into an intent and broadcasts it within the app under the action
 * "<package>.weixinshare". It then finishes the activity.
 */
package com.dorrobex.A6982072995685.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.uzmap.pkg.uzmodules.uzWx.utils.Util;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private static final String TAG = "WXEntryActivity";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The app id is read through Util from the application context. The api field is set only
        // here, and onNewIntent relies on it.
        api = WXAPIFactory.createWXAPI(this, Util.getAppId(getApplicationContext()), false);

        api.handleIntent(getIntent(), this);
        Log.v(TAG, "onCreate");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Replacing the stored intent makes later getIntent calls return this newest launch
        // instead of the original one.
        setIntent(intent);
        api.handleIntent(intent, this);
        Log.v(TAG, "onNewIntent");
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        Log.v(TAG, "onReq");
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
    	Intent i = new Intent();
    	i.putExtra("errCode", resp.errCode);
    	i.putExtra("type", resp.getType());
    	i.putExtra("msg", resp.errStr);
    	// type 1 is the SendAuth (login) response, which carries the auth code
    	if (resp.getType()==1) {
			i.putExtra("code", ((SendAuth.Resp) resp).code);
		}
		// The action is built from the package name, for example "com.example.app.weixinshare", so
		// receivers must register that same string.
		i.setAction(getPackageName() + ".weixinshare");
		// Limiting the broadcast to this package means only this app's own receivers get the
		// result.
		i.setPackage(getPackageName());
		this.sendBroadcast(i);
		
		// This switch only logs the outcome. The broadcast above has already gone out for every
		// error code.
		switch (resp.errCode) {
        	case BaseResp.ErrCode.ERR_AUTH_DENIED:
        		Log.v(TAG, "发送被拒绝");
        		break;
        	case BaseResp.ErrCode.ERR_OK:
        		Log.v(TAG, "发送成功");
        		break;
        	case BaseResp.ErrCode.ERR_USER_CANCEL:
        		Log.v(TAG, "发送取消");
        		break;
        	default:
        		Log.v(TAG, "发送返回");
        		break;
        	}
		finish();
    }
}
