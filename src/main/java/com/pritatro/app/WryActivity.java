/*
 * Builds the page's web view in onCreate, wires its two clients and the `ipc` interface, and makes
 * it the content view before calling the subclass hook. Permission and activity results are
 * wrapped and passed to PermissionResultCallback, which reaches the callbacks the native core
 * stores in the two fields.
 */
package com.pritatro.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import callback.Callback;
import result.ResultData;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the web view that hosts the page, with its clients and the `ipc` page interface, and hands
 * permission and activity results to the callbacks the native core sets.
 */
public abstract class WryActivity extends ComponentActivity {
	public Callback permissionsCallback;
	public Callback activityResultCallback;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The client is made first because Ipc reads the client's ipcSource for every message.
		// JavaScript must be on, or the page can't call `ipc`.
		RustWebView webView = new RustWebView(this);
		RustWebViewClient client = new RustWebViewClient();
		webView.setWebViewClient(client);
		webView.setWebChromeClient(new RustWebChromeClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new Ipc(webView, client), "ipc");
		setContentView(webView);
		// This runs after setContentView, so a subclass can already find the web view under
		// android.R.id.content.
		onWebViewCreate(webView);
	}

	public void onWebViewCreate(RustWebView webView) {
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The map follows the order of the request. It treats permissions and grantResults as
		// equal in length. For example, {CAMERA, RECORD_AUDIO} with grants {0, -1} gives
		// {CAMERA=true, RECORD_AUDIO=false}, since PERMISSION_GRANTED is 0.
		Map<String, Boolean> isGranted = new LinkedHashMap<>();
		for (int index = 0; index < permissions.length; index++) {
			isGranted.put(permissions[index], grantResults[index] == PackageManager.PERMISSION_GRANTED);
		}
		new PermissionResultCallback(this, 0).onResult(isGranted);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		new PermissionResultCallback(this, 1).onResult(new ResultData(resultCode, data));
	}
}
