/*
 * Builds a dictionary of two structures, each holding one integer element "age" with two aliases.
 * The same exporter writes the dictionary as a single XML stream and then as tab-separated files,
 * one per structure, named after the structure's short name, in a temporary folder.
 */
package gov.nih.ndar.model.transfer.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XmlDataDictionaryExporterTest {

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void writesDictionaryAsXmlAndOneTabFilePerStructure() throws Exception {
        XmlDataDictionary dd = new XmlDataDictionary();
        for (String name : new String[] { "demo01", "iq01" }) {
            XmlDataStructure ds = new XmlDataStructure(name);
            ds.setTitle(name + " title");
            XmlDataElement de = new XmlDataElement("age");
            de.setDescription("Age in months");
            de.setTypeString(XmlDataElement.TYPE_INTEGER);
            de.setSize(3);
            de.getAliasList().add("age_m");
            de.getAliasList().add("months");
            ds.getDataElements().add(de);
            dd.getDataStructure().add(ds);
        }
        XmlDataDictionaryExporter exporter = new XmlDataDictionaryExporter();

        ByteArrayOutputStream xml = new ByteArrayOutputStream();
        exporter.writeDataDictionaryXML(dd, xml);
        String text = xml.toString("UTF-8");
        assertTrue(text, text.contains("<DataDictionary>") && text.contains("<shortName>iq01</shortName>")
                && text.contains("<name>age</name>"));

        exporter.writeDataDictionaryTAB(dd, dir.getRoot());
        List<String> lines = Files.readAllLines(new File(dir.getRoot(), "demo01.txt").toPath());
        // The file holds a header line and one line for the only element.
        assertEquals(2, lines.size());
        assertTrue(lines.get(0).startsWith("elementName\telementDescription\tSize\t"));
        // There are 15 columns: name, description and size 3 first, then the aliases joined with
        // ", " in the seventh column and the type Integer in the tenth. Fields that were never set
        // come out as empty columns, not as "null".
        assertEquals("age\tAge in months\t3\t\t\t\tage_m, months\t\t\tInteger\t\t\t\t\t", lines.get(1));
        assertTrue(new File(dir.getRoot(), "iq01.txt").isFile());
    }
}
