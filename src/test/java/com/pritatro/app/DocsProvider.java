/*
 * Answers document queries for a fixed table of rows under the docs.test authority. query reads
 * the URI's path: a last segment of "children" selects rows by their parent column, and any other
 * path selects the row whose id is the last segment. It then copies the requested columns of each
 * match into a MatrixCursor. Only the document "broken" has no rows beneath it, and listing its
 * children throws. Anything that writes data throws.
 */
package com.pritatro.app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.List;

/**
 * Test stand-in for the device's document storage: a fixed tree of documents at content://docs.test,
 * answering document and child-document queries as a documents provider does. Listing the children
 * of "broken" fails, as a storage that went away does.
 */
public class DocsProvider extends ContentProvider {
	public static final String AUTHORITY = "docs.test";
	private static final String DIR = "vnd.android.document/directory";
	/**
	 * The order matches each DOCS row, so indexOf maps a projection name to its cell. Each
	 * projection name must appear here, or the lookup at index -1 throws.
	 */
	private static final List<String> COLUMNS = List.of("document_id", "parent", "_display_name", "mime_type", "_size");
	/**
	 * Rows hold id, parent id, display name, MIME type and size. Folders have no size, and two
	 * rows have a null parent: the root and "broken".
	 */
	private static final Object[][] DOCS = {
		{"root:Library", null, "Library", DIR, null},
		{"fiction", "root:Library", "Fiction", DIR, null},
		{"classics", "fiction", "Classics", DIR, null},
		{"novel", "classics", "novel.EPUB", "application/epub+zip", 2048L},
		{"story", "fiction", "story.txt", "text/plain", 10L},
		{"hidden", "root:Library", ".draft.epub", "application/epub+zip", 5L},
		{"macos", "root:Library", "__MACOSX", DIR, null},
		{"fork", "macos", "novel.epub", "application/epub+zip", 7L},
		{"notes", "root:Library", "notes.docx", "application/msword", 3L},
		{"tale", "root:Library", "Tale.fb2.zip", "application/zip", null},
		{"broken", null, "Broken", DIR, null},
	};

	public static Uri document(String id) {
		// Uri.encode escapes the colon in ids such as "root:Library" as %3A. getPathSegments
		// decodes it back before query compares ids.
		return Uri.parse("content://" + AUTHORITY + "/document/" + Uri.encode(id));
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		List<String> path = uri.getPathSegments();
		boolean children = path.get(path.size() - 1).equals("children");
		// For .../document/fiction/children the id is "fiction", and the rows returned are
		// "classics" and "story", the two whose parent is fiction.
		String id = path.get(path.size() - (children ? 2 : 1));
		// The throw comes before any cursor is built, so the caller gets the failure and no
		// partial listing.
		if (children && id.equals("broken")) {
			throw new IllegalStateException("storage unavailable");
		}
		// projection must not be null, since both the cursor and the row size come from it.
		MatrixCursor cursor = new MatrixCursor(projection);
		for (Object[] doc : DOCS) {
			// Ids are unique, so a document query returns at most one row. A children query
			// returns one row per child.
			if (id.equals(doc[children ? 1 : 0])) {
				Object[] row = new Object[projection.length];
				for (int column = 0; column < projection.length; column++) {
					row[column] = doc[COLUMNS.indexOf(projection[column])];
				}
				cursor.addRow(row);
			}
		}
		return cursor;
	}

	@Override
	public boolean onCreate() {
		// Nothing needs loading, because the table is static.
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}
}
