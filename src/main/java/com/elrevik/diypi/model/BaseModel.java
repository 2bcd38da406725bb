/*
 * Package-private base for the model classes; it ties them to the guard interface and holds a
 * private per-position string rewriting helper.
 */
package com.elrevik.diypi.model;

import com.elrevik.diypi.guard.DxProGuard;

abstract class BaseModel implements DxProGuard {
	@SuppressWarnings("unused")
	private static String decodeModelString(String s) {
		StringBuilder sb = new StringBuilder();
		char[] chars = s.toCharArray();

		for (int i = 0; i < chars.length; i++) {
			// Same per-index scheme as the other helpers: XOR with one of three constants for
			// index mod 4 of 0 to 2, bitwise NOT for index mod 4 of 3.
			switch (i % 4) {
				case 0:
					sb.append((char) ((int) chars[i] ^ 0x5d472));
					break;
				case 1:
					sb.append((char) ((int) chars[i] ^ 0x5a33c163));
					break;
				case 2:
					sb.append((char) ((int) chars[i] ^ 0x3a2bfd83));
					break;
				default:
					sb.append((char) (~chars[i]));
					break;
			}
		}

		return sb.toString();
	}
}
