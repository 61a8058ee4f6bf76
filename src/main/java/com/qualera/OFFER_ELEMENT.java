/*
 * Tracks one recommended app through a record file named after its package under file_path. The
 * record has five fields joined by "&AND": the tag OFFER, this app's package, the recommended
 * package, a state number and this game's name. It is created with STATE_NONE. When the
 * recommended app's OFFER_SELF finds its own package in field 2, it rewrites the state to
 * STATE_INSTAL; the next check here moves it to STATE_ADD_POINTED and calls the callback.
 */
package com.qualera;

import android.app.Activity;

import java.io.IOException;

public class OFFER_ELEMENT{
	//all state
	public static final int STATE_NONE = 1;//当前只是创立数据
	public static final int STATE_ADD_POINTED = 4082;//积分已经加过了
	//state
	public static final int STATE_INSTAL = 1048575;//检测到了对方安装的情况
	
	//dat data
	private String dat1 = "com.Gp_femaleninjavszombie_c3";
	private String dat2 = "com.googleplay.elitesniperassault3da1b2";
	private String dat3 = "com.hongwaixin.game.xiaobing";
	private String dat4 = "com.googleplay.FireStrikeShooterb2";
	
	private  String name1 = "Femal Ninja VS Zombie";
	private  String name2 = "Elite sniper assault3d";
	private  String name3 = "";
	private  String name4 = "Fire Strike Shooter ";
	
	//data file data
	public static final String file_path = "/sys/game/";	
	
	private FileHelper FH;
	private String file_name;
	private String my_file_name;
	private int state;
	private boolean is_can_check;
	private boolean is_have_list;
	private OFFER_CALLBACK callback;
	private String tuijian_pak_name;
	private String tuijian_name;
	
	private String my_package_name;
	private String my_game_name;
	
	public OFFER_ELEMENT(Activity act,FileHelper FH,String mygamename,String my_package_name,String tuijian_pak_name,String tuijian_name,OFFER_CALLBACK CB)
	{
		this.FH = FH;
		callback = CB;
		this.tuijian_pak_name = tuijian_pak_name;
		this.file_name = tuijian_pak_name;
		my_file_name = file_path + file_name;
		
		this.tuijian_name = tuijian_name;
		this.my_package_name = my_package_name;
		my_game_name = mygamename;
		
		if(FH.hasSD())
			init_dat();
	}
	/**
	 * readSDFile returns "NULLFILE" when there is no record yet. A failed create is only printed,
	 * and the write is still tried.
	 */
	private void init_dat()
	{
		state = STATE_NONE;
		String res = FH.readSDFile(my_file_name);
		if(res.equals("NULLFILE")){
			try 
			{
				FH.createSDFile(my_file_name);
			}
			catch (IOException e) 
			{
				System.out.println("create sd file fail");
				e.printStackTrace();
			}
			String dat = "OFFER&AND" + my_package_name + "&AND"  + tuijian_pak_name+"&AND" + state + "&AND" + my_game_name;
			FH.writeSDFile(dat, my_file_name);
		}
		else{
			check_str(res);
		}
	}
	public void re_check(){
		if(FH.hasSD()){
			String res = FH.readSDFile(my_file_name);
			check_str(res);
		}
	}
	/**
	 * A record with fewer than five fields, or with a tag other than OFFER, is ignored; a
	 * non-numeric state field makes parseInt throw NumberFormatException.
	 */
	private void check_str(String res){
		System.out.println("check str is " + res);
		
		String[] temp = res.split("&AND");
		
		if(temp.length >= 5){
			if(temp[0].equals("OFFER"))
			{
				if(temp[1].equals(my_package_name))
				{
					System.out.println("state is " + temp[3]);
					int this_state = Integer.parseInt(temp[3]);
					// The record is rewritten to STATE_ADD_POINTED before the callback runs, so a
					// later re_check on the same file finds no STATE_INSTAL and does not reward
					// twice.
					if(this_state == STATE_INSTAL)// 如果检测到了安装
					{			
						change_data();
						ADD_POINT(temp[2]);
					}
				}
				// A record written by another package reports also_haved on every check, whatever
				// its state.
				if(!temp[1].equals(my_package_name))// 如果发现装了不是自己的
				{
					HAVE_ED(temp[2]);
				}
			}
		}
	}
	private void change_data(){
		state = STATE_ADD_POINTED;
		String dat = "OFFER&AND" + my_package_name + "&AND" + tuijian_pak_name+"&AND" + state + "&AND" + my_game_name;
		FH.writeSDFile(dat, my_file_name);
	}
	private void ADD_POINT(String tuijian_pak_name){
		//ADD POINTS
		callback.callback(tuijian_name,tuijian_pak_name);
	}
	private void HAVE_ED(String tuijian_pak_name){
		//HAVE ED
		callback.also_haved(tuijian_name,tuijian_pak_name);
	}
}
