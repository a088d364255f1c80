/*
 * JAXB-bound bean that describes one experiment: a long id, a name, twenty more string fields and
 * a status string. JAXB reads and writes all of them directly as fields. The getters and setters
 * only store and return values, with no checks or conversion.
 * DataManagerFactory.createExperiment(long) builds one of these and sets its id. The only derived
 * value is isApproved, which compares status with APPROVED_STATUS each time it is called. toString
 * gives a one-line text dump of most fields.
 */
package gov.nih.ndar.ws.datamanager.server.bean.jaxb;

import gov.nih.ndar.ws.datamanager.server.bean.IExperiment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read and write the fields themselves, so any logic in the getters or
 * setters does not run during marshalling or unmarshalling. propOrder fixes the XML element order
 * and must list every bound field exactly once: here the 23 instance fields, with id first and
 * status last. If a field is added without adding its name here, JAXB fails when it builds the
 * context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Experiment", propOrder = {
        "id",
        "name",
        "molecule",
        "moleculeSubtype",
        "applicationName",
        "applicationSubtype",
        "technologyName",
        "technologySubtype",
        "experimentPlatform",
        "platform",
        "platformVendor",
        "extractionProtocol",
        "extractionKit",
        "extractionKitVendor",
        "processingProtocol",
        "processingKit",
        "processingKitVendor",
        "equipmentName",
        "equipmentVendor",
        "analysisSoftware",
        "analysisSoftwareVendor",
        "dateCreated",
        "status"
})
public class Experiment implements IExperiment {

    // Static, so JAXB skips it and it is absent from propOrder. isApproved compares status against
    // it with exact, case-sensitive equals.
    public static final String APPROVED_STATUS = "Approved";

    // Has no annotation, yet field access still binds it as element id. As a primitive long it is
    // 0 until set and is always written.
    protected long id;

    // required = true marks name as mandatory in the schema JAXB derives. The other strings carry
    // no flag and stay null when their element is absent.
    @XmlElement(required = true)
    protected String name;
    // From here through analysisSoftwareVendor the fields are optional free text, with no length
    // or value checks in this class.
    protected String molecule;
    protected String moleculeSubtype;
    protected String applicationName;
    protected String applicationSubtype;
    protected String technologyName;
    protected String technologySubtype;
    protected String experimentPlatform;
    protected String platform;
    protected String platformVendor;
    protected String extractionProtocol;
    protected String extractionKit;
    protected String extractionKitVendor;
    protected String processingProtocol;
    protected String processingKit;
    protected String processingKitVendor;
    protected String equipmentName;
    protected String equipmentVendor;
    protected String analysisSoftware;
    protected String analysisSoftwareVendor;
    // Kept as text; nothing here parses it, so it is stored and returned exactly as given.
    protected String dateCreated;
    // Read only by getStatus and isApproved; toString leaves it out.
    protected String status;

