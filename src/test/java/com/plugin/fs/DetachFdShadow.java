package com.plugin.fs;

import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowParcelFileDescriptor;

/**
 * Fills a host gap of Robolectric 4.18.1 with pre-instrumented jars off: detachFd() fails there, so
 * it hands out the descriptor getFd() reads.
 */
@Implements(ParcelFileDescriptor.class)
public class DetachFdShadow extends ShadowParcelFileDescriptor {
	@Implementation
	protected int detachFd() {
		return getFd();
	}
}
