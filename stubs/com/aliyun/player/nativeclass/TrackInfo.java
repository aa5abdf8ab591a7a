// A stand-in for the Aliyun player SDK's TrackInfo, written for this project.
package com.aliyun.player.nativeclass;

public class TrackInfo {
}
