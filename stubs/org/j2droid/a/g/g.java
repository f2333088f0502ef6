// Stand-in for the j2droid engine: frame button (a frame sprite whose clicks come through bO).
package org.j2droid.a.g;

public class g extends f {}
