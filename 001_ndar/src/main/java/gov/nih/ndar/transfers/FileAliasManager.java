/*
 * Picks a free name for a file or directory by scanning its siblings for "base" and "base(n)" base
 * names, ignoring extensions, and adding one to the highest n found. A plain match counts as 0 and
 * no match gives -1, so alias returns the path unchanged; find rebuilds base(1) to base(max) from
 * the same count without checking that each exists.
 */
package gov.nih.ndar.transfers;

import gov.nih.ndar.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FilenameUtils;

public class FileAliasManager 
{
  private static final String FILENAME_REGEX = "^%s|^%s\\([0-9]+\\)";
  private static final String ALIAS_REGEX = "\\([0-9]+\\)$";
  private final boolean caseInsensitive;
  
  public FileAliasManager(final boolean caseInsensitive)
  {
    this.caseInsensitive = caseInsensitive;
  }
  
  public FileAliasManager()
  {
    this(false);
  }
  
  private int count(final File file)
  {
    final String filename = file.getName();
    String directory = file.getParent();
    if (directory == null) directory = "";
    
    String prefix = FilenameUtils.getBaseName(filename);
    String quote = Pattern.quote(prefix);
    Pattern pattern = null;
    if (caseInsensitive)
      pattern = Pattern.compile(String.format(FILENAME_REGEX, quote, quote), Pattern.CASE_INSENSITIVE);
    else
      pattern = Pattern.compile(String.format(FILENAME_REGEX, quote, quote));
    
    File[] files = new File(directory).listFiles();
    // listFiles gives null when the parent cannot be listed; the scan then finds nothing and
    // returns -1.
    if (files == null)
      files = new File[] {};
    
    int max = -1;
    boolean isDirectory = file.isDirectory();
    for (File entry : files)
    {
      // Only entries of the same kind compete, so a directory named report does not reserve
      // report.txt.
      boolean process = isDirectory ? entry.isDirectory() : entry.isFile();    
      if (process)
      {
        String name = FilenameUtils.getBaseName(entry.getName());
        Matcher nameMatcher = pattern.matcher(name);
        if (nameMatcher.find()) 
        {
          Pattern aliasPattern = Pattern.compile(ALIAS_REGEX);
          Matcher aliasMatcher = aliasPattern.matcher(name);  
          if (aliasMatcher.find())
          {
            String nameStem = name.substring(0, aliasMatcher.start());
            // The regex only checks the start, so stems like reports(2) are dropped here by exact
            // comparison.
            boolean equal = caseInsensitive ? prefix.equalsIgnoreCase(nameStem) : prefix.equals(nameStem);
            if (equal)
            {
              int value = Util.parseInt(name.substring(aliasMatcher.start()+1, aliasMatcher.end()-1), max);
              if (value > max)
                max = value;
            }
          }
          else
          {
            boolean equal = caseInsensitive ? prefix.equalsIgnoreCase(name) : prefix.equals(name);
            // A bare match only lifts max to 0, never lowering a number already found.
            if (equal && max < 0)
              max = 0;
          }
        }
      }
    }
    return max;
  }
  
  private String alias(final File file, final int count)
  {
    final String filename = file.getName();
    final String directory = file.getParent();
    final String basename = FilenameUtils.getBaseName(filename);
    final String extension = FilenameUtils.getExtension(filename);
    
    String alias = String.format("%s(%d)", basename, count);
    // An extensionless name gets no trailing dot.
    if (!extension.isEmpty())
      alias = String.format("%s.%s", alias, extension);
    return FilenameUtils.concat(directory, alias);
  }
  
  public String alias(final File file)
  {
    final int count = count(file);
    // With report.txt and report(2).txt present, count is 2 and the result is report(3).txt in the
    // same directory.
    return (count > -1 ? alias(file, count+1) : file.getAbsolutePath());
  }
  
  public String alias(String path)
  {
    return alias(new File(path));
  } 
  
  public List<File> find(File file)
  {
    final List<File> files = new ArrayList<>();
    for (int i=1, count=(count(file)+1); i<count; ++i)
      files.add(new File(alias(file, i)));
    return files;
  }
  
  public List<File> find(String path)
  {
    return find(new File(path));
  }
}
