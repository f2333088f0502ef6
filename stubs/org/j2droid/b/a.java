// Stand-in for the j2droid engine: event listener (same role as EventListener).
package org.j2droid.b;

public interface a {
	void a(b event);
}
