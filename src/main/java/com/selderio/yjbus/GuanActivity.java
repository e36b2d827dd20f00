/*
 * Embeds a fixed website in a WebView as one tab inside MainActivity. Links open inside the same
 * view, the back key first walks the page history, and once there is none the back press switches
 * the parent ActivityGroup to the route-list tab (XianActivity).
 */
package com.selderio.yjbus;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class GuanActivity extends Activity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guan);

		webView = (WebView) findViewById(R.id.webViewGuan);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		webView.loadUrl("http://www.citybus.example/");
		webView.setWebViewClient(new HelloWebViewClient());
	}

	private class HelloWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL here and returning true keeps navigation in this WebView instead of
			// handing it to another app.
			view.loadUrl(url);
			return true;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Needs a parent ActivityGroup whose window holds btnModule1 and container, as MainActivity
	 * provides; removeAllActivities destroys this activity too before the route-list tab is
	 * started fresh under Module1.
	 */
	@Override
	public void onBackPressed() {
		// 定义一个ActivitiyGroup的对象
		ActivityGroup group = (ActivityGroup) this.getParent();

		// 获取第一个标签按钮
		RadioButton btnModule1 = (RadioButton) group.getWindow().findViewById(R.id.btnModule1);

		btnModule1.setChecked(true);

		// 获取到主界面的Container线性布局
		LinearLayout ll = (LinearLayout) group.getWindow().findViewById(R.id.container);
		ll.removeAllViews();
		Intent intent1 = new Intent(this, XianActivity.class);

		// Flags 是用于设置标志
		intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// 释放LocalActivityManager上的所有Activity(在本程序中起到了切换的作用)
		group.getLocalActivityManager().removeAllActivities();

		// 根据Intent引用对应的Activity到Hosting Activity(MainActivity)
		Window w1 = group.getLocalActivityManager().startActivity("Module1", intent1);

		// 添加到线性布局上面
		ll.addView(w1.getDecorView());
	}
}
