package gov.nih.ndar.model.query;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One row of query results: its values in the order of the table's columns.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = "http://gov/nih/ndar/model/query",
         name = "Row")
public class Row {

    @XmlElement(name="value")
    private List<String> data;

    public Row() {

    }

    /**
     * Created on first access, so getData never returns null.
     */
    public List<String> getData() {
        if(data == null) {
            data = new ArrayList<String>();
        }
        return data;
    }
}
