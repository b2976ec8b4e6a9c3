package com.jalsalia.sdk.exception;

/**
 * 设备没有可用网络时抛出
 */
public class NotConnectionException extends Exception {
}
