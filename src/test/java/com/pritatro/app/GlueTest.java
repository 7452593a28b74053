/*
 * Checks the glue between the page's web view and the native side under Robolectric. The tests
 * cover page messages through `ipc`, script results and page loads, the page's alert, confirm and
 * prompt dialogs, permission and activity results, closeUnchecked, and Logger tags. Work that the
 * web view posts only runs when the main looper is idled. What would reach Rust is read back from
 * log entries under the "Rust" tag.
 */
package com.pritatro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.widget.EditText;

import handler.CallbackHandler;
import result.ResultData;
import support.io.ResourceRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class GlueTest {
	private MainActivity activity;
	private RustWebView webView;
	private ShadowWebView shadow;

	@Before
	public void start() throws Exception {
		activity = (MainActivity) Launch.start();
		webView = (RustWebView) MainActivity.findWebView(activity.findViewById(android.R.id.content));
		shadow = shadowOf(webView);
		// The log is cleared after launch, so rustLog sees only what this test causes.
		ShadowLog.clear();
	}

	private List<String> rustLog() {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Logger.Companion.buildTag("Rust"))) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void pageMessagesReachRustWithTheWebViewAndPage() {
		// Starting a page sets the client's ipcSource, which Ipc then sends as the url.
		shadow.getWebViewClient().onPageStarted(webView, "https://tauri.localhost/index.html", null);
		Ipc ipc = (Ipc) shadow.getJavascriptInterface("ipc");
		ipc.postMessage(null);
		ipc.postMessage("{\"cmd\":\"open\"}");
		// The null message produces no log entry, so only the second message appears.
		assertEquals(List.of("ipc webView=" + webView.id + " url=https://tauri.localhost/index.html message={\"cmd\":\"open\"}"), rustLog());
	}

	@Test
	public void scriptResultsReachRust() {
		// evalScript posts its work, so nothing is evaluated until the looper is idled.
		webView.evalScript(9, "1 + 1");
		idle();
		assertEquals("1 + 1", shadow.getLastEvaluatedJavascript());
		shadow.getLastEvaluatedJavascriptCallback().onReceiveValue("2");
		// Handing the callback "2" logs the result together with the script id 9 and the web
		// view's id.
		assertEquals(List.of("onEval webView=" + webView.id + " id=9 result=2"), rustLog());
	}

	@Test
	public void urlsAndHtmlLoad() {
		webView.loadUrlMainThread("https://tauri.localhost/book.html");
		webView.loadHTMLMainThread("<p>Hello</p>");
		idle();
		assertEquals("https://tauri.localhost/book.html", shadow.getLastLoadedUrl());
		// Both loads are posted and run in order when idled. HTML goes through
		// loadDataWithBaseURL, so it is read from that record.
		assertEquals("<p>Hello</p>", shadow.getLastLoadDataWithBaseURL().data);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static JsPromptResult pageResult() {
		// One no-op JsPromptResult works for every dialog, since it is also a JsResult.
		return new JsPromptResult(result -> { });
	}

	private static AlertDialog shown() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(int button) {
		shown().getButton(button).performClick();
		// Idling lets the dialog's posted click and dismiss work run before the answer is read.
		idle();
	}

	private static void cancel() {
		shown().cancel();
		idle();
	}

	/** How the page's dialog was answered: "ok", "cancel" or "open". */
	private static String answer(JsResult result) {
		// A cancel is checked first. "open" means the page got neither a confirm nor a cancel.
		return shadowOf(result).wasCancelled() ? "cancel" : result.getResult() ? "ok" : "open";
	}

	@Test
	public void pageDialogsAnswerThePage() {
		WebChromeClient chrome = shadow.getWebChromeClient();
		JsResult alert = pageResult();
		assertTrue(chrome.onJsAlert(webView, "", "Saved", alert));
		click(DialogInterface.BUTTON_POSITIVE);
		JsResult alertCancelled = pageResult();
		chrome.onJsAlert(webView, "", "Saved", alertCancelled);
		cancel();
		JsResult confirm = pageResult();
		assertTrue(chrome.onJsConfirm(webView, "", "Delete?", confirm));
		click(DialogInterface.BUTTON_POSITIVE);
		JsResult confirmDeclined = pageResult();
		chrome.onJsConfirm(webView, "", "Delete?", confirmDeclined);
		click(DialogInterface.BUTTON_NEGATIVE);
		JsResult confirmCancelled = pageResult();
		chrome.onJsConfirm(webView, "", "Delete?", confirmCancelled);
		cancel();
		// OK on the alert or the confirm answers ok. The confirm's Cancel button, and a
		// back-cancel on either dialog, answer cancel.
		assertEquals(List.of("ok", "cancel", "ok", "cancel", "cancel"),
			List.of(answer(alert), answer(alertCancelled), answer(confirm), answer(confirmDeclined), answer(confirmCancelled)));
	}

	@Test
	public void promptAnswersTheTrimmedTextOrCancels() {
		WebChromeClient chrome = shadow.getWebChromeClient();
		JsPromptResult prompt = pageResult();
		assertTrue(chrome.onJsPrompt(webView, "", "Name?", "Reader", prompt));
		EditText input = (EditText) shadowOf(shown()).getView();
		// The field starts with the page's default value.
		assertEquals("Reader", input.getText().toString());
		input.setText("  Ada  ");
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("ok", answer(prompt));
		// Surrounding spaces are trimmed from the text the page receives.
		assertEquals("Ada", prompt.getStringResult());
		JsPromptResult declined = pageResult();
		chrome.onJsPrompt(webView, "", "Name?", "", declined);
		click(DialogInterface.BUTTON_NEGATIVE);
		JsPromptResult cancelled = pageResult();
		chrome.onJsPrompt(webView, "", "Name?", "", cancelled);
		cancel();
		assertEquals(List.of("cancel", "cancel"), List.of(answer(declined), answer(cancelled)));
	}

	@Test
	public void permissionAndActivityResultsReachTheirCallbacks() {
		List<Object> handled = new ArrayList<>();
		CallbackHandler callback = handled::add;
		// One handler serves both fields, so results land in handled in call order.
		activity.permissionsCallback = callback;
		activity.activityResultCallback = callback;
		activity.onRequestPermissionsResult(1, new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, new int[]{0, 0});
		activity.onRequestPermissionsResult(2, new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, new int[]{0, -1});
		Intent data = new Intent("picked");
		activity.onActivityResult(77, -1, data);
		assertEquals(true, handled.get(0));
		// A request where all permissions are granted gives true. One denial, as RECORD_AUDIO's -1
		// here, gives false.
		assertEquals(false, handled.get(1));
		ResultData result = (ResultData) handled.get(2);
		assertEquals(-1, result.resultCode);
		// The activity result arrives as ResultData holding the same Intent instance.
		assertSame(data, result.data);
	}

	@Test
	public void closeUncheckedIgnoresNullAndWrapsFailures() {
		// A null resource is ignored without throwing.
		ResourceRegistry.closeUnchecked(null);
		Exception failure = new java.io.IOException("disk gone");
		try {
			ResourceRegistry.closeUnchecked(() -> {
				throw failure;
			});
			fail();
		} catch (RuntimeException e) {
			// A failed close comes back as a RuntimeException whose cause is the original
			// exception.
			assertSame(failure, e.getCause());
		}
	}

	@Test
	public void buildTagJoinsParts() {
		assertEquals("Tauri", Logger.Companion.buildTag());
		// With no parts the tag is "Tauri"; parts follow it, joined by "/".
		assertEquals("Tauri/fs/read", Logger.Companion.buildTag("fs", "read"));
	}
}
