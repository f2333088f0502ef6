// Stand-in for the j2droid engine: an event with listeners called in registration order.
package org.j2droid.event;

import java.util.ArrayList;

public class Event {
	/** Cleared by a listener to consume the event; delivery stops then. */
	public boolean active = true;
	private final int id;
	private final ArrayList<Object> listeners = new ArrayList<Object>();

	public Event(int id) { this.id = id; }

	public int getId() { return id; }

	public void addListener(EventListener listener) { add(listener); }

	public final boolean hasListeners() {
		synchronized (listeners) { return !listeners.isEmpty(); }
	}

	protected final void add(Object listener) {
		synchronized (listeners) { listeners.add(listener); }
	}

	protected final Object[] listeners() {
		synchronized (listeners) { return listeners.toArray(); }
	}
}
