/*
 * Declares a marker interface with no public methods, carrying only a private helper that rewrites
 * a string character by character; the model classes implement it.
 */
package com.elrevik.diypi.guard;

public interface DxProGuard {
	private static String decodeGuardString(String s) {
		StringBuilder sb = new StringBuilder();
		char[] chars = s.toCharArray();

		for (int i = 0; i < chars.length; i++) {
			// Characters at index 0, 1 and 2 modulo 4 are XORed with their own constant and cut to
			// 16 bits by the cast; every fourth character is bitwise inverted.
			switch (i % 4) {
				case 0:
					sb.append((char) ((int) chars[i] ^ 0x6d46e));
					break;
				case 1:
					sb.append((char) ((int) chars[i] ^ 0x5bb294fd));
					break;
				case 2:
					sb.append((char) ((int) chars[i] ^ 0x1413cb4f));
					break;
				default:
					sb.append((char) (~chars[i]));
					break;
			}
		}

		return sb.toString();
	}
}
