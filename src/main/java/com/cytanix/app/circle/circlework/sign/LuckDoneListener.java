/*
 * Single callback that LuckCallback calls after a successful luck reply.
 */
package com.cytanix.app.circle.circlework.sign;

public interface LuckDoneListener {

    void onDone();
}
