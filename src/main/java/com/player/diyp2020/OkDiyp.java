/*
 * Holds the single Diyp built by Dist.makeDiyp at class initialisation and shared through getDiyp;
 * genSpecialMethod joins two names around a decoded separator.
 */
package com.player.diyp2020;

import com.player.diyp2020.absent.Dist;

public class OkDiyp {
	private static final Diyp diyp = Dist.makeDiyp();

	public static String genSpecialMethod(String methodName, String last) {
		// The result is methodName, then the decoded text, then last, in that order.
		return methodName + decode("").intern() + last;
	}

	public static Diyp getDiyp() {
		return diyp;
	}

	private static String decode(String s) {
		StringBuilder builder = new StringBuilder();
		char[] cs = s.toCharArray();
		for (int i = 0; i < cs.length; i++) {
			switch (i % 4) {
				case 0:
					builder.append((char) (cs[i] ^ 0x4f115));
					break;
				case 1:
					builder.append((char) (cs[i] ^ 0x59dfc6bf));
					break;
				case 2:
					builder.append((char) (cs[i] ^ 0xae60a9e3));
					break;
				default:
					builder.append((char) ~cs[i]);
					break;
			}
		}
		return builder.toString();
	}
}
