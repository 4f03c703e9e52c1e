package com.brisavia.ryan;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
