/*
 * Shows a four-page swipe-through introduction with a dot indicator and closes when its button is
 * clicked, going back to the screen that opened it.
 */
package com.example.music.act;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.example.music.adapter.MyPagerAdapter;
import com.example.music.listener.ViewPagerListener_welcome;
import com.example.music_yby.R;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends Activity {
	ViewPager vp_welcome;
	ImageView[] iv_arr;
	Button btn_welcome;
	MyPagerAdapter adapter;
	List<View> list;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		vp_welcome = (ViewPager) findViewById(R.id.vp_welcome);
		btn_welcome = (Button) findViewById(R.id.btn_welcome);
		LayoutInflater inflater=getLayoutInflater();
		View v1=inflater.inflate(R.layout.pager1, null);
		View v2=inflater.inflate(R.layout.pager2, null);
		View v3=inflater.inflate(R.layout.pager3, null);
		View v4=inflater.inflate(R.layout.pager4, null);
		list=new ArrayList<View>();
		list.add(v1);list.add(v2);list.add(v3);list.add(v4);
		adapter=new MyPagerAdapter(list);
		vp_welcome.setAdapter(adapter);
		iv_arr=new ImageView[4];
		String packgeName=getApplicationInfo().packageName;
		// The dots are found by the names iv_welcome1 to iv_welcome4, so the layout must define
		// them; the listener gets them in page order together with the button.
		for (int i = 1; i < 5; i++) {
			int id=getResources().getIdentifier("iv_welcome"+i, "id", packgeName);
			ImageView iv = (ImageView) findViewById(id);
			iv_arr[i-1]=iv;
		}
		ViewPagerListener_welcome listener=new ViewPagerListener_welcome(iv_arr,btn_welcome);
		vp_welcome.setOnPageChangeListener(listener);
		
	}
	/**
	 * Any click routed here finishes the activity; MainActivity has already recorded the first
	 * launch, so this screen does not open again.
	 */
	public void myclick(View v) {
		finish();
	}
}
