/*
 * Parses JSON by pulling characters from a JsonTokener. advance skips whitespace, classifies the
 * next token and stores any string or number in value. readValue then builds maps that keep key
 * order, lists and scalars recursively from the current token. Callers call advance once before
 * readValue, and readValue returns with token still on the value's last token, so the caller
 * advances past it.
 */
package parser;

import json.JsonParseException;
import json.JsonTokener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JsonParser {

    // Token codes; 1 to 6 follow the order of "{}[]:,".
    private static final int END = 0, BEGIN_OBJECT = 1, END_OBJECT = 2, BEGIN_ARRAY = 3, END_ARRAY = 4, COLON = 5, COMMA = 6, STRING = 7, NUMBER = 8, TRUE = 9, FALSE = 10, NULL = 11;

    /**
     * Must be set before the first advance.
     */
    public JsonTokener tokener;
    /**
     * The current token code, which readValue dispatches on.
     */
    public int token;
    /**
     * Payload of the last STRING or NUMBER token; other tokens leave it holding its previous
     * content.
     */
    private Object value;

    // Both flags ask for lenient modes this app never uses; tokenizing is always strict.
    public int advance(boolean lenientNames, boolean lenientValues) throws JsonParseException {
        int c = tokener.next();
        // Only space, tab, newline and carriage return count as whitespace, the four that JSON
        // allows.
        while (c == ' ' || c == '\t' || c == '\n' || c == '\r') {
            c = tokener.next();
        }
        // The tokener returns -1 at end of input.
        if (c == -1) {
            return token = END;
        }
        // Index in "{}[]:," plus one gives the code: ':' sits at index 4, so it yields COLON = 5.
        int punctuation = "{}[]:,".indexOf(c);
        if (punctuation >= 0) {
            return token = punctuation + 1;
        }
        switch (c) {
            case '"':
                value = readString();
                return token = STRING;
            case 't':
                return readLiteral("rue", TRUE);
            case 'f':
                return readLiteral("alse", FALSE);
            case 'n':
                return readLiteral("ull", NULL);
            default:
                // Anything else, such as a stray letter, goes to readNumber, which rejects it when
                // it does not form a valid number; 'x' fails as "Unexpected 'x'".
                value = readNumber(c);
                return token = NUMBER;
        }
    }

    public Object readValue() throws JsonParseException {
        switch (token) {
            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedHashMap<>();
                // An empty object is accepted only straight after '{'; a trailing comma before '}'
                // fails the name check below.
                if (advance(false, false) == END_OBJECT) {
                    return map;
                }
                while (true) {
                    // expect returns value, the string the STRING token just stored. A repeated
                    // name keeps its first position in the map but takes the later value.
                    String name = (String) expect(token == STRING, "a name");
                    expect(advance(false, false) == COLON, "':'");
                    // Loads the value's first token, which readValue needs before it starts.
                    advance(false, false);
                    map.put(name, readValue());
                    // Moves past the value's last token to the following ',' or '}'.
                    if (advance(false, false) == END_OBJECT) {
                        return map;
                    }
                    expect(token == COMMA, "',' or '}'");
                    advance(false, false);
                }
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                // As for objects, "[]" is empty but "[1,]" fails because ']' is not a value.
                if (advance(false, false) == END_ARRAY) {
                    return list;
                }
                while (true) {
                    list.add(readValue());
                    if (advance(false, false) == END_ARRAY) {
                        return list;
                    }
                    expect(token == COMMA, "',' or ']'");
                    advance(false, false);
                }
            case STRING:
            case NUMBER:
                return value;
            case TRUE:
                return Boolean.TRUE;
            case FALSE:
                return Boolean.FALSE;
            case NULL:
                return null;
            default:
                // END, or a stray ':', ',', '}' or ']' where a value should start, ends up here.
                throw tokener.createException("Expected a value, got " + token, true, null);
        }
    }

    /**
     * Returns value so a name check and its string come in one step; for other tokens the result
     * is whatever value last held.
     */
    private Object expect(boolean found, String what) throws JsonParseException {
        if (!found) {
            throw tokener.createException("Expected " + what + ", got " + token, true, null);
        }
        return value;
    }

    /**
     * Matches the rest of true, false or null one character at a time, so "tru" followed by 'x'
     * fails. The character after the literal is read by the next advance.
     */
    private int readLiteral(String rest, int code) throws JsonParseException {
        for (int i = 0; i < rest.length(); i++) {
            if (tokener.next() != rest.charAt(i)) {
                throw tokener.createException("Unexpected literal", true, null);
            }
        }
        return token = code;
    }

    private String readString() throws JsonParseException {
        StringBuilder builder = new StringBuilder();
        while (true) {
            int c = tokener.next();
            if (c == '"') {
                return builder.toString();
            }
            // Raw control characters below 0x20, and end of input (-1), stop the string with an
            // error.
            if (c == -1 || c < 0x20) {
                throw tokener.createException("Unterminated string", true, null);
            }
            if (c == '\\') {
                c = tokener.next();
                // Simple escapes map by position between the two strings: 'n' sits at index 5,
                // giving a newline.
                int index = "\"\\/bfnrt".indexOf(c);
                if (index >= 0) {
                    c = "\"\\/\b\f\n\r\t".charAt(index);
                } else if (c == 'u') {
                    String hex = "" + (char) tokener.next() + (char) tokener.next() + (char) tokener.next() + (char) tokener.next();
                    try {
                        c = Integer.parseInt(hex, 16);
                    } catch (NumberFormatException e) {
                        throw tokener.createException("Bad unicode escape " + hex, true, e);
                    }
                } else {
                    throw tokener.createException("Bad escape", true, null);
                }
            }
            builder.append((char) c);
        }
    }

    private Number readNumber(int first) throws JsonParseException {
        StringBuilder builder = new StringBuilder().append((char) first);
        // Collects every character that may appear in a number; peek leaves the first other
        // character unread for the next advance.
        while ("0123456789+-.eE".indexOf(tokener.peek()) >= 0) {
            builder.append((char) tokener.next());
        }
        String text = builder.toString();
        // Applies the JSON number grammar to what was collected, so "01", "1.", ".5" and "+1" are
        // all rejected.
        if (!text.matches("-?(0|[1-9]\\d*)(\\.\\d+)?([eE][+-]?\\d+)?")) {
            throw tokener.createException("Unexpected '" + text + "'", true, null);
        }
        // Whole numbers become Long, while "9223372036854775808" overflows and falls through to
        // Double; anything with a fraction or exponent, such as "1e2", becomes Double 100.0.
        if (text.matches("-?\\d+")) {
            try {
                return Long.valueOf(text);
            } catch (NumberFormatException e) {
                // Too big for a long: read it as a double below.
            }
        }
        return Double.valueOf(text);
    }
}
