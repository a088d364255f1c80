/*
 * Tests the experiment DAO and the DAOs for its reference rows (molecules, technologies,
 * platforms, kits, protocols, equipment and analysis software) through the Spring context loaded
 * from applicationContext-dao.xml. The first test builds an experiment linked to one of each,
 * reads it back whole, looks each reference up by its naming fields and reads the flattened
 * metadata. The second pins down which statuses the lists show and how empty or null naming fields
 * match rows stored with nulls. The third covers unknown ids and names, which drop out, give null,
 * or throw IllegalArgumentException or IndexOutOfBoundsException depending on the method.
 */
package gov.nih.ndar.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.nih.ndar.model.AnalysisSoftware;
import gov.nih.ndar.model.Collection;
import gov.nih.ndar.model.Equipment;
import gov.nih.ndar.model.Experiment;
import gov.nih.ndar.model.ExperimentMetadata;
import gov.nih.ndar.model.ExperimentPlatform;
import gov.nih.ndar.model.ExperimentTechnology;
import gov.nih.ndar.model.ExperimentalMolecule;
import gov.nih.ndar.model.ExtractionKit;
import gov.nih.ndar.model.ExtractionProtocol;
import gov.nih.ndar.model.ProcessingKit;
import gov.nih.ndar.model.ProcessingProtocol;
import gov.nih.ndar.model.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Tests of experiments, through the DAO context as DaoExample loads it.
 */
public class ExperimentDaoTest {

    /**
     * Context and DAO beans, set once in loadContext and shared by all tests.
     */
    private static ClassPathXmlApplicationContext ctx;
    private static ExperimentDao experimentDao;
    private static ExperimentalMoleculeDao moleculeDao;
    private static ExperimentTechnologyDao technologyDao;
    private static ExperimentPlatformDao platformDao;
    private static ExtractionKitDao extractionKitDao;
    private static ExtractionProtocolDao extractionProtocolDao;
    private static ProcessingKitDao processingKitDao;
    private static ProcessingProtocolDao processingProtocolDao;
    private static EquipmentDao equipmentDao;
    private static AnalysisSoftwareDao softwareDao;
    private static ObjectDao objectDao;

    @BeforeClass
    public static void loadContext() {
        ctx = new ClassPathXmlApplicationContext("applicationContext-dao.xml");
        experimentDao = ctx.getBean("experimentDao", ExperimentDao.class);
        moleculeDao = ctx.getBean("experimentalMoleculeDao", ExperimentalMoleculeDao.class);
        technologyDao = ctx.getBean("experimentTechnologyDao", ExperimentTechnologyDao.class);
        platformDao = ctx.getBean("experimentPlatformDao", ExperimentPlatformDao.class);
        extractionKitDao = ctx.getBean("extractionKitDao", ExtractionKitDao.class);
        extractionProtocolDao = ctx.getBean("extractionProtocolDao", ExtractionProtocolDao.class);
        processingKitDao = ctx.getBean("processingKitDao", ProcessingKitDao.class);
        processingProtocolDao = ctx.getBean("processingProtocolDao", ProcessingProtocolDao.class);
        equipmentDao = ctx.getBean("equipmentDao", EquipmentDao.class);
        softwareDao = ctx.getBean("analysisSoftwareDao", AnalysisSoftwareDao.class);
        objectDao = ctx.getBean("objectDao", ObjectDao.class);
    }

    @AfterClass
    public static void closeContext() {
        ctx.close();
    }

    /**
     * Saves a molecule with the given name, subtype and status; a null subtype is stored as given.
     */
    private static ExperimentalMolecule molecule(String name, String subtype, String status) {
        ExperimentalMolecule m = new ExperimentalMolecule();
        m.setMoleculeName(name);
        m.setMoleculeSubtypeName(subtype);
        m.setStatus(status);
        moleculeDao.saveMolecule(m);
        return m;
    }

    /**
     * Saves a platform whose status is always Approved; vendor, platform and name may be null.
     */
    private static ExperimentPlatform platform(String vendor, String platform, String name) {
        ExperimentPlatform p = new ExperimentPlatform();
        p.setVendorName(vendor);
        p.setExperimentPlatform(platform);
        p.setPlatformName(name);
        p.setStatus("Approved");
        platformDao.savePlatform(p);
        return p;
    }

