/*
 * Formats a length as H:MM:SS with the hours unpadded. getduration takes milliseconds and drops
 * any remainder below one second, while getdurationend takes whole seconds.
 */
package com.main.video;

public class Duration {
    int duration ;

    public Duration(){

    }

    public String getduration(int duration) {
        // Example: 3725999 ms gives 3725 s, which is 1 hour, 2 minutes and 5 seconds, formatted as
        // 1:02:05.
        int totalSeconds = duration/1000;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds / 60) - (hours * 60);
        int seconds = totalSeconds - (hours * 3600) - (minutes * 60);
        return String.format("%d:%02d:%02d", hours, minutes, seconds);
    }

    public  String getdurationend(int duration) {
        int totalSeconds = duration;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds / 60) - (hours * 60);
        int seconds = totalSeconds - (hours * 3600) - (minutes * 60);
        return String.format("%d:%02d:%02d", hours, minutes, seconds);
    }
}
