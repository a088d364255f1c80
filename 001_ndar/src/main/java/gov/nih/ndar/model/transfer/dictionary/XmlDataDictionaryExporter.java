/*
 * Exports a data dictionary either as one XML document through JAXB or as tab-delimited text
 * files, one per data structure. The constructor builds a JAXB context rooted at XmlDataDictionary
 * and must succeed before either export runs. The tab path goes from writeDataDictionaryTAB, which
 * checks the directory and names each file, to writeDataStructureTAB. That method writes a fixed
 * header row and then one row per data element, and every cell value passes through format.
 */
package gov.nih.ndar.model.transfer.dictionary;

import gov.nih.ndar.model.abstraction.dictionary.IDataElement;
import gov.nih.ndar.model.abstraction.dictionary.IDataStructure;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XmlDataDictionaryExporter {
	
	private static Log log = LogFactory.getLog(XmlDataDictionaryExporter.class);
	
	private JAXBContext jaxContext;

	private Marshaller marshaller;

	private Unmarshaller unmarshaller;

	

	
	
	/**
	 * Any JAXB setup failure reaches the caller as an IOException wrapping the JAXBException.
	 */
	public XmlDataDictionaryExporter()throws IOException{
	
		try {
			jaxContext = JAXBContext.newInstance(XmlDataDictionary.class);
			marshaller = jaxContext.createMarshaller();
			unmarshaller = jaxContext.createUnmarshaller();
		} catch (JAXBException e) {
			throw new IOException(e);
		}
	}

	

	
	/**
	 * Marshals dd as the DataDictionary root element into out; the stream is left open for the
	 * caller to close.
	 */
	public void writeDataDictionaryXML(XmlDataDictionary dd, OutputStream out) throws IOException{
		try {
			marshaller.marshal(dd, out);
		} catch (JAXBException e) {
			throw new IOException(e);
		}
	}
	
	
	/**
	 * 
	 * @param dd our DataDictionary Object we are exporting to TAB 
	 * @param dir the DIRECTORY we are going to be creating the files at (one per data structure)
	 * @throws Exception if dir is not a directory or a file cannot be written
	 */
	public void writeDataDictionaryTAB(XmlDataDictionary dd, File dir) throws Exception{
	
		// Checked before the loop so nothing is written when dir is not a directory.
		if(!dir.isDirectory()){
			throw new Exception("A Directory must be provided for DataDictionary Export");
		}
		
		
		// Each structure goes to dir/shortName.txt, so two structures with the same short name
		// write the same file and the later one wins. The cast throws ClassCastException for any
		// IDataStructure that is not an XmlDataStructure.
		for(IDataStructure ds: dd.getDataStructure()){
			File file = new File (dir.getCanonicalPath() + File.separator + ds.getShortName() +  ".txt" );
			writeDataStructureTAB((XmlDataStructure)ds, file);
		}
	}
	
	
	public void writeDataStructureTAB(XmlDataStructure ds, File f) throws IOException{
		log.info("");
		log.info(f.getCanonicalPath());
		
		
		
		
		// FileWriter replaces any existing file, and the finally block closes it even when a write
		// throws.
		FileWriter writer = new FileWriter(f);
		try {
			// These 15 header names must stay in the same order as the 15 values written per row
			// below, or columns will misalign.
			writer.write("elementName\t");
			writer.write("elementDescription\t");
			writer.write("Size\t");
			writer.write("Unit\t");
			writer.write("ValueRange\t");
			writer.write("Keywords\t");
			writer.write("Aliases\t");
			writer.write("Notes\t");
			writer.write("shortDescription\t");
			writer.write("DataType\t");
			writer.write("Required\t");
			writer.write("Condition\t");
			writer.write("Section\t");
			writer.write("Position\t");
			writer.write("testData\n");
	
		
			// Each element becomes one line; the last cell ends with a newline instead of a tab.
			for(IDataElement de:ds.getDataElements()){
				writer.write(format(de.getName())+"\t");
				writer.write(format(  de.getDescription())+"\t");
				writer.write(format( de.getSize())+"\t");
				writer.write(format( de.getUnitString())+"\t");
				writer.write(format( de.getValueRange())+"\t");
				writer.write(format( de.getKeywordList())+"\t");
				writer.write(format( de.getAliasList())+"\t");
				writer.write(format( de.getNotes())+"\t");
				writer.write(format( de.getShortDescription())+"\t");
				writer.write(format( de.getTypeString())+"\t");
				writer.write(format( de.getRequired())+"\t");
				writer.write(format( de.getRequiredCondition())+"\t");
				writer.write(format( de.getSection())+"\t");
				writer.write(format( de.getPosition())+"\t");
				writer.write(format( de.getTestData())+"\n");
			}
		} finally {
			writer.close();
		}
	}
	
	
	/**
	 * handles casting object into string for easy writing to file
	 * @param value
	 * @return
	 */
	private Object format(Object value){
		// Lists are joined with ", " and nulls are skipped. For example, ["a", null, "b"] builds
		// "a, b, " and is cut at the last comma to "a, b". An empty list stays "". A non-list
		// value is returned as is and turned into text by the string concatenation in the caller.
		if(value instanceof List){
			String joined = "";
			List<?> list = (List<?>)value;
			for(Object item: list){
				if(item!=null)
				joined = joined + item +", ";
			}
			if(joined.contains(",")){
				joined = joined.substring(0, joined.lastIndexOf(","));
			}
			return joined;
		}else if (value!=null) {
			return value;
		}else{
			return "";
		}	
	}
		
		
	
}
