/*
 * Stand-in for the device's media store (authority "media"), which no host here has: its query
 * lists the files of the folder named by the system property music.dir, one audio row each, sorted
 * by the column the sort order names. Only query does work.
 */
package media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {
	static final String[] COLUMNS = { "_id", "title", "artist", "_data", "title_key" };

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		List<Object[]> rows = new ArrayList<Object[]>();
		for (File f : new File(System.getProperty("music.dir")).listFiles(File::isFile)) {
			String name = f.getName();
			String title = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
			// An untagged file's artist reads as the media store gives it.
			rows.add(new Object[] { rows.size() + 1, title, "<unknown>", f.getAbsolutePath(), title.toLowerCase() });
		}
		int by = Arrays.asList(COLUMNS).indexOf(sortOrder);
		if (by >= 0) {
			rows.sort(Comparator.comparing(row -> row[by].toString()));
		}
		MatrixCursor cursor = new MatrixCursor(COLUMNS);
		for (Object[] row : rows) {
			cursor.addRow(row);
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
