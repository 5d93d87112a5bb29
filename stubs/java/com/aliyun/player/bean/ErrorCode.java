// Stand-in for the Aliyun player SDK (not served / can't run here): kinds of playback error.
package com.aliyun.player.bean;

public enum ErrorCode { ERROR_DEMUXER_OPENSTREAM, ERROR_GENERAL_EIO }
