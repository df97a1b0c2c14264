/*
 * Updates the welcome screen's page indicator images and its button label whenever a ViewPager
 * page is selected; the image at the selected index shows page_on, the rest page_off.
 */
package com.example.music.listener;

import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageView;

import com.example.music_yby.R;

/**
 * 处理ViewPager滑动效果。。。使用了继承法。
 */
public class ViewPagerListener_welcome extends
        ViewPager.SimpleOnPageChangeListener {
    ImageView[] iv_arr;
    Button btn_welcome;

    public ViewPagerListener_welcome(ImageView[] iv_arr, Button btn_welcome) {
        this.iv_arr = iv_arr;
        this.btn_welcome = btn_welcome;
    }

    // 该方法就是当用户完成滑动后 调用。需要传递一个参数表示滑动到了哪一页
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // 图片处理
        for (int i = 0; i < iv_arr.length; i++) {
            if (i == position) {
                iv_arr[i].setImageResource(R.drawable.page_on);
            } else {
                iv_arr[i].setImageResource(R.drawable.page_off);
            }

            // 最后一页显示“开始体验”
            if (position == 3) {
                btn_welcome.setText("开始体验");
            } else {
                btn_welcome.setText("跳过引导");
            }
        }

    }

}
