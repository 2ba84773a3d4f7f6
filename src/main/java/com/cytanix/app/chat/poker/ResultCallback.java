/*
 * Receives a request's result code; the callbacks here treat 0 as success.
 */
package com.cytanix.app.chat.poker;

public interface ResultCallback
{

    public abstract void onResult(int i);
}
