/*
 * Exercises the data dictionary DAOs against the database configured in
 * applicationContext-dao.xml. loadContext fetches the context once and saves one owner and one
 * String element type, which every test shares through static fields. Helpers build the chain a
 * structure needs: a status found or created by name, elements, map elements joining a structure
 * to an element, and aliases on a map element. Each helper saves at once and returns the saved
 * object. Calls to search and to deleteDataStructureAndDataElements go through inTransaction,
 * which runs them inside a transaction from the transactionManager bean.
 */
package gov.nih.ndar.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gov.nih.ndar.model.Alias;
import gov.nih.ndar.model.Conditional;
import gov.nih.ndar.model.DataElement;
import gov.nih.ndar.model.DataElementComment;
import gov.nih.ndar.model.DataElementType;
import gov.nih.ndar.model.DataStructure;
import gov.nih.ndar.model.DataStructureDisplay;
import gov.nih.ndar.model.DataStructureStatus;
import gov.nih.ndar.model.Keyword;
import gov.nih.ndar.model.KeywordElement;
import gov.nih.ndar.model.MapElement;
import gov.nih.ndar.model.NdarDataType;
import gov.nih.ndar.model.QueryMapElement;
import gov.nih.ndar.model.TranslationRule;
import gov.nih.ndar.model.TranslationValue;
import gov.nih.ndar.model.User;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Tests of the data dictionary, through the DAO context as DaoExample loads it.
 */
public class DataDictionaryDaoTest {

    private static ClassPathXmlApplicationContext ctx;
    private static DataStructureDao dsDao;
    private static DataStructureStatusDao statusDao;
    private static DataElementDao deDao;
    private static MapElementDao meDao;
    private static AliasDao aliasDao;
    private static User owner;
    private static DataElementType stringType;

    @BeforeClass
    public static void loadContext() {
        ctx = new ClassPathXmlApplicationContext("applicationContext-dao.xml");
        dsDao = ctx.getBean("dataStructureDao", DataStructureDao.class);
        statusDao = ctx.getBean("dataStructureStatusDao", DataStructureStatusDao.class);
        deDao = ctx.getBean("dataElementDao", DataElementDao.class);
        meDao = ctx.getBean("mapElementDao", MapElementDao.class);
        aliasDao = ctx.getBean("aliasDao", AliasDao.class);
        // owner and stringType are replaced by what save returns, so they carry generated ids for
        // every later test.
        owner = new User();
        owner.setUsername("dictionary-owner");
        owner = ctx.getBean("userDao", UserDao.class).save(owner);
        stringType = new DataElementType();
        stringType.setDeTypeName("String");
        stringType = ctx.getBean("dataElementTypeDao", DataElementTypeDao.class).save(stringType);
    }

    @AfterClass
    public static void closeContext() {
        ctx.close();
    }

    /**
     * Looks the status up first and saves a new one only when getByName returns null. Repeated
     * calls, across tests too, therefore share one row per name.
     */
    private static DataStructureStatus status(String name) {
        DataStructureStatus s = statusDao.getByName(name);
        if (s == null) {
            s = new DataStructureStatus();
            s.setDsStatusName(name);
            s = statusDao.save(s);
        }
        return s;
    }

    /**
     * Every structure is owned by owner and gets the title shortName plus " title", which the
     * display test checks as "tree01 title".
     */
    private static DataStructure structure(String shortName, String status) {
        DataStructure ds = new DataStructure();
        ds.setShortName(shortName);
        ds.setTitle(shortName + " title");
        ds.setOwner(owner);
        ds.setDsStatus(status(status));
        return dsDao.save(ds);
    }

    /**
     * size may be null, as for the Date and Integer elements in the byte-count test.
     */
    private static DataElement element(String name, DataElementType type, Integer size) {
        DataElement de = new DataElement();
        de.setDataElementName(name);
        de.setDescription(name + " description");
        de.setType(type);
        de.setSize(size);
        return deDao.save(de);
    }

    /**
     * A map element places one element in one structure, and aliases and conditionals hang off it.
     */
    private static MapElement map(DataStructure ds, DataElement de) {
        MapElement me = new MapElement();
        me.setDataStructure(ds);
        me.setDataElement(de);
        return meDao.save(me);
    }

    private static Alias alias(MapElement me, String name) {
        Alias a = new Alias();
        a.setMapElement(me);
        a.setName(name);
        return aliasDao.save(a);
    }

