package app.common.text.util;

public class StringConcat {

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** A builder that starts with the text. */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
