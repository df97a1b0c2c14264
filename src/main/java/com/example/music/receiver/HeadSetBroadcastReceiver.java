/*
 * Reacts to headset plug broadcasts by pausing or resuming the player held statically in
 * MainActivity, updating its shared playback flags and play button so the UI matches; a toast
 * reports each change.
 */
package com.example.music.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.example.music.act.MainActivity;
import com.example.music_yby.R;

/**
 * 监听耳机的插拔，暂停、继续播放
 */
public class HeadSetBroadcastReceiver extends BroadcastReceiver {
    String str="";
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing state extra defaults to 0 and is handled as an unplug; values other than 0 and
        // 1 are ignored.
        if (intent.getIntExtra("state", 0) == 0) {// 与0比较，相当于判断耳机插孔是否接口任何东西；0代表无任何东西，1代表接口东西。
            // Pauses only while playing, so an unplug when stopped or paused does nothing.
            if(MainActivity.isPlaying){
                MainActivity.player.pause();
                MainActivity.isPlaying=false;
                MainActivity.isPause=true;
                MainActivity.isRelease=false;
                MainActivity.ibtn_play.setBackgroundResource(R.drawable.selector_playing_song);
                str="耳机拔出,已暂停播放~";
                Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
            }
        } else if (intent.getIntExtra("state", 0) == 1) {
            // Only a paused track resumes; a stopped or released one stays silent.
            if(MainActivity.isPause){
                MainActivity.player.start();
                MainActivity.isPlaying=true;
                MainActivity.isPause=false;
                MainActivity.isRelease=false;
                MainActivity.ibtn_play.setBackgroundResource(R.drawable.selector_paused_song);
                MainActivity.playmode();
                str="耳机插入，已自动播放~";
                Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
