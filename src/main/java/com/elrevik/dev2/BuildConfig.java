package com.elrevik.dev2;

public final class BuildConfig {
    public static final String BUILD_TYPE = "";
    public static final String LIBRARY_PACKAGE_NAME = "";
    public static final boolean DEBUG = false;
    public static final String AUTHOR_BASE64 = "";
    public static final int VERSION = 201;
    public static final String[] BUILD_VERSION = {decryptBuildString("").intern(), decryptBuildString("").intern(), decryptBuildString("").intern(), decryptBuildString("").intern(), decryptBuildString("").intern()};

    // Reverses the per-position XOR string encoding.
    private static String decryptBuildString(String input) {
        StringBuilder output = new StringBuilder();
        char[] inChars = input.toCharArray();

        for (int i = 0; i < inChars.length; i++) {
            switch (i % 4) {
                case 0:
                    output.append((char)(inChars[i] ^ 0x39ec0));
                    break;
                case 1:
                    output.append((char)(inChars[i] ^ 0x583ac060));
                    break;
                case 2:
                    output.append((char)(inChars[i] ^ 0xdcaa12fb));
                    break;
                default:
                    output.append((char)(~inChars[i]));
            }
        }

        return output.toString();
    }
}
