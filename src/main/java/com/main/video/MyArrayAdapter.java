/*
 * Adapter that shows each VideoInfo as a list row with a shortened title and an H:MM:SS duration.
 * It inflates the row layout passed to the constructor and reuses recycled rows.
 */
package com.main.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public  class MyArrayAdapter extends ArrayAdapter<VideoInfo> {
    ArrayList<VideoInfo> videoDetails = new ArrayList<VideoInfo>();

    int layout;

    public MyArrayAdapter(Context context, int resource, ArrayList<VideoInfo> obj) {
        super(context, resource,obj);
        layout = resource;
        videoDetails = obj;

    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VideoInfo item = videoDetails.get(position);
        RelativeLayout view;
        // A new row wraps the inflated layout in a RelativeLayout, so recycled rows, which come
        // from this branch, can be cast back to RelativeLayout.
        if (convertView == null) {
            view = new RelativeLayout(getContext());
            LayoutInflater vi;
            vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi.inflate(layout, view, true);
        } else {
            view = (RelativeLayout) convertView;
        }

        TextView title = view.findViewById(R.id.title);
        // Titles of 24 or more characters are cut to their first 24, so a 30-character title shows
        // only characters 0 to 23.
        if(item.getTitle().length()>=24){
            title.setText(item.getTitle().substring(0,24));
        }else {
            title.setText(item.getTitle());
        }

        TextView durationtext = view.findViewById(R.id.duration);
        Duration duration = new Duration();
        // getDuration is in milliseconds, as in the MediaStore DURATION column.
        durationtext.setText(duration.getduration(item.getDuration()));

        return view;
    }
}
