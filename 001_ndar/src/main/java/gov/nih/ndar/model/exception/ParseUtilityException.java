/*
 * Carries parse errors as a map from a character to the positions where it caused trouble, and
 * flattens that map into one list of 1-based positions.
 */
package gov.nih.ndar.model.exception;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ParseUtilityException extends AbstractNdarException {

    private static final long serialVersionUID = -7286232257622198325L;

    private Map<Character, List<Integer>> errors;


    public ParseUtilityException(Map<Character, List<Integer>> errors) {
        super();
        this.errors = errors;
    }

    public Map<Character, List<Integer>> getErrors() {
        return errors;
    }

    public void setErrors(Map<Character, List<Integer>> errors) {
        this.errors = errors;
    }

    /**
     * Walks each character's list in the map's key order and keeps duplicates, so {'x': [0, 4]}
     * gives [1, 5]; a null errors map makes this throw.
     */
    public ArrayList<Integer> getIndices(){

        ArrayList<Integer> indices = new ArrayList<Integer>();

        for (Character c : errors.keySet()) {
            // Reported indices are 1-based.
            for (Integer i : errors.get(c)) {
                indices.add(i + 1);
            }
        }
        return indices;
    }
}