    /**
     * Saves a bare experiment in a collection; the creating user may be null, and no molecule,
     * technology or platform is set.
     */
    private static Experiment experiment(Collection col, String name, String status, User by) {
        Experiment e = new Experiment();
        e.setCollectionId(col);
        e.setName(name);
        e.setStatus(status);
        e.setCreatedBy(by);
        experimentDao.saveExperiment(e);
        return e;
    }

    /**
     * Creates one row of each reference type, all for the DNA molecule, links them to one
     * experiment and checks that each comes back both from the experiment and from its own name
     * look-up.
     */
    @Test
    public void experimentWithPlatformTechnologyMoleculeAndKitsIsFoundAndLookedUpByName() {
        User dm = new User();
        dm.setUsername("expDm");
        objectDao.save(dm);
        Collection col = new Collection();
        objectDao.save(col);
        ExperimentalMolecule dna = molecule("DNA", "Genomic", "Approved");
        ExperimentTechnology tech = new ExperimentTechnology();
        tech.setMoleculeName("DNA");
        tech.setApplicationName("Genotyping");
        tech.setTechnologyName("SNP array");
        technologyDao.saveTechnology(tech);
        ExperimentPlatform hiSeq = platform("Illumina", "HiSeq", "2000");
        ExtractionKit extractionKit = new ExtractionKit();
        extractionKit.setMoleculeName("DNA");
        extractionKit.setVendorName("Qiagen");
        extractionKit.setProtocolKit("DNeasy");
        extractionKitDao.saveExtractionKit(extractionKit);
        ExtractionProtocol extraction = new ExtractionProtocol();
        extraction.setMoleculeName("DNA");
        extraction.setProtocolName("Phenol");
        extractionProtocolDao.saveExtractionProtocol(extraction);
        ProcessingKit processingKit = new ProcessingKit();
        processingKit.setMoleculeName("DNA");
        processingKit.setTechnologyName("SNP array");
        processingKit.setVendorName("Illumina");
        processingKit.setProtocolKit("Infinium");
        processingKitDao.saveProcessingKit(processingKit);
        ProcessingProtocol processing = new ProcessingProtocol();
        processing.setMoleculeName("DNA");
        processing.setTechnologyName("SNP array");
        processing.setProtocolName("Standard");
        processingProtocolDao.saveProcessingProtocol(processing);
        Equipment scanner = new Equipment();
        scanner.setVendorName("Illumina");
        scanner.setEquipmentName("iScan");
        equipmentDao.saveEquipment(scanner);
        AnalysisSoftware studio = new AnalysisSoftware();
        studio.setVendorName("Illumina");
        studio.setAnalysisSoftware("GenomeStudio");
        softwareDao.saveSoftware(studio);
        // Built by hand rather than through experiment() so that every reference is set before the
        // single save that stores them.
        Experiment e = new Experiment();
        e.setCollectionId(col);
        e.setName("genotypes");
        e.setStatus("Approved");
        e.setCreatedBy(dm);
        e.setMolecule(dna);
        e.setTechnology(tech);
        e.setPlatform(hiSeq);
        // Kits, protocols, equipment and software are added to the collections the getters return,
        // so the save stores them as links.
        e.getExtractionKit().add(extractionKit);
        e.getExtractionProtocol().add(extraction);
        e.getProcessingKit().add(processingKit);
        e.getProcessingProtocol().add(processing);
        e.getEquipment().add(scanner);
        e.getSoftware().add(studio);
        experimentDao.saveExperiment(e);

        Experiment found = experimentDao.findExperimentById(e.getId());
        assertEquals("genotypes", found.getName());
        assertEquals(hiSeq.getId(), found.getPlatform().getId());
        assertEquals("SNP array", found.getTechnology().getTechnologyName());
        assertEquals("Genomic", found.getMolecule().getMoleculeSubtypeName());
        assertEquals("DNeasy", found.getExtractionKit().iterator().next().getProtocolKit());
        assertEquals("Infinium", found.getProcessingKit().iterator().next().getProtocolKit());
        assertEquals("Phenol", found.getExtractionProtocol().iterator().next().getProtocolName());
        assertEquals("Standard", found.getProcessingProtocol().iterator().next().getProtocolName());
        assertEquals("iScan", found.getEquipment().iterator().next().getEquipmentName());
        assertEquals("GenomeStudio", found.getSoftware().iterator().next().getAnalysisSoftware());
        // The finders by collection and user and by collection alone both return this experiment
        // first.
        assertEquals(e.getId(), experimentDao.findExperimentsByCollectionAndUser(col.getId(), dm.getId()).get(0).getId());
        assertEquals(e.getId(), experimentDao.findAllExperimentsByCollectionId(col.getId()).get(0).getId());

        // Each look-up takes the naming fields in the order the row was built with and returns the
        // saved row.
        assertEquals(dna.getId(), moleculeDao.getMolecule("DNA", "Genomic").getId());
        assertEquals(tech.getId(), technologyDao.getTechnologyByNames("DNA", "Genotyping", "SNP array").getId());
        assertEquals(hiSeq.getId(), platformDao.getPlatform("Illumina", "HiSeq", "2000").getId());
        assertEquals(extractionKit.getId(), extractionKitDao.getExtractionKit("DNA", "Qiagen", "DNeasy").getId());
        assertEquals(extraction.getId(), extractionProtocolDao.getExtractionProtocol("DNA", "Phenol").getId());
        assertEquals(processingKit.getId(),
                processingKitDao.getProcessingKit("DNA", "SNP array", "Illumina", "Infinium").getId());
        assertEquals(processing.getId(), processingProtocolDao.getProtocol("DNA", "SNP array", "Standard").getId());
        assertEquals(scanner.getId(), equipmentDao.getEquipment("Illumina", "iScan").getId());
        assertEquals(studio.getId(), softwareDao.getAnalysisSoftware("Illumina", "GenomeStudio").getId());

        // The metadata is a flat view: experiment name, molecule name, application, technology,
        // platform type and platform name.
        ExperimentMetadata metadata = ctx.getBean("experimentMetadataDao", ExperimentMetadataDao.class)
                .getMetadataByExperimentId(e.getId());
        assertEquals(Arrays.asList("genotypes", "DNA", "Genotyping", "SNP array", "HiSeq", "2000"),
                Arrays.asList(metadata.getName(), metadata.getMolecule(), metadata.getApplicationName(),
                        metadata.getTechnologyName(), metadata.getExperimentPlatform(), metadata.getPlatform()));

        // a second experiment shares the kit; deleting the first leaves the kit to the second
        Experiment copy = experiment(col, "genotypes-2", "Approved", dm);
        // The same kit instance is linked to a second experiment before the first is removed.
        copy.getExtractionKit().add(extractionKit);
        experimentDao.saveExperiment(copy);
        experimentDao.remove(e.getId());
        assertEquals("DNeasy", experimentDao.findExperimentById(copy.getId()).getExtractionKit().iterator().next().getProtocolKit());
    }

