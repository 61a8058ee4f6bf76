/*
 * Runs in the recommended app. It reads the record named after its own package and, when field 2
 * names that package with STATE_NONE, rewrites field 3 to STATE_INSTAL.
 */
package com.qualera;

import android.app.Activity;

public class OFFER_SELF {
	private String file_path = "/sys/game/";
	
	private String file_name;
	private String my_game_name;
	private String my_pak_name;
	private FileHelper FH;
	
	private Activity act;
	
	private String[] mydat;
	
	public OFFER_SELF(Activity act,String game_name,String pak_name){
		FH = new FileHelper(act);
		my_game_name = game_name;
		my_pak_name = pak_name;
		file_name = file_path + my_pak_name;
		this.act = act;
		if(FH.hasSD()){
			check_str();
		}
	}
	private void check_str(){
		String str = FH.readSDFile(file_name);
		if(!str.equals("NULLFILE")){
			mydat = str.split("&AND");
			if(mydat.length >= 5){
				if(mydat[2].equals(my_pak_name)){
					int state = Integer.parseInt(mydat[3]);
					if(state==OFFER_ELEMENT.STATE_NONE){
						state = OFFER_ELEMENT.STATE_INSTAL;
						change_dat();
					}
				}
			}
		}
	}
	private void change_dat(){
		if(mydat.length >= 5){
			mydat[3] = OFFER_ELEMENT.STATE_INSTAL + "";
		}
		// Rejoining leaves a trailing "&AND", but String.split drops the trailing empty field, so
		// a re-read still gives five fields.
		String temp = "";
		for(int i=0;i<mydat.length;i++){
			temp = temp + mydat[i] + "&AND";
		}
		FH.writeSDFile(temp, file_name);
	}
}
