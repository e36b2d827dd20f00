/*
 * Shows one bus route's timetable and stop list, read from the xianlu table for the route number
 * passed in the "num" extra. onCreate copies the row's columns into fields, then detaila and
 * detailb redraw the same three TextViews in the A-to-B or B-to-A direction, with ToDBC
 * normalising full-width characters in the time lines. The database and cursor stay open until
 * onDestroy, and the map button passes num on to MapActivity.
 */
package com.selderio.yjbus;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class DetailActivity extends Activity {

	private SQLiteDatabase sqliteDB;
	private Cursor cursor;
	private String num;
	String station_a_b;
	String station_b_a;
	String station_a;
	String station_b;
	String a_summer;
	String b_summer;
	String a_winter;
	String b_winter;
	Button btn_line_a;
	Button btn_line_b;
	private Bitmap bitmap; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		
		num = getIntent().getStringExtra("num");
		
		TextView textView1 = (TextView)findViewById(R.id.textView_detail_num);
		textView1.setText(num + " 路");
		
		sqliteDB = SQLiteDatabase.openOrCreateDatabase(AppCommon.DATABASE_FILE_PATH, null);
		// Only the first row matching num is read, so num must match a row; the cursor is kept as
		// a field until onDestroy.
		cursor = sqliteDB.rawQuery("select * from xianlu where num=?", new String[]{num});
		cursor.moveToFirst();
		
		station_a_b = cursor.getString(cursor.getColumnIndex("station_a_b"));
		station_b_a = cursor.getString(cursor.getColumnIndex("station_b_a"));
		station_a = cursor.getString(cursor.getColumnIndex("station_a"));
		station_b = cursor.getString(cursor.getColumnIndex("station_b"));
		a_summer = cursor.getString(cursor.getColumnIndex("a_summer"));
		b_summer = cursor.getString(cursor.getColumnIndex("b_summer"));
		a_winter = cursor.getString(cursor.getColumnIndex("a_winter"));
		b_winter = cursor.getString(cursor.getColumnIndex("b_winter"));
		
		// Shows the A-to-B direction by default; the two direction buttons below switch by
		// redrawing from the cached fields without querying again.
		detaila();
		
		Button btn_map = (Button) findViewById(R.id.btn_activity_detail_map);
		btn_map.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(DetailActivity.this, MapActivity.class);
				intent.putExtra("num", num);
				startActivity(intent);
			}
		});
		
		Button btn_list = (Button) findViewById(R.id.btn_activity_detail_list);
		btn_list.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Just finishes, returning to whichever screen started this one.
				DetailActivity.this.finish();
			}
		});
		
		Button btn_line_a = (Button)findViewById(R.id.button_detail_a_line);
		btn_line_a.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				detaila();
			}
		});
		
		Button btn_line_b = (Button)findViewById(R.id.button_detail_b_line);
		btn_line_b.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				detailb();
			}
		});
	}
	
	/**
	 * The first line shows summer times and the second winter times, each as start stop (time) -
	 * end stop (time); with station_a "X" and a_summer "6:00" the first line starts "夏季: X
	 * (6:00)". detailb swaps the two ends and uses station_b_a for the stop list.
	 */
	private void detaila(){
		TextView textView2 = (TextView)findViewById(R.id.textView_detail_a_time);
		textView2.setText(ToDBC("夏季: "+station_a+" ("+a_summer+") "+" - "+station_b+" ("+b_summer+") "));
		
		TextView textView3 = (TextView)findViewById(R.id.textView_detail_b_time);
		textView3.setText(ToDBC("冬季: "+station_a+" ("+a_winter+") "+" - "+station_b+" ("+b_winter+") "));
		
		TextView textView_station = (TextView)findViewById(R.id.textView_detail_station);
        textView_station.setText(station_a_b);
		
	}
	private void detailb(){
		TextView textView2 = (TextView)findViewById(R.id.textView_detail_a_time);
		textView2.setText(ToDBC("夏季: "+station_b+" ("+b_summer+") "+" - "+station_a+" ("+a_summer+") "));
		
		TextView textView3 = (TextView)findViewById(R.id.textView_detail_b_time);
		textView3.setText(ToDBC("冬季: "+station_b+" ("+b_winter+") "+" - "+station_a+" ("+a_winter+") "));
		
		TextView textView_station = (TextView)findViewById(R.id.textView_detail_station);
        textView_station.setText(station_b_a);
		
	}
	
	// Converts full-width characters to half-width
	public static String ToDBC(String input) { 
        char[] c = input.toCharArray(); 
        
        for (int i = 0; i < c.length; i++) { 
            if (c[i] == 12288) {
                c[i] = (char) 32; 
                continue; 
            } 
            // Full-width forms 65281 to 65374 sit exactly 65248 above their ASCII counterparts, so
            // '！' (65281) becomes '!' (33); 12288, the ideographic space, is handled just above as
            // a plain space.
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248); 
            }
        } 
        return new String(c); 
    } 

	@Override
    protected void onDestroy() {
        super.onDestroy();
        sqliteDB.close();
        cursor.close();
    }
}
