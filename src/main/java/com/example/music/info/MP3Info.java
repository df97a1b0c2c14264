/*
 * Holds one audio track's title, singer and file path in mutable fields; the constructor and
 * getName/setName fill title, and getArtist/setArtist fill singer.
 */
package com.example.music.info;

/**
 * 音频文件的信息
 */
public class MP3Info {
	String title, singer;// 标题、歌手
	String path;// 音频文件路径

	public MP3Info(String name,String artist,String path){
		this.title=name;
		this.singer=artist;
		this.path=path;
	}
	public  String getName(){
		return title;
	}
	public void setName(String name){
		this.title=name;
	}
	public String getArtist(){
		return singer;
	}
	public void setArtist(String artist){
		this.singer=artist;
	}
	public String getPath(){
		return path;
	}
	public void setPath(String path){
		this.path=path;
	}
}
