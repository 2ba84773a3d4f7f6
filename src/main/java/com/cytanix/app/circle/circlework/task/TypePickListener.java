/*
 * Receives a type chosen in TaskTypeDialog, with its shown name and code.
 */
package com.cytanix.app.circle.circlework.task;

public interface TypePickListener {
    void onTypePicked(String type, long code);
}
