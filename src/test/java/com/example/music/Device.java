/*
 * The device's parts for runs under Robolectric, shared by Start and the tests: the media store
 * stand-in over the folder music.dir, a player that knows each file there and plays it for its size
 * at 128 kbit/s, and a launch as a tap on the app's icon.
 */
package com.example.music;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.music_yby.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import media.MediaStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class Device {

	public static void setUp() {
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			for (File f : new File(System.getProperty("music.dir")).listFiles()) {
				if (DataSource.toDataSource(f.getAbsolutePath()).equals(source)) {
					return new ShadowMediaPlayer.MediaInfo((int) (f.length() * 8 / 128), 0);
				}
			}
			return null;
		});
	}

	/** Builds the launch activity through onResume; returns it and the activity it asked for, if any. */
	public static Activity[] launch() throws ClassNotFoundException {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.example.music_yby");
		Activity main = start(intent);
		Intent next = shadowOf(main).getNextStartedActivity();
		return new Activity[] { main, next == null ? null : start(next) };
	}

	/** Each song row of the list as it shows: title, a tab, singer. */
	public static List<String> rows(Activity main) {
		ListView songs = main.findViewById(R.id.lv_song);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < songs.getCount(); i++) {
			View row = songs.getAdapter().getView(i, null, songs);
			rows.add(((TextView) row.findViewById(R.id.tv_title)).getText() + "\t"
					+ ((TextView) row.findViewById(R.id.tv_singer)).getText());
		}
		return rows;
	}

	static Activity start(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(c, intent).setup().get();
	}
}
