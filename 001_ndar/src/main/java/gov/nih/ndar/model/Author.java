package gov.nih.ndar.model;

/**
 * Represents an originator of a resource.
 */
public class Author {
  /**
   * Fields start as "" so the getters return "" before any setter runs.
   */
  private String firstName = "";
  private String initials = "";
  private String lastName = "";

  /**
   * Setter
   * 
   * @param newFirstName
   */
  public void setFirstName(String newFirstName) {
    // The value is trimmed, and a null argument throws NullPointerException.
    firstName = newFirstName.trim();
  }

  /**
   * Getter
   * 
   * @return the first name, or an empty string
   */
  public String getFirstName() {
    if (firstName != null)
      return firstName;
    else
      return "";
  }

  /**
   * Setter
   * 
   * @param newInitials
   */
  public void setInitials(String newInitials) {
    initials = newInitials.trim();
  }

  /**
   * Getter
   * 
   * @return the initials, or an empty string
   */
  public String getInitials() {
    if (initials != null)
      return initials;
    else
      return "";
  }

  /**
   * Setter
   * 
   * @param newLastName
   */
  public void setLastName(String newLastName) {
    lastName = newLastName.trim();
  }

  /**
   * Getter
   * 
   * @return the last name, or an empty string
   */
  public String getLastName() {
    if (lastName != null)
      return lastName;
    else
      return "";
  }

  @Override
  public String toString() {
    // The result has the form "Last Initials", e.g. "Smith" and "J" give "Smith J". The first name
    // is never used. Initials alone give " J", and all blank gives "".
    String rValue = "";
    if (!getLastName().equals(""))
      rValue = getLastName();
    if (!getInitials().equals(""))
      rValue = rValue + " " + getInitials();
    return rValue;
  }

}
