/*
 * Passes its arguments straight to SimpleCursorAdapter's older five-argument constructor and adds
 * no behaviour of its own.
 */
package com.selderio.yjbus;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;

public class BusSimpleCursorAdapter extends SimpleCursorAdapter {

	@SuppressWarnings("deprecation")
	public BusSimpleCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
		super(context, layout, c, from, to);
	}
}
