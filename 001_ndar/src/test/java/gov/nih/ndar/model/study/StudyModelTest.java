/*
 * Builds small hierarchy trees to test how AbstractHierarchicalMap decides whether a node is
 * selected by a list of mapped leaf ids. Further tests check the padded study id, that a study can
 * be found in a HashSet, and how a cohort with no type describes itself.
 */
package gov.nih.ndar.model.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gov.nih.ndar.model.Study;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class StudyModelTest {

    /**
     * The children list wraps the varargs, so node(4) has an empty list and counts as a leaf.
     */
    private static HierarchicalData node(long id, HierarchicalData... children) {
        HierarchicalData d = new HierarchicalData();
        d.setId(id);
        d.setChildren(Arrays.asList(children));
        return d;
    }

    @Test
    public void nodeIsSelectedWhenALeafBelowItIsMapped() {
        HierarchicalData picked = node(4);
        HierarchicalData branch = node(2, node(3), picked);
        HierarchicalData other = node(5);
        // The tree is 1 with children 2 and 5, where 2 has leaves 3 and 4. With leaf 4 mapped,
        // nodes 1 and 2 are selected and node 5 is not.
        HierarchicalData root = node(1, branch, other);
        StudyHierarchicalMap map = new StudyHierarchicalMap();
        map.setHierarchicalId(picked.getId());
        List<StudyHierarchicalMap> selection = Collections.singletonList(map);

        assertTrue(AbstractHierarchicalMap.isSelected(selection, root));
        assertTrue(AbstractHierarchicalMap.isSelected(selection, branch));
        assertFalse(AbstractHierarchicalMap.isSelected(selection, other));
        assertFalse(AbstractHierarchicalMap.isSelected(Collections.<StudyHierarchicalMap> emptyList(), root));
        // only leaves count: mapping the branch itself selects nothing
        map.setHierarchicalId(branch.getId());
        assertFalse(AbstractHierarchicalMap.isSelected(selection, root));
        assertTrue(AbstractHierarchicalMap.contains(selection, branch));
    }

    @Test
    public void studyIdIsPaddedToSevenDigits() {
        Study study = new Study();
        study.setId(42L);
        Set<Study> studies = new HashSet<Study>(Collections.singleton(study));
        // Id 42 is padded with zeros to seven digits after the NDARSTD prefix.
        assertEquals("NDARSTD0000042", study.getModifiedStudyId());
        assertTrue(studies.contains(study));
    }

    @Test
    public void cohortWithoutATypeIsDescribed() {
        assertTrue(new Cohort().toString().endsWith("TYPE - null SUBJECT COUNT - 0"));
    }
}
