/*
 * Lists bus routes from a local SQLite database and opens a route's details when a row is tapped.
 * onCreate opens the database file named by AppCommon, queries the xianlu table sorted by num, and
 * binds the num, station_a and station_b columns of each row to its three text views. The database
 * and cursor stay open while the list is shown and are closed in onDestroy. A tap passes the row's
 * route number to DetailActivity as the string extra "num". Back asks for confirmation before
 * finishing.
 */
package com.selderio.yjbus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

public class XianActivity extends Activity {

	private SQLiteDatabase sqliteDB;
	private Cursor cursor;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xian);

		listView = (ListView) findViewById(R.id.listView1);

		sqliteDB = SQLiteDatabase.openOrCreateDatabase(AppCommon.DATABASE_FILE_PATH, null);
		cursor = sqliteDB.rawQuery("select * from xianlu order by num", null);

		BusSimpleCursorAdapter simpleCursorAdapter = new BusSimpleCursorAdapter(this, R.layout.list_item, cursor,
				new String[] { "num", "station_a", "station_b" }, new int[] { R.id.textView_num,
						R.id.textView_station_a, R.id.textView_station_b });

		listView.setAdapter(simpleCursorAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// parent为listView,View为单独的条目
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The route number is read from the row's visible text, not from the cursor, so
				// DetailActivity gets whatever the adapter displayed for num.
				TextView textViewNum = (TextView) view.findViewById(R.id.textView_num);
				// 得到文本
				String num = textViewNum.getText().toString();
				Intent intent = new Intent(XianActivity.this, DetailActivity.class);
				intent.putExtra("num", num);
				startActivity(intent);
			}

		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// When hosted in a tab group, the back key is handed to the parent activity, and its
			// return value decides whether the event is consumed.
			return getParent().onKeyDown(keyCode, event);// 让父的keyDown处理
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		sqliteDB.close();
		cursor.close();
	}

	@Override
	public void onBackPressed() {
		// Confirming finishes only this activity; the negative button's empty listener just lets
		// the dialog close and keeps the list open.
		new AlertDialog.Builder(XianActivity.this)
				.setTitle("确认退出吗？")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								XianActivity.this.finish();
							}
						})
				.setNegativeButton("返回",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).show();
	}

}
