// Stand-in for the Aliyun player SDK (not served / can't run here): player settings.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public boolean mClearFrameWhenStop;
}
