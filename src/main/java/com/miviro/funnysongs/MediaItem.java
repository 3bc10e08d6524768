/*
 * One menu entry: its type, display name, icon drawable name, and data, which holds a menu
 * resource name for folders or a raw sound name for sounds.
 */
package com.miviro.funnysongs;

public class MediaItem
{
	public enum MediaType
	{ NONE, FOLDER, SOUND }
	
	/**
	 * NONE is only a default; the constructor always overwrites every field.
	 */
	private MediaType type = MediaType.NONE;
	private String name = "";
	private String icon = "";
	private String data = "";

    public MediaItem(MediaType type, String name, String icon, String data)
    {
        this.type = type;
        this.name = name;
        this.icon = icon;
        this.data = data;
    }

    public MediaType getType()
    {
        return type;
    }

    public String getName()
    {
        return name;
    }

    public String getIcon()
    {
        return icon;
    }

    public String getData()
    {
        return data;
    }
}
