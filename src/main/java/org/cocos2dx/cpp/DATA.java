package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored game data: points and the number of starts.
 */
public class DATA {
	private static DATA instance;
	public static DATA get_instance() {
		return instance;
	}
	private SharedPreferences SP;
	private int point;
	private int start_nums;

	public DATA(Activity act){
		SP = act.getSharedPreferences("DATA", Context.MODE_PRIVATE);
		instance = this;
	}
	/**
	 * Reads the stored points and start count, and stores the count of the next start.
	 */
	public void load(){
		point = SP.getInt("point", 0);
		start_nums = SP.getInt("start_nums", 0);
		SP.edit().putInt("start_nums", start_nums + 1).commit();
	}
	public int get_start_nums(){
		return start_nums;
	}
	public int get_point(){
		return point;
	}
	public void set_point(int point){
		this.point = point;
		SP.edit().putInt("point", point).commit();
	}
}
