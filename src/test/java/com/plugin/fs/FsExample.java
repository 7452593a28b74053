package com.plugin.fs;

import app.tauri.plugin.Invoke;
import app.tauri.plugin.JSObject;

import com.pritatro.app.Launch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the plugin host's part, which can't be had here: starts the app, asks FsPlugin for a file
 * descriptor of a bundled asset, and prints the outcome. Run by the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class FsExample {
	@Test
	public void main() throws Exception {
		FsPlugin plugin = new FsPlugin(Launch.start());
		Invoke invoke = new Invoke(new JSObject().put("uri", "asset://localhost/books/tale.txt").put("mode", "r"));
		plugin.getFileDescriptor(invoke);
		System.out.println("getFileDescriptor resolved: " + invoke.resolved + ", rejected: " + invoke.rejected);
	}
}
