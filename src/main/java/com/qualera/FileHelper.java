/*
 * Reads, creates and writes UTF-8 text files under the external storage directory. hasSD() only
 * reports the mount state, and the other methods don't consult it.
 */
package com.qualera;

import android.content.Context;
import android.os.Environment;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Text files on the SD card; names such as "/sys/game/<package>" are under its root.
 */
public class FileHelper {
	public FileHelper(Context context){
	}
	public boolean hasSD(){
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
	private File get_file(String fileName){
		return new File(Environment.getExternalStorageDirectory(), fileName);
	}
	/**
	 * Returns the file's text, or "NULLFILE" when there is no such file.
	 */
	public String readSDFile(String fileName){
		File file = get_file(fileName);
		if(!file.exists())
			return "NULLFILE";
		try{
			// If the stream ends before the buffer of file.length() bytes is full, readFully
			// throws EOFException, which is an IOException, so the result is "NULLFILE" here too.
			byte[] buffer = new byte[(int) file.length()];
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			in.readFully(buffer);
			in.close();
			return new String(buffer, "UTF-8");
		}
		catch(IOException e){
			e.printStackTrace();
			return "NULLFILE";
		}
	}
	public void createSDFile(String fileName) throws IOException{
		File file = get_file(fileName);
		// mkdirs adds any missing folders, such as sys/game, and createNewFile leaves an existing
		// file untouched.
		file.getParentFile().mkdirs();
		file.createNewFile();
	}
	public void writeSDFile(String str, String fileName){
		try{
			// FileOutputStream truncates the file, so afterwards it holds only str.
			FileOutputStream out = new FileOutputStream(get_file(fileName));
			out.write(str.getBytes("UTF-8"));
			out.close();
		}
		catch(IOException e){
			e.printStackTrace();
		}
	}
}
