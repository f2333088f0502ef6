package billiards.app.sprite;

/**
 * Body shape of a {@link Ball}.
 */
public enum Shape {
	/**
	 * The Rectangle shape.
	 */
	Rectangle,
	/**
	 * The Circle shape.
	 */
	Circle
};
