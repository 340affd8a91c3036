package com.main.video;

/**
 * One video: its id, title, duration in milliseconds, path (the MediaStore _ID as text, from which
 * content URIs are built) and the duration's display text.
 */
public class VideoInfo {
    private int id;
    private String title;
    /**
     * Milliseconds; an int holds up to 2147483647 ms, about 596 hours.
     */
    private int duration;
    /**
     * The MediaStore _ID as text, such as "99"; the clip's content URI is the media store's video
     * URI plus "/" and this id.
     */
    private String path;
    private String displayDuration;

    public VideoInfo() {
    }

    /**
     * Leaves displayDuration null.
     */
    public VideoInfo(int id, String title, int duration, String path) {
        this.id = id;
        this.title = title;
        this.duration = duration;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDisplayDuration(String displayDuration) {
        this.displayDuration = displayDuration;
    }
}
