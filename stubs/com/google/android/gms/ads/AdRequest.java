/*
 * Stand-in for the ad SDK's ad request, which no registry here serves. It carries nothing; the
 * Builder only makes one.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
