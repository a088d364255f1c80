/*
 * Runs JUnit checks of the mediator DAOs against one Spring context built before the class runs
 * and closed after it. Helpers save databases, element types, map elements and translations, and
 * return the saved entities so their ids can link later rows. The checks read the rows back by
 * name and by data structure, assemble a TranslationTable from one structure's translations, and
 * remove rows by table, source, structure and query-map name. The class itself does not clear rows
 * after a check, so each check uses names of its own to keep its counts apart from the others'.
 */
package gov.nih.ndar.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gov.nih.ndar.model.MediatorDatabase;
import gov.nih.ndar.model.MediatorElementType;
import gov.nih.ndar.model.MediatorMapElement;
import gov.nih.ndar.model.MediatorQueryMap;
import gov.nih.ndar.model.MediatorTranslation;
import gov.nih.ndar.model.TranslationTable;

import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Tests of the mediator configuration, through the DAO context as DaoExample loads it.
 */
public class MediatorDaoTest {

    /**
     * Static, so every check in the class shares one context, one set of DAO beans and one
     * database.
     */
    private static ClassPathXmlApplicationContext ctx;
    private static MediatorDatabaseDao databaseDao;
    private static MediatorElementTypeDao typeDao;
    private static MediatorMapElementDao mapElementDao;
    private static MediatorTranslationDao translationDao;

    @BeforeClass
    public static void loadContext() {
        ctx = new ClassPathXmlApplicationContext("applicationContext-dao.xml");
        // Beans are looked up by name and type; Spring throws at class setup if a name is missing
        // or its bean has another type.
        databaseDao = ctx.getBean("mediatorDatabaseDao", MediatorDatabaseDao.class);
        typeDao = ctx.getBean("mediatorElementTypeDao", MediatorElementTypeDao.class);
        mapElementDao = ctx.getBean("mediatorMapElementDao", MediatorMapElementDao.class);
        translationDao = ctx.getBean("mediatorTranslationDao", MediatorTranslationDao.class);
    }

    @AfterClass
    public static void closeContext() {
        ctx.close();
    }

    /**
     * The federation name is the upper-cased name, so "site_one" is stored with "SITE_ONE"; the
     * saved entity is returned so later asserts can compare against it.
     */
    private static MediatorDatabase database(String name) {
        MediatorDatabase db = new MediatorDatabase();
        db.setDatabase(name);
        db.setFederationName(name.toUpperCase());
        return databaseDao.save(db);
    }

    /**
     * The same text serves as both type name and type output.
     */
    private static MediatorElementType type(String name) {
        MediatorElementType t = new MediatorElementType();
        t.setTypeName(name);
        t.setTypeOutput(name);
        return typeDao.save(t);
    }

    private static MediatorMapElement element(String structure, String name) {
        MediatorMapElement me = new MediatorMapElement();
        me.setDataStructureName(structure);
        me.setDataElementName(name);
        return mapElementDao.save(me);
    }

    /**
     * The translation refers to its map element only by id, so the element must already be saved;
     * element() returns the saved entity, which carries that id.
     */
    private static MediatorTranslation translation(MediatorMapElement me, String table, String column,
            MediatorElementType type, MediatorDatabase source) {
        MediatorTranslation t = new MediatorTranslation();
        t.setMapElementId(me.getId());
        t.setTableName(table);
        t.setColumnName(column);
        t.setElementType(type);
        t.setSource(source);
        return translationDao.save(t);
    }

