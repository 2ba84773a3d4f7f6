// Stand-in for the orange engine's text wrapping mode.
package com.orange.entity.text;

public enum AutoWrap {
	WORDS
}
