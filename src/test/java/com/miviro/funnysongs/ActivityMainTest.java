/*
 * Drives ActivityMain under Robolectric and checks it through its grid adapter and key dispatch:
 * the menu shown at launch, entering a folder and backing out, sound playback, the volume keys and
 * the player lifecycle. JUnit creates a new test instance for each test, and start builds a new
 * activity each time. start also hooks ShadowMediaPlayer so that every player created is recorded
 * in players, and lastPlayer returns the one made by the latest tap. Cells are requested from the
 * adapter rather than read from the laid-out grid, so names and tap do not depend on what is on
 * screen.
 */
package com.miviro.funnysongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest
{
	/**
	 * Filled by the create listener in the order the players are created, so the last entry
	 * belongs to the most recent sound.
	 */
	private List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
	private ActivityController<ActivityMain> controller;
	private ActivityMain activity;
	private GridView grid;

	@Before
	public void start()
	{
		// The host's part: media has a length, so MediaPlayer.create prepares the player
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// Registered before the activity is built, so any player created during launch is caught
		// too.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		// setup runs create, start, postCreate and resume and makes the activity visible, so the
		// grid already has its adapter.
		controller = Robolectric.buildActivity(ActivityMain.class).setup();
		activity = controller.get();
		grid = (GridView) activity.findViewById(R.id.MediaView);
	}

	private View cell(int position)
	{
		// A null convertView asks the adapter for a new cell rather than a recycled one.
		return grid.getAdapter().getView(position, null, grid);
	}

	private String names()
	{
		// Each name is followed by a separator: the main menu gives "More tones;Low tone;High
		// tone;", and an empty grid gives the empty string.
		String names = "";
		for (int i = 0; i < grid.getCount(); i++)
			names += ((TextView) cell(i).findViewById(R.id.ItemText)).getText() + ";";
		return names;
	}

	private void tap(int position)
	{
		// The position is passed as the item id as well, and the grid's item click listener
		// receives the new cell.
		grid.performItemClick(cell(position), position, position);
	}

	private ShadowMediaPlayer lastPlayer()
	{
		// Throws if no player exists yet, so call it only after a tap that plays a sound.
		return players.get(players.size() - 1);
	}

	private void key(int keyCode)
	{
		// Only the ACTION_DOWN event is sent; no matching ACTION_UP follows.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	@Test
	public void launchShowsMainMenuWithIcons()
	{
		assertEquals("More tones;Low tone;High tone;", names());
		for (int i = 0; i < grid.getCount(); i++)
			assertNotNull(((ImageView) cell(i).findViewById(R.id.ItemIcon)).getDrawable());
	}

	@Test
	public void folderOpensItsMenu()
	{
		// Position 0 in the main menu is the "More tones" folder.
		tap(0);
		assertEquals("Middle tone;", names());
	}

	@Test
	public void soundPlaysItsRawResourceAndReleasesThePrevious()
	{
		// Positions 1 and 2 are the low and high tones.
		tap(1);
		ShadowMediaPlayer low = lastPlayer();
		assertEquals(R.raw.low, low.getSourceResId());
		assertEquals(State.STARTED, low.getState());
		tap(2);
		// END means release was called on the earlier player when the next sound started.
		assertEquals(State.END, low.getState());
		assertEquals(R.raw.high, lastPlayer().getSourceResId());
	}

	@Test
	public void backReturnsToPreviousMenuThenFinishes()
	{
		tap(0);
		key(KeyEvent.KEYCODE_BACK);
		assertEquals("More tones;Low tone;High tone;", names());
		// The first back press leaves the folder without finishing the activity.
		assertFalse(activity.isFinishing());
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void volumeKeysMoveMusicStream()
	{
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// Starting at 5 lets one step up and two steps down be checked: 5 goes to 6, then to 4.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void pauseResetsPlayerAndDestroyReleasesIt()
	{
		tap(1);
		ShadowMediaPlayer low = lastPlayer();
		controller.pause();
		// IDLE is the state after reset, so pausing resets the player without releasing it;
		// destroy then releases it, which is END.
		assertEquals(State.IDLE, low.getState());
		controller.stop().destroy();
		assertEquals(State.END, low.getState());
	}
}
