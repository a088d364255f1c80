/*
 * Holds one PubMed article's parsed details together with author and collection-id lists. String
 * getters turn an unset field into "", and the trimming setters throw NullPointerException from
 * trim when given null. getPubMedAuthors joins the author list into one comma-separated line
 * capped at 250 characters. isAdded and isRemoved are plain flags that callers set and read.
 */
package gov.nih.ndar.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PubMedArticle implements Serializable {
	private static final long serialVersionUID = 6475829420763389163L;
	private String pubMedId;
	private String articleTitle;
	private String affiliation;
	private String publicationStatus;
	private String eLocationID;
	private Journal journal;
	/**
	 * Both lists start empty, so the add methods work at once; once a setter has stored null,
	 * those add methods throw NullPointerException.
	 */
	private List<Author> pubMedAuthorsList = new ArrayList<Author>();
	private List<String> collectionIdList = new ArrayList<String>();
	private String pubMedUrl;
	private String meshTerms;
	private boolean isAdded;
	private boolean isRemoved;

	public PubMedArticle() {
		// pubMedUrl starts as a fixed base address for article pages; nothing in this class
		// appends pubMedId to it.
		pubMedUrl = "http://www.ncbi.nlm.nih.gov/pubmed/";
	}

	public String getTitle() {
		if (articleTitle != null)
			return articleTitle;
		else
			return "";
	}

	public void setTitle(String newTitle) {
		this.articleTitle = newTitle.trim();
	}

	public String getPubMedId() {
		if (pubMedId != null)
			return pubMedId;
		else
			return "";
	}

	public void setPubMedId(String newPubMedId) {
		this.pubMedId = newPubMedId.trim();
	}

	public void setAffiliation(String newAffiliation) {
		this.affiliation = newAffiliation.trim();
	}

	public String getAffiliation() {
		if (affiliation != null)
			return affiliation;
		else
			return "";
	}

	public void setPublicationStatus(String publicationStatus) {
		this.publicationStatus = publicationStatus.trim();
	}

	public String getPublicationStatus() {
		if (publicationStatus != null)
			return publicationStatus;
		else
			return "";
	}

	public void seteLocationID(String newELocationID) {
		this.eLocationID = newELocationID.trim();
	}

	public String geteLocationID() {
		if (eLocationID != null)
			return eLocationID;
		else
			return "";
	}

	public void setJournal(Journal newJournal) {
		this.journal = newJournal;
	}

	public Journal getJournal() {
		// While no journal is set, each call returns a fresh Journal, so edits to that returned
		// object are not kept; setJournal must be used to store one.
		if (journal != null)
			return journal;
		else
			return new Journal();
	}

	public void setCollectionIdList(List<String> newCollectionIdList) {
		this.collectionIdList = newCollectionIdList;
	}

	public void addCollectionId(String newID) {
		collectionIdList.add(newID);
	}

	public List<String> getCollectionIdList() {
		return collectionIdList;
	}

	public void setPubMedAuthorsList(List<Author> newPubMedAuthorsList) {
		this.pubMedAuthorsList = newPubMedAuthorsList;
	}

	public void addPubMedAuthor(Author newAuthor) {
		pubMedAuthorsList.add(newAuthor);
	}

	public List<Author> getPubMedAuthorsList() {
		return pubMedAuthorsList;
	}

	public String getPubMedAuthors() {
		List<Author> authors = getPubMedAuthorsList();
		String authorString = "";
		// Uses each Author's toString. Example: authors printing "Smith J" and "Lee K" build
		// "Smith J, Lee K, ", and the next step drops the trailing ", " to give "Smith J, Lee K".
		for (Author author : authors) {
			authorString += author.toString();
			authorString += ", ";
		}
		if (authorString.length() > 0) {
			authorString = authorString.substring(0, authorString.length() - 2);
		}
		// Cut to the first 250 characters, which may end mid-name; an empty author list returns
		// "".
		if (authorString.length() > 250) {
			authorString = authorString.substring(0, 250);
		}
		return authorString;
	}

	public String getPubMedUrl() {
		return pubMedUrl;
	}

	public void setPubMedUrl(String pubMedUrl) {
		this.pubMedUrl = pubMedUrl;
	}

	/**
	 * @return the meshTerms
	 */
	public String getMeshTerms() {
		return meshTerms;
	}

	/**
	 * @param meshTerms
	 *            the meshTerms to set
	 */
	public void setMeshTerms(String meshTerms) {
		this.meshTerms = meshTerms;
	}

	/**
	 * @return the isAdded
	 */
	public boolean isAdded() {
		return isAdded;
	}

	/**
	 * @param isAdded
	 *            the isAdded to set
	 */
	public void setAdded(boolean isAdded) {
		this.isAdded = isAdded;
	}

	/**
	 * @return the isRemoved
	 */
	public boolean isRemoved() {
		return isRemoved;
	}

	/**
	 * @param isRemoved
	 *            the isRemoved to set
	 */
	public void setRemoved(boolean isRemoved) {
		this.isRemoved = isRemoved;
	}

	/**
	 * @return the isRemoved
	 */
	public boolean getIsRemoved() {
		// Shares the isRemoved field with isRemoved()/setRemoved.
		return isRemoved;
	}

	/**
	 * @param isRemoved
	 *            the isRemoved to set
	 */
	public void setIsRemoved(boolean isRemoved) {
		this.isRemoved = isRemoved;
	}

}
