// Stand-in for the orange engine's horizontal text alignment.
package com.orange.util;

public enum HorizontalAlign {
	CENTER
}
