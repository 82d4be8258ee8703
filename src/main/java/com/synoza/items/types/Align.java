/*
 * Names three alignment choices, left, right and centre, as constants.
 */
package com.synoza.items.types;

public enum Align {
	LEFT, RIGHT, CENTER
}
