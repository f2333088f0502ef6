// Stand-in for the j2droid engine: event object; one fire reaches both kinds of listener in registration order.
package org.j2droid.b;

public class b extends org.j2droid.event.Event {
	/** Still propagating: set true on each fire, a listener clears it to consume (same as active). */
	public boolean a = true;
	/** Payload slots filled by the sender. */
	public Object[] b = new Object[2];
	private Object source;

	public b(int id) { super(id); }

	public Object a() { return source; }

	public int b() { return getId(); }

	public void a(a listener) { add(listener); }

	public void a(Object source) {
		this.source = source;
		a = true;
		active = true;
		for (Object l : listeners()) {
			if (l instanceof a) ((a) l).a(this);
			else ((org.j2droid.event.EventListener) l).onEvent(this);
			if (!a || !active) {
				a = active = false;
				break;
			}
		}
	}
}
