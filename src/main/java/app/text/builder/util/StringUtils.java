package app.text.builder.util;

import security.strings.runtime.StringDecryptor;

// String building helpers: a hidden piece followed by a plain one
public final class StringUtils {

    public static String concat(long id, StringBuilder builder, String s) {
        return builder.append(StringDecryptor.decrypt(id)).append(s).toString();
    }

    public static StringBuilder builderOf(String s) {
        return new StringBuilder(s);
    }
}
