package app.common.text.builder;

public class StringBuilders {

    /** A builder that starts with the two texts one after the other. */
    public static StringBuilder of(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
