/*
 * Shows the route map image for the number in the "num" extra inside a zoomable view, and frees
 * the bitmap when the screen is destroyed.
 */
package com.selderio.yjbus;

import java.io.IOException;
import java.io.InputStream;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.selderio.utils.ZoomImageView;

public class MapActivity extends Activity {

	private ZoomImageView zoomImageView;
	private Bitmap bitmap; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_map);
		
		zoomImageView = (ZoomImageView)findViewById(R.id.zoom_image_view);
		
		String num = getIntent().getStringExtra("num");
		TextView textView1 = (TextView)findViewById(R.id.activity_map_num);
        textView1.setText(num+" 路");
        
        // The map is looked up by name at runtime: num "12" resolves the raw resource xianlu12, so
        // such a resource must exist for every route number passed in.
        String mapString = "xianlu" + num;
        int resID = getResources().getIdentifier(mapString, "raw", getPackageName());
        InputStream mapStream = getResources().openRawResource(resID);
        bitmap = BitmapFactory.decodeStream(mapStream);
        // The stream is closed once decoding is done, since the bitmap holds the pixels from here
        // on.
        try {
        	mapStream.close();
        } catch (IOException e) {
        	e.printStackTrace();
        }
        zoomImageView.setImageBitmap(bitmap);
        
        Button btn_close = (Button)findViewById(R.id.btn_activity_map_close);
		btn_close.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				MapActivity.this.finish();
			}
		});
	}
	
    @Override
    protected void onDestroy() {
        // recycle frees the pixel memory at once, so the bitmap must not be drawn after this.
        super.onDestroy();
        //释放BitMap内存
        if(bitmap != null)
        	bitmap.recycle();        
    }

}
