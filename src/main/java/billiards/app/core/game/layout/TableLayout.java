/*
 * Reads an XML resource into a table description: a layout tag sets the background and table
 * images, and each spot tag becomes a SpotData appended to spots. Every image is fetched by name
 * through the engine's image cache call g.a(this, name). release passes each of those bitmaps back
 * through the same cache call with this as holder, so it belongs after the layout is no longer
 * drawn.
 */
package billiards.app.core.game.layout;

import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;

import billiards.app.sprite.Shape;

import java.util.Enumeration;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParser;

/**
 * A table read from res/xml: the root names the background and table images, and each spot
 * child becomes a SpotData, in file order.
 */
public final class TableLayout {
	public Bitmap backgroundImage;
	public Bitmap tableImage;
	/**
	 * Kept in file order; tests match index i here to the i-th spot body built on the table.
	 */
	public Vector<SpotData> spots = new Vector<SpotData>();

	public TableLayout(int xmlId) {
		XmlResourceParser parser = org.j2droid.a.b_2.g().l().getResources().getXml(xmlId);
		try {
			for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
				if (type != XmlPullParser.START_TAG)
					continue;
				if ("layout".equals(parser.getName())) {
					backgroundImage = org.j2droid.a.b_2.g().g.a(this, parser.getAttributeValue(null, "background"));
					tableImage = org.j2droid.a.b_2.g().g.a(this, parser.getAttributeValue(null, "table"));
				} else if ("spot".equals(parser.getName())) {
					SpotData spot = new SpotData();
					spot.image = org.j2droid.a.b_2.g().g.a(this, parser.getAttributeValue(null, "image"));
					// valueOf needs the attribute to match a Shape constant exactly, or it throws.
					spot.kind = Shape.valueOf(parser.getAttributeValue(null, "kind"));
					spot.density = Float.parseFloat(parser.getAttributeValue(null, "size"));
					spot.anchor = Integer.parseInt(parser.getAttributeValue(null, "anchor"));
					spot.x = Float.parseFloat(parser.getAttributeValue(null, "x"));
					spot.y = Float.parseFloat(parser.getAttributeValue(null, "y"));
					spot.rotation = Float.parseFloat(parser.getAttributeValue(null, "layer"));
					spots.addElement(spot);
				}
			}
		} catch (Exception e) {
			// Any missing or malformed attribute ends the whole parse; the finally block still
			// closes the parser.
			throw new RuntimeException(e);
		} finally {
			parser.close();
		}
	}

	public final void release() {
		org.j2droid.a.b_2.g().g.a(this, backgroundImage);
		org.j2droid.a.b_2.g().g.a(this, tableImage);
		for (Enumeration<SpotData> e = spots.elements(); e.hasMoreElements();)
			org.j2droid.a.b_2.g().g.a(this, e.nextElement().image);
	}
}
