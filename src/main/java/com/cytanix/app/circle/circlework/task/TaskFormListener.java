/*
 * Callback that receives a task form's subject, content, lesson and two limit values, all as
 * strings.
 */
package com.cytanix.app.circle.circlework.task;

public interface TaskFormListener {
    void onFormSubmit(String subject, String content, String lesson, String limitDay, String limitTime);
}
