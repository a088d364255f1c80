/*
 * Contract for an experiment description: a long id, a name, and many free-text fields for
 * molecule, application, technology, platform, protocols, kits, equipment and software, each with
 * a getter and a setter. Status is plain text as well. isApproved derives a yes/no answer from it
 * and has no setter.
 */
package gov.nih.ndar.ws.datamanager.server.bean;

public interface IExperiment {

	public long getId();
	public void setId(long value);
	public String getName();
	public void setName(String value);
	public String getMolecule();
	public void setMolecule(String value);
	public String getMoleculeSubtype();
	public void setMoleculeSubtype(String value);
	public String getApplicationName();
	public void setApplicationName(String value);
	public String getApplicationSubtype();
	public void setApplicationSubtype(String value);
	public String getTechnologyName();
	public void setTechnologyName(String value);
	public String getTechnologySubtype();
	public void setTechnologySubtype(String value);
	public String getExperimentPlatform();
	public void setExperimentPlatform(String value);
	public String getPlatform();
	public void setPlatform(String value);
	public String getPlatformVendor();
	public void setPlatformVendor(String value);
	public String getExtractionProtocol();
	public void setExtractionProtocol(String value);
	public String getExtractionKit();
	public void setExtractionKit(String value);
	public String getExtractionKitVendor();
	public void setExtractionKitVendor(String value);
	public String getProcessingProtocol();
	public void setProcessingProtocol(String value);
	public String getProcessingKit();
	public void setProcessingKit(String value);
	public String getProcessingKitVendor();
	public void setProcessingKitVendor(String value);
	public String getEquipmentName();
	public void setEquipmentName(String value);
	public String getEquipmentVendor();
	public void setEquipmentVendor(String value);
	public String getAnalysisSoftware();
	public void setAnalysisSoftware(String value);
	public String getAnalysisSoftwareVendor();
	public void setAnalysisSoftwareVendor(String value);
	/**
	 * The creation date is carried as a String, not a Date, so no format is checked.
	 */
	public String getDateCreated();
	public void setDateCreated(String value);
	public String getStatus();
	public void setStatus(String status);
	/**
	 * In Experiment this is true only when status equals the exact text "Approved"; null or any
	 * other casing gives false.
	 */
	public boolean isApproved();

}