    /**
     * Three experiments in a fresh collection with statuses Approved, Locked and Pending.
     */
    @Test
    public void listsHoldApprovedRowsAndEmptyNamesLookUpRowsWithoutThem() {
        Collection col = new Collection();
        objectDao.save(col);
        Experiment approved = experiment(col, "a", "Approved", null);
        Experiment locked = experiment(col, "l", "Locked", null);
        experiment(col, "p", "Pending", null);
        // The approved list keeps Approved and Locked, in that order, and drops Pending; the full
        // list keeps all three.
        List<Experiment> shown = experimentDao.findApprovedExperimentsByCollectionId(col.getId());
        assertEquals(2, shown.size());
        assertEquals(approved.getId(), shown.get(0).getId());
        assertEquals(locked.getId(), shown.get(1).getId());
        assertEquals(3, experimentDao.findAllExperimentsByCollectionId(col.getId()).size());

        // RNA is stored with a null subtype; both an empty string and null find it.
        ExperimentalMolecule rna = molecule("RNA", null, "Approved");
        molecule("Protein", null, "Pending");
        assertEquals(rna.getId(), moleculeDao.getMolecule("RNA", "").getId());
        assertEquals(rna.getId(), moleculeDao.getMolecule("RNA", null).getId());
        // The supertype list holds only approved molecules, so the pending Protein is absent.
        assertTrue(moleculeDao.getExperimentalMoleculeSupertype().contains("RNA"));
        assertFalse(moleculeDao.getExperimentalMoleculeSupertype().contains("Protein"));

        // An empty platform name finds a null name, and when the platform field is empty the name
        // argument is not used, so ignored still finds vendorOnly.
        ExperimentPlatform chip = platform("Affy", "GeneChip", null);
        ExperimentPlatform vendorOnly = platform("Other", null, null);
        assertEquals(chip.getId(), platformDao.getPlatform("Affy", "GeneChip", "").getId());
        assertEquals(vendorOnly.getId(), platformDao.getPlatform("Other", "", "").getId());
        assertEquals(vendorOnly.getId(), platformDao.getPlatform("Other", "", "ignored").getId());

        // Software saved with no name is found with an empty name.
        AnalysisSoftware unnamed = new AnalysisSoftware();
        unnamed.setVendorName("InHouse");
        softwareDao.saveSoftware(unnamed);
        assertEquals(unnamed.getId(), softwareDao.getAnalysisSoftware("InHouse", "").getId());

        // Two RNA technologies: one with application subtype Exome and no technology subtype, one
        // with no application subtype and technology subtype Two colour.
        for (String[] t : new String[][] { { "Sequencing", "Exome", "NGS", null }, { "Expression", null, "Microarray", "Two colour" } }) {
            ExperimentTechnology tech = new ExperimentTechnology();
            tech.setMoleculeName("RNA");
            tech.setApplicationName(t[0]);
            tech.setApplicationSubtype(t[1]);
            tech.setTechnologyName(t[2]);
            tech.setTechnologySubtype(t[3]);
            tech.setStatus("Approved");
            technologyDao.saveTechnology(tech);
        }
        // Only a stored application subtype counts; Microarray is stored as a technology name, so
        // false.
        assertTrue(technologyDao.isApplicationSubtype("Exome"));
        assertFalse(technologyDao.isApplicationSubtype("Microarray"));
        // Each returned row is joined as application/subtype/technology. The second comes back as
        // Expression/Microarray/Two colour: with its application subtype null, the technology name
        // fills the subtype slot and the technology subtype fills the technology slot.
        List<String> levels = new ArrayList<String>();
        for (ExperimentTechnology t : technologyDao.getTechnologyNames()) {
            levels.add(t.getApplicationName() + "/" + t.getApplicationSubtype() + "/" + t.getTechnologyName());
        }
        assertEquals(Arrays.asList("Sequencing/Exome/NGS", "Expression/Microarray/Two colour"), levels);
        // The first application subtype name is expected to be Microarray, taken from that shifted
        // row.
        assertEquals("Microarray", technologyDao.getApplicationSubtypeNames().get(0).getApplicationSubtype());
    }

