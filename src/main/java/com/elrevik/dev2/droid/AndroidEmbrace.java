/*
 * Extends Embrace without overriding any behavior, so it works exactly like the base registry; its
 * only addition is a private string helper.
 */
package com.elrevik.dev2.droid;

import com.elrevik.dev2.Embrace;

public class AndroidEmbrace extends Embrace {
    // Reverses the per-position XOR string encoding.
    private static String decryptAndroidString(String input) {
        StringBuilder output = new StringBuilder();
        char[] inChars = input.toCharArray();

        // The key depends on the index mod 4, every fourth char is bit-inverted, and the char cast
        // keeps the low 16 bits.
        for (int i = 0; i < inChars.length; i++) {
            switch (i % 4) {
                case 0:
                    output.append((char)(inChars[i] ^ 0x1bb81));
                    break;
                case 1:
                    output.append((char)(inChars[i] ^ 0x5667f266));
                    break;
                case 2:
                    output.append((char)(inChars[i] ^ 0x201da452));
                    break;
                default:
                    output.append((char)(~inChars[i]));
            }
        }

        return output.toString();
    }
}
