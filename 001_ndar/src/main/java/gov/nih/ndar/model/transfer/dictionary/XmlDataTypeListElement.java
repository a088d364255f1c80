package gov.nih.ndar.model.transfer.dictionary;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "dataType" })
@XmlRootElement(name = "DataTypeListElement")
public class XmlDataTypeListElement {

    // required marks the generated schema only; an empty document still yields an empty list from
    // the getter.
    @XmlElement(required = true)
    protected List<String> dataType;

    /**
     * Gets the value of the dataType property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the dataType property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getDataType().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     *
     *
     */
    public List<String> getDataType() {
        // Created on first access, so the getter never returns null and additions go into the live
        // list.
        if (dataType == null) {
            dataType = new ArrayList<String>();
        }
        return this.dataType;
    }

}