    @Test
    public void rowsLoadedTwiceAreEqualByTheirKeys() {
        NdarDataTypeDao typeDao = ctx.getBean("ndarDataTypeDao", NdarDataTypeDao.class);
        NdarDataType imaging = new NdarDataType();
        imaging.setDataTypeName("Imaging");
        // An unsaved type with a name is not equal to an empty one.
        assertFalse(imaging.equals(new NdarDataType()));
        typeDao.save(imaging);
        // The set holds the copy loaded from the database, not imaging itself.
        Set<NdarDataType> types = new HashSet<NdarDataType>(Collections.singleton(typeDao.getNdarDataTypeByName("Imaging")));
        // Renaming imaging still leaves it found in the set, so equality and hash rest on the
        // saved key, not on the name.
        imaging.setDataTypeName("Imaging data");
        assertTrue(types.contains(imaging));

        DataStructure ds = structure("qry01", "Draft");
        map(ds, element("qry_age", stringType, 4));
        QueryMapElementDao queryDao = ctx.getBean("queryMapElementDao", QueryMapElementDao.class);
        // Each call loads the rows anew, and containsAll passes only if freshly loaded rows equal
        // the first ones.
        List<QueryMapElement> first = queryDao.getQueryElementListByDataStructure(ds.getId());
        assertEquals(1, first.size());
        assertTrue(first.containsAll(queryDao.getQueryElementListByDataStructure(ds.getId())));
    }

    @Test
    public void structureWithElementsAliasesAndTranslationRulesIsSavedAndFound() {
        // Three structures: pheno01 Published, pheno02 Draft, and phenotype05 Draft, whose name
        // shares the prefix but is not followed directly by two digits.
        structure("pheno01", "Published");
        DataStructure draft = structure("pheno02", "Draft");
        structure("phenotype05", "Draft");
        DataElement iq = element("pheno_iq", stringType, 10);
        MapElement me = map(draft, iq);
        alias(me, "iq_score");
        // The bean names here start with a capital letter and must match the context exactly.
        TranslationRuleDao ruleDao = ctx.getBean("TranslationRuleDao", TranslationRuleDao.class);
        TranslationRule rule = new TranslationRule();
        rule.setDataElementId(iq);
        rule.setKey("M");
        ruleDao.save(rule);
        TranslationValue value = new TranslationValue();
        value.setTranslationRuleId(rule);
        value.setValue("male");
        ctx.getBean("TranslationValueDao", TranslationValueDao.class).save(value);

        DataStructure found = dsDao.getDataStructureByName("pheno02");
        assertEquals(draft.getId(), found.getId());
        // getStatus gives the status name as a string, while getDsStatus gives the status row,
        // equal to the one loaded by name.
        assertEquals("Draft", found.getStatus());
        assertEquals(found.getDsStatus(), statusDao.getByName("Draft"));
        // the version is the two digits after the name: phenotype05 is another structure
        assertEquals(2, dsDao.getLastVersion("pheno"));
        // pheno02 is the draft; pheno01 is Published and is not returned.
        assertEquals(draft.getId(), dsDao.getDraftVersion("pheno").getId());
        assertEquals(iq.getId(), meDao.getMapElementListByDataStructure(draft.getId()).get(0).getDataElement().getId());
        // iq is mapped only into the Draft pheno02, so the Published check below is false.
        assertTrue(meDao.isElementMappedToStatus(iq.getId(), "Draft"));
        assertFalse(meDao.isElementMappedToStatus(iq.getId(), "Published"));
        // Aliases come back as plain names, gathered over the whole structure.
        assertEquals(Collections.singletonList("iq_score"), aliasDao.findAliasesWithinDS(draft.getId()));
        assertEquals(iq.getId(), deDao.getDataElementByName("pheno_iq").getId());
        // The rule is found by element and key, and its id then leads to its values.
        TranslationRule foundRule = ruleDao.findTranslationRuleByElementAndKey(iq.getId(), "M");
        assertEquals(Collections.singletonList("M"), ruleDao.findTranslationKeysByDataElementId(iq.getId()));
        assertEquals(Collections.singletonList("male"), ctx.getBean("TranslationValueDao", TranslationValueDao.class)
                .findTranslationValuesByTranslationRuleId(foundRule.getId()));
    }

