/*
 * Prints the names instead of asserting anything, so a run of this test shows the launch menu as
 * text.
 */
package com.miviro.funnysongs;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts ActivityMain as the launcher would and prints the name of each cell its grid shows.
 * Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
	@Test
	public void start()
	{
		// Calls create, start and resume explicitly; unlike setup, this skips postCreate and
		// making the activity visible.
		ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).create().start().resume().get();
		GridView grid = (GridView) activity.findViewById(R.id.MediaView);
		for (int i = 0; i < grid.getCount(); i++)
			System.out.println(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.ItemText)).getText());
	}
}
