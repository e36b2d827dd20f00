/*
 * Hosts four tab screens in one window as an ActivityGroup: each radio button sets the title,
 * empties the container and inserts the decor view of an embedded activity that the
 * LocalActivityManager starts under its own id, Module1 to Module4. The route list (XianActivity)
 * is shown at start, the update check runs after the tabs are wired, back presses go to the
 * embedded activity, and the options menu offers an about screen and exit.
 */
package com.selderio.yjbus;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.selderio.utils.UpdateApp;

public class MainActivity extends ActivityGroup {

	private LinearLayout container = null;
	private TextView title;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		container = (LinearLayout) findViewById(R.id.container);
		title = (TextView) findViewById(R.id.title);
		title.setText(R.string.tab_xian);
		// Clearing before adding keeps only one tab's view in the container; every tab listener
		// below repeats this pattern.
		container.removeAllViews();
		container.addView(getLocalActivityManager().startActivity("Module1",new Intent(this, XianActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView());

		RadioButton btnModule1 = (RadioButton) findViewById(R.id.btnModule1);
		// Checking the button in code does not run its click listener, which is why the first tab
		// is started just above.
		btnModule1.setChecked(true);
		btnModule1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				title.setText(R.string.tab_xian);
				container.removeAllViews();
				container.addView(getLocalActivityManager().startActivity("Module1",new Intent(MainActivity.this, XianActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView());
			}
		});

		RadioButton btnModule2 = (RadioButton) findViewById(R.id.btnModule2);
		btnModule2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				title.setText(R.string.tab_online);
				container.removeAllViews();
				container.addView(getLocalActivityManager().startActivity("Module2",new Intent(MainActivity.this, OnlineActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView());
			}
		});

		RadioButton btnModule3 = (RadioButton) findViewById(R.id.btnModule3);
		btnModule3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				title.setText(R.string.tab_guan);
				container.removeAllViews();
				container.addView(getLocalActivityManager().startActivity("Module3",new Intent(MainActivity.this, GuanActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView());
			}
		});

		RadioButton btnModule4 = (RadioButton) findViewById(R.id.btnModule4);
		btnModule4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				title.setText(R.string.tab_sponsor);
				container.removeAllViews();
				container.addView(getLocalActivityManager().startActivity("Module4", new Intent(MainActivity.this, SponsorActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView());
			}
		});
		
		UpdateApp updateApp = new UpdateApp(this); 
    	updateApp.startUpdate();	
	}

	@Override
	public void onBackPressed() {
		// Forwards to the embedded tab activity, so OnlineActivity and GuanActivity can send a
		// back press to the first tab instead of closing the app.
		getLocalActivityManager().getCurrentActivity().onBackPressed();
	}
	
	
	/*
     * 创建菜单
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// Item ids 2 and 3 are the ones matched in onOptionsItemSelected; the third argument sets
    	// their order.
    	menu.add(0, 2,1, "关于").setIcon(android.R.drawable.ic_menu_info_details);
    	menu.add(0, 3, 2, "退出").setIcon(android.R.drawable.ic_menu_close_clear_cancel);
        return true;
    }
    
    /*
     * 设置菜单
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	// 获取当前选中的菜单Id    
    	switch (item.getItemId()) {
    	case 2:
    		Intent intent = new Intent(this, AboutActivity.class);
            startActivity(intent);
            break;
    	case 3:
    		MainActivity.this.finish();
    		break;
    	}
    	// Returns false for both items, reporting the selection as not consumed.
    	return false;
    }
    
	@Override
	protected void onResume() {
	    super.onResume();
	    // StatService is told of each resume here and of the matching pause below, keeping its
	    // calls paired.
	    StatService.onResume(this);
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	    StatService.onPause(this);
	}
	
}
