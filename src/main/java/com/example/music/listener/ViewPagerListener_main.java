/*
 * Keeps a row of page indicator images in step with a ViewPager: on each page selection, the image
 * at that index shows page_on and all others show page_off.
 */
package com.example.music.listener;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.example.music_yby.R;

/**
 * 处理ViewPager滑动效果，使用了继承法。
 */
public class ViewPagerListener_main extends ViewPager.SimpleOnPageChangeListener {
	ImageView[] iv_arr;

	public ViewPagerListener_main(ImageView[] iv_arr) {
		this.iv_arr = iv_arr;
	}

	// 该方法就是当用户完成滑动后，调用。
	// 需要传递一个参数表示滑动到哪一页。
	@Override
	public void onPageSelected(int position) {
		super.onPageSelected(position);

		// 图片处理
		for (int i = 0; i < iv_arr.length; i++) {
			// A position outside the array leaves every image off.
			if (i == position) {
				iv_arr[i].setImageResource(R.drawable.page_on);
			} else {
				iv_arr[i].setImageResource(R.drawable.page_off);
			}
		}
	}
}
