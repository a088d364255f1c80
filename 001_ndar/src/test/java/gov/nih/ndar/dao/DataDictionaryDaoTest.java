package gov.nih.ndar.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gov.nih.ndar.model.Alias;
import gov.nih.ndar.model.Conditional;
import gov.nih.ndar.model.DataElement;
import gov.nih.ndar.model.DataElementType;
import gov.nih.ndar.model.DataStructure;
import gov.nih.ndar.model.DataStructureDisplay;
import gov.nih.ndar.model.DataStructureStatus;
import gov.nih.ndar.model.Keyword;
import gov.nih.ndar.model.KeywordElement;
import gov.nih.ndar.model.MapElement;
import gov.nih.ndar.model.TranslationRule;
import gov.nih.ndar.model.TranslationValue;
import gov.nih.ndar.model.User;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * J10 data dictionary, through the DAO context as DaoExample loads it.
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

    private static DataStructureStatus status(String name) {
        DataStructureStatus s = statusDao.getByName(name);
        if (s == null) {
            s = new DataStructureStatus();
            s.setDsStatusName(name);
            s = statusDao.save(s);
        }
        return s;
    }

    private static DataStructure structure(String shortName, String status) {
        DataStructure ds = new DataStructure();
        ds.setShortName(shortName);
        ds.setTitle(shortName + " title");
        ds.setOwner(owner);
        ds.setDsStatus(status(status));
        return dsDao.save(ds);
    }

    private static DataElement element(String name, DataElementType type, Integer size) {
        DataElement de = new DataElement();
        de.setDataElementName(name);
        de.setDescription(name + " description");
        de.setType(type);
        de.setSize(size);
        return deDao.save(de);
    }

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
    public void structureWithElementsAliasesAndTranslationRulesIsSavedAndFound() {
        structure("pheno01", "Published");
        DataStructure draft = structure("pheno02", "Draft");
        structure("phenotype05", "Draft");
        DataElement iq = element("pheno_iq", stringType, 10);
        MapElement me = map(draft, iq);
        alias(me, "iq_score");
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
        assertEquals("Draft", found.getStatus());
        assertEquals(found.getDsStatus(), statusDao.getByName("Draft"));
        // the version is the two digits after the name: phenotype05 is another structure
        assertEquals(2, dsDao.getLastVersion("pheno"));
        assertEquals(draft.getId(), dsDao.getDraftVersion("pheno").getId());
        assertEquals(iq.getId(), meDao.getMapElementListByDataStructure(draft.getId()).get(0).getDataElement().getId());
        assertTrue(meDao.isElementMappedToStatus(iq.getId(), "Draft"));
        assertFalse(meDao.isElementMappedToStatus(iq.getId(), "Published"));
        assertEquals(Collections.singletonList("iq_score"), aliasDao.findAliasesWithinDS(draft.getId()));
        assertEquals(iq.getId(), deDao.getDataElementByName("pheno_iq").getId());
        TranslationRule foundRule = ruleDao.findTranslationRuleByElementAndKey(iq.getId(), "M");
        assertEquals(Collections.singletonList("M"), ruleDao.findTranslationKeysByDataElementId(iq.getId()));
        assertEquals(Collections.singletonList("male"), ctx.getBean("TranslationValueDao", TranslationValueDao.class)
                .findTranslationValuesByTranslationRuleId(foundRule.getId()));
    }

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

        final List<MapElement> found = new java.util.ArrayList<MapElement>();
        inTransaction(new Runnable() {
            public void run() {
                found.addAll(meDao.search(owner, String.valueOf(gone.getId()), "OWN_AL"));
            }
        });
        assertEquals(1, found.size());
        inTransaction(new Runnable() {
            public void run() {
                dsDao.deleteDataStructureAndDataElements(gone);
            }
        });
        assertNull(dsDao.find(gone.getId()));
        assertNull(deDao.getDataElementByName("gone_only"));
        assertEquals(shared.getId(), deDao.getDataElementByName("gone_shared").getId());
        assertEquals(1, meDao.getMapElementListByDataElement(shared.getId()).size());
        assertTrue(aliasDao.findAliasesByMapElement(me.getId()).isEmpty());
    }
}
