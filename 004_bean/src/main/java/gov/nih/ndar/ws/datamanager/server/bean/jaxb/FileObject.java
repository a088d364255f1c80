/*
 * JAXB bean for one file or package entry: id, name, size, description and status. The tests set
 * it as the file of both download and upload queue entries. Fields are marshalled directly in
 * propOrder sequence and are read back through IFile, so a round trip keeps every value the caller
 * set.
 */
package gov.nih.ndar.ws.datamanager.server.bean.jaxb;

import gov.nih.ndar.ws.datamanager.server.bean.IFile;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FileObject complex type.
 *
 * <pre>
 * &lt;complexType name="FileObject">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="fileName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="fileSize" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="status" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileObject", propOrder = { "id", "fileName", "fileSize", "description", "status" })
public class FileObject implements IFile {

    // The primitive fields (id, fileSize, status) cannot be null. An entry that never had one set
    // still marshals that element, with the value 0.
    @XmlElement(required = true)
    protected long id;
    @XmlElement(required = true)
    protected String fileName;
    // The round-trip test checks that a size of 2048 set before marshalling reads back as 2048.
    @XmlElement(required = true)
    protected long fileSize;
    // Unlike the primitives, these string fields stay null when unset. toString then prints "null"
    // for them.
    @XmlElement(required = true)
    protected String description;
    @XmlElement(required = true)
    protected int status;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long value) {
        this.id = value;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public void setFileName(String value) {
        this.fileName = value;
    }

    @Override
    public long getFileSize() {
        return fileSize;
    }

    @Override
    public void setFileSize(long value) {
        this.fileSize = value;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String value) {
        this.description = value;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void setStatus(int value) {
        this.status = value;
    }

    // Lists all five fields on one line. Since the class has no other fields, nothing held by an
    // enclosing queue entry appears here.
    @Override
    public String toString() {
        return "FileObject [id=" + id + ", fileName=" + fileName + ", fileSize=" + fileSize + ", description="
               + description + ", status=" + status + "]";
    }
}
