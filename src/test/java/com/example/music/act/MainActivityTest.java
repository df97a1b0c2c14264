/*
 * Drives MainActivity under Robolectric over a temporary folder of three equally long files. setUp
 * writes the files, points music.dir at the folder, clears MainActivity's static playback fields
 * and launches through Device. Tests press views, menu items or send broadcasts, advance the
 * looper clock to end tracks, and check the static count, mode, flags, player and label.
 */
package com.example.music.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.appx.BDBannerAd;
import com.example.music.Device;
import com.example.music_yby.R;

import java.io.File;
import java.io.RandomAccessFile;
import java.security.Permission;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	MainActivity main;
	Activity welcome;

	@Before
	public void setUp() throws Exception {
		// 16000 bytes play for one second; sorted by title key: a, b, C
		for (String name : new String[] { "b.mp3", "C.mp3", "a.mp3" }) {
			// The files are created out of order, so the list order a, b, C must come from
			// sorting.
			song(name);
		}
		// Read again on every query and duration lookup, so later file changes show after a
		// refresh.
		System.setProperty("music.dir", dir.getRoot().getPath());
		// A new activity does not reset these static fields; clearing them keeps one test's
		// playback out of the next.
		MainActivity.isRelease = true;
		MainActivity.isPlaying = MainActivity.isPause = false;
		MainActivity.player = null;
		MainActivity.count = MainActivity.mode = 0;
		Device.setUp();
		Activity[] screens = Device.launch();
		main = (MainActivity) screens[0];
		welcome = screens[1];
	}

	void song(String name) throws Exception {
		try (RandomAccessFile f = new RandomAccessFile(dir.newFile(name), "rw")) {
			// Device turns length into duration as length * 8 / 128, so 16000 bytes give 1000 ms,
			// the step the tests pass to idle.
			f.setLength(16000);
		}
	}

	void click(int id) {
		main.findViewById(id).performClick();
	}

	String label() {
		return MainActivity.tv_count.getText().toString();
	}

	/**
	 * Resource id the drawable was built from, so tests compare which icon is set rather than
	 * drawable objects.
	 */
	static int res(Drawable d) {
		return shadowOf(d).getCreatedFromResId();
	}

	/**
	 * Advances the main looper clock by ms and runs what falls due, including a player's
	 * completion once its 1000 ms have passed.
	 */
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	void assertPlaying(int count, String title) {
		assertEquals(count, MainActivity.count);
		assertTrue(MainActivity.player.isPlaying());
		assertEquals("正在播放：" + title, label());
	}

	@Test
	public void launchListsSongsByTitleKey() {
		assertEquals(3, main.vp_main.getAdapter().getCount());
		assertEquals(3, main.iv_arr.length);
		assertEquals("共有歌曲：3 首", label());
		// Sorting by title would put upper-case C first; the lower-case title keys put it last.
		// The artist is what the media store query reports for every file.
		assertEquals("[a\t<unknown>, b\t<unknown>, C\t<unknown>]", Device.rows(main).toString());
	}

	@Test
	public void welcomeOnFirstLaunchOnly() throws Exception {
		TextView button = welcome.findViewById(R.id.btn_welcome);
		ViewPager pager = welcome.findViewById(R.id.vp_welcome);
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals("跳过引导", button.getText());
		// Page 3 is the last of four, where the button takes the start label; going back to page 2
		// restores the skip label.
		pager.setCurrentItem(3);
		assertEquals("开始体验", button.getText());
		assertEquals(R.drawable.page_on, res(((ImageView) welcome.findViewById(R.id.iv_welcome4)).getDrawable()));
		assertEquals(R.drawable.page_off, res(((ImageView) welcome.findViewById(R.id.iv_welcome1)).getDrawable()));
		pager.setCurrentItem(2);
		assertEquals("跳过引导", button.getText());
		button.performClick();
		assertTrue(welcome.isFinishing());
		// A second launch starts no welcome screen, so finishing the guide recorded the first
		// launch.
		assertNull(Device.launch()[1]);
	}

	@Test
	public void mainPagerLightsDotOfPage() {
		// setCurrentItem fires the page listener at once, lighting only the dot with the page's
		// index.
		main.vp_main.setCurrentItem(2);
		assertEquals(R.drawable.page_off, res(main.iv_arr[0].getDrawable()));
		assertEquals(R.drawable.page_on, res(main.iv_arr[2].getDrawable()));
	}

	@Test
	public void playPausesAndResumes() {
		click(R.id.ibtn_play);
		assertPlaying(0, "a");
		assertEquals(R.drawable.selector_paused_song, res(MainActivity.ibtn_play.getBackground()));
		click(R.id.ibtn_play);
		assertFalse(MainActivity.player.isPlaying());
		assertEquals(R.drawable.selector_playing_song, res(MainActivity.ibtn_play.getBackground()));
		click(R.id.ibtn_play);
		assertPlaying(0, "a");
	}

	@Test
	public void stopThenPlayStartsSongAgain() {
		// Next from the starting index 0 plays b; stop releases it, and play then starts b anew at
		// position 0.
		click(R.id.ibtn_next);
		click(R.id.ibtn_stop);
		assertTrue(MainActivity.isRelease);
		assertFalse(MainActivity.isPlaying || MainActivity.isPause);
		click(R.id.ibtn_play);
		assertPlaying(1, "b");
		assertEquals(0, MainActivity.player.getCurrentPosition());
	}

	@Test
	public void previousAndNextWrap() {
		// Previous from index 0 wraps to 2, and next from 2 wraps to 0.
		click(R.id.ibtn_previous);
		assertPlaying(2, "C");
		click(R.id.ibtn_next);
		assertPlaying(0, "a");
		click(R.id.ibtn_next);
		assertPlaying(1, "b");
		// Mode 2 picks songs at random; thirty alternating presses must keep the index inside the
		// three songs.
		MainActivity.mode = 2;
		for (int i = 0; i < 30; i++) {
			click(i % 2 == 0 ? R.id.ibtn_next : R.id.ibtn_previous);
			assertTrue(MainActivity.count >= 0 && MainActivity.count < 3);
		}
	}

	@Test
	public void modeCycles() {
		int[] icons = { R.drawable.playmode_repeatone_playinglist, R.drawable.playmode_shuffle_playinglist,
				R.drawable.playmode_repeat_playinglist };
		String[] toasts = { "单曲循环", "随机播放", "列表循环" };
		for (int i = 0; i < 3; i++) {
			click(R.id.ibtn_mode);
			assertEquals((i + 1) % 3, MainActivity.mode);
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
			assertEquals(icons[i], res(main.ibtn_mode.getBackground()));
		}
	}

	@Test
	public void trackEndPlaysByMode() {
		// Previous starts C at index 2; when it ends, mode 0 wraps to a, and the ended player
		// reaches END.
		click(R.id.ibtn_previous);
		MediaPlayer ended = MainActivity.player;
		idle(1000);
		assertPlaying(0, "a");
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(ended).getState());
		idle(1000);
		assertPlaying(1, "b");
		MainActivity.mode = 1;
		idle(1000);
		assertPlaying(1, "b");
		MainActivity.mode = 2;
		for (int i = 0; i < 10; i++) {
			idle(1000);
			assertTrue(MainActivity.player.isPlaying());
			assertTrue(MainActivity.count >= 0 && MainActivity.count < 3);
		}
		// with the files gone neither the next track nor play finds one, and playback stays stopped
		for (File f : dir.getRoot().listFiles()) {
			f.delete();
		}
		idle(1000);
		click(R.id.ibtn_play);
		assertTrue(MainActivity.isRelease);
		assertEquals(R.drawable.selector_playing_song, res(MainActivity.ibtn_play.getBackground()));
	}

	@Test
	public void listTapPlaysOtherSongAndTogglesCurrent() {
		ListView lv = main.lv_song;
		// Calls the item listener with position 2: a song other than the current one starts, and
		// tapping the current one toggles pause and play.
		lv.performItemClick(null, 2, 2);
		assertPlaying(2, "C");
		lv.performItemClick(null, 2, 2);
		assertFalse(MainActivity.player.isPlaying());
		lv.performItemClick(null, 2, 2);
		assertPlaying(2, "C");
		lv.performItemClick(null, 0, 0);
		assertPlaying(0, "a");
	}

	@Test
	public void refreshRereadsStore() throws Exception {
		song("d.mp3");
		// Refresh queries the store again, so the new file raises the count to 4.
		click(R.id.btn_refresh);
		assertEquals("共有歌曲：4 首", label());
		assertEquals(4, main.lv_song.getCount());
		for (File f : dir.getRoot().listFiles()) {
			f.delete();
		}
		click(R.id.btn_refresh);
		assertEquals("您手机里没有歌曲！", label());
		// play, previous and next do nothing on an empty list
		for (int id : new int[] { R.id.ibtn_play, R.id.ibtn_previous, R.id.ibtn_next }) {
			click(id);
		}
		// No player was created in this test, so null shows that none of the three buttons made
		// one.
		assertNull(MainActivity.player);
		assertEquals("您手机里没有歌曲！", label());
		// the song played last lies past the end of the shorter list, and play still pauses it
		song("a.mp3");
		song("b.mp3");
		click(R.id.btn_refresh);
		main.lv_song.performItemClick(null, 1, 1);
		new File(dir.getRoot(), "b.mp3").delete();
		click(R.id.btn_refresh);
		click(R.id.ibtn_play);
		assertTrue(MainActivity.isPause);
	}

	void headset(int state) {
		// idle(0) runs the main looper so the activity's receiver handles the broadcast before the
		// asserts.
		main.sendBroadcast(new Intent("android.intent.action.HEADSET_PLUG").putExtra("state", state));
		idle(0);
	}

	@Test
	public void headsetPausesAndResumes() {
		headset(0);
		headset(1);
		assertTrue(MainActivity.isRelease);
		assertNull(ShadowToast.getLatestToast());
		click(R.id.ibtn_play);
		// Unplugging while playing pauses; plugging back in resumes the same song.
		headset(0);
		assertTrue(MainActivity.isPause);
		assertFalse(MainActivity.player.isPlaying());
		assertEquals("耳机拔出,已暂停播放~", ShadowToast.getTextOfLatestToast());
		headset(1);
		assertPlaying(0, "a");
		assertEquals("耳机插入，已自动播放~", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backKeepsMusicPlaying() {
		click(R.id.ibtn_play);
		// true means the key was handled; the activity stays open and the song keeps playing.
		assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(main.isFinishing());
		assertPlaying(0, "a");
	}

	@Test
	public void adMenuShowsLoadedAdElseLoads() {
		// Loaded at launch; the menu item shows it, which clears the flag, and the next press
		// loads again.
		assertTrue(main.appxInterstitialAdView.isLoaded());
		shadowOf(main).clickMenuItem(R.id.action_ad);
		assertFalse(main.appxInterstitialAdView.isLoaded());
		shadowOf(main).clickMenuItem(R.id.action_ad);
		assertTrue(main.appxInterstitialAdView.isLoaded());
	}

	@Test
	public void exitEndsProcess() {
		// Turns System.exit into a SecurityException carrying the status, so the test JVM keeps
		// running; the empty checkPermission lets other checks pass.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			shadowOf(main).clickMenuItem(R.id.action_settings);
			fail();
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
	}

	@Test
	public void bannerSitsInLl() {
		assertTrue(((LinearLayout) main.findViewById(R.id.ll)).getChildAt(0) instanceof BDBannerAd);
	}
}
