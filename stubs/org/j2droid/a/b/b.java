// Stand-in for the j2droid engine: fade direction of the fade overlay a.b.a.
package org.j2droid.a.b;

public enum b { FadeIn, FadeOut }
