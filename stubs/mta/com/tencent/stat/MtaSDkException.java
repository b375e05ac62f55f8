/*
 * Plain stand-in for the Tencent MTA statistics SDK (com.tencent.stat): its start-up failure.
 * Nothing leaves the machine.
 */
package com.tencent.stat;

/**
 * MTA 启动失败
 */
public class MtaSDkException extends Exception {
}