    @Test
    public void databaseWithItsMapElementsAndTranslationsIsFound() {
        MediatorDatabase db = database("site_one");
        MediatorElementType text = type("String");
        translation(element("abc01", "subjectkey"), "ABC01", "SUBJECT_KEY", text, db);
        translation(element("abc01", "age"), "ABC01", "AGE_MONTHS", type("Integer"), db);
        // Same element name as the "age" row above but another structure, so the count of two
        // below shows the structure look-up leaves it out.
        element("xyz01", "age");

        MediatorDatabase found = databaseDao.getByName("site_one");
        assertEquals(db, found);
        List<MediatorMapElement> elements = mapElementDao.getMapElementByDataStructure("abc01");
        assertEquals(2, elements.size());
        // The table is made from the first translation seen, taking its structure, table name and
        // source; later translations only add columns, which works here because both use table
        // ABC01 and source db.
        TranslationTable table = null;
        for (MediatorMapElement me : elements) {
            for (MediatorTranslation t : translationDao.getTranslationByMapElement(me.getId())) {
                if (table == null) {
                    table = new TranslationTable(me.getDataStructureName(), t.getTableName(), t.getSource());
                }
                table.addDataElement(me.getDataElementName(), t.getColumnName(), t.getElementType());
            }
        }
        // Two data elements, subjectkey and age, one from each element of abc01.
        assertEquals(2, table.size());
        assertEquals(found, table.getDataSource());
        assertEquals("SUBJECT_KEY", table.getColumnName("subjectkey"));
        assertEquals("Integer", table.getType("age").getTypeName());
        assertEquals(text.getId(), typeDao.getByName("String").getId());

        // The list overload also filters by element name; abc01 has no "sex" element, so only
        // "age" comes back.
        List<MediatorMapElement> age = mapElementDao.getMapElementByDataStructure("abc01", Arrays.asList("age", "sex"));
        assertEquals(1, age.size());
        assertEquals("age", age.get(0).getDataElementName());
    }

    /**
     * Both a name saved twice and a name never saved give null, so the result alone does not say
     * which case occurred.
     */
    @Test
    public void lookUpsByNameGiveNullUnlessExactlyOneMatches() {
        database("twice");
        database("twice");
        assertNull(databaseDao.getByName("twice"));
        assertNull(databaseDao.getByName("nowhere"));
        type("Float");
        type("Float");
        assertNull(typeDao.getByName("Float"));
    }

    @Test
    public void removalsTakeOnlyTheirOwnRows() {
        MediatorDatabase a = database("source_a");
        MediatorDatabase b = database("source_b");
        MediatorElementType text = type("Text");
        MediatorMapElement me = element("rm01", "note");
        element("keep01", "note");
        translation(me, "RM01", "NOTE", text, a);
        translation(me, "RM01", "NOTE2", text, a);
        translation(me, "RM01", "NOTE", text, b);
        translation(me, "OTHER", "NOTE", text, a);

        // Of the four translations, only two have both table RM01 and source a, so two rows are
        // deleted; the RM01 row from b and the OTHER row from a stay.
        assertEquals(2, translationDao.deleteAll("RM01", a.getId()));
        List<MediatorTranslation> left = translationDao.getTranslationByMapElement(me.getId());
        assertEquals(2, left.size());
        for (MediatorTranslation t : left) {
            assertTrue(!("RM01".equals(t.getTableName()) && a.equals(t.getSource())));
        }

        // Only rows of structure rm01 go; the keep01 element with the same element name remains.
        mapElementDao.removeMapElementsByDataStructure("rm01");
        assertTrue(mapElementDao.getMapElementByDataStructure("rm01").isEmpty());
        assertEquals(1, mapElementDao.getMapElementByDataStructure("keep01").size());

        MediatorQueryMapDao queryMapDao = ctx.getBean("mediatorQueryMapDao", MediatorQueryMapDao.class);
        // "q1" is saved twice, so the look-up by that name returns both rows, and removeQueryMap
        // deletes both while the single "q2" row stays.
        for (String name : new String[] { "q1", "q1", "q2" }) {
            MediatorQueryMap row = new MediatorQueryMap();
            row.setName(name);
            queryMapDao.save(row);
        }
        assertEquals(2, queryMapDao.getQueryMapById("q1").size());
        queryMapDao.removeQueryMap("q1");
        assertTrue(queryMapDao.getQueryMapById("q1").isEmpty());
        assertEquals(1, queryMapDao.getQueryMapById("q2").size());
    }
}
