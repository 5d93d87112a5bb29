// Stand-in for the Aliyun player SDK (not served / can't run here): facts about the prepared video.
package com.aliyun.player.nativeclass;

public class MediaInfo {
    private int duration;

    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
}
