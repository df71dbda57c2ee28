// Stand-in for com.google.gson: only the members this app calls.
package com.google.gson;

public class Gson {

    public String toJson(Object src) {
        StringBuilder out = new StringBuilder();
        write(out, src);
        return out.toString();
    }

    private static void write(StringBuilder out, Object value) {
        if (value == null || value instanceof Number || value instanceof Boolean) {
            out.append(value);
        } else if (value instanceof Iterable) {
            String sep = "";
            out.append('[');
            for (Object item : (Iterable<?>) value) {
                write(out.append(sep), item);
                sep = ",";
            }
            out.append(']');
        } else {
            out.append('"');
            for (char c : value.toString().toCharArray()) {
                if (c == '"' || c == '\\') out.append('\\').append(c);
                else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
                else out.append(c);
            }
            out.append('"');
        }
    }
}