    /**
     * An experiment with no molecule, technology or platform, then look-ups by unknown ids and
     * names.
     */
    @Test
    public void metadataGivesOneRowPerExperimentAndAbsentRowsFailOrGiveNull() {
        Collection col = new Collection();
        objectDao.save(col);
        Experiment bare = experiment(col, "bare", "Pending", null);
        ExperimentMetadataDao metadataDao = ctx.getBean("experimentMetadataDao", ExperimentMetadataDao.class);
        // The unknown id -1 drops out of the list query, leaving one row.
        assertEquals(1, metadataDao.getMetadataByExperimentId(Arrays.asList(bare.getId(), -1L)).size());
        // A missing molecule reads as an empty string, not null.
        assertEquals("", metadataDao.getMetadataByExperimentId(bare.getId()).getMolecule());
        // Single-id metadata, experiment and software look-ups give null when nothing matches.
        assertNull(metadataDao.getMetadataByExperimentId(-1L));
        assertNull(experimentDao.findExperimentById(-1L));
        assertNull(softwareDao.getAnalysisSoftware("None", "x"));
        // A null or an empty id list is refused with IllegalArgumentException.
        for (List<Long> bad : Arrays.asList(null, new ArrayList<Long>())) {
            try {
                metadataDao.getMetadataByExperimentId(bad);
                fail("no ids");
            } catch (IllegalArgumentException expected) {
            }
        }
        // The other name look-ups throw IndexOutOfBoundsException when no row matches.
        Runnable[] absent = {
            () -> moleculeDao.getMolecule("None", ""),
            () -> platformDao.getPlatform("None", "x", "y"),
            () -> technologyDao.getTechnology("None", "a", "b", "c", "d"),
            () -> extractionKitDao.getExtractionKit("None", "x", "y"),
            () -> extractionProtocolDao.getExtractionProtocol("None", ""),
            () -> processingKitDao.getProcessingKit("None", "x", "y", "z"),
            () -> processingProtocolDao.getProtocol("None", "x", "y"),
            () -> equipmentDao.getEquipment("None", "x") };
        for (Runnable lookUp : absent) {
            try {
                lookUp.run();
                // fail raises AssertionError, which the catch does not take, so a look-up that
                // returns normally fails the test.
                fail("absent row found");
            } catch (IndexOutOfBoundsException expected) {
            }
        }
    }
}
