/*
 * Holds a journal citation's parts as trimmed strings and formats them into one citation line.
 * Each getter turns an unset field into an empty string, so toString can test every part with
 * equals(""). Every setter except setMonth calls trim on its argument, so a null argument throws.
 */
package gov.nih.ndar.model;

import java.text.DateFormatSymbols;

public class Journal {

	String isoAbbreviation;
	String title;
	String year;
	String month;
	String volume;
	String issue;
	String medlinePgn;
	
	public String getIsoAbbreviation() {
		if(isoAbbreviation!=null){
			return isoAbbreviation;
		}else
		return "";
	}
	public void setIsoAbbreviation(String newIsoAbbreviation) {
		isoAbbreviation = newIsoAbbreviation.trim();
	}
	public String getYear() {
		if(year!=null){
			return year;
		}else
		return "";
	}
	public void setYear(String newYear) {
		year = newYear.trim();
	}
	public String getMonth() {
		if(month != null) {
			return month;
		} else {
			return "";
		}
	}
	/**
	 * A numeric month becomes the default locale's short name: "3" gives "Mar" in an English
	 * locale. Text that does not parse, or a number below 1, fails inside the try and is stored
	 * trimmed as given. A null argument fails at trim, so month stays null and getMonth returns
	 * "".
	 */
	public void setMonth(String newMonth) {
		try {
			newMonth = newMonth.trim();
			int dateMonth = Integer.parseInt(newMonth);
			DateFormatSymbols formatSymbols = new DateFormatSymbols();
			month = formatSymbols.getShortMonths()[dateMonth-1];
		} catch (Exception e) {
			month = newMonth;
		}
	}
	public String getVolume() {
		if(volume!=null){
			return volume;
		}else
		return "";
	}
	public void setVolume(String newVolume) {
		volume = newVolume.trim();
	}
	public String getIssue() {
		if(issue!=null){
			return issue;
		}else
		return "";
	}
	public void setIssue(String newIssue) {
		issue = newIssue.trim();
	}
	public void setMedlinePgn(String newMedlinePgn) {
		medlinePgn = newMedlinePgn.trim();
	}
	public String getMedlinePgn() {
		if(medlinePgn!=null){
			return medlinePgn;
		}else
		return "";
	}
	public void setTitle(String newTitle) {
		title = newTitle.trim();
	}
	public String getTitle() {
		if(title!=null){
			return title;
		}else
		return "";
	}

	/**
	 * Builds the citation in a fixed order. A title that ends in a period gets no second one. For
	 * example, title "J Autism", year "2008", month "Mar", volume "38", issue "2" and pages
	 * "100-10" give "J Autism. 2008 Mar; 38(2):100-10".
	 */
	public String toString() {
		String rValue = getTitle();
		if(rValue.charAt(rValue.length() -1) != '.') {
			rValue += ".";
		}
		if(!getMonth().equals("")) {
			rValue += " " + getYear() + " " + getMonth();
		} else {
			rValue += " " + getYear();
		}

		if(!getVolume().equals("")) {
			rValue += "; " + getVolume();
		}
		if(!getIssue().equals("")) {
			rValue += "(" + getIssue() + ")";
		}
		if(!getMedlinePgn().equals("")) {
			rValue += ":" + getMedlinePgn();
		}

		return rValue;
	}

}