    /**
     * Runs work inside one transaction from the transactionManager bean. TransactionTemplate
     * commits when work returns and rolls back when it throws a runtime exception.
     */
    private static void inTransaction(final Runnable work) {
        new TransactionTemplate(ctx.getBean("transactionManager", PlatformTransactionManager.class))
                .execute(new TransactionCallbackWithoutResult() {
                    @Override
                    protected void doInTransactionWithoutResult(TransactionStatus status) {
                        work.run();
                    }
                });
    }

    @Test
    public void removingAStructureRemovesItsMappingsAndTheElementsNoOtherStructureMaps() {
        // gone maps own and shared, while kept maps only shared. gone's own mapping carries an
        // alias and a conditional, so deletion has each kind of dependent row to remove.
        final DataStructure gone = structure("gone01", "Draft");
        DataStructure kept = structure("kept01", "Draft");
        DataElement own = element("gone_only", stringType, 5);
        DataElement shared = element("gone_shared", stringType, 5);
        MapElement me = map(gone, own);
        alias(me, "own_alias");
        map(gone, shared);
        map(kept, shared);
        Conditional c = new Conditional();
        c.setMeId(me);
        c.setConstraint("gone_only > 1");
        ctx.getBean("conditionalDao", ConditionalDao.class).save(c);

        // Declared final because the anonymous Runnable can only read final locals; it carries the
        // results out of the transaction.
        final List<MapElement> found = new java.util.ArrayList<MapElement>();
        inTransaction(new Runnable() {
            public void run() {
                // The structure id is passed as a string, and the upper-case fragment OWN_AL
                // matches the alias own_alias, giving the one mapping asserted below.
                found.addAll(meDao.search(owner, String.valueOf(gone.getId()), "OWN_AL"));
            }
        });
        assertEquals(1, found.size());
        inTransaction(new Runnable() {
            public void run() {
                dsDao.deleteDataStructureAndDataElements(gone);
            }
        });
        // After deletion the structure and the element only it mapped are gone. The shared element
        // stays with just kept's mapping, and the alias on the removed mapping is gone.
        assertNull(dsDao.find(gone.getId()));
        assertNull(deDao.getDataElementByName("gone_only"));
        assertEquals(shared.getId(), deDao.getDataElementByName("gone_shared").getId());
        assertEquals(1, meDao.getMapElementListByDataElement(shared.getId()).size());
        assertTrue(aliasDao.findAliasesByMapElement(me.getId()).isEmpty());
    }

    @Test
    public void displayAndFilteredListsReadTheSavedStructures() {
        DataStructure tree = structure("tree01", "Draft");
        DataStructure branch = structure("branch01", "Draft");
        // Setting the parent after the first save and saving again links branch under tree.
        branch.setParentDsId(tree.getId());
        dsDao.save(branch);
        assertEquals(Collections.singletonList(branch), dsDao.getChildrenDataStructureList(tree.getId()));
        DataStructureDisplayDao displayDao = ctx.getBean("dataStructureDisplayDao", DataStructureDisplayDao.class);
        assertEquals("tree01 title", displayDao.find(tree.getId()).getTitle());
        // The display DAO reads the same structures, so its child list holds branch too.
        List<DataStructureDisplay> children = displayDao.getChildrenDataStructureList(tree.getId());
        assertEquals(1, children.size());
        assertEquals(branch.getId(), children.get(0).getId());

        User lister = new User();
        lister.setUsername("dictionary-lister");
        ctx.getBean("userDao", UserDao.class).save(lister);
        DataStructure listed = structure("listed01", "Draft");
        // listed is moved to lister's ownership, so the three-argument list filtered by owner
        // alone returns only it.
        listed.setOwner(lister);
        dsDao.save(listed);
        structure("shown01", "Published");
        assertEquals(Collections.singletonList(listed), dsDao.getDataStructureList(null, lister, null));
        List<DataStructure> visible = dsDao.getDataStructureList(lister);
        assertTrue(visible.contains(listed));
        // Every structure visible to lister is listed, Published, or owned by lister. shown01 is
        // visible because it is Published.
        for (DataStructure ds : visible) {
            assertTrue(ds == listed || "Published".equals(ds.getStatus()) || ds.getOwner().equals(lister));
        }
        assertTrue(visible.contains(dsDao.getDataStructureByName("shown01")));
        // A name with no row gives null.
        assertNull(dsDao.getDataStructureByName("absent01"));
        // the last version is published: there is no draft
        assertNull(dsDao.getDraftVersion("shown"));
        // no structure has the name: there is no draft either
        assertNull(dsDao.getDraftVersion("absent"));
    }

