/*
 * Maps rows of Experiment_View to plain values describing one experiment: its id and name and text
 * labels for its molecule, application, technology and platform. The ID column comes from the
 * table itself, with no generator. Every String setter turns null into an empty string, and
 * because @Id sits on a getter the provider loads rows through these setters, so loaded instances
 * hold no null in those fields. With no equals or hashCode override, two instances compare equal
 * only when they are the same object.
 */
package gov.nih.ndar.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "Experiment_View")
public class ExperimentMetadata {

    private Long id;
    private Long experimentId;
    private String name;
    private String molecule;
    private String applicationName;
    private String applicationSubtype;
    private String technologyName;
    private String technologySubtype;
    /**
     * Kept apart from platform below, in its own EXPERIMENT_PLATFORM column.
     */
    private String experimentPlatform;
    private String platform;

    @Override
    public String toString() {
        // A null experimentId prints as null; for id 42 and name RNA-seq the result is EXPERIMENT
        // ID - 42 NAME - RNA-seq.
        return String.format("EXPERIMENT ID - %d NAME - %s", getExperimentId(), getName());
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Id
    @Column(name = "ID")
    public Long getId() {
        return id;
    }

    public void setExperimentId(Long experimentId) {
        this.experimentId = experimentId;
    }

    @Column(name = "EXPERIMENT_ID")
    public Long getExperimentId() {
        return experimentId;
    }

    /**
     * Once this setter has run, getName returns an empty string rather than null; a fresh instance
     * still returns null until then.
     */
    public void setName(String name) {
        if (name == null) {
            name = "";
        }
        this.name = name;
    }

    @Column(name = "EXPERIMENT_NAME")
    public String getName() {
        return name;
    }

    public void setMolecule(String molecule) {
        if (molecule == null) {
            molecule = "";
        }
        this.molecule = molecule;
    }

    @Column(name = "MOLECULE_NAME")
    public String getMolecule() {
        return molecule;
    }

    public void setApplicationName(String applicationName) {
        if (applicationName == null) {
            applicationName = "";
        }
        this.applicationName = applicationName;
    }

    @Column(name = "APPLICATION_NAME")
    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationSubtype(String applicationSubtype) {
        if (applicationSubtype == null) {
            applicationSubtype = "";
        }
        this.applicationSubtype = applicationSubtype;
    }

    @Column(name = "APPLICATION_SUBTYPE")
    public String getApplicationSubtype() {
        return applicationSubtype;
    }

    public void setTechnologyName(String technologyName) {
        if (technologyName == null) {
            technologyName = "";
        }
        this.technologyName = technologyName;
    }

    @Column(name = "TECHNOLOGY_NAME")
    public String getTechnologyName() {
        return technologyName;
    }

    public void setTechnologySubtype(String technologySubtype) {
        if (technologySubtype == null) {
            technologySubtype = "";
        }
        this.technologySubtype = technologySubtype;
    }

    @Column(name = "TECHNOLOGY_SUBTYPE")
    public String getTechnologySubtype() {
        return technologySubtype;
    }

    public void setExperimentPlatform(String experimentPlatform) {
        if (experimentPlatform == null) {
            experimentPlatform = "";
        }
        this.experimentPlatform = experimentPlatform;
    }

    @Column(name = "EXPERIMENT_PLATFORM")
    public String getExperimentPlatform() {
        return experimentPlatform;
    }

    public void setPlatform(String platform) {
        if (platform == null) {
            platform = "";
        }
        this.platform = platform;
    }

    @Column(name = "PLATFORM")
    public String getPlatform() {
        return platform;
    }
}
