/*
 * Matches two Long codes by value: two nulls match, and a null never matches a non-null.
 */
package com.cytanix.app.circle.circlehook.publish;

class IdMatcher implements UniqueListMatcher<Long> {

    final PublishActivity activity;

    IdMatcher(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean matches(Long code1, Long code2) {
        return code1 == null ? code2 == null : code1.equals(code2);
    }
}
