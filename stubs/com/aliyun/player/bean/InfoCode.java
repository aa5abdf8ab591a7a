// A stand-in for the Aliyun player SDK's InfoCode, written for this project.
package com.aliyun.player.bean;

public enum InfoCode { CurrentPosition, BufferedPosition }
