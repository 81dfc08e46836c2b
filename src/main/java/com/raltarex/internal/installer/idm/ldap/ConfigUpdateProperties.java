/*
 * Reads and rewrites a key=value settings file while keeping its blank and '#' comment lines in
 * order, so save writes them back in place. load turns each line into a Line object held in an
 * ordered list. Property lines are also indexed by key in a case-insensitive map that shares the
 * same objects, so setProperty changes both views at once. getInstance picks a Windows or Linux
 * subclass from os.name. The subclass sets the file name, the line ending, and whether values are
 * written in quotes.
 */
package com.raltarex.internal.installer.idm.ldap;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class ConfigUpdateProperties
{
    private final List<Line> m_lines = new ArrayList<>();
    /**
     * Keys match case-insensitively, so HOME and Home are one entry. If the file repeats a key,
     * the later line wins in the map, while both lines stay in the list and are saved.
     */
    private final Map<String, PropertyLine> m_properties = new TreeMap<>(
        new Comparator<String>()
        {
            @Override
            public int compare(String o1, String o2)
            {
                return o1.compareToIgnoreCase(o2);
            }
        });

    protected ConfigUpdateProperties()
    {
    }

    public abstract String getFilename();

    public static ConfigUpdateProperties getInstance()
    {
        String osType = System.getProperty("os.name");
        // Any os.name containing windows, in any case, selects CRLF endings and unquoted values;
        // any other or missing os.name gets the Linux form.
        boolean windows = (osType != null && osType.toLowerCase().indexOf("windows") >= 0);

        if(windows)
        {
            return new WindowsProperties();
        }

        return new LinuxProperties();
    }

    /**
     * Clears previous contents first and reads UTF-8. A line that is not blank, not a comment and
     * not key=value with a non-empty key is dropped and will not be written by save. A line of
     * only spaces is one of these, since it has no '='.
     */
    public void load(File file) throws IOException
    {
        getLines().clear();
        getProperties().clear();

        String textLine;
        
        try (BufferedReader reader =
            new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8")))
        {
            while ((textLine = reader.readLine()) != null)
            {
                if(textLine.isEmpty())
                {
                    getLines().add(new BlankLine());
                    continue;
                }
                
                // Only a '#' in the first column marks a comment; its text after '#' is kept
                // verbatim.
                if(textLine.charAt(0) == '#')
                {
                    getLines().add(new CommentLine(textLine.substring(1)));
                    continue;
                }
                
                int index = textLine.indexOf('=');
                
                if(index >= 0)
                {
                    // The key is trimmed, so a line such as =value, with an empty key, is dropped.
                    String key = textLine.substring(0, index).trim();
                    
                    if(!key.isEmpty())
                    {
                        // Example: the line   path = "/opt/x"   gives key path and trimmed value
                        // "/opt/x" with quotes, which the steps below reduce to /opt/x.
                        String value = 
                            (index+1) < textLine.length() ? textLine.substring(index+1).trim() : "";

                        if(value.isEmpty())
                        {
                            value = null;
                        }
                        else
                        {
                            // One quote is removed at each end independently, and inner quotes
                            // stay. A lone " becomes empty after the first step, so the length
                            // check keeps the second step from indexing an empty string.
                            if(value.charAt(0) == '"')
                            {
                                value = value.substring(1);
                            }
                            if(!value.isEmpty() && value.charAt(value.length()-1) == '"')
                            {
                                value = value.substring(0, value.length()-1);
                            }
                        }

                        // Values that end up empty after unquoting, such as "", are stored as
                        // null, like a missing value.
                        if(value != null && value.isEmpty())
                        {
                            value = null;
                        }
                        
                        PropertyLine propertyLine = newPropertyLine(key, value);
                        
                        getLines().add(propertyLine);
                        // The same object goes into both structures, so edits through the map show
                        // up in saved output.
                        getProperties().put(propertyLine.getKey(), propertyLine);
                    }
                }
            }
        }
    }
    
    /**
     * Overwrites the file with every kept line in order, each followed by the subclass line
     * ending. Property lines are re-rendered, so the Linux form quotes every non-null value even
     * if the file had none, and a null value is written as key= with nothing after it.
     */
    public void save(File file) throws IOException
    {
        try(OutputStream os = new BufferedOutputStream(new FileOutputStream(file)))
        {
            for(Line line : getLines())
            {
                String value = line.toString();
                // UTF-8 matches the encoding load reads.
                os.write(value.getBytes("UTF-8"));
                writeEOL(os);
            }
        }
    }
    
    public boolean hasProperty(String key)
    {
        return getProperties().containsKey(key);
    }
    
    public String getProperty(String key)
    {
        PropertyLine pl = getProperties().get(key);
        
        return (pl != null ? pl.getValue() : null);
    }
    
    /**
     * An existing key is updated in place and keeps its position and original spelling; an unknown
     * key is appended at the end. An empty string and null both clear the value.
     */
    public void setProperty(String key, String value)
    {
        PropertyLine pl = getProperties().get(key);
        
        if(pl ==  null)
        {
            pl = newPropertyLine(key, null);

            getLines().add(pl);
            getProperties().put(key, pl);
        }
        pl.setValue(value != null && value.isEmpty() ? null : value);
    }
    
    /**
     * Yields each line as save would write it, without line endings. It reads the live list, and
     * remove is refused.
     */
    public Iterable<String> lines()
    {
        return new Iterable<String>()
        {
            @Override
            public Iterator<String> iterator()
            {
                return new Iterator<String>()
                {
                    private final Iterator<Line> lineIt = getLines().iterator();

                    @Override
                    public boolean hasNext()
                    {
                        return lineIt.hasNext();
                    }

                    @Override
                    public String next()
                    {
                        return lineIt.next().toString();
                    }

                    @Override
                    public void remove()
                    {
                        throw new UnsupportedOperationException();
                    }
                };
            }
        };
    }
    
    protected List<Line> getLines()
    {
        return m_lines;
    }

    protected Map<String, PropertyLine> getProperties()
    {
        return m_properties;
    }
    
    protected abstract PropertyLine newPropertyLine(String key, String value);
    
    protected abstract void writeEOL(OutputStream os) throws IOException;

    /**
     * Blank lines carry a null value; comment and property lines carry their text or value.
     */
    private static abstract class Line
    {
        private String m_value;
        
        protected Line()
        {
            this(null);
        }
        
        protected Line(String value)
        {
            setValue(value);
        }
        
        public String getValue()
        {
            return m_value;
        }

        public void setValue(String value)
        {
            m_value = value;
        }
    }
    
    private static class BlankLine extends Line
    {
        BlankLine()
        {
        }

        @Override
        public String toString()
        {
            return "";
        }
    }
    
    /**
     * Stores the text after '#', and toString adds the '#' back.
     */
    private static class CommentLine extends Line
    {
        CommentLine(String value)
        {
            super(value);
        }

        @Override
        public String toString()
        {
            StringBuilder sb = new StringBuilder();
            
            sb.append('#');

            if(getValue() != null)
            {
                sb.append(getValue());
            }
            
            return sb.toString();
        }
    }
    
    /**
     * The key is fixed at creation; only the value changes through setValue.
     */
    private static abstract class PropertyLine extends Line
    {
        private final String m_key;

        PropertyLine(String key, String value)
        {
            super(value);
            m_key = key;
        }

        public String getKey()
        {
            return m_key;
        }
        
        @Override
        public abstract String toString();
    }
    
    private static class LinuxProperties extends ConfigUpdateProperties
    {
        @Override
        protected PropertyLine newPropertyLine(String key, String value)
        {
            return new LinuxPropertyLine(key, value);
        }

        @Override
        public String getFilename()
        {
            return "configupdate.sh.properties";
        }

        @Override
        protected void writeEOL(OutputStream os) throws IOException
        {
            os.write('\n');
        }
        
        private static class LinuxPropertyLine extends PropertyLine
        {
            LinuxPropertyLine(String key, String value)
            {
                super(key, value);
            }
            
            @Override
            public String toString()
            {
                StringBuilder sb = new StringBuilder();
                
                // Example: key HOME with value /opt renders as HOME="/opt", and with a null value
                // as HOME=.
                sb.append(getKey()).append('=');
                
                if(getValue() != null)
                {
                    sb.append('"').append(getValue()).append('"');
                }
                
                return sb.toString();
            }
        }
    }

    private static class WindowsProperties extends ConfigUpdateProperties
    {
        @Override
        protected PropertyLine newPropertyLine(String key, String value)
        {
            return new WindowsPropertyLine(key, value);
        }

        @Override
        public String getFilename()
        {
            return "configupdate.bat.properties";
        }

        @Override
        protected void writeEOL(OutputStream os) throws IOException
        {
            // Windows files get CR LF after every line, including the last.
            os.write('\r');
            os.write('\n');
        }

        private static class WindowsPropertyLine extends PropertyLine
        {
            WindowsPropertyLine(String key, String value)
            {
                super(key, value);
            }
            
            @Override
            public String toString()
            {
                StringBuilder sb = new StringBuilder();
                
                // Example: key HOME with value /opt renders as HOME=/opt, without quotes.
                sb.append(getKey()).append('=');
                
                if(getValue() != null)
                {
                    sb.append(getValue());
                }
                
                return sb.toString();
            }
        }
    }
}
