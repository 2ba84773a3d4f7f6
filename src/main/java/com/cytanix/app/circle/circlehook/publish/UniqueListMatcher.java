/*
 * Decides whether two elements count as the same entry for UniqueList.
 */
package com.cytanix.app.circle.circlehook.publish;

/**
 * 用于判断两个对象是否同一件事物，作为UniqueList类的一个内部对象使用
 */
public interface UniqueListMatcher<E> {
    boolean matches(E t1, E t2);
}
