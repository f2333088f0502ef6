/*
 * Tracks progress for five stages of five scenes each in parallel 5x5 tables. sceneIds maps a
 * stage and slot to its scene resource, and unlocked, cleared and stars hold the player's state at
 * the same indexes. save writes this state, along with highScore and cutscenePending, to one file
 * through Storage, and load reads it back in the same order. A missing file leaves every field
 * untouched. I/O errors are printed and not rethrown.
 */
package billiards.app.core;

import billiards.app.R;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.j2droid.storage.Storage;

public final class GameSave {

	public static final int[][] sceneIds = {
		{
			R.xml.scene_1, R.xml.scene_2, R.xml.scene_3, R.xml.scene_4, R.xml.scene_5
		},
		{
			R.xml.scene_7, R.xml.scene_8, R.xml.scene_9, R.xml.scene_10, R.xml.scene_11
		},
		{
			R.xml.scene_13, R.xml.scene_14, R.xml.scene_15, R.xml.scene_16, R.xml.scene_17
		},
		{
			R.xml.scene_19, R.xml.scene_20, R.xml.scene_21, R.xml.scene_22, R.xml.scene_23
		},
		{
			R.xml.scene_24, R.xml.scene_25, R.xml.scene_26, R.xml.scene_27, R.xml.scene_28
		}
	};
	
	public static boolean[][] unlocked = {
		new boolean[5],
		new boolean[5],
		new boolean[5],
		new boolean[5],
		new boolean[5]
	};
	
	public static boolean[][] cleared = {
		new boolean[5],
		new boolean[5],
		new boolean[5],
		new boolean[5],
		new boolean[5]
	};
	
	public static int[][] stars = {
		new int[5],
		new int[5],
		new int[5],
		new int[5],
		new int[5]
	};
	
	public static int highScore = 0;
	public static boolean cutscenePending = true;
	
	/**
	 * Layout, row by row: highScore int, cutscenePending boolean, 25 unlocked booleans, 25 cleared
	 * booleans, 25 star ints; 4+1+25+25+100 = 155 bytes. load() must read in the same order.
	 */
	public static void save() {
		try (DataOutputStream dos = Storage.openOutput(Settings.CAPCUP_SAVE)) {
			dos.writeInt(highScore);
			dos.writeBoolean(cutscenePending);
			for(int i = 0; i < unlocked.length; i++) {
				for(int j = 0; j < unlocked[i].length; j++) {
					dos.writeBoolean(unlocked[i][j]);
				}
			}
			for(int i = 0; i < cleared.length; i++) {
				for(int j = 0; j < cleared[i].length; j++) {
					dos.writeBoolean(cleared[i][j]);
				}
			}
			for(int i = 0; i < stars.length; i++) {
				for(int j = 0; j < stars[i].length; j++) {
					dos.writeInt(stars[i][j]);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Indexes are zero-based, so stage 1 with number 0 is the scene_7 slot, and indexes out of
	 * range throw. The change stays in memory until save runs.
	 */
	public static void unlockScene(int stage, int number) {
		unlocked[stage][number] = true;
	}
	
	public static void load() {
		if(Storage.exists(Settings.CAPCUP_SAVE)) {
			// A file shorter than 155 bytes ends in an EOFException, caught below, which keeps the
			// fields already read and leaves the rest unchanged.
			try (DataInputStream dis = Storage.openInput(Settings.CAPCUP_SAVE)) {
				highScore = dis.readInt();
				cutscenePending = dis.readBoolean();
				for(int i = 0; i < unlocked.length; i++) 
					for(int j = 0; j < unlocked[i].length; j++) 
						unlocked[i][j] = dis.readBoolean();
				for(int i = 0; i < cleared.length; i++) 
					for(int j = 0; j < cleared[i].length; j++) 
						cleared[i][j] =  dis.readBoolean();
				for(int i = 0; i < stars.length; i++) 
					for(int j = 0; j < stars[i].length; j++) 
						stars[i][j] =  dis.readInt();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
	}
}
