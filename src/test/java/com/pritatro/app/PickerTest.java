package com.pritatro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {
	private static final Uri NOVEL = DocsProvider.document("novel");
	private static final Uri TALE = DocsProvider.document("tale");
	private MainActivity activity;
	private MainActivity bridge;

	@Before
	public void start() throws Exception {
		Robolectric.setupContentProvider(DocsProvider.class, DocsProvider.AUTHORITY);
		activity = (MainActivity) Launch.start();
		bridge = (MainActivity) shadowOf(MainActivity.findWebView(activity.findViewById(android.R.id.content))).getJavascriptInterface("PritaTroAndroid");
	}

	/** The picker the last start opened, checked against its request code and action. */
	private Intent picker(int requestCode, String action) {
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(requestCode, started.requestCode);
		assertEquals(action, started.intent.getAction());
		return started.intent;
	}

	private void answer(Intent picker, int resultCode, Intent data) {
		shadowOf(activity).receiveResult(picker, resultCode, data);
	}

	private static Intent picked(Uri... uris) {
		Intent data = new Intent();
		ClipData clip = ClipData.newRawUri("", uris[0]);
		for (int index = 1; index < uris.length; index++) {
			clip.addItem(new ClipData.Item(uris[index]));
		}
		data.setClipData(clip);
		return data;
	}

	@Test
	public void booksArriveThroughClipDataOrData() {
		bridge.startBookPick(7);
		Intent picker = picker(51733, Intent.ACTION_OPEN_DOCUMENT);
		assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
		answer(picker, Activity.RESULT_OK, picked(NOVEL, TALE));
		assertEquals("7\n" + NOVEL + "\tnovel.EPUB\t2048\n" + TALE + "\tTale.fb2.zip\t-1", bridge.takeBookPickResult());
		assertNull(bridge.takeBookPickResult());

		bridge.startBookPick(8);
		answer(picker(51733, Intent.ACTION_OPEN_DOCUMENT), Activity.RESULT_OK, new Intent().setData(NOVEL));
		assertEquals("8\n" + NOVEL + "\tnovel.EPUB\t2048", bridge.takeBookPickResult());

		bridge.startBookPick(9);
		answer(picker(51733, Intent.ACTION_OPEN_DOCUMENT), Activity.RESULT_CANCELED, null);
		assertEquals("9", bridge.takeBookPickResult());
	}

	@Test
	public void resourcePickAllowsOneAtATimeAndReportsLaunchErrors() {
		bridge.startResourcePick(4, false);
		bridge.startResourcePick(5, true);
		Intent picker = picker(51736, Intent.ACTION_OPEN_DOCUMENT);
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertEquals(false, picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
		answer(picker, Activity.RESULT_OK, new Intent().setData(TALE));
		assertEquals("4\n" + TALE + "\tTale.fb2.zip\t-1", bridge.takeResourcePickResult());

		// No app on the device takes the picker's intent
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		bridge.startResourcePick(6, true);
		assertTrue(bridge.takeResourcePickResult().startsWith("6\n__ERROR__:"));
		assertEquals(0, activity.resourcePickRequest);
	}

	@Test
	public void fontsArriveLikeBooks() {
		bridge.startFontPick(3);
		answer(picker(51735, Intent.ACTION_OPEN_DOCUMENT), Activity.RESULT_OK, picked(NOVEL));
		assertEquals("3\n" + NOVEL + "\tnovel.EPUB\t2048", bridge.takeFontPickResult());
	}

	private JSONObject folder(int generation, Uri tree) throws Exception {
		bridge.startFolderPick(generation);
		answer(picker(51734, Intent.ACTION_OPEN_DOCUMENT_TREE), Activity.RESULT_OK, new Intent().setData(tree));
		String result = null;
		for (int wait = 0; wait < 500 && result == null; wait++) {
			Thread.sleep(10);
			result = bridge.takeFolderPickResult();
		}
		return new JSONObject(result);
	}

	@Test
	public void folderScanListsBooksBelowTheTree() throws Exception {
		Uri tree = DocumentsContract.buildTreeDocumentUri(DocsProvider.AUTHORITY, "root:Library");
		JSONObject result = folder(2, tree);
		String file = "{\"path\":\"%s\",\"relativePath\":\"%s\",\"size\":%d}";
		assertEquals(new JSONObject().put("generation", 2).put("status", "picked").put("rootName", "Library")
			.put("files", new org.json.JSONArray("[" + String.join(",",
				String.format(file, DocumentsContract.buildDocumentUriUsingTree(tree, "tale"), "Tale.fb2.zip", -1),
				String.format(file, DocumentsContract.buildDocumentUriUsingTree(tree, "story"), "Fiction/story.txt", 10),
				String.format(file, DocumentsContract.buildDocumentUriUsingTree(tree, "novel"), "Fiction/Classics/novel.EPUB", 2048)) + "]"))
			.put("truncated", false).toString(), result.toString());

		// A tree the storage has no name for is named after its id's last part
		assertEquals("Empty", folder(3, DocumentsContract.buildTreeDocumentUri(DocsProvider.AUTHORITY, "x:Inbox/Empty")).getString("rootName"));

		assertEquals("{\"generation\":4,\"status\":\"error\",\"message\":\"storage unavailable\"}",
			folder(4, DocumentsContract.buildTreeDocumentUri(DocsProvider.AUTHORITY, "broken")).toString());

		bridge.startFolderPick(5);
		answer(picker(51734, Intent.ACTION_OPEN_DOCUMENT_TREE), Activity.RESULT_CANCELED, null);
		assertEquals("{\"generation\":5,\"status\":\"cancelled\"}", bridge.takeFolderPickResult());
	}
}
