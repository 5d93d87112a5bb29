// Stand-in for the Aliyun player SDK (not served / can't run here): makes players.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    public static AliListPlayer createAliListPlayer(Context context) { return new AliListPlayer(); }
}
