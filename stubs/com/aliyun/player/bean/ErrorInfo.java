// A stand-in for the Aliyun player SDK's ErrorInfo, written for this project.
package com.aliyun.player.bean;

public class ErrorInfo {
}
