// Stand-in for the j2droid engine: listener of an Event.
package org.j2droid.event;

public interface EventListener {
	void onEvent(Event event);
}
