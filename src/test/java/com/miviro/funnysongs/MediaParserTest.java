/*
 * Parses the "main" menu with MediaParser and checks each item's type, name, icon and data in the
 * order returned.
 */
package com.miviro.funnysongs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaParserTest
{
	@Test
	public void mainMenuKeepsFoldersAndSoundsInOrderAndSkipsTheRoot() throws Exception
	{
		String items = "";
		for (MediaItem item : new MediaParser(RuntimeEnvironment.getApplication()).parseFile("main"))
			items += item.getType() + " " + item.getName() + " " + item.getIcon() + " " + item.getData() + ";";
		// Only three items are expected, so no entry for the menu's root is returned.
		assertEquals("FOLDER More tones folder more;SOUND Low tone sound low;SOUND High tone sound high;", items);
	}
}
