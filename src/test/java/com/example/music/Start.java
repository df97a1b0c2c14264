/*
 * Starts the app on the music of the folder given by -Dmusic.dir and prints what its screens show.
 */
package com.example.music;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.example.music_yby.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Device.setUp();
		Activity[] screens = Device.launch();
		if (screens[1] != null) {
			System.out.println(((Button) screens[1].findViewById(R.id.btn_welcome)).getText());
		}
		System.out.println(((TextView) screens[0].findViewById(R.id.tv_count)).getText());
		for (String row : Device.rows(screens[0])) {
			System.out.println(row);
		}
	}
}
