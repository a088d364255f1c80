package gov.nih.ndar.util;

import gov.nih.ndar.model.exception.ParseUtilityException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Checks input for undefined and non-whitespace control characters.
 */
public class WhitespaceUtility {

    /**
     * Checks to see if the input parameter is valid.
     * @param input the string to inspect
     * @return true if no invalid characters were found
     * @throws ParseUtilityException listing each invalid character and its positions
     */
    public boolean isValid(String input) throws ParseUtilityException
    {
        Map<Character, List<Integer>> errors = new HashMap();

        char[] characters = input.toCharArray( );

        int index = 0;

        for ( char symbol : characters )
        {
            // Flags unassigned characters and control characters other than tab, LF, CR and NEL
            // (U+0085). The test is per char, so surrogate halves count as defined.
            if ( !Character.isDefined( symbol ) || (Character.isISOControl(symbol) && symbol != '\t' && symbol != '\n' && symbol != '\r' && symbol !=  '\u0085'))
            {
                if ( errors.containsKey( symbol ) )
                {
                    errors.get(symbol).add( index );
                }
                else
                {
                    List<Integer> indexes = new ArrayList<>( );
                    indexes.add( index );

                    errors.put(symbol, indexes);
                }
            }

            index++;
        }

        // Never returns false: invalid input throws, and empty input returns true.
        if ( !errors.isEmpty( ) )
        {
            throw new ParseUtilityException( errors );
        }
        else
        {
            return true;
        }
    }

    public String normalize(String input)
    {
        // trim() removes leading and trailing characters up to U+0020, including control
        // characters, but not NEL.
        return input.trim();
    }

    public String formatInput(String input)
    {
        throw new UnsupportedOperationException();
    }
}
