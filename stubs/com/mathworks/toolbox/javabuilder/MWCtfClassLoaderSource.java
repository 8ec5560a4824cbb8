// Stand-in for javabuilder.jar (MathWorks): the MATLAB file shipped beside a class.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> cls)
    {
        fClass = cls;
    }

    public File getFolder(File location, String componentName) throws IOException
    {
        String file = componentName + ".m";
        try (InputStream in = fClass.getResourceAsStream(file)) {
            if (in == null) {
                throw new FileNotFoundException(file);
            }
            location.mkdirs();
            Files.copy(in, new File(location, file).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return location;
    }
}
