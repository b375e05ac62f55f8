/*
 * Plain stand-in for the Getui push SDK (com.igexin.sdk): a command result (named by the app only).
 * Nothing leaves the machine.
 */
package com.igexin.sdk.message;

/**
 * 命令回执
 */
public class GTCmdMessage {
}
