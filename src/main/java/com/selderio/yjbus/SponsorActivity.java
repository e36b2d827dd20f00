/*
 * Shows the sponsor screen inside a parent ActivityGroup and, on back, returns that group to its
 * first tab. The back handler needs a parent whose window holds the btnModule1 radio button and
 * the container layout. It checks the tab, empties the container, drops every hosted activity,
 * starts XianActivity under the key "Module1", and puts its view into the container.
 */
package com.selderio.yjbus;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class SponsorActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sponsor);
	}
	
	@Override
	public void onBackPressed() {
		
		((RadioButton)((ActivityGroup)getParent()).getWindow().findViewById(R.id.btnModule1)).setChecked(true);
		LinearLayout ll = (LinearLayout) ((ActivityGroup) getParent()).getWindow().findViewById(R.id.container);
        ll.removeAllViews();
        
		Intent intent = new Intent(this, XianActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		((ActivityGroup) getParent()).getLocalActivityManager().removeAllActivities(); // 在开新的Activity之前，要先移除旧的Activity并删除其资源
		Window childActivity = ((ActivityGroup) getParent()).getLocalActivityManager().startActivity("Module1", intent);
		// 获取新开Activity的视图并加入到上面添加到容器空间中
		ll.addView(childActivity.getDecorView());
	}

}