    /*
     * (non-Javadoc)
	 * 
	 * @see gov.nih.ndar.ws.datamanager.server.bean.IExperiment#getId()
	 */
    @Override
    public long getId() {
        // Returns 0 for an experiment whose id was never set or was missing from the XML.
        return id;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see gov.nih.ndar.ws.datamanager.server.bean.IExperiment#setId(long)
	 */
    @Override
    public void setId(long value) {
        // Called by DataManagerFactory.createExperiment(long) right after construction.
        this.id = value;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see gov.nih.ndar.ws.datamanager.server.bean.IExperiment#getName()
	 */
    @Override
    public String getName() {
        // May be null on a new instance, despite required = true on the field.
        return name;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see gov.nih.ndar.ws.datamanager.server.bean.IExperiment#setName(java.lang
	 * .String)
	 */
    @Override
    public void setName(String value) {
        // Accepts null or empty text; this class does not enforce the required flag.
        this.name = value;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see gov.nih.ndar.ws.datamanager.server.bean.IExperiment#getMolecule()
	 */
    @Override
    public String getMolecule() {
        return molecule;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see gov.nih.ndar.ws.datamanager.server.bean.IExperiment#setMolecule(java
	 * .lang.String)
	 */
    @Override
    public void setMolecule(String value) {
        this.molecule = value;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#getMoleculeSubtype()
	 */
    @Override
    public String getMoleculeSubtype() {
        return moleculeSubtype;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#setMoleculeSubtype
	 * (java.lang.String)
	 */
    @Override
    public void setMoleculeSubtype(String value) {
        // moleculeSubtype is independent of molecule; either one can be set without the other.
        this.moleculeSubtype = value;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#getApplicationName()
	 */
    @Override
    public String getApplicationName() {
        return applicationName;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#setApplicationName
	 * (java.lang.String)
	 */
    @Override
    public void setApplicationName(String value) {
        // applicationName and applicationSubtype are separate fields with no link checked between
        // them.
        this.applicationName = value;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#getApplicationSubtype
	 * ()
	 */
    @Override
    public String getApplicationSubtype() {
        return applicationSubtype;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#setApplicationSubtype
	 * (java.lang.String)
	 */
    @Override
    public void setApplicationSubtype(String value) {
        this.applicationSubtype = value;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#getTechnologyName()
	 */
    @Override
    public String getTechnologyName() {
        return technologyName;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#setTechnologyName
	 * (java.lang.String)
	 */
    @Override
    public void setTechnologyName(String value) {
        this.technologyName = value;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#getTechnologySubtype
	 * ()
	 */
    @Override
    public String getTechnologySubtype() {
        return technologySubtype;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#setTechnologySubtype
	 * (java.lang.String)
	 */
    @Override
    public void setTechnologySubtype(String value) {
        this.technologySubtype = value;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#getExperimentPlatform
	 * ()
	 */
    @Override
    public String getExperimentPlatform() {
        return experimentPlatform;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#setExperimentPlatform
	 * (java.lang.String)
	 */
    @Override
    public void setExperimentPlatform(String value) {
        // experimentPlatform and platform are separate fields; setting one leaves the other
        // unchanged.
        this.experimentPlatform = value;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see gov.nih.ndar.ws.datamanager.server.bean.IExperiment#getPlatform()
	 */
    @Override
    public String getPlatform() {
        return platform;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#setPlatform(java.lang
	 * .String)
	 */
    @Override
    public void setPlatform(String value) {
        this.platform = value;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#getPlatformVendor()
	 */
    @Override
    public String getPlatformVendor() {
        return platformVendor;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#setPlatformVendor(
	 * java.lang.String)
	 */
    @Override
    public void setPlatformVendor(String value) {
        // platformVendor is stored on its own; nothing ties a vendor value to the platform value.
        this.platformVendor = value;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#getExtractionProtocol
	 * ()
	 */
    @Override
    public String getExtractionProtocol() {
        return extractionProtocol;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#setExtractionProtocol
	 * (java.lang.String)
	 */
    @Override
    public void setExtractionProtocol(String value) {
        this.extractionProtocol = value;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see gov.nih.ndar.ws.datamanager.server.bean.IExperiment#getExtractionKit
	 * ()
	 */
    @Override
    public String getExtractionKit() {
        return extractionKit;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#setExtractionKit(java
	 * .lang.String)
	 */
    @Override
    public void setExtractionKit(String value) {
        this.extractionKit = value;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#getExtractionKitVendor
	 * ()
	 */
    @Override
    public String getExtractionKitVendor() {
        return extractionKitVendor;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#setExtractionKitVendor
	 * (java.lang.String)
	 */
    @Override
    public void setExtractionKitVendor(String value) {
        // extractionKitVendor is not checked against extractionKit; either may be null alone.
        this.extractionKitVendor = value;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#getProcessingProtocol
	 * ()
	 */
    @Override
    public String getProcessingProtocol() {
        return processingProtocol;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#setProcessingProtocol
	 * (java.lang.String)
	 */
    @Override
    public void setProcessingProtocol(String value) {
        this.processingProtocol = value;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#getProcessingKit()
	 */
    @Override
    public String getProcessingKit() {
        return processingKit;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#setProcessingKit(java
	 * .lang.String)
	 */
    @Override
    public void setProcessingKit(String value) {
        this.processingKit = value;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#getProcessingKitVendor
	 * ()
	 */
    @Override
    public String getProcessingKitVendor() {
        return processingKitVendor;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#setProcessingKitVendor
	 * (java.lang.String)
	 */
    @Override
    public void setProcessingKitVendor(String value) {
        // processingKitVendor, like the other vendor fields, is free text set independently of its
        // kit.
        this.processingKitVendor = value;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#getEquipmentName()
	 */
    @Override
    public String getEquipmentName() {
        return equipmentName;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#setEquipmentName(java
	 * .lang.String)
	 */
    @Override
    public void setEquipmentName(String value) {
        this.equipmentName = value;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#getEquipmentVendor()
	 */
    @Override
    public String getEquipmentVendor() {
        return equipmentVendor;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#setEquipmentVendor
	 * (java.lang.String)
	 */
    @Override
    public void setEquipmentVendor(String value) {
        // equipmentVendor is set independently of equipmentName.
        this.equipmentVendor = value;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#getAnalysisSoftware()
	 */
    @Override
    public String getAnalysisSoftware() {
        return analysisSoftware;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#setAnalysisSoftware
	 * (java.lang.String)
	 */
    @Override
    public void setAnalysisSoftware(String value) {
        this.analysisSoftware = value;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#getAnalysisSoftwareVendor
	 * ()
	 */
    @Override
    public String getAnalysisSoftwareVendor() {
        return analysisSoftwareVendor;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#setAnalysisSoftwareVendor
	 * (java.lang.String)
	 */
    @Override
    public void setAnalysisSoftwareVendor(String value) {
        // analysisSoftwareVendor is set independently of analysisSoftware.
        this.analysisSoftwareVendor = value;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#getDateCreated()
	 */
    @Override
    public String getDateCreated() {
        // Returns the text exactly as stored; any date handling is left to the caller.
        return dateCreated;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see
	 * gov.nih.ndar.ws.datamanager.server.bean.IExperiment#setDateCreated(java
	 * .lang.String)
	 */
    @Override
    public void setDateCreated(String value) {
        // Any string is accepted, including null or text that is not a date.
        this.dateCreated = value;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
    @Override
    public String toString() {
        // Fields appear in alphabetical order rather than propOrder, status is omitted, and null
        // values print as null. Example: id 7, name "E1", and everything else null gives
        // "Experiment [analysisSoftware=null, ..., id=7, molecule=null, moleculeSubtype=null,
        // name=E1, ...]".
        return "Experiment [analysisSoftware=" + analysisSoftware
                + ", analysisSoftwareVendor=" + analysisSoftwareVendor
                + ", applicationName=" + applicationName
                + ", applicationSubtype=" + applicationSubtype
                + ", dateCreated=" + dateCreated + ", equipmentName="
                + equipmentName + ", equipmentVendor=" + equipmentVendor
                + ", experimentPlatform=" + experimentPlatform
                + ", extractionKit=" + extractionKit + ", extractionKitVendor="
                + extractionKitVendor + ", extractionProtocol="
                + extractionProtocol + ", id=" + id + ", molecule=" + molecule
                + ", moleculeSubtype=" + moleculeSubtype + ", name=" + name
                + ", platform=" + platform + ", platformVendor="
                + platformVendor + ", processingKit=" + processingKit
                + ", processingKitVendor=" + processingKitVendor
                + ", processingProtocol=" + processingProtocol
                + ", technologyName=" + technologyName
                + ", technologySubtype=" + technologySubtype + "]";
    }

    @Override
    public String getStatus() {
        // Returns the raw text, which may differ in case or spacing from APPROVED_STATUS.
        return status;
    }

    @Override
    public void setStatus(String status) {
        // Changing status changes isApproved at once, because that value is computed on each call
        // and never stored.
        this.status = status;
    }


    // @XmlTransient keeps this computed value out of the XML, so only status itself is written.
    @Override
    @XmlTransient
    public boolean isApproved() {
        // Null gives false instead of throwing. "Approved" gives true. "approved" or "Approved "
        // gives false, because equals matches exactly.
        return status != null ? status.equals(APPROVED_STATUS) : false;
    }
}
