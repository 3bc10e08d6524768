/*
 * A list of MediaItem entries, with helpers that append a folder or a sound item in call order.
 */
package com.miviro.funnysongs;

import java.util.ArrayList;

public class MediaData extends ArrayList<MediaItem>
{
    public void addFolder(String name, String icon, String data)
    {
        this.add(new MediaItem(MediaItem.MediaType.FOLDER, name, icon, data));
    }

    public void addSound(String name, String icon, String data)
    {
        this.add(new MediaItem(MediaItem.MediaType.SOUND, name, icon, data));
    }
}
