/*
 * Stand-in for AndroidX core's FileProvider, which no registry here serves as a jar. It shares the
 * files of the app's cache and files folders as content://<authority>/<folder>/<path> URIs.
 */
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class FileProvider extends ContentProvider {
	private static final String[] FOLDERS = {"cache", "files"};

	private static File folder(Context context, String name) {
		return "cache".equals(name) ? context.getCacheDir() : "files".equals(name) ? context.getFilesDir() : null;
	}

	private static String canonical(File file) {
		try {
			return file.getCanonicalPath();
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed to resolve " + file, e);
		}
	}

	public static Uri getUriForFile(Context context, String authority, File file) {
		if (context.getPackageManager().resolveContentProvider(authority, 0) == null) {
			throw new IllegalArgumentException("No FileProvider is declared for " + authority);
		}
		String path = canonical(file);
		for (String name : FOLDERS) {
			String root = canonical(folder(context, name)) + File.separator;
			if (path.startsWith(root)) {
				return new Uri.Builder().scheme("content").authority(authority).appendPath(name)
					.appendEncodedPath(Uri.encode(path.substring(root.length()), "/")).build();
			}
		}
		throw new IllegalArgumentException("No shared folder holds " + path);
	}

	/** The shared file a URI names, or FileNotFoundException when it names none. */
	private File fileFor(Uri uri) throws FileNotFoundException {
		List<String> segments = uri.getPathSegments();
		File root = segments.size() < 2 ? null : folder(getContext(), segments.get(0));
		if (root != null) {
			File file = new File(root, TextUtils.join("/", segments.subList(1, segments.size())));
			if (canonical(file).startsWith(canonical(root) + File.separator)) {
				return file;
			}
		}
		throw new FileNotFoundException("No shared file for " + uri);
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		try {
			File file = fileFor(uri);
			MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
			cursor.addRow(new Object[]{file.getName(), file.length()});
			return cursor;
		} catch (FileNotFoundException e) {
			return null;
		}
	}

	@Override
	public String getType(Uri uri) {
		String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
		return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException("Shared files are read through openFile");
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("Shared files are read through openFile");
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("Shared files are read through openFile");
	}
}
