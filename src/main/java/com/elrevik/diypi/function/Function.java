/*
 * Declares a one-method transformation from an input of type T to a result of type R, plus a
 * private helper that rewrites a string one character at a time.
 */
package com.elrevik.diypi.function;

public interface Function<T, R> {
	R apply(T input);

	private static String decodeFunctionString(String s) {
		StringBuilder sb = new StringBuilder();
		char[] chars = s.toCharArray();

		for (int i = 0; i < chars.length; i++) {
			// The index modulo 4 picks the transform: positions 0 to 2 are XORed with a fixed
			// constant, and the char cast keeps only the low 16 bits, while position 3 is bitwise
			// inverted.
			switch (i % 4) {
				case 0:
					sb.append((char) ((int) chars[i] ^ 0x49e54));
					break;
				case 1:
					sb.append((char) ((int) chars[i] ^ 0x59c31c00));
					break;
				case 2:
					sb.append((char) ((int) chars[i] ^ 0x4665ba67));
					break;
				default:
					sb.append((char) (~chars[i]));
					break;
			}
		}

		return sb.toString();
	}
}
