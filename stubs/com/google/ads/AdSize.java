// Stand-in for the old ad SDK's AdSize, which no registry serves: only the size Main names.
package com.google.ads;

public enum AdSize {
	SMART_BANNER
}
