/*
 * Exercises the line list from a fresh start: tapping a row opens DetailActivity, whose direction
 * buttons swap the timetable and station texts. Its map button opens a ZoomImageView, driven here
 * by hand-built pinch and drag events. Back on the list asks before exiting. Each test starts
 * through AppStart.main, so the shipped database is copied anew and its rows, in num order 1, 2,
 * 11, supply the texts asserted below.
 */
package com.selderio.yjbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.selderio.utils.ZoomImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LinesTest {

	private MainActivity main;
	private XianActivity xian;

	@Before
	public void setUp() {
		main = AppStart.main();
		// The line list is the tab shown first, so right after start the manager's current child
		// is XianActivity.
		xian = (XianActivity) main.getLocalActivityManager().getCurrentActivity();
	}

	/** The list itself, in num order, is checked by SplashActivityTest on the way here. */
	@Test
	public void tappedRowOpensItsDetailWithBothDirections() {
		DetailActivity detail = openDetail(2);

		assertEquals("11 路", text(detail, R.id.textView_detail_num));
		assertEquals("夏季: 汽车站 (6:30-19:00)  - 大学城 (7:00-19:30) ", text(detail, R.id.textView_detail_a_time));
		assertEquals("冬季: 汽车站 (7:00-18:00)  - 大学城 (7:30-18:30) ", text(detail, R.id.textView_detail_b_time));
		assertEquals("汽车站-建设路-体育中心-科技园-大学城", text(detail, R.id.textView_detail_station));

		// Button b reverses the direction: the endpoints swap in both timetable lines, and the
		// station list reads back to front.
		detail.findViewById(R.id.button_detail_b_line).performClick();
		assertEquals("夏季: 大学城 (7:00-19:30)  - 汽车站 (6:30-19:00) ", text(detail, R.id.textView_detail_a_time));
		assertEquals("冬季: 大学城 (7:30-18:30)  - 汽车站 (7:00-18:00) ", text(detail, R.id.textView_detail_b_time));
		assertEquals("大学城-科技园-体育中心-建设路-汽车站", text(detail, R.id.textView_detail_station));

		// Pressing a again restores the first direction.
		detail.findViewById(R.id.button_detail_a_line).performClick();
		assertEquals("夏季: 汽车站 (6:30-19:00)  - 大学城 (7:00-19:30) ", text(detail, R.id.textView_detail_a_time));

		detail.findViewById(R.id.btn_activity_detail_list).performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void detailOpensTheLineMapWhichZoomsMovesAndCloses() {
		DetailActivity detail = openDetail(1);
		detail.findViewById(R.id.btn_activity_detail_map).performClick();
		Intent intent = shadowOf(detail).getNextStartedActivity();
		MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();

		assertEquals("2 路", text(map, R.id.activity_map_num));
		ZoomImageView zoom = (ZoomImageView) map.findViewById(R.id.zoom_image_view);
		assertEquals(240, ((BitmapDrawable) zoom.getDrawable()).getBitmap().getWidth());

		zoom.layout(0, 0, 480, 800);
		long t = SystemClock.uptimeMillis();
		zoom.onTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 200, 300));
		// The second finger goes down 80 px to the right of the first, and the action carries
		// pointer index 1 in its index bits.
		zoom.onTouchEvent(touch(t + 50, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 300, 280, 300));
		zoom.onTouchEvent(touch(t + 100, MotionEvent.ACTION_MOVE, 150, 300, 330, 300));
		// The span between the fingers goes 80, 180, 280 px, 3.5 times in all, while the assertion
		// asks only for more than 1.5.
		zoom.onTouchEvent(touch(t + 150, MotionEvent.ACTION_MOVE, 100, 300, 380, 300));
		zoom.onTouchEvent(touch(t + 200, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 300, 380, 300));
		zoom.onTouchEvent(touch(t + 250, MotionEvent.ACTION_UP, 100, 300));
		float[] values = values(zoom.getImageMatrix());
		assertTrue("scale " + values[Matrix.MSCALE_X], values[Matrix.MSCALE_X] > 1.5f);

		// A one-finger drag from (100,100) to (200,180) must add 100 and 80 to the translation,
		// within 1 px, and leave the scale unchanged.
		zoom.onTouchEvent(touch(t + 300, MotionEvent.ACTION_DOWN, 100, 100));
		zoom.onTouchEvent(touch(t + 350, MotionEvent.ACTION_MOVE, 160, 140));
		zoom.onTouchEvent(touch(t + 400, MotionEvent.ACTION_MOVE, 200, 180));
		zoom.onTouchEvent(touch(t + 450, MotionEvent.ACTION_UP, 200, 180));
		float[] moved = values(zoom.getImageMatrix());
		assertEquals(values[Matrix.MTRANS_X] + 100, moved[Matrix.MTRANS_X], 1f);
		assertEquals(values[Matrix.MTRANS_Y] + 80, moved[Matrix.MTRANS_Y], 1f);
		assertEquals(values[Matrix.MSCALE_X], moved[Matrix.MSCALE_X], 0.001f);

		map.findViewById(R.id.btn_activity_map_close).performClick();
		assertTrue(map.isFinishing());
	}

	@Test
	public void backOnTheListAsksBeforeClosingTheApp() {
		// The first back only opens the confirm dialog, and its negative button must leave both
		// the list and MainActivity running.
		main.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认退出吗？", shadowOf(dialog).getTitle());
		assertEquals("返回", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(xian.isFinishing());
		assertFalse(main.isFinishing());

		main.onBackPressed();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		// Confirming exits by finishing the child list activity.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// On a device the child's finish() closes its group too; Robolectric stops at the child.
		assertTrue(xian.isFinishing());
	}

	/** Taps the row at this position as a person does, and starts the detail that it asks for. */
	private DetailActivity openDetail(int position) {
		ListView list = (ListView) xian.findViewById(R.id.listView1);
		// Measuring and laying out the list creates its row views; without this getChildAt has no
		// children to click.
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		// performItemClick runs the list's item listener as a tap would; Robolectric only records
		// the intent, so the detail is built here from it.
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
		Intent intent = shadowOf(xian).getNextStartedActivity();
		return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static MotionEvent touch(long time, int action, float... xy) {
		// xy holds one x,y pair per pointer, so four values make a two-finger event with pointer
		// ids 0 and 1.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Down time equals event time; meta state, button state, device, edge flags, source and
		// flags are 0, with an x and y precision of 1.
		return MotionEvent.obtain(time, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	private static float[] values(Matrix matrix) {
		// getValues fills the 3x3 matrix row by row, which is the order the Matrix.MSCALE_X and
		// MTRANS_X indexes expect.
		float[] values = new float[9];
		matrix.getValues(values);
		return values;
	}
}
