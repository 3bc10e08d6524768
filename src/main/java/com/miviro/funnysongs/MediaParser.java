/*
 * Turns a menu XML resource into a MediaData list in one pass over its pull-parser events. Each
 * Folder start tag becomes a folder item whose target comes from the file attribute. Each Sound
 * start tag becomes a sound item whose target comes from the sound attribute. Other tags are
 * skipped and nesting is ignored, so items keep document order.
 */
package com.miviro.funnysongs;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MediaParser
{	
	private Context context = null;
	
	public static final String NODE_FOLDER = "Folder";
	public static final String NODE_SOUND  = "Sound";
	
	public static final String ATTR_NAME = "name";
	public static final String ATTR_ICON = "icon";
	public static final String ATTR_FILE = "file";
	public static final String ATTR_SOUND = "sound";
	
	public MediaParser(Context context)
	{
		this.context = context;
	}
	
	public MediaData parseFile(String name) throws XmlPullParserException, IOException
	{
		// getIdentifier returns 0 when no xml resource has this name.
		return parseResource(context.getResources().getIdentifier(name, "xml", context.getPackageName()));
	}
	
	public MediaData parseResource(int id) throws XmlPullParserException, IOException
	{
	  MediaData media = new MediaData();
	  XmlResourceParser xml = context.getResources().getXml(id);
	  
	  int eventType = xml.getEventType();
	  
	  while (eventType != XmlPullParser.END_DOCUMENT)
	  {
		if (xml.getEventType() == XmlPullParser.START_TAG)
		{		  
			if (xml.getName().equals(NODE_FOLDER))
			{
				String name = xml.getAttributeValue(null, ATTR_NAME);
				String icon = xml.getAttributeValue(null, ATTR_ICON);
				// An absent attribute yields null, which is stored unchanged in the item.
				String file = xml.getAttributeValue(null, ATTR_FILE);
				
				media.addFolder(name,icon,file);
			}
			
			if (xml.getName().equals(NODE_SOUND))
			{
				String name = xml.getAttributeValue(null, ATTR_NAME);
				String icon = xml.getAttributeValue(null, ATTR_ICON);
				String file = xml.getAttributeValue(null, ATTR_SOUND);

				media.addSound(name,icon,file);
			}
		}

	    // Advancing here covers every event type, so the loop stops once END_DOCUMENT is reached.
	    eventType = xml.next();
	  }
	  
	  xml.close();
	  return media;
	}
	
}
