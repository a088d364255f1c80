package gov.nih.ndar.model.query;

import gov.nih.ndar.model.transfer.dictionary.XmlDataStructure;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Contains all the information necessary to describe and create a data store for data structure
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://gov/nih/ndar/model/query",
         name = "PublishDataStructureRequest")
@XmlRootElement
public class PublishDataStructureRequest {


	/**
	 * Marshalling requires this field. Unmarshalling sets it directly and bypasses the null check
	 * in the setter.
	 */
	@XmlElement(required=true)
	private XmlDataStructure dataStructure;
	/**
	 * Defaults to false with the no-arg constructor. The single-argument constructor sets it to
	 * true.
	 */
	private boolean createDataTable;

	/**
	 * Default Constructor
	 */
	public PublishDataStructureRequest() {
		
	}
	
	/**
	 * Constructor which takes a datastructure and a flag whether or not to create a data server 
	 * 
	 * @param structure
	 *    the data structure to be published
	 * @param createTable
	 *    flag indicating if a data server is to be created
	 */
	public PublishDataStructureRequest(XmlDataStructure structure, boolean createTable) {
		// Goes through the setter so a null structure is rejected here too, with an
		// IllegalArgumentException.
		setDataStructure(structure);
		setCreateDataTable(createTable);
	}
	
	/**
	 * Constructor that only takes a data structure
	 * This constructor forces the request to create a data server
	 * 
	 * @param structure
	 *    the data structure to be published
	 */
	public PublishDataStructureRequest(XmlDataStructure structure) {
		// Publishing with only a structure always requests the data table.
		this(structure, true);
	}


	/**
	 * Sets the data structure to be published
	 * 
	 * @param structure
	 *    the data structure to be published
	 */
	public void setDataStructure(XmlDataStructure structure) {
		// A request without a structure cannot be described, so null is refused rather than
		// stored.
		if( structure == null)
			throw new IllegalArgumentException("structure == null");
		dataStructure = structure;
	}
	
	/**
	 * Retrieve data structure to be published
	 * 
	 * @return
	 *    data structure to be published
	 */
	public XmlDataStructure getDataStructure() {
		return dataStructure;
	}
	
	/**
	 * Set if the server is gonna be created on the publish
	 * 
	 * @param createTable
	 *    true indicates the data server is created on the publish.  False indicates it is not to be created
	 */
	public void setCreateDataTable(boolean createTable) {
		this.createDataTable = createTable;
	}
	
	/**
	 * Is the table to be created
	 * 
	 * @return
	 *     true indicates the data table is created after the publish
	 */
	public boolean getCreateDataTable() {
		return this.createDataTable;
	}
}
