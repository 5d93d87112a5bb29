// Stand-in for the Aliyun player SDK (not served / can't run here): kinds of playback report.
package com.aliyun.player.bean;

public enum InfoCode { AutoPlayStart, BufferedPosition, CurrentPosition }
