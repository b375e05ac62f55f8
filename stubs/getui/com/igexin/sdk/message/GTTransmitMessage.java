/*
 * Plain stand-in for the Getui push SDK (com.igexin.sdk): a pass-through message and its payload.
 * Nothing leaves the machine.
 */
package com.igexin.sdk.message;

/**
 * 透传消息
 */
public class GTTransmitMessage {
    private final byte[] mPayload;

    public GTTransmitMessage(byte[] payload) {
        mPayload = payload;
    }

    public byte[] getPayload() {
        return mPayload;
    }
}
