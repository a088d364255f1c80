/*
 * Describes a query as an initial select, a list of joins, optional global criteria, a distinct
 * flag and an optional sort order, mapped to XML field by field. QueryWrapper and UnionWrapper
 * walk the initial select and both selects of each join to gather the columns a result will show.
 */
package gov.nih.ndar.model.query;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlType;

/**
 * The abstract representation of what is being queried
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://gov/nih/ndar/model/query",
         name = "Query")
public class Query implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String id; 

	private boolean distinct;

    @XmlElementWrapper
    @XmlElement(name="join")
    private List<Join> joins;

    /**
     * Marshalled as an ID reference to the Select's getStringId value, so the same Select must be
     * written elsewhere in the XML document.
     */
    @XmlElement(name="initialSelect")
    @XmlIDREF
    private Select initialSelect;

    private Criteria globalCriteria;

    
    private OrderBy orderBy;
    
    public Query() {
	}

    public String getId() {
	    return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
    public List<Join> getJoins() {
        // Created on first access, so callers can add joins to the returned list directly and
        // never see null.
        if (joins == null) {
            joins = new ArrayList<Join>();
        }
        return joins;
    }

    public void setInitialSelect(Select initialSelect) {
		this.initialSelect = initialSelect;
	}

	public Select getInitialSelect() {
		return this.initialSelect;
	}

	public Criteria getGlobalCriteria() {
		return globalCriteria;
	}

	public void setGlobalCriteria(Criteria globalCriteria) {
		this.globalCriteria = globalCriteria;
	}
	
	public void setDistinct(boolean distinct) { this.distinct = distinct; }
	
	public boolean isDistinct() { return this.distinct; }
	
	public OrderBy getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(OrderBy orderBy) {
		this.orderBy = orderBy;
	}
	
	 /**
	  * Prints the initial select, then each join on its own line after a newline and tab; with one
	  * join J the result is initialSelect, newline-tab, J, newline-tab.
	  */
	 public String toString() {
		String joinLines = "\n\t"; 
		for(Join curJoin : getJoins()) {
			joinLines += curJoin+"\n\t";
		}
		
		return initialSelect+joinLines;
	 }

}
