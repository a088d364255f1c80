/*
 * Splits a string on a possibly multi-character delimiter, skipping delimiters inside double
 * quotes, and keeps the trimmed pieces for reading in order or all at once.
 */
package gov.nih.ndar.util;

import java.util.ArrayList;
import java.util.List;

public class Tokenizer {
    int              tokenCurrent = 0;
    List<String>     tokens       = new ArrayList<String>();

    public Tokenizer(String str, String delim) {
        StringBuffer sb   = new StringBuffer();
        int position      = 0;
        boolean inSingleQuote = false;
        boolean inDoubleQuote = false;
        int delimLength   = delim.length();
        while (position < str.length()) {
            String curr = null;
            if (position+delimLength < str.length()) {
                curr = str.substring(position, position+delimLength);
            }
            else {
                curr = str.substring(position);
            }

            // Quote characters stay in the token; for example, a,"b,c", d with delimiter "," gives
            // a, "b,c" and d.
            if (!curr.equals(delim) || inSingleQuote || inDoubleQuote) {
                // When the delimiter is itself a double quote, quotes are not tracked, so every
                // quote splits.
                if (curr.charAt(0) == '"' && !delim.equals("\"")) {
                    inDoubleQuote = !inDoubleQuote;
                }
                sb.append(curr.charAt(0));
                position++;
            }
            else {
                tokens.add(sb.toString().trim());
                sb        = new StringBuffer();
                position +=delimLength;
            }

        }
        // The last piece is always added, so an empty string gives one empty token and a trailing
        // delimiter gives an empty last token.
        tokens.add(sb.toString().trim());
    }

    public boolean hasMoreTokens() {
        if (tokenCurrent < tokens.size()) {
            return(true);
        }
        else {
            return(false);
        }
    }

    /**
     * Reading past the last token throws from the list's get.
     */
    public String nextToken() {
        return(tokens.get(tokenCurrent++));
    }

    /**
     * Returns the stored list itself, so changes to it affect later reads.
     */
    public List<String> toList() {
        return(tokens);
    }

    public int countTokens() {
        return(tokens.size());
    }

    public String[] toArray() {
        String[] arr = new String[tokens.size()];
        int     iCount = 0;
        for (String t : tokens) {
            arr[iCount++] = t;
        }
        return(arr);
    }
}
