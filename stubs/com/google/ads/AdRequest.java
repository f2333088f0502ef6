// Stand-in for the legacy AdMob SDK's AdRequest: there is no ad server, so it only holds the test devices.
package com.google.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	final Set<String> testDevices = new HashSet<String>();

	public AdRequest addTestDevice(String device) {
		testDevices.add(device);
		return this;
	}
}
