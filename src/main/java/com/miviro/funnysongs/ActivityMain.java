/*
 * Shows a grid of menu entries loaded from XML resources. Tapping a folder entry opens another
 * menu, and tapping a sound entry plays a raw audio resource. A stack of menu resource names
 * drives navigation: nextMenu pushes a name and opens it, and previousMenu pops back one level.
 * The back key finishes the activity once only the root menu remains. The data field holds the
 * items now on screen, so a click position maps straight to its item.
 */
package com.miviro.funnysongs;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class ActivityMain extends Activity implements AdapterView.OnItemClickListener
{
	// Mediaplayer
	private MediaPlayer player = new MediaPlayer();
	
	// Navigation
	private List<String> stack = new ArrayList<String>();
	
	private AudioManager audio = null;
	
	/**
	 * Items of the menu now shown; onItemClick indexes it by grid position, so it must be replaced
	 * together with the adapter.
	 */
	private MediaData data = null;
	private GridView grid = null;
	
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main);
		
		audio = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		
		grid = (GridView) findViewById(R.id.MediaView);
		grid.setOnItemClickListener(this);
		
		nextMenu("main");
	}
	
	// Free mediaplayer
	@Override
	protected void onDestroy()
	{
		if (player != null) player.release();
		player = null;
		super.onDestroy();
	}
	
	@Override
	protected void onPause()
	{
		// reset returns the player to its idle state, stopping any sound while the activity is not
		// in the foreground.
		if (player!=null) player.reset();
		super.onPause();
	}
	
	private void nextMenu(String file)
	{
		stack.add(file);
		openMenu(file);
	}
	
	private boolean previousMenu()
	{
		boolean result = false;
		
		// Keeps at least one entry so the root menu is never popped; with size 1 it returns false
		// and the caller finishes the activity.
		if (stack.size() > 1)
		{
			stack.remove(stack.size()-1); // delete top
			openMenu(stack.get(stack.size()-1)); // open top
			result = true;
		}
		
		return result;
	}
	
	/**
	 * Resolves the name to an XML resource, parses it and installs a new adapter. On a parse or
	 * read error it shows a short toast and keeps the previous data and adapter, though nextMenu
	 * has already pushed the name.
	 */
	private void openMenu(String file)
	{
		try
		{
			MediaParser parser = new MediaParser(this);
			data = parser.parseFile(file);
			MediaAdapter adapter = new MediaAdapter(this, data, grid);
			grid.setAdapter(adapter);
		}
		catch (XmlPullParserException e)
		{
			Toast.makeText(getApplicationContext(),"Xml error", Toast.LENGTH_SHORT).show();
		}
		catch (IOException e)
		{
			Toast.makeText(getApplicationContext(),"IO error", Toast.LENGTH_SHORT).show();
		}
	}
	
	private void playSound(String sound)
	{
		// Free the previous player before replacing it
		player.release();
		player = MediaPlayer.create(this, getResources().getIdentifier(sound, "raw", getPackageName()));
		player.start();
	}
	
	// Obrabotka knopki
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back pops one menu level, or closes the activity at the root.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			if (!previousMenu()) this.finish();

		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);

		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);

		// Returning true consumes every key, including ones not handled above.
		return true;
	}
	
	@Override public void onItemClick(AdapterView<?> parent, View v, int position, long id)
	{
		MediaItem item = data.get(position);
		// A folder's data names another menu resource; a sound's data names a raw audio resource.
		if (item.getType() == MediaItem.MediaType.FOLDER) nextMenu(item.getData());
		if (item.getType() == MediaItem.MediaType.SOUND) playSound(item.getData());
	}
}
