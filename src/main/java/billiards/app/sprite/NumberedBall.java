/*
 * A circular Ball of density 1 that also carries the number it was created with.
 */
package billiards.app.sprite;

import android.graphics.Bitmap;

public final class NumberedBall extends Ball {

	public NumberedBall(Bitmap image, int number) {
		super(image, Shape.Circle, 1f);
		this.number = number;
	}

	public final int getNumber(){
		return number;
	}

	protected int number;

}
