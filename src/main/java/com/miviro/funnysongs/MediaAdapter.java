/*
 * Builds one view per MediaItem up front, filling the item layout's text with the name and its
 * image with the drawable named by the item's icon. The grid gets these views by position. The
 * superclass holds no items, and getCount and getView read only the prebuilt list, so convertView
 * is ignored and views are never recycled.
 */
package com.miviro.funnysongs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends ArrayAdapter
{
    private List<View> viewList = new ArrayList<View>();

    public MediaAdapter(Context context, MediaData data, ViewGroup group)
    {
        super(context, 0);

        setMedia(context, data, group);
    }

    public void setMedia(Context context, MediaData data, ViewGroup group)
    {
        // Clearing first lets setMedia be called again to replace the content instead of
        // appending.
        viewList.clear();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (MediaItem item : data)
        {
            // The group supplies layout parameters, but false leaves attaching to the grid.
            View view = inflater.inflate(R.layout.item, group, false);
            TextView text = (TextView) view.findViewById(R.id.ItemText);
            ImageView icon = (ImageView) view.findViewById(R.id.ItemIcon);

            text.setText(item.getName());
            icon.setImageResource( context.getResources().getIdentifier(item.getIcon(), "drawable", context.getPackageName()));

            viewList.add(view);
        }
    }

    @Override public int getCount()
    {
        return viewList.size();
    }

    @Override public View getView(int position, View convertView, ViewGroup parent)
    {
        return viewList.get(position);
    }
}
