/*
 * Publishes the application context in a static field, which stays null until onCreate runs.
 */
package com.example.music.app;

import android.app.Application;
import android.content.Context;

/**
 * 应用：保存全局的 context，静态的播放方法用它创建播放器
 */
public class App extends Application {
	public static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
	}
}
