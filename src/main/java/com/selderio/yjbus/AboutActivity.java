/*
 * Shows the about layout and closes itself when its exit button is pressed; finish() returns to
 * the screen that started it.
 */
package com.selderio.yjbus;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

		Button btn_exit = (Button) findViewById(R.id.btn_activity_about_exit);
		btn_exit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AboutActivity.this.finish();
			}
		});
	}
}
