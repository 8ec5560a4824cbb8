// Stand-in for javabuilder.jar (MathWorks): a folder that already holds the MATLAB files.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

public class MWCtfDirectorySource implements MWCtfSource
{
    private final File fFolder;

    public MWCtfDirectorySource(String path)
    {
        fFolder = new File(path);
    }

    public File getFolder(File location, String componentName)
    {
        return fFolder;
    }
}
