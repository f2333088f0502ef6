package billiards.app.match.overlay;

import android.graphics.Canvas;

/**
 * Rating strip that draws one frame of a sprite sheet over a faint backdrop.
 */
public final class ItemSelector extends org.j2droid.a.c.b {
	static final float[][] offsets;
	org.j2droid.a.e.e sprite;
	int index = 0;

	/**
	 * Out-of-range values are clamped to 0..5, so -3 stores 0 and 9 stores 5.
	 */
	public final void setIndex(int index) {
		if (index < 0)
			index = 0;
		if (index > 5)
			index = 5;
		this.index = index;
	}

	@Override
	protected final void a(Canvas g) {
		super.a(g);
		bw.setColor(-1);
		// The backdrop draws at alpha 32. Alpha is reset to 255 before the sprite so the sprite
		// draws opaque.
		bw.setAlpha(32);
		g.drawRect(M(), O(), M() + D(), O()
				+ E(), bw);
		bw.setAlpha(255);
		this.sprite.a(g, bw, this.index, K(),
				L());
	}

	@Override
	protected final void a_() {
		super.a_();
		this.sprite = org.j2droid.a.e.f
				.a(5, 0);
		c(190.0f);
		d(55.0f);
	}

	public final int getIndex() {
		return this.index;
	}

	/**
	 * Adds the per-index offsets to N()+D()/2 and P()+E()/2. The y offset is 0 for every index,
	 * because only element 0 of each pair is set. Index 5 has no row of its own and takes the last.
	 */
	public final float[] getPosition() {
		float[] pos = new float[2];
		int row = Math.min(this.index, offsets.length - 1);
		pos[0] = N() + D() / 2.0f + offsets[row][0];
		pos[1] = P() + E() / 2.0f + offsets[row][1];
		return pos;
	}

	static {
		float[][] r0 = new float[5][];
		float[] fArr = new float[2];
		fArr[0] = -77.0f;
		r0[0] = fArr;
		fArr = new float[2];
		fArr[0] = -40.0f;
		r0[1] = fArr;
		fArr = new float[2];
		fArr[0] = 0.0f;
		r0[2] = fArr;
		fArr = new float[2];
		fArr[0] = 34.0f;
		r0[3] = fArr;
		fArr = new float[2];
		fArr[0] = 72.0f;
		r0[4] = fArr;
		offsets = r0;
	}
}
