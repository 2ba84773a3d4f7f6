// Stand-in for the orange engine's entity matcher.
package com.orange.entity;

public interface IEntityMatcher {

	boolean matches(IEntity pEntity);
}
