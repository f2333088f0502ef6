// Stand-in for the physics library's contact listener (JBox2D 2.0 ContactListener); the project implements no callback.
package org.a.c;

public interface d {
}
