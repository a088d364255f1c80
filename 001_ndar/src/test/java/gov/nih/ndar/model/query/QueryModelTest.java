/*
 * Marshals query and result wrappers to XML with JAXB and unmarshals them back, checking that
 * their fields survive the trip. The table tests also check that a TableWrapper holding an
 * exception rethrows it from getTable. When no transfer takes place, the very same instance is
 * rethrown; after a trip through XML, an exception of the same type with the same details is
 * rethrown.
 */
package gov.nih.ndar.model.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import gov.nih.ndar.model.exception.AbstractNdarException;
import gov.nih.ndar.model.exception.MediatorSqlBuilderNdarException;
import gov.nih.ndar.model.transfer.dictionary.XmlDataElement;
import gov.nih.ndar.model.transfer.dictionary.XmlDataStructure;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

public class QueryModelTest {

    /**
     * The JAXB context is built from the object's runtime class, and the unmarshalled root is cast
     * back to that type.
     */
    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(T o) throws Exception {
        JAXBContext ctx = JAXBContext.newInstance(o.getClass());
        StringWriter xml = new StringWriter();
        ctx.createMarshaller().marshal(o, xml);
        return (T) ctx.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
    }

    @Test
    public void queryWrapperRoundTripsThroughJaxb() throws Exception {
        XmlDataStructure ds = new XmlDataStructure("demo01");
        Select select = new Select();
        select.setDataStructure(ds);
        select.getElementList().add(new XmlDataElement("subjectkey"));
        select.getElementList().add(new XmlDataElement("age"));
        Query query = new Query();
        query.setId("q1");
        query.setInitialSelect(select);

        // Of the three numbers, the test checks only that 100 comes back as maxRows and 5 as
        // startRow.
        QueryWrapper back = roundTrip(new QueryWrapper(query, 100, 2000, 5));

        assertEquals("q1", back.getQuery().getId());
        assertEquals(100, back.getMaxRows());
        assertEquals(5, back.getStartRow());
        Select init = back.getQuery().getInitialSelect();
        assertEquals("demo01", init.getDataStructure().getShortName());
        assertEquals(2, init.getElementList().size());
        // The first element read back is subjectkey, so the list keeps the order in which it was
        // added.
        assertEquals("subjectkey", init.getElementList().iterator().next().getName());
    }

    @Test
    public void tableWrapperGivesBackTableOrRethrows() throws Exception {
        Table table = new Table();
        table.getColumns().add(new Column("demo01", "age"));
        Row row = new Row();
        row.getData().add("12");
        table.getRows().add(row);
        TableWrapper back = roundTrip(new TableWrapper(table));
        assertEquals("12", back.getTable().getRows().get(0).getData().get(0));
        assertEquals("age", back.getTable().getColumns().get(0).getDataElement().getName());

        MediatorSqlBuilderNdarException ex = new MediatorSqlBuilderNdarException("bad join");
        try {
            // Without any transfer, getTable throws the exception instance the wrapper was built
            // with.
            new TableWrapper(ex).getTable();
            fail("remote exception not rethrown");
        } catch (AbstractNdarException e) {
            assertSame(ex, e);
        }
        try {
            // After the XML trip the exception is a new instance, but it keeps its type and its
            // specific info "bad join".
            roundTrip(new TableWrapper(ex)).getTable();
            fail("remote exception not rethrown after transfer");
        } catch (MediatorSqlBuilderNdarException e) {
            assertEquals("bad join", e.getSpecificInfo());
        }
    }
}
