package com.fenravio.indoor.util;

import java.util.regex.Pattern;

public class StringUtils {
    private static final Pattern BLANK = Pattern.compile("\\s*|\t|\r|\n");

    /**
     * The text with every space, tab, carriage return and line feed removed.
     */
    public static String replaceBlank(String str) {
        if (str == null) {
            return "";
        }
        return BLANK.matcher(str).replaceAll("");
    }
}
