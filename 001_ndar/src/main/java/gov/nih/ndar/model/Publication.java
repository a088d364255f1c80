package gov.nih.ndar.model;

import java.util.Date;

/**
 * Plain holder with no equals or hashCode override, so two instances are equal only when they are
 * the same object. ProjectInfo's equality depends on this through its publication list.
 */
public class Publication {

	private String pmLink = "http://www.ncbi.nlm.nih.gov/pubmed/";

	/**
	 * pmcLink1 ends in an artid= parameter, and pmcLink2 adds one more parameter. This class never
	 * joins them with pmcId, so completeUrl holds only what a caller sets.
	 */
	private String pmcLink1 = "http://www.pubmedcentral.nih.gov/articlerender.fcgi?tool=pmcentrez&artid=";

	private String pmcLink2 = "&rendertype=abstract";

	private String title;

	private String pmId;

	private String pmcId;

	private String authors;

	private String journal;

	private String volume;

	/**
	 * Date is mutable and stored by reference, so a caller that changes the Date it passed in also
	 * changes this field.
	 */
	private Date publicationDate;
	
	private String completeUrl;
	
	private String pubTitleToView;
	
	private String meshTerms;

	/**
	 * @return the pmLink
	 */
	public String getPmLink() {
		return pmLink;
	}

	/**
	 * @param pmLink
	 *            the pmLink to set
	 */
	public void setPmLink(String pmLink) {
		this.pmLink = pmLink;
	}

	/**
	 * @return the pmcLink1
	 */
	public String getPmcLink1() {
		return pmcLink1;
	}

	/**
	 * @param pmcLink1
	 *            the pmcLink1 to set
	 */
	public void setPmcLink1(String pmcLink1) {
		this.pmcLink1 = pmcLink1;
	}

	/**
	 * @return the pmcLink2
	 */
	public String getPmcLink2() {
		return pmcLink2;
	}

	/**
	 * @param pmcLink2
	 *            the pmcLink2 to set
	 */
	public void setPmcLink2(String pmcLink2) {
		this.pmcLink2 = pmcLink2;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the pmId
	 */
	public String getPmId() {
		return pmId;
	}

	/**
	 * @param pmId
	 *            the pmId to set
	 */
	public void setPmId(String pmId) {
		this.pmId = pmId;
	}

	/**
	 * @return the pmcId
	 */
	public String getPmcId() {
		return pmcId;
	}

	/**
	 * @param pmcId
	 *            the pmcId to set
	 */
	public void setPmcId(String pmcId) {
		this.pmcId = pmcId;
	}

	/**
	 * @return the authors
	 */
	public String getAuthors() {
		return authors;
	}

	/**
	 * @param authors
	 *            the authors to set
	 */
	public void setAuthors(String authors) {
		this.authors = authors;
	}

	/**
	 * @return the journal
	 */
	public String getJournal() {
		return journal;
	}

	/**
	 * @param journal
	 *            the journal to set
	 */
	public void setJournal(String journal) {
		this.journal = journal;
	}

	/**
	 * @return the volume
	 */
	public String getVolume() {
		return volume;
	}

	/**
	 * @param volume
	 *            the volume to set
	 */
	public void setVolume(String volume) {
		this.volume = volume;
	}

	/**
	 * @return the publicationDate
	 */
	public Date getPublicationDate() {
		return publicationDate;
	}

	/**
	 * @param publicationDate
	 *            the publicationDate to set
	 */
	public void setPublicationDate(Date publicationDate) {
		this.publicationDate = publicationDate;
	}
	
	/**
	 * @return String
	 */
	public String getCompleteUrl() {
		return completeUrl;
	}

	/**
	 * @param completeUrl
	 */
	public void setCompleteUrl(String completeUrl) {
		this.completeUrl = completeUrl;
	}
	
	/**
	 * @return String
	 */
	public String getPubTitleToView() {
		return pubTitleToView;
	}

	/**
	 * @param pubTitleToView
	 */
	public void setPubTitleToView(String pubTitleToView) {
		this.pubTitleToView = pubTitleToView;
	}

	/**
	 * @return String
	 */
	public String getMeshTerms() {
		return meshTerms;
	}

	/**
	 * @param meshTerms
	 */
	public void setMeshTerms(String meshTerms) {
		this.meshTerms = meshTerms;
	}
	
}