    @Test
    public void keywordsConditionalsCommentsAndByteCount() {
        DataElementTypeDao typeDao = ctx.getBean("dataElementTypeDao", DataElementTypeDao.class);
        DataElementType date = new DataElementType();
        date.setDeTypeName("Date");
        typeDao.save(date);
        DataElementType integer = new DataElementType();
        integer.setDeTypeName("Integer");
        typeDao.save(integer);
        // The lookup by upper-case DATE finds the type named Date, so type names match whatever
        // the case.
        assertEquals(date.getId(), typeDao.getByName("DATE").getId());
        DataElement text = element("kw_text", stringType, 50);
        element("kw_date", date, null);
        element("kw_int", integer, null);
        // String: 2 bytes a character, Date: 20, any other type: 4; unknown names add nothing
        assertEquals(124, deDao.byteCount(Arrays.asList("kw_text", "kw_date", "kw_int", "kw_none")));

        KeywordDao keywordDao = ctx.getBean("keywordDao", KeywordDao.class);
        KeywordElementDao linkDao = ctx.getBean("keywordElementDao", KeywordElementDao.class);
        // Both keyword names start with "kw ", so the search below finds both.
        Keyword memory = new Keyword();
        memory.setKeywordName("kw memory");
        keywordDao.save(memory);
        Keyword unused = new Keyword();
        unused.setKeywordName("kw unused");
        keywordDao.save(unused);
        KeywordElement link = new KeywordElement();
        link.setDe(text);
        link.setKeyword(memory);
        linkDao.save(link);
        assertEquals(memory.getId(), keywordDao.getKeywordByName("kw memory").getId());
        // The upper-case search finds both keywords. Each row is id, name and the count of linked
        // elements as a Long: memory with one link comes first, and unused with none second.
        List<Object[]> rows = keywordDao.searchKeywordsByKey("KW ");
        assertEquals(2, rows.size());
        assertEquals(Arrays.asList(memory.getId(), "kw memory", 1L), Arrays.asList(rows.get(0)));
        assertEquals(Arrays.asList(unused.getId(), "kw unused", 0L), Arrays.asList(rows.get(1)));
        // Deleting by element returns true, after which the keyword has no linked elements.
        assertTrue(linkDao.deleteKeywordElementsByElement(text.getId()));
        assertTrue(linkDao.getKeywordElementListByKeyword(memory.getId()).isEmpty());

        DataElementCommentDao commentDao = ctx.getBean("dataElementCommentDao", DataElementCommentDao.class);
        DataElementComment comment = new DataElementComment();
        // The comment is tied to the element by id, and both lookup and deletion go by that id.
        comment.setDeId(text.getId());
        commentDao.save(comment);
        assertEquals(1, commentDao.getCommentsByDataElement(text.getId()).size());
        commentDao.deleteCommentsByDataElement(text.getId());
        assertTrue(commentDao.getCommentsByDataElement(text.getId()).isEmpty());

        ConditionalDao conditionalDao = ctx.getBean("conditionalDao", ConditionalDao.class);
        DataStructure ds = structure("cond01", "Draft");
        MapElement me = map(ds, text);
        final List<DataElement> unattached = new java.util.ArrayList<DataElement>();
        inTransaction(new Runnable() {
            public void run() {
                // kw_text is mapped into cond01 just above, while kw_date and kw_int are in no
                // structure, so the Unattached search expects only those two.
                unattached.addAll(meDao.search(owner, "kw_", "0", "Unattached"));
            }
        });
        assertEquals(2, unattached.size());
        assertFalse(unattached.contains(text));
        Conditional c = new Conditional();
        c.setMeId(me);
        c.setConstraint("kw_int = 1");
        conditionalDao.save(c);
        // The conditional is read back through its map element.
        assertEquals("kw_int = 1", conditionalDao.getConditionalListByMapElement(me.getId()).get(0).getConstraint());
        assertEquals(1, conditionalDao.getConditionalsByDataStructure(ds.getId()).size());
        // Deletion takes a collection of map elements. After it, the structure has no conditionals
        // left.
        conditionalDao.deleteConditionalsByMapElementList(Collections.singleton(me));
        assertTrue(conditionalDao.getConditionalsByDataStructure(ds.getId()).isEmpty());
    }
}
