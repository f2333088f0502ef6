// Stand-in for the Chartboost SDK's delegate: a should-request, b/f should-display, c/g request failed, d/h closed, e/i clicked.
package com.chartboost.sdk;

public class q {
	public boolean a() {
		return true;
	}

	public boolean b() {
		return true;
	}

	public void c() {
	}

	public void d() {
	}

	public void e() {
	}

	public boolean f() {
		return true;
	}

	public void g() {
	}

	public void h() {
	}

	public void i() {
	}
}
