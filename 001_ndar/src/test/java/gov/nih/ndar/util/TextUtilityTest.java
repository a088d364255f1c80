package gov.nih.ndar.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.nih.ndar.model.exception.ParseUtilityException;

import java.util.Arrays;

import org.junit.Test;

public class TextUtilityTest {

    @Test
    public void tokenizerKeepsQuotedTextTogether() {
        assertArrayEquals(new String[] { "a", "\"b, c\"", "d", "" }, new Tokenizer("a, \"b, c\", d, ", ", ").toArray());
    }

    @Test
    public void whitespaceUtilityRejectsControlCharacter() throws Exception {
        WhitespaceUtility w = new WhitespaceUtility();
        assertTrue(w.isValid("tab\tand\r\nnewline"));
        try {
            w.isValid("bell\u0007");
            fail("control character accepted");
        } catch (ParseUtilityException e) {
            assertEquals(Arrays.asList(5), e.getIndices());
        }
    }
}
