// A stand-in for the Aliyun player SDK's PlayerConfig, written for this project.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public boolean mClearFrameWhenStop;
    public int mStartBufferDuration;
}
