/*
 * Runs a local music player: it reads the device's audio from the media store into a shared song
 * list, shows the list on the first page of a three-page pager, and drives one static MediaPlayer
 * through play, pause, stop, previous, next and list taps. Playback state lives in static fields
 * (player, count, mode and the flags isRelease, isPlaying, isPause) so the static play and
 * playmode methods can reach it. play moves between the released, playing and paused states. Every
 * play re-attaches the completion listener from playmode, which picks the next index by mode and
 * starts that track. On first launch it also opens the welcome screen.
 */
package com.example.music.act;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.appx.BDBannerAd;
import com.baidu.appx.BDInterstitialAd;
import com.example.music.adapter.MyListAdaper;
import com.example.music.adapter.MyPagerAdapter;
import com.example.music.app.App;
import com.example.music.info.MP3Info;
import com.example.music.listener.ViewPagerListener_main;
import com.example.music.receiver.HeadSetBroadcastReceiver;
import com.example.music_yby.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainActivity extends Activity {
	/**
	 * Every state change in this class sets all three flags together; isRelease starts true so the
	 * first call to play creates a player rather than resuming one.
	 */
	public static boolean isRelease = true, isPlaying, isPause;
	public static MediaPlayer player;
	ViewPager vp_main;
	ImageView[] iv_arr;
	MyPagerAdapter adapter;
	List<View> list;
	View v1;
	ListView lv_song;
	public static ImageButton ibtn_play;
	ImageButton ibtn_mode;
	static List<MP3Info> list_mp3Info;
	static TextView tv_count;
	// 当前歌曲下标、播放模式
	static int count, mode;
	/**
	 * Shared by the shuffle branches of completion, previous and next, each drawing an index from
	 * 0 to size-1.
	 */
	static Random random = new Random();
	// 记录文件
	SharedPreferences sp;
	SharedPreferences.Editor editor;
	// 广播接收者
	BroadcastReceiver br, br1;
	BDBannerAd bannerAdView;
	BDInterstitialAd appxInterstitialAdView;
	LinearLayout appxBannerContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// 记录文件
		sp = getSharedPreferences("tab", MODE_PRIVATE);
		// The tab value is 0 only before the write below, so the welcome screen opens on the first
		// launch only; it starts on top of this activity, which keeps initialising underneath.
		if (sp.getInt("tab", 0) == 0) {
			Intent intent = new Intent(this, WelcomeActivity.class);
			startActivity(intent);
		}
		editor = sp.edit();
		editor.putInt("tab", 1);
		editor.commit();
		// 初始化播放模式按钮，播放按钮
		ibtn_mode = (ImageButton) findViewById(R.id.ibtn_mode);
		ibtn_play = (ImageButton) findViewById(R.id.ibtn_play);
		// 界面初始化、数据添加、监听器
		addpager();
		// addsong reads views from the list page that addpager inflates, and itemClickListener
		// uses the ListView that addsong finds, so these three calls must run in this order.
		addsong();
		itemClickListener();
		// 注册广播接收者
		br = new HeadSetBroadcastReceiver();
		IntentFilter filter = new IntentFilter(
				"android.intent.action.HEADSET_PLUG");
		registerReceiver(br, filter);
		// 广告
		ad();
		insertad();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(br);
		super.onDestroy();
	}

	// 广告
	private void ad() {
		// Builds the banner and adds it to the LinearLayout with id ll; the listener callbacks are
		// empty, so load results and clicks are not acted on.
		bannerAdView = new BDBannerAd(this, "YOUR_APP_KEY",
				"YOUR_BANNER_AD_ID");
		bannerAdView.setAdSize(0);
		bannerAdView.setAdListener(new BDBannerAd.BannerAdListener() {

			@Override
			public void onAdvertisementViewWillStartNewIntent() {
			}

			@Override
			public void onAdvertisementViewDidShow() {
			}

			@Override
			public void onAdvertisementViewDidClick() {
			}

			@Override
			public void onAdvertisementDataDidLoadSuccess() {
			}

			@Override
			public void onAdvertisementDataDidLoadFailure() {
			}
		});

		// 将广告视图展示出来
		appxBannerContainer = (LinearLayout) findViewById(R.id.ll);
		appxBannerContainer.addView(bannerAdView);
	}

	// 播放完成监听
	public static void playmode() {
		// Does nothing while no player exists; the listener belongs only to the player it is set
		// on, so play and the completion handler call this again after each new player is created.
		if (player != null) {
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					// The finished player is released; playback stays stopped when no next track
					// can be played.
					mp.release();
					isPlaying = false;
					isPause = false;
					isRelease = true;
					if (list_mp3Info.size() == 0) {
						ibtn_play.setBackgroundResource(R.drawable.selector_playing_song);
						return;
					}
					// 列表循环 += 1
					// 随机播放 = random()
					// 单曲循环 += 0
					switch (mode) {
					// Mode 0 advances one track, mode 1 keeps the index so the same track plays
					// again, and mode 2 draws a random index; mode only changes through the mode
					// button.
					case 0:
						count += 1;
						break;
					case 1:
						break;
					case 2:
						count = random.nextInt(list_mp3Info.size());
						break;
					}
					// count溢出判断
					if (count >= list_mp3Info.size()) {
						count = 0;
					}
					// The chosen track gets a new player built on the application context, because
					// this static method has no activity to use.
					player = MediaPlayer.create(App.context,
							Uri.parse(list_mp3Info.get(count).getPath() + ""));
					if (player == null) {
						ibtn_play.setBackgroundResource(R.drawable.selector_playing_song);
						return;
					}
					player.setLooping(false);
					player.start();
					// 显示当前歌曲
					tv_count.setText("正在播放："
							+ list_mp3Info.get(count).getName());
					isPlaying = true;
					isPause = false;
					isRelease = false;
					// Re-attaches this listener to the new player so playback keeps chaining from
					// track to track.
					playmode();
				}
			});
		}
	}

	// 按钮点击监听
	public void myclick(View v) {
		switch (v.getId()) {
		case R.id.btn_refresh:
			addsong();
			break;
		case R.id.ibtn_previous:
			// Previous and next do nothing on an empty list; otherwise count moves, the old player
			// is released and the flags reset to released, so play creates a player for the new
			// index.
			if (list_mp3Info.size() != 0) {
				if (mode == 2) {
					count = random.nextInt(list_mp3Info.size());
				} else {
					count -= 1;
				}
				// Wraps backwards: with 5 songs, count 0 becomes -1 and then 4.
				if (count < 0) {
					count = list_mp3Info.size() - 1;
				}
				// stop
				if (player != null) {
					player.release();
					isPlaying = false;
					isPause = false;
					isRelease = true;
				}
				play();
			}
			break;
		case R.id.ibtn_stop:
			// Stop only acts while a player is playing or paused, and leaves it released so the
			// next play starts the current track from its beginning.
			if (isPlaying || isPause) {
				player.stop();
				player.release();
				ibtn_play.setBackgroundResource(R.drawable.selector_playing_song);
				isPlaying = false;
				isPause = false;
				isRelease = true;
			}
			break;
		case R.id.ibtn_play:
			if (list_mp3Info.size() != 0) {
				play();
			}
			break;
		case R.id.ibtn_next:
			if (list_mp3Info.size() != 0) {
				if (mode == 2) {
					count = random.nextInt(list_mp3Info.size());
				} else {
					count += 1;
				}
				// With 5 songs, count 4 becomes 5 and wraps to 0; a random index is always already
				// in range.
				if (count >= list_mp3Info.size()) {
					count = 0;
				}
				// stop
				if (player != null) {
					player.release();
					isPlaying = false;
					isPause = false;
					isRelease = true;
				}
				play();
			}
			break;
		case R.id.ibtn_mode:
			// Cycles mode 0, 1, 2 and back to 0, showing a toast and the matching icon at each
			// step.
			if (mode == 0) {
				myToast("单曲循环");
				mode = 1;
				ibtn_mode.setBackgroundResource(R.drawable.playmode_repeatone_playinglist);
			} else if (mode == 1) {
				myToast("随机播放");
				mode = 2;
				ibtn_mode.setBackgroundResource(R.drawable.playmode_shuffle_playinglist);
			} else if (mode == 2) {
				myToast("列表循环");
				mode = 0;
				ibtn_mode.setBackgroundResource(R.drawable.playmode_repeat_playinglist);
			}
			break;
		default:
			break;
		}
	}

	// listView 监听
	private void itemClickListener() {
		// Tapping the current song goes straight to play, which toggles between pause and resume;
		// tapping another song sets count to its position and marks the old player released, so
		// play starts the new song.
		lv_song.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if (position == count) {
					play();
				} else {
					count = position;
					if (player != null) {
						player.release();
						isRelease = true;
					}
					play();
				}
			}
		});
	}

	// play 方法
	public static void play() {
		// 播放
		if (isRelease) {
			// In the released state any leftover player is released before a new one is created
			// for the song at count; the play button then shows the pause icon. A file that is gone
			// or can't be decoded gives no player, and play stays released.
			if (player != null) {
				player.release();
				isPlaying = false;
				isPause = false;
				isRelease = true;
			}
			player = MediaPlayer.create(App.context,
					Uri.parse(list_mp3Info.get(count).getPath() + ""));
			if (player == null) {
				ibtn_play.setBackgroundResource(R.drawable.selector_playing_song);
				return;
			}
			player.setLooping(false);
			player.start();
			ibtn_play.setBackgroundResource(R.drawable.selector_paused_song);
			isPlaying = true;
			isPause = false;
			isRelease = false;
		} else if (isPause) {
			// 继续
			player.start();
			isPlaying = true;
			isPause = false;
			isRelease = false;
			ibtn_play.setBackgroundResource(R.drawable.selector_paused_song);
		} else if (isPlaying) {
			// 暂停
			player.pause();
			isPlaying = false;
			isPause = true;
			isRelease = false;
			ibtn_play.setBackgroundResource(R.drawable.selector_playing_song);
		}
		// Runs on every path that has a player, so a newly created player also gets the completion
		// listener; the label now shows the song at count, replacing the song total.
		playmode();
		tv_count.setText("正在播放：" + list_mp3Info.get(count).getName());
	}

	// 添加歌曲到 listView
	private void addsong() {
		// 歌曲listView
		lv_song = (ListView) v1.findViewById(R.id.lv_song);
		// 歌曲数量TextView
		tv_count = (TextView) v1.findViewById(R.id.tv_count);
		// 歌曲list，添加到listView
		list_mp3Info = new ArrayList<MP3Info>();
		// 获取歌曲信息
		Cursor cursor = getContentResolver().query(
				MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
				MediaStore.Audio.Media.TITLE_KEY);
		// Each row of the external audio table, sorted by title key, becomes one entry holding
		// title, artist and file path, and its list position is the index that count refers to.
		// Each call builds a new list, so refresh replaces the list the player indexes into.
		while (cursor.moveToNext()) {
			String title = cursor.getString(cursor
					.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
			String singer = cursor.getString(cursor
					.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
			String path = cursor.getString(cursor
					.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
			MP3Info info = new MP3Info(title, singer, path);
			list_mp3Info.add(info);
		}
		cursor.close();
		// A shorter list may leave count past its end
		if (count >= list_mp3Info.size()) {
			count = 0;
		}
		// 适配器
		LayoutInflater inflater = LayoutInflater.from(this);
		MyListAdaper listAdaper = new MyListAdaper(list_mp3Info, inflater);
		lv_song.setAdapter(listAdaper);
		// 判断有无歌曲
		if (list_mp3Info.size() == 0) {
			// The label shows either that no songs were found or the song total, until play
			// overwrites it.
			tv_count.setText("您手机里没有歌曲！");
		} else {
			tv_count.setText("共有歌曲：" + list_mp3Info.size() + " 首");
		}
	}

	// pager滑动，添加pager
	private void addpager() {
		// 初始化控件对象
		vp_main = (ViewPager) findViewById(R.id.vp_main);
		// 三个布局
		LayoutInflater inflater = getLayoutInflater();
		// The list page is kept in v1 because addsong looks up its ListView and label there.
		v1 = inflater.inflate(R.layout.layout_list, null);
		View v2 = inflater.inflate(R.layout.layout_play, null);
		View v3 = inflater.inflate(R.layout.layout_about, null);
		// 集合添加布局
		list = new ArrayList<View>();
		list.add(v1);
		list.add(v2);
		list.add(v3);
		// 适配器
		adapter = new MyPagerAdapter(list);
		vp_main.setAdapter(adapter);
		// 添加小圆点
		iv_arr = new ImageView[3];
		// The dots are found by the names iv1, iv2 and iv3 in the main layout, so that layout must
		// define them; slot i-1 holds dot i, keeping the array in page order for the listener.
		for (int i = 1; i < 4; i++) {
			int id = getResources().getIdentifier("iv" + i, "id",
					getApplicationInfo().packageName);
			ImageView iv = (ImageView) findViewById(id);
			iv_arr[i - 1] = iv;
		}
		// 滑动监听
		ViewPagerListener_main listener = new ViewPagerListener_main(
				iv_arr);
		vp_main.setOnPageChangeListener(listener);
	}

	// 返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sends the task to the background instead of finishing, so the static player keeps
		// playing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			moveTaskToBack(false);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// 系统菜单
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	// 系统菜单监听
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_settings:
			// Ends the whole process, which also stops playback.
			System.exit(0);
			break;
		case R.id.action_ad:
			// The first tap may only start a load; a later tap shows the ad once it has loaded.
			if (appxInterstitialAdView.isLoaded()) {
				appxInterstitialAdView.showAd();
			} else {
				appxInterstitialAdView.loadAd();
			}
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	// 插屏广告
	private void insertad() {
		appxInterstitialAdView = new BDInterstitialAd(this,
				"YOUR_APP_KEY", "YOUR_INTERSTITIAL_AD_ID");
		appxInterstitialAdView.setAdListener(new BDInterstitialAd.InterstitialAdListener() {

			@Override
			public void onAdvertisementViewWillStartNewIntent() {
			}

			@Override
			public void onAdvertisementViewDidShow() {
			}

			@Override
			public void onAdvertisementViewDidHide() {
			}

			@Override
			public void onAdvertisementViewDidClick() {
			}

			@Override
			public void onAdvertisementDataDidLoadSuccess() {
			}

			@Override
			public void onAdvertisementDataDidLoadFailure() {
			}
		});
		// Loading at startup means the first menu tap can already show the ad if the load has
		// finished.
		appxInterstitialAdView.loadAd();
	}

	// 提示
	public void myToast(String s) {
		Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
	}

}
