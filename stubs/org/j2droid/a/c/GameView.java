// Stand-in for the j2droid engine: the game view that draws the current scene and takes its touches.
package org.j2droid.a.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

public class GameView extends View {
	public GameView(Context context) {
		super(context);
		setFocusable(true);
	}

	private float sx() { int w = getWidth(); return w > 0 ? w / (float) org.j2droid.a.b_2.g().m() : 1f; }
	private float sy() { int h = getHeight(); return h > 0 ? h / (float) org.j2droid.a.b_2.g().n() : 1f; }

	@Override
	protected void onDraw(Canvas canvas) {
		org.j2droid.a.d.a_2 scene = org.j2droid.a.b_2.g().current();
		if (scene == null) return;
		int save = canvas.save();
		canvas.scale(sx(), sy());
		Engine.draw(scene, canvas);
		canvas.restoreToCount(save);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		org.j2droid.a.d.a_2 scene = org.j2droid.a.b_2.g().current();
		if (scene == null) return false;
		MotionEvent e = MotionEvent.obtain(event);
		Matrix m = new Matrix();
		m.setScale(1f / sx(), 1f / sy());
		e.transform(m);
		try {
			Engine.touch(scene, e);
		} finally {
			e.recycle();
		}
		return true;
	}
}
