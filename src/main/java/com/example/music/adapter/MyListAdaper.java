/*
 * Fills one list_song row per MP3Info entry, showing its name as the title and its artist as the
 * singer. getCount, getItem and getView all index the list given to the constructor, and an item's
 * id is simply its position.
 */
package com.example.music.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.music.info.MP3Info;
import com.example.music_yby.R;

import java.util.List;

/**
 * 歌曲列表适配器，每行显示标题和歌手
 */
public class MyListAdaper extends BaseAdapter {
	List<MP3Info> list;
	LayoutInflater inflater;

	public MyListAdaper(List<MP3Info> list, LayoutInflater inflater) {
		this.list = list;
		this.inflater = inflater;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated only when no recycled row is passed; with a null parent, the layout's root
			// parameters are dropped.
			convertView = inflater.inflate(R.layout.list_song, null);
		}
		MP3Info info = list.get(position);
		((TextView) convertView.findViewById(R.id.tv_title)).setText(info.getName());
		((TextView) convertView.findViewById(R.id.tv_singer)).setText(info.getArtist());
		return convertView;
	}
}
