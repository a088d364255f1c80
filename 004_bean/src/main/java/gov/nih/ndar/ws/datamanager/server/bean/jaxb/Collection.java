/*
 * JAXB bean for a collection record with an id, a title and an overview, marshalled field by field
 * in propOrder sequence and used through ICollection. toMail gives the indented id and title lines
 * that the submission mail in DataManagerBeansTest nests under "Collection:".
 */
package gov.nih.ndar.ws.datamanager.server.bean.jaxb;

import gov.nih.ndar.ws.datamanager.server.bean.ICollection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Collection complex type.
 *
 * <pre>
 * &lt;complexType name="Collection">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="title" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="overview" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Collection", propOrder = { "id", "title", "overview" })
public class Collection implements ICollection {

    // With field access, JAXB reads and writes these fields directly rather than through the
    // setters. A primitive id that is never set marshals as 0.
    @XmlElement(required = true)
    protected long id;
    @XmlElement(required = true)
    protected String title;
    @XmlElement(required = true)
    protected String overview;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getOverview() {
        return overview;
    }

    @Override
    public void setOverview(String overview) {
        this.overview = overview;
    }

    // Each line starts with the given indent and ends in a newline, and the overview is left out.
    // With tab "\t\t", id 7 and title "Autism study", the result is "\t\tId: 7\n\t\tTitle: Autism
    // study\n", as the test expects.
    @Override
    public String toMail(String tab) {
        return tab + "Id: " + this.id + "\n" + tab + "Title: " + this.title + "\n";
    }

    @Override
    public String toString() {
        return "Collection [id=" + id + ", title=" + title + ", overview=" + overview + "]";
    }
}
